/*
 * Builds 4x5 ColorMatrix transforms from a few helpers (channel scale and offset, saturation,
 * contrast, chaining) and draws the source through the matrix onto a fresh bitmap. Every public
 * filter ignores its Context and differs only in the matrix passed to apply.
 */
package filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The sixteen colour filters of the filter tool. Each returns a new ARGB bitmap; the source is not
 * changed and its transparency is kept.
 */
public final class ColorFilterFactory {

    private static Bitmap apply(Bitmap source, ColorMatrix matrix) {
        // The result is ARGB_8888 at the source size whatever the source config, and every matrix
        // here keeps the alpha row as identity.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /**
     * Scales each colour channel by its own factor and adds the same offset to each, leaving alpha
     * as is; results clamp to 0..255, e.g. rgb(1, 1, 1, 40) turns 100 into 140 and 230 into 255.
     */
    private static ColorMatrix rgb(float r, float g, float b, float offset) {
        return new ColorMatrix(new float[]{
                r, 0, 0, 0, offset,
                0, g, 0, 0, offset,
                0, 0, b, 0, offset,
                0, 0, 0, 1, 0});
    }

    private static ColorMatrix saturation(float value) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(value);
        return matrix;
    }

    private static ColorMatrix contrast(float scale) {
        // The offset keeps mid-grey 128 fixed while spreading or squeezing the rest, e.g. scale
        // 1.5 gives offset -64, so 200 becomes 236 and 60 becomes 26.
        float offset = 128 * (1 - scale);
        return rgb(scale, scale, scale, offset);
    }

    private static ColorMatrix concat(ColorMatrix first, ColorMatrix second) {
        ColorMatrix matrix = new ColorMatrix(second);
        // Copying second and pre-concatenating first gives second×first, which applies first and
        // then second to a colour; neither input matrix is changed.
        matrix.preConcat(first);
        return matrix;
    }

    /** Black and white. */
    public Bitmap applyColorFilter1(Context context, Bitmap source) {
        return apply(source, saturation(0));
    }

    /** Sepia. */
    public Bitmap applyColorFilter2(Context context, Bitmap source) {
        return apply(source, new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Negative. */
    public Bitmap applyColorFilter3(Context context, Bitmap source) {
        // Each channel becomes 255 minus its value, e.g. 200 becomes 55.
        return apply(source, rgb(-1, -1, -1, 255));
    }

    /** Warm. */
    public Bitmap applyColorFilter4(Context context, Bitmap source) {
        return apply(source, rgb(1.15f, 1.05f, 0.85f, 0));
    }

    /** Cool. */
    public Bitmap applyColorFilter5(Context context, Bitmap source) {
        return apply(source, rgb(0.85f, 1.0f, 1.2f, 0));
    }

    /** Vivid. */
    public Bitmap applyColorFilter6(Context context, Bitmap source) {
        return apply(source, saturation(1.8f));
    }

    /** Faded. */
    public Bitmap applyColorFilter7(Context context, Bitmap source) {
        // Saturation 0.6 first, then contrast 0.75 with offset 32, which lifts black to 32 and
        // lowers white to 223.25.
        return apply(source, concat(saturation(0.6f), contrast(0.75f)));
    }

    /** High contrast. */
    public Bitmap applyColorFilter8(Context context, Bitmap source) {
        return apply(source, contrast(1.5f));
    }

    /** Bright. */
    public Bitmap applyColorFilter9(Context context, Bitmap source) {
        return apply(source, rgb(1, 1, 1, 40));
    }

    /** Dark. */
    public Bitmap applyColorFilter10(Context context, Bitmap source) {
        return apply(source, rgb(0.7f, 0.7f, 0.7f, 0));
    }

    /** Rose tint. */
    public Bitmap applyColorFilter11(Context context, Bitmap source) {
        return apply(source, rgb(1.2f, 0.9f, 1.0f, 10));
    }

    /** Green tint. */
    public Bitmap applyColorFilter12(Context context, Bitmap source) {
        return apply(source, rgb(0.9f, 1.2f, 0.9f, 0));
    }

    /** Golden. */
    public Bitmap applyColorFilter13(Context context, Bitmap source) {
        return apply(source, concat(saturation(1.2f), rgb(1.2f, 1.1f, 0.7f, 0)));
    }

    /** Polaroid. */
    public Bitmap applyColorFilter14(Context context, Bitmap source) {
        return apply(source, new ColorMatrix(new float[]{
                1.438f, -0.062f, -0.062f, 0, -7.65f,
                -0.122f, 1.378f, -0.122f, 0, 12.75f,
                -0.016f, -0.016f, 1.483f, 0, -5.1f,
                0, 0, 0, 1, 0}));
    }

    /** Noir: black and white with strong contrast. */
    public Bitmap applyColorFilter15(Context context, Bitmap source) {
        // Grey first, then contrast 1.6 with offset -76.8, so grey 100 becomes 83.2 and 200
        // becomes 243.2.
        return apply(source, concat(saturation(0), contrast(1.6f)));
    }

    /** Blue and white. */
    public Bitmap applyColorFilter16(Context context, Bitmap source) {
        // Grey first, so the later channel scales tint every pixel alike: grey 100 becomes (80,
        // 90, 130).
        return apply(source, concat(saturation(0), rgb(0.8f, 0.9f, 1.3f, 0)));
    }
}
