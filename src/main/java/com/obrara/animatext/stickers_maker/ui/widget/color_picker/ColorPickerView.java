/*
 * Hosts a saturation/value pad, a hue bar and an opacity bar that together edit one CombinedColor
 * held by a vo0 presenter. initPresenter must run before applyColorString, which needs the
 * presenter. applyColorString parses a color string and splits it into opacity, opaque RGB and
 * HSV. It pushes those values into the three pickers with their updates switched off, then
 * switches updates back on and attaches the pick listeners. setColor passes a color string on to
 * the listener given to setListener.
 */
package com.obrara.animatext.stickers_maker.ui.widget.color_picker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import picker.ColorPickerListener;

import picker.ColorPickerContract;
import colorpicker.HuePickedListener;
import colorpicker.OpacityPickedListener;
import colorpicker.PickerClickListener;
import colorpicker.SatValSelectedListener;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.color.CombinedColor;
import com.obrara.animatext.stickers_maker.ui.widget.color_picker.support.SatValPicker;
import com.obrara.animatext.stickers_maker.ui.widget.color_picker.support.seekbar.CustomHueSeekBar;
import com.obrara.animatext.stickers_maker.ui.widget.color_picker.support.seekbar.CustomOpacitySeekBar;

import app.info.vo0;

public class ColorPickerView extends ConstraintLayout implements ColorPickerContract {

	public static final int NO_VALUE = 0;

	/**
	 * Null until initPresenter runs; applyColorString reads it without a check.
	 */
	public vo0 presenter;
	public ColorPickerListener listener;
	public SatValPicker satValPicker;
	public CustomHueSeekBar huePicker;
	public CustomOpacitySeekBar opacityPicker;
	public FrameLayout pickerContainer;

	public ColorPickerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Attached to this view, so the findViewById calls below search the inflated children.
		View container = inflater.inflate(R.layout.widget_color_picker_view, this, true);

		container.setClickable(true);

		satValPicker = findViewById(R.id.satValPicker);
		huePicker = findViewById(R.id.huePicker);
		opacityPicker = findViewById(R.id.opacityPicker);
		pickerContainer = findViewById(R.id.picker);
	}

	public final void initPresenter() {
		satValPicker.setVisibility(VISIBLE);
		huePicker.setVisibility(VISIBLE);
		opacityPicker.setVisibility(VISIBLE);

		presenter = new vo0(this);
	}


	public void setListener(ColorPickerListener listener) {
		this.listener = listener;
	}


	public final void applyColorString(String value) {
		Log.i("ColorPickerView.Color", value);
		vo0 presenter = this.presenter;
		// Color.parseColor throws IllegalArgumentException for strings it cannot parse, before any
		// picker is touched.
		int parsedColor = Color.parseColor(value);

		// pickers stop reporting changes while they are synced to the new color
		((ColorPickerView) presenter.c).huePicker.setCanUpdateValue(false);
		((ColorPickerView) presenter.c).setOpacityUpdatable(false);
		((ColorPickerView) presenter.c).setSatValRetrievable(false);

		int alpha = Color.alpha(parsedColor);
		int red = Color.red(parsedColor);
		int green = Color.green(parsedColor);
		int blue = Color.blue(parsedColor);
		String parsedMessage = "parseColor alpha " + alpha + " red: " + red + " green: " + green + " blue: " + blue;
		ef.a_2.a_3 logger = ef.a_2.a;
		logger.a(parsedMessage, new Object[0]);

		CombinedColor color = (CombinedColor) presenter.d;
		color.opacity = alpha;
		// Alpha is kept apart in opacity and RGB is stored fully opaque; for example "#80FF0000"
		// gives opacity 128 and colorRGB opaque red.
		color.colorRGB = Color.argb(255, red, green, blue);
		float[] hsv = new float[3];
		// HSV comes from the opaque RGB, so opaque red yields hue 0, sat 1, val 1.
		Color.colorToHSV(((CombinedColor) presenter.d).colorRGB, hsv);
		logger.a("parseColor hue " + hsv[0] + " sat: " + hsv[1] + " val: " + hsv[2]);

		CombinedColor hsvColor = (CombinedColor) presenter.d;
		hsvColor.hue = hsv[0];
		hsvColor.sat = hsv[1];
		hsvColor.val = hsv[2];
		// The round-tripped color is only logged here.
		int revertedColor = Color.HSVToColor(new float[]{hsvColor.hue, hsvColor.sat, hsvColor.val});
		logger.a("color %s", parsedColor);
		logger.a("revertTransformation %s", revertedColor);
		presenter.c();

		((ColorPickerView) presenter.c).huePicker.setProgress(((CombinedColor) presenter.d).hue);

		CombinedColor satValColor = (CombinedColor) presenter.d;
		float sat = satValColor.sat;
		float val = satValColor.val;
		SatValPicker picker = ((ColorPickerView) presenter.c).satValPicker;
		int width = picker.viewWidth;
		int height;
		// Sat maps to x and val to an inverted y; with a 200 by 100 pad, sat 0.5 and val 0.25
		// place the selector at (100, 75).
		if (width > 0 && (height = picker.viewHeight) > 0) {
			float pickerHeight = height;
			picker.moveSelector(sat * width, pickerHeight - val * pickerHeight);
		} else {
			// the picker is not measured yet, keep the values until it is
			picker.pendingSat = sat;
			picker.pendingVal = val;
			picker.hasPending = true;
		}

		CombinedColor hueColor = (CombinedColor) presenter.d;
		((ColorPickerView) presenter.c).applyHueAndOpacity(hueColor.hue, hueColor.opacity);
		((ColorPickerView) presenter.c).satValPicker.requestFocus();
		((ColorPickerView) presenter.c).huePicker.setCanUpdateValue(true);
		((ColorPickerView) presenter.c).setOpacityUpdatable(true);
		((ColorPickerView) presenter.c).setSatValRetrievable(true);


		// The pick listeners are attached after the sync above, on every call to this method.
		huePicker.setOnPickedListener(new HuePickedListener(this));
		satValPicker.setOnColorSelectedListener(new SatValSelectedListener(this));
		opacityPicker.setOnPickedListener(new OpacityPickedListener(this));
		pickerContainer.setOnClickListener(PickerClickListener.INSTANCE);
	}

	public void setMinMode(boolean min) {
		satValPicker.setMinMode(min);
	}

	/**
	 * Used with setSatValRetrievable to mute the pickers during a programmatic sync.
	 */
	public final void setOpacityUpdatable(boolean updatable) {
		opacityPicker.setCanUpdateValue(updatable);
	}

	public final void setSatValRetrievable(boolean retrievable) {
		satValPicker.setCanRetrieve(retrievable);
	}

	/**
	 * Requires setListener beforehand; listener has no null check.
	 */
	@Override
	public void setColor(String color) {
		listener.onColorChanged(color);
	}


	public final void applyHueAndOpacity(float hue, int opacity) {
		satValPicker.updateHueAndOpacity(hue, opacity);
	}

}
