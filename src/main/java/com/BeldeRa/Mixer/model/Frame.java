/*
 * Holds one photo slot's layout and image state: position and size as boxed floats, a blur flag,
 * mask and frame paths, and the bitmaps, view and loading task attached at run time. Only the
 * plain fields take part in Java serialization; every Android object is transient, so after
 * deserialization bitmap, bitmapTemp, maskImageBitmap, region, asyncTask and imageView are null
 * and must be rebuilt. The constructors differ in which fields they fill, and the copy constructor
 * makes its own copy of the bitmap.
 */
package com.BeldeRa.Mixer.model;

import android.graphics.Bitmap;
import android.graphics.Region;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class Frame implements Serializable {
    /**
     * These are boxed, so a frame built with the no-argument constructor has null here, and
     * unboxing such a value throws NullPointerException.
     */
    public Float x;
    public Float y;
    public Float width;
    public Float height;
    public Float widthPath, heightPath;
    public transient Bitmap maskImageBitmap;
    public transient Region region;
    public Boolean isBlur;
    public String maskImagePath;
    public String path;

    public int reqWidth;
    public int reqHeight;
    public String imagePath;
    public transient AsyncTask<String, Void, Bitmap> asyncTask;

    public transient Bitmap bitmap;
    public boolean isEdited;
    public transient ImageView imageView;
    public transient Bitmap bitmapTemp;

    public Frame(float x, float y, float width, float height, boolean isBlur, String maskImagePath, String path) {
        // Uses the full size as the path size, so widthPath equals width and heightPath equals
        // height.
        this(x, y, width, height, width, height, isBlur, maskImagePath, path);
    }

    public Frame(float x, float y, float width, float height, boolean isBlur, String maskImagePath) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.isBlur = isBlur;
        this.maskImagePath = maskImagePath;
    }

    public Frame(float x, float y, float width, float height, float widthPath, float heightPath, boolean isBlur, String maskImagePath, String framepath) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.widthPath = widthPath;
        this.heightPath = heightPath;
        this.isBlur = isBlur;
        this.maskImagePath = maskImagePath;
        this.path = framepath;
    }

    /**
     * Carries over geometry, blur, mask path, edit state, requested size and image path, while
     * widthPath, heightPath and path stay null.
     */
    public Frame(Frame f) {
        x = f.x;
        y = f.y;
        width = f.width;
        height = f.height;
        isBlur = f.isBlur;
        maskImagePath = f.maskImagePath;
        isEdited = f.isEdited;
        reqWidth = f.reqWidth;
        reqHeight = f.reqHeight;
        imagePath = f.imagePath;
        // A recycled bitmap cannot be copied, so it is skipped and both bitmap fields stay null;
        // otherwise bitmapTemp points at the same new copy as bitmap.
        if (f.bitmap != null && !f.bitmap.isRecycled()) {
            bitmap = f.bitmap.copy(f.bitmap.getConfig(), f.bitmap.isMutable());
            bitmapTemp = bitmap;
        }
    }

    public Frame() {

    }

    public void setDetails(String imagePath, ImageView imageView) {
        this.imagePath = imagePath;
        this.imageView = imageView;
    }
}
