/*
 * Base view of the colour chooser: it stores a colour and fills the area inside its margin with
 * it, and it holds the paints, hue, margin and listener that HueView and ToneView share. The
 * dialog's plain ColorView only shows the selected colour through setColor.
 */
package com.obrara.cutmyfacecroppingtool.color_chooser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import app.touchview.TouchView;

import com.obrara.animatext.stickers_maker.R;

/**
 * See {@link com.obrara.cutmyfacecroppingtool.color_chooser.ColorPickerDialog}
 */
public class ColorView extends TouchView {
    public Paint strokePaint;
    public Paint fillPaint;
    public Paint ringPaint;
    public int hueColor;
    public float margin;
    public int color;
    public ColorChangeListener listener;

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The margin is cut to whole pixels. It insets all drawing, and the subclasses use margin
        // - 3 as the ring radius.
        margin = (int) getResources().getDimension(R.dimen.ccv_margin);
        strokePaint = new Paint();
        strokePaint.setStrokeWidth(3);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        ringPaint = new Paint();
        ringPaint.setStrokeWidth(5f);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0xFFC0C0C0);
    }

    /**
     * Blends a given ratio of source into dest.
     * for instance 0.25 would pick 25% of source and 75% of dest.
     */
    public final int blend(int source, int dest, float ratio) {
        float r1 = Color.red(source);
        float g1 = Color.green(source);
        float b1 = Color.blue(source);
        float r2 = Color.red(dest);
        float g2 = Color.green(dest);
        float b2 = Color.blue(dest);

        // With ratio 0.25, a source red of 200 and a dest red of 0, red becomes 50. Alpha is
        // always set to 255.
        float ratioDiff = 1 - ratio;
        int r = Math.round(r1 * ratio + r2 * ratioDiff);
        int g = Math.round(g1 * ratio + g2 * ratioDiff);
        int b = Math.round(b1 * ratio + b2 * ratioDiff);
        return Color.argb(255, r, g, b);
    }

    /**
     * Returns the pure-hue version of a color.
     * The smallest channel is subtracted from all channels, which
     * are then scaled up until the largest one reaches 255.
     */
    public final int toPureHue(int input) {
        int r = Color.red(input);
        int g = Color.green(input);
        int b = Color.blue(input);

        int min, max;
        // When channels tie, the later one is picked, which has the same value. For (100,200,50),
        // min is 50.
        if (r < g && r < b) min = r;
        else if (g < b) min = g;
        else min = b;

        r -= min;
        g -= min;
        b -= min;

        if (r > g && r > b) max = r;
        else if (g > b) max = g;
        else max = b;

        // For (100,200,50): subtracting 50 gives (50,150,0), the ratio is 255/150 = 1.7, and the
        // result is (85,255,0).
        float ratio = 255f / max;
        r = Math.round(r * ratio);
        g = Math.round(g * ratio);
        b = Math.round(b * ratio);
        return Color.argb(255, r, g, b);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Both sizes lose one margin on each side, so the fill sits inside the border.
        int height = canvas.getHeight() - (int) margin * 2;
        float width = canvas.getWidth() - margin * 2f;
        fillPaint.setColor(color);
        canvas.drawRect(margin, margin, margin + width, margin + height, fillPaint);
    }


    /**
     * Empty marker type. Views cast it to ColorPickerDialog.ColorSelectionListener before calling
     * onColorChanged.
     */
    public interface ColorChangeListener {
    }

}
