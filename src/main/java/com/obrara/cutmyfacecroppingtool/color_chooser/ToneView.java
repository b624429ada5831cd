package com.obrara.cutmyfacecroppingtool.color_chooser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import app.geometry.FloatPoint;

/**
 * See {@link com.obrara.cutmyfacecroppingtool.color_chooser.ColorPickerDialog}
 */
@SuppressWarnings("unused")
public class ToneView extends ColorView {
    /**
     * x is saturation (0 white, 1 full hue) and y is darkness (0 none, 1 black). The default is
     * the full hue with no darkening.
     */
    public FloatPoint saturationValue = new FloatPoint(1, 0);

    public ToneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onTouchDown(float x, float y) {
        updateFromTouch(x, y);
    }

    @Override
    public final void onTouchMove(float x, float y) {
        updateFromTouch(x, y);
    }

    public final void updateFromTouch(float x, float y) {
        float height = getHeight() - margin * 2;
        float width = getWidth() - margin * 2;
        saturationValue.x = (x - margin) / width;
        saturationValue.y = (y - margin) / height;
        saturationValue.x = Math.min(Math.max(saturationValue.x, 0), 1);
        saturationValue.y = Math.min(Math.max(saturationValue.y, 0), 1);

        // Mix x of the hue into white, then y of black into that. Example: red with x 0.5 and y
        // 0.25 gives (255,128,128), then (191,96,96).
        int newColor = blend(0xFF000000, blend(hueColor, 0xFFFFFFFF, saturationValue.x), saturationValue.y);

        color = newColor;
        if (listener != null) {
            ((ColorPickerDialog.ColorSelectionListener) listener).onColorChanged(this, newColor);
        }
        invalidate();
    }

    @Override
    public void setColor(int color) {
        // This is the inverse of the blend in updateFromTouch, and it does not notify the
        // listener.
        this.color = color;

        // compute the hue by removing the smallest value and
        // scaling the rest, thereby "cleansing" it of the whiteness
        // and darkness mixture.
        hueColor = toPureHue(color);

        // compute the saturation from the ratio of the smallest
        // value to the largest one.
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        int max;
        if (r > g && r > b) max = r;
        else if (g > b) max = g;
        else max = b;

        r = Color.red(color);
        g = Color.green(color);
        b = Color.blue(color);

        int min;
        if (r < g && r < b) min = r;
        else if (g < b) min = g;
        else min = b;

        float saturation;
        // A grey has min equal to max, so its saturation is 0. Black is checked first so there is
        // no division by zero. Example: (191,96,96) gives 1 - 96/191, about 0.50, and a brightness
        // of 64/255, about 0.25, which recovers the touch that made it.
        if (max == 0) saturation = 0;
        else saturation = 1 - (float) min / max;

        // compute how dark it is from the largest value.
        float brightness = (255 - max) / 255f;

        saturationValue = new FloatPoint(saturation, brightness);
        invalidate();
    }

    /**
     * Scales the alpha of an [argb] value by [ratio]
     */
    public final int scaleAlpha(float ratio, int argb, int maxAlpha) {
        int r = Color.red(argb);
        int g = Color.green(argb);
        int b = Color.blue(argb);
        // A ratio of 0 gives a transparent line and 1 gives maxAlpha.
        int alpha = Math.round(ratio * maxAlpha);
        return Color.argb(alpha, r, g, b);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // block out the background with a pure white sheet.
        float height = canvas.getHeight() - (int) margin * 2;
        float width = canvas.getWidth() - margin * 2f;
        fillPaint.setColor(0xFFFFFFFF);
        canvas.drawRect(margin, margin, margin + width, margin + height, fillPaint);

        // draw the saturation fill, walking across the graph
        // draw in lines at full transparency and step up to full
        // opacity.

        int x;
        int y;
        // Hue lines fade in from left to right over the white sheet, so the left edge stays white.
        for (x = 0; x < width; x++){
            float fraction = x / width;
            strokePaint.setColor(scaleAlpha(fraction, hueColor, 0xFF));
            canvas.drawLine(margin + x, margin, margin + x, margin + height, strokePaint);
        }

        // draw the brightness fill, walking down the graph
        // scaling the black alpha up, 0 alpha is no filter.
        for (y = 0; y < height; y++){
            float fraction = y / height;
            // Black lines strengthen from top to bottom, from no alpha up to 0xFF.
            strokePaint.setColor(scaleAlpha(fraction, 0xFF000000, 0xFF));
            canvas.drawLine(margin, margin + y, margin + width, margin + y, strokePaint);
        }

        // draw the ring around the chosen saturation.
        float widthCircle = width * saturationValue.x;
        float heightCircle = height * saturationValue.y;
        canvas.drawCircle(widthCircle + margin, heightCircle + margin, margin - 3, ringPaint);
    }

    /**
     * Keeps the chosen saturation and darkness and recomputes the color under the new hue.
     */
    public void setHue(int color) {
        this.hueColor = color;
        color = blend(0xFF000000, blend(this.hueColor, 0xFFFFFFFF, saturationValue.x), saturationValue.y);
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }
}
