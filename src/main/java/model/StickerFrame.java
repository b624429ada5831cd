package model;

import android.graphics.Bitmap;

/**
 * One frame of an animated sticker: the picture and how long it shows, in milliseconds.
 */
public final class StickerFrame {
    public int duration;
    public Bitmap bitmap;

    public StickerFrame(int duration, Bitmap bitmap) {
        this.duration = duration;
        this.bitmap = bitmap;
    }
}
