/*
 * Pairs a sticker bitmap with its name and a selection flag that starts false.
 */
package colors;

import android.graphics.Bitmap;

public final class StickerImage {
    public Bitmap image;

    public String name;

    public Boolean selected;

    public StickerImage(Bitmap bitmap, String name) {
        image = bitmap;
        this.name = name;
        selected = Boolean.FALSE;
    }
}
