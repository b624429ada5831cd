// Stand-in: native libwebp encoder (WebPEncodeRGBA) that R8 placed in a Glide package; encodes through Bitmap.compress(WEBP)
package com.bumptech.glide;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class e_2 {
    /** Encodes width x height pixels (bytes as Bitmap.copyPixelsToBuffer wrote them, rows stride bytes apart) to a WebP file. */
    public static byte[] a(byte[] pixels, int width, int height, int stride, int quality) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (stride == width * 4) {
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels, 0, stride * height));
        } else {
            ByteBuffer packed = ByteBuffer.allocate(width * 4 * height);
            for (int row = 0; row < height; row++) {
                packed.put(pixels, row * stride, width * 4);
            }
            packed.rewind();
            bitmap.copyPixelsFromBuffer(packed);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.WEBP, quality, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
