// Stand-in: native (libwebp) still-image encoder; encodes losslessly with Bitmap.compress(PNG).
package n6;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapCodec {
    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
