// Stand-in for Play services' detected face (a device service, not to be had here): the box and
// landmarks that the face-detector stand-in found.
package com.google.android.gms.vision.face;

import android.graphics.PointF;

import java.util.List;

public class Face {
    private final PointF position;
    private final float width, height;
    private final List<Landmark> landmarks;

    public Face(PointF position, float width, float height, List<Landmark> landmarks) {
        this.position = position;
        this.width = width;
        this.height = height;
        this.landmarks = landmarks;
    }

    public PointF getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    // The box is upright: the stand-in does not measure a head tilt.
    public float getEulerZ() {
        return 0;
    }

    // No classification is asked for, so the smiling probability is not computed (-1).
    public float getIsSmilingProbability() {
        return -1f;
    }

    public List<Landmark> getLandmarks() {
        return landmarks;
    }
}
