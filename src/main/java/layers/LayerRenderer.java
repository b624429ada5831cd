/*
 * Applies a list of glow, shadow and emboss layers to a bitmap and returns a new ARGB_8888 bitmap.
 * render copies the source once. For each layer it snapshots the current result, draws a
 * recoloured version of that snapshot back onto the result with a blend mode, and then masks the
 * result with the source's alpha. Glow and shadow blur the snapshot first. Layers therefore stack
 * in array order, and each one sees the output of the layers before it. blur stands in for a real
 * blur by scaling the bitmap down and back up.
 */
package layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Draws effect layers one after another over a copy of the source bitmap. The source is not
 * changed; transparent areas of the source stay transparent.
 */
public final class LayerRenderer {
    private LayerRenderer() {
    }

    public static Bitmap render(Bitmap source, EffectLayer[] layers) {
        // A Canvas needs a mutable bitmap, and copying with isMutable true gives one without
        // touching source.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        for (EffectLayer layer : layers) {
            // This snapshot is what gets drawn, so the canvas never reads from the bitmap it is
            // writing into.
            Bitmap copy = result.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            // Example: intensity 24 with colorAlpha 0.8 gives strength 0.5 and alpha round(255 ×
            // 0.5 × 0.8) = 102; intensity 48 or more is full strength.
            float strength = Math.min(1.0F, layer.intensity / 48.0F);
            paint.setAlpha(Math.round(255 * strength * Math.max(0.0F, Math.min(1.0F, layer.colorAlpha))));
            ColorMatrix matrix = new ColorMatrix();
            switch (layer.type) {
                case 1:
                    // brighter blurred copy, screened
                    matrix.setScale(1.2F, 1.2F, 1.2F, 1.0F);
                    paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
                    canvas.drawBitmap(blur(copy, layer.spread), layer.width, layer.height, paint);
                    break;
                case 2:
                    // darker blurred copy, multiplied
                    matrix.setScale(0.55F, 0.55F, 0.55F, 1.0F);
                    paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                    canvas.drawBitmap(blur(copy, layer.spread), layer.width, layer.height, paint);
                    break;
                // Any type other than 1 or 2 is drawn as an emboss.
                default:
                    // emboss: a lighter copy shifted up-left and a darker copy shifted down-right
                    float offset = Math.max(1.0F, layer.intensity / 16.0F);
                    matrix.setScale(1.3F, 1.3F, 1.3F, 1.0F);
                    paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
                    canvas.drawBitmap(copy, -offset, -offset, paint);
                    matrix.setScale(0.7F, 0.7F, 0.7F, 1.0F);
                    paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
                    canvas.drawBitmap(copy, offset, offset, paint);
                    break;
            }
            // keep the source's transparency
            Paint mask = new Paint();
            mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // DST_IN multiplies the result's alpha by the original source's alpha, not the
            // previous layer's, so offsets and blur are cut back to the source shape after every
            // layer.
            canvas.drawBitmap(source, 0, 0, mask);
            copy.recycle();
        }
        return result;
    }

    /** Cheap blur: scales down by about the radius and back up with filtering. */
    private static Bitmap blur(Bitmap bitmap, float radius) {
        if (radius < 1.0F) {
            // Below 1 px the snapshot itself is returned, so the layer is drawn unblurred.
            return bitmap;
        }
        // Radius 8 gives factor 4, so a 200×100 bitmap goes down to 50×25 and back up; a radius
        // from 1 to 2 gives factor 1, which is only a same-size rescale.
        float factor = Math.max(1.0F, radius / 2.0F);
        // The max with 1 keeps the size valid for createScaledBitmap when a large radius meets a
        // small bitmap.
        int w = Math.max(1, Math.round(bitmap.getWidth() / factor));
        int h = Math.max(1, Math.round(bitmap.getHeight() / factor));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
