/*
 * Renders a hue-spectrum seek bar whose progress range is five times the 0–360 hue circle. Once
 * the view has a size, a global-layout callback paints every pixel of a bitmap at full saturation
 * and value, with a hue proportional to the pixel's position. It then clips that bitmap to a pill
 * shape and installs it as the track background. Scaled progress is divided by five before it
 * reaches the base class and also colors the thumb with that hue, while setProgress takes a hue
 * and multiplies it back by five.
 */
package com.obrara.wasticker.face_stickers.ui.widget.color_picker.support.seekbar;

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

import seekbar.BaseSeekBar;

public class CustomHueSeekBar extends BaseSeekBar {

    public CustomHueSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int getProgressBarCornerRadius() {
        // Half the bar height, so the rounded rect in applyRoundCorners ends in semicircles; a 20
        // px bar gets a 10 px radius.
        return getProgressHeight() / 2;
    }

    private int getProgressHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.color_picker_horizontal_color_selector_max_height);
    }

    @Override
    public final void initBackground() {
        super.initBackground();
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Building waits for a nonzero size because the bitmap width comes from getWidth
                // and Bitmap.createBitmap rejects a zero dimension.
                if (getWidth() > 0 && getHeight() > 0) {
                    CustomHueSeekBar customHueSeekBar = CustomHueSeekBar.this;
                    CustomHueSeekBar customHueSeekBar2 = CustomHueSeekBar.this;
                    int width = customHueSeekBar2.getWidth();
                    int height = getProgressHeight();
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // The hue spectrum runs along the longer side of the bar
                    float f;
                    for(int x=0;x<width;x++) {
                        f = 0.0f;
                        if(width>height) {
                            // For a 360 px wide bar, column 90 gets hue 90; the last column, 359,
                            // gets hue 359, so the spectrum stops just short of repeating red.
                            f = (((float) x) * 360.0f) / ((float) width);
                        }
                        for(int y=0;y<height;y++) {
                            if(width<=height) {
                                f = (((float) y) * 360.0f) / ((float) height);
                            }
                            bitmap.setPixel(x, y, Color.HSVToColor(new float[]{f,1.0f,1.0f}));
                        }
                    }
                    Bitmap res = applyRoundCorners(customHueSeekBar2, bitmap);
                    customHueSeekBar.setProgressBarBackground(new BitmapDrawable(res));
                }
            }
        });
    }

    public static Bitmap applyRoundCorners(CustomHueSeekBar seekBar, Bitmap bitmap) {
        Bitmap res = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(res);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        int roundPx = seekBar.getProgressBarCornerRadius();
        paint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, (float)roundPx, (float)roundPx, paint);
        // SRC_IN keeps the spectrum pixels only where the opaque rounded rect was drawn, so
        // everything outside the rounded corners stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return res;
    }

    public void setProgressBarBackground(Drawable drawable) {
        track.setBackground(drawable);
    }

    @Override public final void setProgressScaled(float progress) {
        float f = progress / 5.0f;
        // Progress 900 gives f = 180 and a cyan thumb, and the base class then receives 180 rather
        // than 900.
        if (f >= 0.0f && f <= 1800.0f) {
            setProgressThumbColor(Color.HSVToColor(new float[] { f, 1.0F, 1.0F }));
        }
        super.setProgressScaled(f);
    }

    @Override public int getMaxValue() {
        // Five steps per hue degree: 1800 / 5 = 360.
        return 1800;
    }

    public void setProgress(float progress) {
        // View.post runs the move later on the UI thread instead of inside the caller; a hue of
        // 180 lands at position 900 of 1800.
        track.post(new Runnable() {
            @Override
            public final void run() {
                moveThumb(toPosition(progress * 5.0f), false);
            }
        });
    }
}
