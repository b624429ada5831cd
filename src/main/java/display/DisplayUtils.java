package display;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Screen sizes and touch distances in pixels, and bitmap loading for the photo editor.
 */
public final class DisplayUtils {
    private static final String TAG = "DisplayUtils";

    /** Height of the system status bar in pixels, 0 when the system does not report it. */
    public static int statusBarHeight = readStatusBarHeight();

    private DisplayUtils() {
    }

    private static int readStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /** The shorter side of the screen, e.g. 1080 on a 1080x2340 phone. */
    public static float screenDimension(Context context) {
        DisplayMetrics dm = metrics(context);
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /** The longer side of the screen, e.g. 2340 on a 1080x2340 phone. */
    public static float screenSize(Context context) {
        DisplayMetrics dm = metrics(context);
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    /** A finger-sized touch target: 48dp. */
    public static float getTouchTargetSize(Context context) {
        return 48f * getDensity(context);
    }

    public static float getTouchSize(Context context) {
        return getTouchTargetSize(context);
    }

    /** Half a touch target: the distance within which a touch snaps to a handle. */
    public static float getTouchRadius(Context context) {
        return getTouchTargetSize(context) / 2f;
    }

    /** Base for the drag threshold; TouchState uses a tenth of it. */
    public static float getTouchSlopBase(Context context) {
        return getTouchTargetSize(context);
    }

    /** A mutable bitmap decoded from the file, or null when it can't be read. */
    public static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap loadBitmap(String path) {
        return decodeFile(path);
    }

    /** The clockwise rotation the file's EXIF orientation asks for; 0 when it has none. */
    public static int getOrientationDegrees(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            return exifToDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        } catch (IOException e) {
            Log.w(TAG, "getOrientationDegrees()", e);
            return 0;
        }
    }

    public static int exifToDegrees(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /** The bitmap turned clockwise by the degrees; null and 0 degrees return it unchanged. */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
