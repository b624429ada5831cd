/*
 * Renders a saturation/value gradient for one hue into an ARGB bitmap on a background thread, then
 * hands it to the picker on the main thread. doInBackground computes one HSV colour per
 * skipCount-by-skipCount block, so a larger skip count gives a coarser but cheaper image.
 * onPostExecute keeps the result only if the picker's hue and alpha still match the values
 * captured at launch. It then copies the result into the shared OverlayState singleton. If the
 * skip count is above 2, it lowers it by 8 and starts another, finer pass.
 */
package app.colorpicker.task;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;

import com.obrara.animatext.stickers_maker.ui.widget.color_picker.support.SatValPicker;
import com.obrara.animatext.stickers_maker.ui.widget.color_picker.support.SatValPicker$a;

import app.overlay.OverlayState;

public final class SatValBitmapTask extends AsyncTask<Float, Object, BitmapDrawable> {
    public BitmapTaskCallback callback;

    public float hue;
    public int width;
    public int height;
    public int skipCount;
    public int alpha;

    @Override
    public BitmapDrawable doInBackground(Float... params) {

        Log.d("TEST_SAT_VAL", "hue: " + hue + " width: " + width + " height: " + height + " skipCount: " + skipCount);

        // Bitmap.createBitmap rejects zero sizes, so an unmeasured view still gets a 1x1 bitmap.
        int w = width == 0 ? 1 : width;
        int h = height == 0 ? 1 : height;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        // Total pixel count. It also caps indexPixels, which is why the inner loops check it.
        int colorPixelsCnt = w * h;
        int indexPixels = 0;

        int[] colorPixels = new int[colorPixelsCnt];

        // Rows advance by skipCount, so skipCount must be positive. Each sampled row is written
        // once and then copied down skipCount-1 times.
        for (int y = 0; y < h; y += skipCount) {

            for (int x = 0; x < w && indexPixels < colorPixelsCnt; x += skipCount) {
                // Saturation grows left to right and value falls top to bottom. With w=200 and
                // h=100, x=100 gives saturation 0.5, y=0 gives value 1.0 and y=50 gives value 0.5.
                int color = Color.HSVToColor(new float[]{hue, (float) x / w, (float) (h - y) / h});

                // Keeps the RGB from the HSV conversion but replaces its alpha with the task's
                // alpha.
                color = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));

                // Repeats the colour across the block, dropping positions past the right edge.
                // This keeps each row at exactly w entries: with w=10 and skipCount=4, x=8 writes
                // pixels 8 and 9 and skips the last two.
                for (int i = 0; i < skipCount && indexPixels < colorPixelsCnt; i++) {
                    if (x + i < w) {
                        colorPixels[indexPixels] = color;
                        indexPixels++;
                    }
                }

            }

            //super fast "copy" pixels
            for (int i = 1; i < skipCount && indexPixels < colorPixelsCnt; i++) {
                // indexPixels is always a multiple of w here, so indexPixels - w points at the row
                // just finished, and at least w slots remain whenever the outer check passes.
                for (int x = 0; x < w; x++) {
                    colorPixels[indexPixels] = colorPixels[indexPixels - w];

                    indexPixels++;
                }
            }
        }

        // Stride w matches the row-major layout built above.
        bitmap.setPixels(colorPixels, 0, w, 0, 0, w, h);

        return new BitmapDrawable(bitmap);
    }

    @Override
    public void onPostExecute(BitmapDrawable drawable) {
        super.onPostExecute(drawable);

        // The callback carries the picker (this$0) and the hue, alpha, skip count, refresh flag
        // and start time captured when this task was launched.
        SatValPicker$a pickerCallback = (SatValPicker$a) callback;
        SatValPicker picker = pickerCallback.this$0;
        // A render whose hue or alpha no longer matches the picker is dropped, so a stale bitmap
        // never replaces a newer one.
        if (picker.hue == pickerCallback.val$hue && picker.alpha == pickerCallback.val$alpha) {
            picker.applyDrawable(drawable, pickerCallback.val$refresh);
            Log.d("BITMAP_TASK", "diff: " + (System.currentTimeMillis() - pickerCallback.val$startTime));
            OverlayState state = OverlayState.getInstance();
            float taskHue = pickerCallback.val$hue;
            SatValPicker owner = pickerCallback.this$0;
            float saturation = owner.saturation;
            float value = owner.value;
            int taskAlpha = pickerCallback.val$alpha;
            int taskSkipCount = pickerCallback.val$skipCount;
            state.hue = taskHue;
            state.saturation = saturation;
            state.value = value;
            state.alpha = taskAlpha;
            state.skipCount = taskSkipCount;
            state.drawable = drawable;
            // Clears the picker's reference to this task before any follow-up pass is started.
            owner.bitmapTask = null;
            // Render again with a finer skip count while hue and alpha are unchanged
            if (owner.hue == taskHue && owner.alpha == taskAlpha) {
                int nextSkipCount = owner.skipCount;
                // A start of 18 renders at 18, then 10, then 2, and stops because 2 is not above
                // 2.
                if (nextSkipCount > 2) {
                    nextSkipCount -= 8;
                    owner.skipCount = nextSkipCount;
                    owner.startBitmapTask(nextSkipCount, taskHue, taskAlpha, true);
                }
            }
        }

    }

    /**
     * Stores the render inputs only. doInBackground reads these fields, not its varargs.
     */
    public SatValBitmapTask(float hue, int alpha, int width, int height, int skipCount, BitmapTaskCallback callback) {
        super();
        this.hue = hue;
        this.alpha = alpha;
        this.width = width;
        this.height = height;
        this.skipCount = skipCount;
        this.callback = callback;
    }

    /**
     * Declares no methods. onPostExecute casts the callback to SatValPicker$a to reach the picker.
     */
    public interface BitmapTaskCallback {
    }

}
