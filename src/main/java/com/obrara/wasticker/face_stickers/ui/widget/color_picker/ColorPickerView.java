/*
 * Hosts a colour picker inflated from a layout: a saturation/brightness square, hue and opacity
 * seek bars, a recent-colours list and a done button. Hue, saturation and brightness picks are
 * written into the presenter's CombinedColor2 model, and opacity picks are handed to the
 * presenter; either way the presenter then rebuilds the colour. Ending a hue or opacity drag asks
 * the presenter to refresh recent colours. The constructor only inflates and finds views, so
 * callers must assign presenter and lastColorsAdapter and then call setUpListeners.
 */
package com.obrara.wasticker.face_stickers.ui.widget.color_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.ui.widget.color_picker.support.SatValPicker;
import com.obrara.wasticker.face_stickers.ui.widget.color_picker.support.seekbar.CustomHueSeekBar;
import com.obrara.wasticker.face_stickers.ui.widget.color_picker.support.seekbar.CustomOpacitySeekBar;

import app.picker.ColorAdapter;
import colors.CombinedColor2;
import colors.PickerColor;
import picker.ColorPickerContract;
import handlers.ClickHandler;
import picker.ColorPickerListener;
import logging.AppLogger;
import pickers.PickerSeekBar;
import transport.runtime.ColorPickerPresenter;

import java.util.List;

public class ColorPickerView extends ConstraintLayout implements ColorPickerContract {

    /**
     * Holds the last hex string given to setColor; storing it redraws nothing.
     */
    public String color = "#FFFFFF";
    public final Context context;
    public SatValPicker satValPicker;
    public CustomHueSeekBar huePicker;
    public CustomOpacitySeekBar opacityPicker;
    public TextView lastColorsTitle;
    public RecyclerView recyclerLastColors;
    public TextView doneButton;

    public ColorAdapter lastColorsAdapter;
    public ColorPickerPresenter presenter;
    public ColorPickerListener listener;

    /**
     * Inflates the layout with this view as its root and caches the child views; no listeners are
     * attached here.
     */
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // A clickable root consumes touches that land on empty parts of the picker instead of
        // letting them pass to views beneath it.
        LayoutInflater.from(context).inflate(R.layout.widget_color_picker_view_face_crop, this, true).setClickable(true);
        satValPicker = findViewById(R.id.satValPicker);
        huePicker = findViewById(R.id.huePicker);
        opacityPicker = findViewById(R.id.opacityPicker);

        lastColorsTitle = findViewById(R.id.last_colors);
        recyclerLastColors = findViewById(R.id.recycler_last_colors);

        doneButton = findViewById(R.id.done_btn);

    }

    @Override
    public void setColor(String hexColor) {
        this.color = hexColor;
    }

    @Override
    public void setLastColors(List<PickerColor> colors) {
        // An empty list hides only the title; the adapter below is still cleared, so old colours
        // disappear too.
        lastColorsTitle.setVisibility(colors.isEmpty() ? GONE : VISIBLE);
        // Replaces the adapter's list in place; lastColorsAdapter must already be assigned, since
        // nothing in this class creates it.
        lastColorsAdapter.colors.clear();
        lastColorsAdapter.colors.addAll(colors);
        lastColorsAdapter.notifyDataSetChanged();
    }

    public void setListener(ColorPickerListener listener) {
        this.listener = listener;
    }

    public void setMinMode(boolean minMode) {
        satValPicker.setMinMode(minMode);
    }

    /**
     * Presenter must be set before any bar or square reports a pick, because every handler reads
     * it and casts its view to ColorPickerView and its model to CombinedColor2.
     */
    public void setUpListeners() {

        huePicker.setOnPickedListener(new PickerSeekBar.OnPickedListener() {
            @Override
            public void onPicked(float value) {
                AppLogger.instance.log("onHueChanged %s", value);
                // The sat/val picker must not report colours while it is moved to the new hue
                ((ColorPickerView) presenter.view).setPickerRetrievable(false);
                // The new hue is stored on the shared model before updateColor runs, so the
                // rebuilt colour uses it together with the current opacity.
                CombinedColor2 state = (CombinedColor2) presenter.colorModel;
                state.hueShift = value;
                ((ColorPickerView) presenter.view).updatePickerColor(value, state.opacity);
                ((ColorPickerView) presenter.view).setPickerRetrievable(true);
                presenter.updateColor();
            }

            @Override
            public void onPickFinished() {
                // Recent colours refresh only when a drag ends, not on every value reported during
                // it.
                presenter.updateRecentColors();
            }
        });

        SatValPicker.OnColorSelectedListener satValPicker_listener = new SatValPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(float saturation, float value) {
                // The picked saturation and brightness go into the model, which then builds the colour
                CombinedColor2 state = (CombinedColor2) presenter.colorModel;
                // Both values land on the model before updateColor, so the colour is rebuilt once
                // per pick rather than once per component.
                state.saturation = saturation;
                state.brightness = value;
                presenter.updateColor();
            }
        };

        satValPicker.setOnColorSelectedListener(satValPicker_listener);

        opacityPicker.setOnPickedListener(new PickerSeekBar.OnPickedListener() {
            @Override
            public void onPicked(float value) {
                // Opacity goes through a presenter method instead of being written to the model
                // here, unlike hue, saturation and brightness.
                presenter.onOpacityChanged(value);
            }

            @Override
            public void onPickFinished() {
                presenter.updateRecentColors();
            }
        });



        doneButton.setOnClickListener(new ClickHandler(this, 2));

    }


    /**
     * The hue handler sets this false before calling updatePickerColor and true right after it.
     */
    public void setPickerRetrievable(boolean retrievable) {
        satValPicker.setCanRetrieve(retrievable);
    }

    public void setOpacityUpdatable(boolean updatable) {
        opacityPicker.setCanUpdateValue(updatable);
    }

    /**
     * Passes the picked hue and the model's current opacity to the square so it matches the hue
     * bar.
     */
    public void updatePickerColor(float hue, int opacity) {
        satValPicker.updateHueAndOpacity(hue, opacity);
    }

}
