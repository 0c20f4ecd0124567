package com.BeldeRa.Mixer.model;

/**
 * One saved image in My creations; isSelected marks it for deletion.
 */
public class Gallery {
    private String imgPath;
    /**
     * Public and mutable. GalleryFragment resets it when Back drops a selection.
     */
    public boolean isSelected;

    public Gallery(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPath() {
        return imgPath;
    }
}
