// Stand-in for Play services' face detector (a device service, not to be had here). It finds
// the face from the photo's own pixels: the face box is the box of the pixels whose colour
// differs from the photo's border colour (its top-left pixel), and the landmarks lie at fixed
// proportions of that box. A photo of one flat colour has no face.
package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    private static final int NO_LANDMARKS = 0;
    public static final int ALL_LANDMARKS = 1;

    // Summed difference of the three colour channels above which a pixel is not border colour;
    // it leaves room for JPEG noise.
    private static final int TOLERANCE = 60;

    private final int landmarkType;

    private FaceDetector(int landmarkType) {
        this.landmarkType = landmarkType;
    }

    /**
     * Always true here; the real detector can be false until its native part is ready.
     */
    public boolean isOperational() {
        return true;
    }

    public SparseArray<Face> detect(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int border = bitmap.getPixel(0, 0);
        int left = width, top = height, right = -1, bottom = -1;
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (differs(row[x], border)) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = y;
                }
            }
        }
        SparseArray<Face> faces = new SparseArray<>();
        if (right >= 0) {
            float w = right - left + 1;
            float h = bottom - top + 1;
            List<Landmark> landmarks = new ArrayList<>();
            if (landmarkType == ALL_LANDMARKS) {
                landmarks.add(landmark(left, top, w, h, 0.7f, 0.4f, Landmark.LEFT_EYE));
                landmarks.add(landmark(left, top, w, h, 0.3f, 0.4f, Landmark.RIGHT_EYE));
                landmarks.add(landmark(left, top, w, h, 0.5f, 0.6f, Landmark.NOSE_BASE));
                landmarks.add(landmark(left, top, w, h, 0.8f, 0.6f, Landmark.LEFT_CHEEK));
                landmarks.add(landmark(left, top, w, h, 0.2f, 0.6f, Landmark.RIGHT_CHEEK));
                landmarks.add(landmark(left, top, w, h, 0.65f, 0.75f, Landmark.LEFT_MOUTH));
                landmarks.add(landmark(left, top, w, h, 0.35f, 0.75f, Landmark.RIGHT_MOUTH));
                landmarks.add(landmark(left, top, w, h, 0.5f, 0.8f, Landmark.BOTTOM_MOUTH));
            }
            faces.put(0, new Face(new PointF(left, top), w, h, landmarks));
        }
        return faces;
    }

    public void release() {
    }

    private static boolean differs(int color, int border) {
        return Math.abs(Color.red(color) - Color.red(border))
                + Math.abs(Color.green(color) - Color.green(border))
                + Math.abs(Color.blue(color) - Color.blue(border)) > TOLERANCE;
    }

    private static Landmark landmark(float left, float top, float w, float h, float fx, float fy, int type) {
        return new Landmark(new PointF(left + fx * w, top + fy * h), type);
    }

    public static class Builder {
        private int landmarkType = NO_LANDMARKS;

        public Builder(Context context) {
        }

        /**
         * Ignored here, unlike the real builder.
         */
        public Builder setTrackingEnabled(boolean trackingEnabled) {
            return this;
        }

        public Builder setLandmarkType(int landmarkType) {
            this.landmarkType = landmarkType;
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector(landmarkType);
        }
    }
}
