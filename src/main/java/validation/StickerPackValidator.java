/*
 * Checks a pack in a fixed order: its three text fields, the sticker count, the tray file, then
 * each sticker's file size and pixel size. It stops at the first failure. Files are looked up by
 * name in the context's files dir. Bitmaps are decoded for their bounds only, so no pixels are
 * loaded into memory.
 */
package validation;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.File;

import model.Sticker;
import model.StickerPack;

/**
 * Checks a pack against the messenger's limits before it is offered there; the first problem
 * found is thrown as an IllegalStateException naming it.
 */
public final class StickerPackValidator {

    public static final int MAX_TEXT_LENGTH = 128;
    public static final int MIN_STICKERS = 3;
    public static final int MAX_STICKERS = 30;
    /**
     * 51200 bytes is 50 × 1024, so a tray image may be at most 50 KiB.
     */
    public static final long MAX_TRAY_BYTES = 51200;
    /**
     * 512000 bytes is 500 × 1024, so each sticker file may be at most 500 KiB.
     */
    public static final long MAX_ANIMATED_STICKER_BYTES = 512000;
    public static final int STICKER_SIZE = 512;

    private StickerPackValidator() {
    }

    public static void validate(Context context, StickerPack pack) {
        checkText("identifier", pack.identifier);
        checkText("name", pack.name);
        checkText("publisher", pack.publisher);
        // A null list counts as 0. That fails the range check and throws before the sticker loop
        // would dereference the list.
        int count = pack.stickers == null ? 0 : pack.stickers.size();
        // Both ends are inclusive: a pack of 3 or 30 passes, while 2 or 31 throws.
        if (count < MIN_STICKERS || count > MAX_STICKERS) {
            throw new IllegalStateException("sticker pack " + pack.identifier + " has " + count
                    + " stickers, it needs " + MIN_STICKERS + " to " + MAX_STICKERS);
        }
        File tray = new File(context.getFilesDir(), pack.iconFileName);
        if (!tray.isFile() || tray.length() > MAX_TRAY_BYTES) {
            throw new IllegalStateException("tray image " + pack.iconFileName + " is missing or larger than " + MAX_TRAY_BYTES + " bytes");
        }
        for (Sticker sticker : pack.stickers) {
            File file = new File(context.getFilesDir(), sticker.fileName);
            if (!file.isFile() || file.length() > MAX_ANIMATED_STICKER_BYTES) {
                throw new IllegalStateException("sticker " + sticker.fileName + " is missing or larger than " + MAX_ANIMATED_STICKER_BYTES + " bytes");
            }
            // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
            // returns no bitmap. If the file cannot be decoded, the platform sets outWidth to -1,
            // so the 512 check below rejects it.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            if (options.outWidth != STICKER_SIZE || options.outHeight != STICKER_SIZE) {
                throw new IllegalStateException("sticker " + sticker.fileName + " is " + options.outWidth + "x" + options.outHeight + ", it must be 512x512");
            }
        }
    }

    public static void checkText(String field, String value) {
        // trim is used only for the emptiness test, so "   " fails. The length limit counts the
        // untrimmed value, so 129 characters fail even if some are spaces.
        if (value == null || value.trim().isEmpty() || value.length() > MAX_TEXT_LENGTH) {
            throw new IllegalStateException("sticker pack " + field + " is empty or longer than " + MAX_TEXT_LENGTH + " characters");
        }
    }
}
