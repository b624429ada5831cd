/*
 * Passes a bitmap conversion result to StickerGifCreator. Success passes the Bitmap and failure
 * passes null to the same static onBitmapConverted, which therefore receives a null bitmap on
 * failure.
 */
package app.editor2;

import android.graphics.Bitmap;

import callbacks.BitmapCallback;

public final class ConversionCallback implements BitmapCallback {
    public final StickerGifCreator owner;

    public ConversionCallback(final StickerGifCreator owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure() {
        StickerGifCreator.onBitmapConverted(this.owner, null);
    }

    @Override
    public final void onSuccess(final Object o) {
        final Bitmap bitmap = (Bitmap) o;
        StickerGifCreator.onBitmapConverted(this.owner, bitmap);
    }
}
