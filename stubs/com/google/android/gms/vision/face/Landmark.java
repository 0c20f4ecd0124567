// Stand-in for Play services' face landmark (a device service, not to be had here). LEFT and
// RIGHT are the person's own sides: a LEFT landmark lies at the larger x of the image.
package com.google.android.gms.vision.face;

import android.graphics.PointF;

public class Landmark {
    /**
     * These codes are not the real class's values; use them by name only.
     */
    public static final int LEFT_EYE = 0;
    public static final int RIGHT_EYE = 1;
    public static final int NOSE_BASE = 2;
    public static final int LEFT_CHEEK = 3;
    public static final int RIGHT_CHEEK = 4;
    public static final int LEFT_MOUTH = 5;
    public static final int RIGHT_MOUTH = 6;
    public static final int BOTTOM_MOUTH = 7;

    private final PointF position;
    private final int type;

    public Landmark(PointF position, int type) {
        this.position = position;
        this.type = type;
    }

    public PointF getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
