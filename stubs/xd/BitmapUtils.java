// Stand-in: library bitmap helper; the size of a bitmap scaled so its longer side is maxSide.
package xd;

import android.graphics.Bitmap;

public final class BitmapUtils {
    public static int[] scaledDimensions(Bitmap bitmap, int maxSide) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width >= height) {
            return new int[]{maxSide, Math.max(1, Math.round((float) height * maxSide / width))};
        }
        return new int[]{Math.max(1, Math.round((float) width * maxSide / height)), maxSide};
    }
}
