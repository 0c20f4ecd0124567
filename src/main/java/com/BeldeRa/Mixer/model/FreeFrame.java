/*
 * Extends a frame with a rotation and a vertical gravity; the numeric mask id is stored as text,
 * so 5 becomes "5", and path stays null.
 */
package com.BeldeRa.Mixer.model;

public class FreeFrame extends Frame {

    public enum Gravity {TOP, CENTER, BOTTOM};
    public int rotation;
    public Gravity gravity;

    public FreeFrame(float x, float y, float width, float height, boolean isBlur, int maskImagePath, int rotation, Gravity gravity) {
        super(x, y, width, height, isBlur, maskImagePath + "", null);
        this.rotation = rotation;
        this.gravity = gravity;
    }
}
