/*
 * Pairs an ImageView with a string id, an x and y position and a selection flag, and defines the
 * string constants used as ids for each kind of face item.
 */
package com.BeldeRa.Mixer.model;

import android.widget.ImageView;

public class ObjectView {
    public String id;
    public float x, y;
    public static final String TYPE_BEARED = "TYPE_BEARED";
    public static final String TYPE_WIG = "TYPE_WIG";
    public static final String TYPE_MUSTACH = "TYPE_MUSTACH";
    public static final String TYPE_BROW_RIGHT = "TYPE_BROW_RIGHT";
    public static final String TYPE_BROW_LEFT = "TYPE_BROW_LEFTTYPE_BROW_LEFT";
    public static final String TYPE_LASH_RIGHT = "TYPE_LASH_RIGHT";
    public static final String TYPE_LASH_LEFT = "TYPE_LASH_LEFT";
    public static final String TYPE_LENSE_RIGHT = "TYPE_LENSE_RIGHT";
    public static final String TYPE_LENSE_LEFT = "TYPE_LENSE_LEFT";
    public static final String TYPE_LIPS = "TYPE_LIPS";
    public static final String TYPE_BLUSH_RIGHT = "TYPE_BLUSH_RIGHT";
    public static final String TYPE_BLUSH_LEFT = "TYPE_BLUSH_LEFT";
    public static final String TYPE_SUNGLASS = "TYPE_SUNGLASS";
    public static final String TYPE_SNAP = "TYPE_SNAP";
    /**
     * Held as a direct reference, so this object keeps the view reachable for as long as the
     * object itself is referenced.
     */
    public ImageView imageView;
    public boolean isSelected;

    /**
     * Stores the arguments as given, and isSelected starts out false.
     */
    public ObjectView(String id, ImageView imageView, float x, float y) {
        this.id = id;
        this.imageView = imageView;
        this.x = x;
        this.y = y;
    }
}
