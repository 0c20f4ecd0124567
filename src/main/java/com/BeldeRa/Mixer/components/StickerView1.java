package com.BeldeRa.Mixer.components;

import android.content.Context;
import android.view.View;

/**
 * A sticker view type; FaceView only declares fields of it.
 */
public class StickerView1 extends View {
    /**
     * Only a code constructor exists, so a layout file cannot inflate this view.
     */
    public StickerView1(Context context) {
        super(context);
    }
}
