package com.obrara.cutmyfacecroppingtool.color_chooser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * See {@link com.obrara.cutmyfacecroppingtool.color_chooser.ColorPickerDialog}
 */
@SuppressWarnings("unused")
public class HueView extends ColorView {
    /**
     * Position of the hue along the bar, from 0 to 1, in sixths: 0 red, 1/6 yellow, 2/6 green, 3/6
     * cyan, 4/6 blue, 5/6 magenta.
     */
    public float hueFraction;

    @Override
    public void setColor(int color) {
        // This does not notify the listener; only touches do.
        this.color = color;
        // Example: (200,120,40) reduces to (255,128,0). Green lies strictly between 0 and 255 and
        // blue is not 255, so hueFraction is 128/1530, about 0.084, between red and yellow.
        hueColor = toPureHue(color);

        int r = Color.red(hueColor);
        int g = Color.green(hueColor);
        int b = Color.blue(hueColor);

        // red is some value in between.
        if (r > 0 && r < 255) {
            // green is max, between yellow and green.
            if (g == 255) hueFraction = 1 / 6f + (255 - r) * (1 / 6f) / 255;
                // otherwise between blue and magenta.
            else hueFraction = 4 / 6f + r * (1 / 6f) / 255;
        } else if (g > 0 && g < 255) {
            // blue is max, between cyan and blue.
            if (b == 255) hueFraction = 3 / 6f + (255 - g) * (1 / 6f) / 255;
                // otherwise between red and yellow.
            else hueFraction = g * (1 / 6f) / 255;
        }
        // red and green are each either 0 or max
        else {
            // pure yellow
            if (r == 255 && g == 255 && b == 0) hueFraction = 1 / 6f;
                // pure blue
            else if (r == 0 && g == 0 && b == 255) hueFraction = 4 / 6f;
                // moving from magenta towards red
            else if (r == 255) hueFraction = 5 / 6f + (255 - b) * (1 / 6f) / 255;
                // moving from green towards cyan
            else hueFraction = 2 / 6f + b * (1 / 6f) / 255;
        }
    }

    public HueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * We'll manipulate the color here based on the passed in point.
     * It's only ever horizontal movement, so we'll use the x axis only.
     */
    @Override
    public final void onTouchDown(float x, float y) {
        updateFromX(x);
    }

    @Override
    public final void onTouchMove(float x, float y) {
        updateFromX(x);
    }

    public final void updateFromX(float x) {
        float radius = (getHeight());
        float scaledWidth = getWidth() - radius;
        // This uses the same mapping as onDraw: the bar spans getWidth() - getHeight() pixels
        // starting at margin, so the ring lands under the finger. Example: width 600, height 60,
        // margin 30 and x 300 give 270 / 540 = 0.5.
        x = (x - margin) / scaledWidth;
        // Clamped so drags past either end stay on the bar.
        hueFraction = Math.min(Math.max(x, 0), 1);
        int newColor = hueToColor(hueFraction);

        // Only the hue changes here. The dialog turns it into the final color through the tone
        // view.
        hueColor = newColor;
        if (listener != null) {
            ((ColorPickerDialog.ColorSelectionListener) listener).onColorChanged(this, newColor);
        }
        invalidate();
    }

    /**
     * Each sixth of the range ramps one channel up or down while the other two stay at 0 and 255.
     * hueSlice is the position inside the current sixth.
     */
    public final int hueToColor(float hue) {
        int red;
        int green;
        int blue;
        float hueSlice = hue % (1 / 6f);
        if (hue < 1 / 6f) {
            green = (int) ((hueSlice) * 255 / (1 / 6f));
            blue = 0;
            red = 255;
        } else if (hue < 2 / 6f) {
            red = (int) ((1 / 6f - hueSlice) * 255 / (1 / 6f));
            blue = 0;
            green = 255;
        } else if (hue <= 3 / 6f) {
            red = 0;
            blue = (int) ((hueSlice) * 255 / (1 / 6f));
            green = 255;
        } else if (hue < 4 / 6f) {
            red = 0;
            green = (int) ((1 / 6f - hueSlice) * 255 / (1 / 6f));
            blue = 255;
        } else if (hue <= 5 / 6f) {
            red = (int) ((hueSlice) * 255 / (1 / 6f));
            green = 0;
            blue = 255;
        } else {
            red = 255;
            green = 0;
            blue = (int) ((1 / 6f - hueSlice) * 255 / (1 / 6f));
        }

        return Color.argb(255, red, green, blue);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int height = canvas.getHeight();
        int end = canvas.getWidth() - height;

        // walk through, drawing in pure-hue.
        for (int i = 0; i < end; i++) {
            // Each column gets the hue for its own fraction of end, matching updateFromX.
            float fraction = i / (float) (end);
            strokePaint.setColor(hueToColor(fraction));
            canvas.drawLine(i + margin, 0, i + margin, height, strokePaint);
        }

        // draw the ring around the current value.
        float offset = end * hueFraction;
        canvas.drawCircle(offset + margin, height / 2, margin - 3, ringPaint);
    }

    public int getHue() {
        return hueColor;
    }
}
