/*
 * Handles a click on a recent-colour swatch. The stored listener is cast to
 * ColorPickerClickListener to reach the picker view and its presenter. While the hue, sat/val and
 * opacity controls are blocked, the presenter's colour model is filled from the parsed swatch in
 * both ARGB and HSV form. The controls are then moved and unblocked before updateColor runs.
 */
package app.picker;

import android.graphics.Color;
import android.view.View;


import com.obrara.wasticker.face_stickers.ui.widget.color_picker.ColorPickerView;
import com.obrara.animatext.stickers_maker.ui.widget.color_picker.support.SatValPicker;

import app.picker.ColorAdapter.OnColorClickListener;

import colors.CombinedColor2;
import colors.PickerColor;

import colorpicker.ColorPickerClickListener;
import picker.ColorPickerContract;

import transport.runtime.ColorPickerPresenter;

import logging.AppLogger;

import java.util.List;

/**
 * Applies a recent-color click to the picker: marks the selection, moves the hue, sat/val and
 * alpha controls, then reports the colour through the presenter's updateColor.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final OnColorClickListener listener;
    public final PickerColor color;

    @Override
    public final void onClick(View view) {
        OnColorClickListener listener = this.listener;
        PickerColor color = this.color;
        ColorPickerClickListener clickListener = (ColorPickerClickListener) listener;
        ColorPickerPresenter presenter = clickListener.pickerView.presenter;
        // Only the clicked color stays selected in the recent colors
        for (int i = 0; i < ((List) presenter.colorList).size(); i++) {
            PickerColor item;
            Boolean selected;
            // Matching uses String reference equality (==), not equals. A swatch counts as the
            // clicked one only when it holds the same String object.
            if (((PickerColor) ((List) presenter.colorList).get(i)).color == color.color) {
                item = (PickerColor) ((List) presenter.colorList).get(i);
                selected = Boolean.TRUE;
            } else {
                item = (PickerColor) ((List) presenter.colorList).get(i);
                selected = Boolean.FALSE;
            }
            item.selected = selected;
        }
        ((ColorPickerContract) presenter.view).setLastColors((List) presenter.colorList);
        ColorPickerView pickerView = clickListener.pickerView;
        // The swatch string is stored on the picker view and then parsed by Color.parseColor,
        // which throws IllegalArgumentException for a string it cannot parse.
        String selectedColor = pickerView.color = color.color;
        ColorPickerPresenter pickerPresenter = pickerView.presenter;
        int parseColor = Color.parseColor(selectedColor);
        ((ColorPickerView) pickerPresenter.view).huePicker.setCanUpdateValue(false);
        ((ColorPickerView) pickerPresenter.view).setPickerRetrievable(false);
        ((ColorPickerView) pickerPresenter.view).setOpacityUpdatable(false);
        // The three controls were blocked just above, so moving them below does not report
        // intermediate values. They are unblocked only after every control has been placed.
        int alpha = Color.alpha(parseColor);
        int red = Color.red(parseColor);
        int green = Color.green(parseColor);
        int blue = Color.blue(parseColor);
        String message = new StringBuilder("parseColor alpha ").append(alpha).append(" red: ").append(red).append(" green: ").append(green).append(" blue: ")
                .append(blue).toString();
        AppLogger.logger.log(message);
        CombinedColor2 state = (CombinedColor2) pickerPresenter.colorModel;
        // opacity keeps the alpha apart, and index keeps the colour at full alpha, so the HSV
        // conversion below ignores transparency. For example, #80FF0000 gives opacity 128 and an
        // index of opaque red, which converts to hue 0, sat 1 and val 1.
        state.opacity = alpha;
        state.index = Color.argb(255, red, green, blue);
        float[] hsv = new float[3];
        Color.colorToHSV(((CombinedColor2) pickerPresenter.colorModel).index, hsv);
        AppLogger.logger.log("parseColor hue " + hsv[0] + " sat: " + hsv[1] + " val: " + hsv[2]);
        CombinedColor2 hsvState = (CombinedColor2) pickerPresenter.colorModel;
        // The assignments inside the array store hue, saturation and brightness in the model; the
        // colour rebuilt from them is only logged.
        int revertedColor = Color.HSVToColor(new float[]{hsvState.hueShift = hsv[0], hsvState.saturation = hsv[1], hsvState.brightness = hsv[2]});
        AppLogger.logger.log("color %s", parseColor);
        AppLogger.logger.log("revertTransformation %s", revertedColor);
        pickerPresenter.updateOpacity();
        float hue = ((CombinedColor2) pickerPresenter.colorModel).hueShift;
        ((ColorPickerView) pickerPresenter.view).huePicker.setProgress(hue);
        CombinedColor2 currentState = (CombinedColor2) pickerPresenter.colorModel;
        float saturation = currentState.saturation;
        float value = currentState.brightness;
        SatValPicker satValPicker = ((ColorPickerView) pickerPresenter.view).satValPicker;
        int width = satValPicker.viewWidth;
        int height;
        // Once the picker has a size, the selector goes to x = sat·width and y = height −
        // val·height, so full brightness sits at the top. For example, sat 0.5 and val 1 on a
        // 200×100 picker give (100, 0).
        if (width > 0 && (height = satValPicker.viewHeight) > 0) {
            float pickerHeight = height;
            satValPicker.moveSelector(saturation * width, pickerHeight - value * pickerHeight);
        } else {
            // Picker has no size yet: keep the values until it is laid out
            satValPicker.pendingSat = saturation;
            satValPicker.pendingVal = value;
            satValPicker.hasPending = true;
        }
        CombinedColor2 updatedState = (CombinedColor2) pickerPresenter.colorModel;
        ((ColorPickerView) pickerPresenter.view).updatePickerColor(updatedState.hueShift, updatedState.opacity);
        ((ColorPickerView) pickerPresenter.view).satValPicker.requestFocus();
        ((ColorPickerView) pickerPresenter.view).huePicker.setCanUpdateValue(true);
        ((ColorPickerView) pickerPresenter.view).setPickerRetrievable(true);
        ((ColorPickerView) pickerPresenter.view).setOpacityUpdatable(true);
        // updateColor runs last, after every control shows the new colour and reporting is enabled
        // again.
        pickerView.presenter.updateColor();
    }

    public ColorClickListener(OnColorClickListener listener, PickerColor color) {
        this.listener = listener;
        this.color = color;
    }
}
