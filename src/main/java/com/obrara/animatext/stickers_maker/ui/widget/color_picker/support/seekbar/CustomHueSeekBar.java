/*
 * Builds a hue slider on top of ColorSeekBar. Once the view has a size, it paints a
 * full-saturation hue spectrum bitmap, rounds its corners into a pill shape and sets it as the
 * track background. The seek range is 0..1800, five steps per hue degree. notifyPicked divides
 * that back into degrees, tints the thumb and forwards the hue. setProgress takes degrees and
 * multiplies them up to place the thumb.
 */
package com.obrara.animatext.stickers_maker.ui.widget.color_picker.support.seekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.obrara.animatext.stickers_maker.R;

import app.widget.ColorSeekBar;

public class CustomHueSeekBar extends ColorSeekBar {

    public CustomHueSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        final CustomHueSeekBar bar = this;
        bar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Before the first layout the width is 0, and Bitmap.createBitmap throws on a zero
                // dimension, so the bitmap is only built once a real size exists.
                if (bar.getWidth() > 0 && bar.getHeight() > 0) {
                    CustomHueSeekBar customHueSeekBar = bar;
                    int width = customHueSeekBar.getWidth();
                    // The bitmap height comes from the dimension resource, not from the view's own
                    // height, so the gradient always matches the track thickness.
                    int height = getBarProgressHeight(bar);
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Paint a full hue spectrum along the longer side of the bar
                    float f = 0f;
                    for (int i = 0; i < width; i++) {
                        if (width > height) {
                            // With width 360, column i=90 gets hue 90. Because i stays below
                            // width, the hue never reaches 360 and the spectrum stops just short
                            // of red.
                            f = (i * 360f) / width;
                        }
                        for (int j = 0; j < height; j++) {
                            if (width <= height) {
                                // This branch applies only to tall bars: each row gets the hue
                                // instead of each column, so every pixel in a row shares one
                                // colour.
                                f = (j * 360f) / height;
                            }
                            float[] fArr = {f, 1.0f, 1.0f};
                            bitmap.setPixel(i, j, Color.HSVToColor(fArr));
                        }
                    }
                    // The spectrum is masked before use so the track background has rounded ends
                    // instead of square corners.
                    Bitmap roundedBitmap = applyRoundedCorners(customHueSeekBar, bitmap);

                    bar.setProgressBarBackground(new BitmapDrawable(roundedBitmap));
                }
            }
        });
    }

    public static int getBarProgressHeight(CustomHueSeekBar bar) {
        return bar.getProgressHeight();
    }


    /**
     * The mask is drawn as an opaque rounded rectangle, then the original is drawn with SRC_IN.
     * Only pixels inside the rounded shape survive, and the corners become transparent.
     */
    public static Bitmap applyRoundedCorners(CustomHueSeekBar bar, Bitmap original) {
        int width = original.getWidth();
        int height = original.getHeight();

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);

        RectF rectF = new RectF(rect);
        float radius = bar.getProgressBarCornerRadius();

        paint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(original, rect, rect, paint);

        return output;
    }

    /**
     * Half the track height gives fully semicircular ends; a 20px track gets a 10px radius.
     */
    private int getProgressBarCornerRadius() {
        return getProgressHeight() / 2;
    }

    private int getProgressHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.color_picker_horizontal_color_selector_max_height);
    }

    @Override
    public final void notifyPicked(float progress) {
        // With max 1800, progress 900 gives hue 180. The thumb is tinted with that hue, and the
        // degree value, not the raw progress, is passed up.
        float value = (progress / 5);
        if (value >= 0 && value <= (360 * 5)) {
            setProgressThumbColor(Color.HSVToColor(new float[]{value, 1, 1}));
        }
        super.notifyPicked(value);
    }

    @Override
    public int getMaxValue() {
        return 360 * 5;
    }

    public void setProgress(float progress) {
        progressBarBackground.post(new Runnable() {
            @Override
            public final void run() {
                // Degrees are converted back to the 0..1800 seek scale; hue 72 becomes 360. The
                // work is posted to the track view so it runs later on that view's message queue
                // rather than immediately.
                float progressHue = progress * 5;
                updateThumb(getPositionForValue(progressHue), false);
            }
        });
    }

    public void setProgressBarBackground(Drawable gradientDrawable) {
        progressBarBackground.setBackground(gradientDrawable);
    }
}
