package com.BeldeRa.Mixer.utility;

/**
 * Receives the tag of a clicked or long-pressed list cell.
 */
public interface ICallBackClick {
    /**
     * The object is the cell's tag. GalleryFragment casts it to Gallery.
     */
    void onClick(Object object);

    void onLongClick(Object object);
}
