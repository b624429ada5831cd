/*
 * Shows a list of animation parameters as RecyclerView rows, with one row kind per parameter type.
 * getItemViewType reads each entry's getType. onCreateViewHolder maps that type to a holder class
 * and layout, and onBindViewHolder maps it again to cast the entry and the holder and push the
 * entry's values into the row's widgets. Seekbar rows hold an offset from the parameter's minimum.
 * Each bind attaches new listeners built from the holder and the bound parameter object, so edits
 * go to that object. settingList and listener are public and are read on every create, bind or
 * count call.
 */
package app.animation.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.h_2;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.animation.Amplitude;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationParam;
import com.obrara.animatext.stickers_maker.data.model.animation.Colors;
import com.obrara.animatext.stickers_maker.data.model.animation.Dash;
import com.obrara.animatext.stickers_maker.data.model.animation.RotationAngle;
import com.obrara.animatext.stickers_maker.data.model.animation.Speed;
import com.obrara.animatext.stickers_maker.data.model.animation.Strength;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logging.AppLogger;
import app.animation.settings.AmplitudeChangeListener;
import app.animation.settings.AmplitudeViewHolder;
import app.animation.settings.ColorCountListener;
import app.animation.settings.ColorPaletteViewHolder;
import app.animation.settings.ColorSettingViewHolder;
import app.animation.settings.DashGapListener;
import app.animation.settings.DashLengthListener;
import app.animation.settings.DashViewHolder;
import app.animation.settings.DashWidthListener;
import app.animation.settings.RotationEndListener;
import app.animation.settings.RotationStartListener;
import app.animation.settings.RotationViewHolder;
import app.animation.settings.SpeedSeekBarListener;
import app.animation.settings.SpeedViewHolder;
import app.animation.settings.StrengthSeekBarListener;
import app.animation.settings.StrengthViewHolder;
import app.animation.settings.SwitchViewHolder;

public final class AnimationParamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries must be AnimationParam objects whose runtime class matches their getType value,
     * because onBindViewHolder casts by type: a TYPE_SPEED entry must be a Speed, a TYPE_DASH
     * entry a Dash, and so on. Nothing here calls a notify method when this list changes, so code
     * that edits it must notify the adapter itself.
     */
    public ArrayList settingList = new ArrayList();
    /**
     * Passed to every holder made in onCreateViewHolder except the switch row. It is read as each
     * holder is created, so a value assigned later does not reach holders already built.
     */
    public Listener listener;

    public interface Listener {
    }

    @Override
    public final int getItemViewType(int i) {
        // Logs the whole list and the position on every call, and onBindViewHolder calls this
        // method once for each branch it tests.
        AppLogger.Logger logger = AppLogger.logger;
        StringBuilder sb = android.support.v4.media.c_2.a("getItemViewType settingList: ");
        sb.append(this.settingList);
        logger.log(sb.toString(), new Object[0]);
        logger.log("getItemViewType for position: " + i);
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1. The returned
        // int is the key that onCreateViewHolder and onBindViewHolder both branch on.
        return ((AnimationParam) this.settingList.get(i)).getType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Each branch recomputes the type from the entry at i and casts the holder to the class
        // onCreateViewHolder made for that same type. If an entry's type no longer matches its
        // holder's class, the cast throws ClassCastException.
        if (getItemViewType(i) == AnimationParam.TYPE_SPEED.intValue()) {
            Speed speed = (Speed) this.settingList.get(i);
            final SpeedViewHolder speedViewHolder = (SpeedViewHolder) holder;
            // Throws NullPointerException here if the holder is null, since the cast alone lets
            // null through.
            Objects.requireNonNull(speedViewHolder);
            AppLogger.logger.log("setSeekbar  value: " + speed.getValue() + " min: " + speed.getMin() + " max: " + speed.getMax(), new Object[0]);
            final int value = speed.getValue();
            speedViewHolder.settingName.setText(R.string.speed);
            speedViewHolder.numberText.setText(String.format("%d", new Object[]{Integer.valueOf(value)}));
            // The bar starts at 0 while the parameter starts at its minimum, so both max and
            // progress are shifted by getMin. With min 1, max 10 and value 4, the bar gets max 9
            // and progress 3.
            speedViewHolder.seekBar.setMax(speed.getMax() - speed.getMin());
            speedViewHolder.seekBar.setProgress(value - speed.getMin());
            // Replacing the listener on each bind stops a recycled row from writing into the
            // parameter it showed before. It is attached after setProgress, so that call is not
            // reported to this new listener.
            speedViewHolder.seekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(speedViewHolder, speed));
        } else if (getItemViewType(i) == AnimationParam.TYPE_COLOR.intValue()) {
            ((ColorSettingViewHolder) holder).bind((AnimationColor) this.settingList.get(i));
        } else if (getItemViewType(i) == AnimationParam.TYPE_COLORS.intValue()) {
            Colors colors = (Colors) this.settingList.get(i);
            final ColorPaletteViewHolder colorPaletteViewHolder = (ColorPaletteViewHolder) holder;
            colorPaletteViewHolder.colors = colors;
            AppLogger.Logger logger = AppLogger.logger;
            StringBuilder sb = android.support.v4.media.c_2.a("setSeekbar  value: ");
            sb.append(colors.getNumberOfColors());
            sb.append(" min: ");
            sb.append(colors.getMin());
            sb.append(" max: ");
            sb.append(colors.getMax());
            logger.log(sb.toString(), new Object[0]);
            // The layout's own palette label is kept so a recycled holder can show it again.
            if (colorPaletteViewHolder.colorsName.getTag() == null) {
                colorPaletteViewHolder.colorsName.setTag(colorPaletteViewHolder.colorsName.getText());
            }
            // Restores the saved label on every bind, undoing the single-color text that an
            // earlier bind may have put on this reused view.
            colorPaletteViewHolder.colorsName.setText((CharSequence) colorPaletteViewHolder.colorsName.getTag());
            // When min equals max the count cannot change, so the count label, number and bar are
            // hidden. With min and max both 1, the palette label becomes the single-color string.
            if (colors.getMin() == colors.getMax()) {
                colorPaletteViewHolder.colorCountName.setVisibility(View.GONE);
                colorPaletteViewHolder.colorCountText.setVisibility(View.GONE);
                colorPaletteViewHolder.colorCountSeekBar.setVisibility(View.GONE);
                if (colors.getMax() == 1) {
                    colorPaletteViewHolder.colorsName.setText(R.string.color);
                }
            } else {
                // Visibility is set back explicitly because a recycled holder may come from a
                // fixed-count palette that hid these views.
                colorPaletteViewHolder.colorCountName.setVisibility(View.VISIBLE);
                colorPaletteViewHolder.colorCountText.setVisibility(View.VISIBLE);
                colorPaletteViewHolder.colorCountSeekBar.setVisibility(View.VISIBLE);
            }
            final int numberOfColors = colors.getNumberOfColors();
            colorPaletteViewHolder.colorCountText.setText(String.format("%d", new Object[]{Integer.valueOf(numberOfColors)}));
            // Uses the same offset as the speed bar: min 2, max 5 and 3 colors give max 3 and
            // progress 1.
            colorPaletteViewHolder.colorCountSeekBar.setMax(colors.getMax() - colors.getMin());
            colorPaletteViewHolder.colorCountSeekBar.setProgress(numberOfColors - colors.getMin());
            RecyclerView recycler = colorPaletteViewHolder.colorsRecycler;
            // A new layout manager and a new ColorListAdapter are made on every bind, so the
            // nested list starts from this palette's colors and not from those of the row the
            // holder showed before.
            recycler.setLayoutManager(new LinearLayoutManager(colorPaletteViewHolder.rootView.getContext()));
            ColorListAdapter colorAdapter = new ColorListAdapter();
            colorPaletteViewHolder.colorAdapter = colorAdapter;
            List<AnimationColor> colors2 = colors.getColors();
            colorAdapter.colorList.clear();
            // The colors are copied into the nested adapter's own list, so later changes to the
            // list from colors.getColors() show only after they are copied in again.
            colorAdapter.colorList.addAll(colors2);
            colorAdapter.notifyDataSetChanged();
            ColorListAdapter colorAdapter2 = colorPaletteViewHolder.colorAdapter;
            // Makes the palette holder the nested adapter's listener, so show-dialog and remove
            // requests from color items reach it. This assignment compiles only because the holder
            // implements ColorItemViewHolder.ColorItemListener.
            colorAdapter2.listener = colorPaletteViewHolder;
            colorPaletteViewHolder.colorsRecycler.setAdapter(colorAdapter2);
            colorPaletteViewHolder.colorCountSeekBar.setOnSeekBarChangeListener(new ColorCountListener(colorPaletteViewHolder, colors));
        } else if (getItemViewType(i) == AnimationParam.TYPE_STRENGTH.intValue()) {
            Strength strength = (Strength) this.settingList.get(i);
            final StrengthViewHolder strengthViewHolder = (StrengthViewHolder) holder;
            Objects.requireNonNull(strengthViewHolder);
            AppLogger.logger.log("setSeekbar  value: " + strength.getValue() + " min: " + strength.getMin() + " max: " + strength.getMax(), new Object[0]);
            final int value2 = strength.getValue();
            strengthViewHolder.settingName.setText(R.string.strength);
            strengthViewHolder.numberText.setText(String.format("%d", new Object[]{Integer.valueOf(value2)}));
            strengthViewHolder.seekBar.setMax(strength.getMax() - strength.getMin());
            strengthViewHolder.seekBar.setProgress(value2 - strength.getMin());
            strengthViewHolder.seekBar.setOnSeekBarChangeListener(new StrengthSeekBarListener(strengthViewHolder, strength));
        } else if (getItemViewType(i) == AnimationParam.TYPE_DASH.intValue()) {
            // Length, gap and width each get their own bar with the same minimum offset, and each
            // bar gets its own listener on the same Dash object.
            Dash dash = (Dash) this.settingList.get(i);
            final DashViewHolder dashViewHolder = (DashViewHolder) holder;
            dashViewHolder.lengthValue.setText(String.format("%d", new Object[]{Integer.valueOf(dash.getLength())}));
            dashViewHolder.lengthSeekBar.setMax(dash.getMaxLength() - dash.getMinLength());
            dashViewHolder.lengthSeekBar.setProgress(dash.getLength() - dash.getMinLength());
            dashViewHolder.gapValue.setText(String.format("%d", new Object[]{Integer.valueOf(dash.getGap())}));
            dashViewHolder.gapSeekBar.setMax(dash.getMaxGap() - dash.getMinGap());
            dashViewHolder.gapSeekBar.setProgress(dash.getGap() - dash.getMinGap());
            dashViewHolder.widthValue.setText(String.format("%d", new Object[]{Integer.valueOf(dash.getWidth())}));
            dashViewHolder.widthSeekBar.setMax(dash.getMaxWidth() - dash.getMinWidth());
            dashViewHolder.widthSeekBar.setProgress(dash.getWidth() - dash.getMinWidth());
            dashViewHolder.lengthSeekBar.setOnSeekBarChangeListener(new DashLengthListener(dashViewHolder, dash));
            dashViewHolder.gapSeekBar.setOnSeekBarChangeListener(new DashGapListener(dashViewHolder, dash));
            dashViewHolder.widthSeekBar.setOnSeekBarChangeListener(new DashWidthListener(dashViewHolder, dash));
        } else if (getItemViewType(i) == AnimationParam.TYPE_AMPLITUDE.intValue()) {
            Amplitude amplitude = (Amplitude) this.settingList.get(i);
            final AmplitudeViewHolder amplitudeViewHolder = (AmplitudeViewHolder) holder;
            Objects.requireNonNull(amplitudeViewHolder);
            AppLogger.logger.log("setSeekbar  value: " + amplitude.getValue() + " min: " + amplitude.getMin() + " max: " + amplitude.getMax(), new Object[0]);
            final int value5 = amplitude.getValue();
            amplitudeViewHolder.settingName.setText(R.string.amplitude);
            amplitudeViewHolder.numberText.setText(String.format("%d", new Object[]{Integer.valueOf(value5)}));
            amplitudeViewHolder.seekBar.setMax(amplitude.getMax() - amplitude.getMin());
            amplitudeViewHolder.seekBar.setProgress(value5 - amplitude.getMin());
            amplitudeViewHolder.seekBar.setOnSeekBarChangeListener(new AmplitudeChangeListener(amplitudeViewHolder, amplitude));
        } else if (getItemViewType(i) == AnimationParam.TYPE_ROTATION_ANGLE.intValue()) {
            // Start and end angles have separate ranges, so each bar is offset by its own minimum.
            // For example, a start range of -180 to 180 with start 0 gives max 360 and progress
            // 180.
            RotationAngle rotationAngle = (RotationAngle) this.settingList.get(i);
            final RotationViewHolder rotationViewHolder = (RotationViewHolder) holder;
            Objects.requireNonNull(rotationViewHolder);
            AppLogger.Logger logger2 = AppLogger.logger;
            logger2.log("setSeekbar start  value: " + rotationAngle.getStart() + " min: " + rotationAngle.getMinStart()
                    + " max: " + rotationAngle.getMaxStart(), new Object[0]);
            logger2.log("setSeekbar end  value: " + rotationAngle.getEnd() + " min: " + rotationAngle.getMinEnd()
                    + " max: " + rotationAngle.getMaxEnd());
            rotationViewHolder.startValue.setText(String.format("%d", new Object[]{Integer.valueOf(rotationAngle.getStart())}));
            rotationViewHolder.startSeekBar.setMax(rotationAngle.getMaxStart() - rotationAngle.getMinStart());
            rotationViewHolder.startSeekBar.setProgress(rotationAngle.getStart() - rotationAngle.getMinStart());
            rotationViewHolder.endValue.setText(String.format("%d", new Object[]{Integer.valueOf(rotationAngle.getEnd())}));
            rotationViewHolder.endSeekBar.setMax(rotationAngle.getMaxEnd() - rotationAngle.getMinEnd());
            rotationViewHolder.endSeekBar.setProgress(rotationAngle.getEnd() - rotationAngle.getMinEnd());
            // Both rotation listeners share the same RotationAngle object, each one editing its
            // own end of it.
            rotationViewHolder.startSeekBar.setOnSeekBarChangeListener(new RotationStartListener(rotationViewHolder, rotationAngle));
            rotationViewHolder.endSeekBar.setOnSeekBarChangeListener(new RotationEndListener(rotationViewHolder, rotationAngle));
        } else if (getItemViewType(i) == AnimationParam.TYPE_SWITCH.intValue()) {
            // The switch row has nothing of the parameter's to show.
        } else {
            // Any other type is bound as a single color
            ((ColorSettingViewHolder) holder).bind((AnimationColor) this.settingList.get(i));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppLogger.Logger logger = AppLogger.logger;
        logger.log("viewType: %s", Integer.valueOf(i));
        // Speed, strength and amplitude share the seekbar layout. The holder class and the label
        // text set in onBindViewHolder tell them apart.
        if (i == AnimationParam.TYPE_SPEED.intValue()) {
            return new SpeedViewHolder(h_2.c(viewGroup, R.layout.item_container_seekbar, viewGroup, false), this.listener);
        } else if (i == AnimationParam.TYPE_COLOR.intValue()) {
            return new ColorSettingViewHolder(h_2.c(viewGroup, R.layout.item_container_color, viewGroup, false), this.listener);
        } else if (i == AnimationParam.TYPE_COLORS.intValue()) {
            return new ColorPaletteViewHolder(h_2.c(viewGroup, R.layout.item_container_colors, viewGroup, false), this.listener);
        } else if (i == AnimationParam.TYPE_STRENGTH.intValue()) {
            return new StrengthViewHolder(h_2.c(viewGroup, R.layout.item_container_seekbar, viewGroup, false), this.listener);
        } else if (i == AnimationParam.TYPE_DASH.intValue()) {
            return new DashViewHolder(h_2.c(viewGroup, R.layout.item_container_dash, viewGroup, false), this.listener);
        } else if (i == AnimationParam.TYPE_AMPLITUDE.intValue()) {
            return new AmplitudeViewHolder(h_2.c(viewGroup, R.layout.item_container_seekbar, viewGroup, false), this.listener);
        } else if (i == AnimationParam.TYPE_ROTATION_ANGLE.intValue()) {
            return new RotationViewHolder(h_2.c(viewGroup, R.layout.item_container_rotation_angle, viewGroup, false), this.listener);
        } else if (i == AnimationParam.TYPE_SWITCH.intValue()) {
            // The switch holder is built without the listener, unlike every other row.
            return new SwitchViewHolder(h_2.c(viewGroup, R.layout.item_container_switch, viewGroup, false));
        } else {
            // Unknown types get a color row, matching the fallback branch of onBindViewHolder that
            // binds the entry as an AnimationColor.
            return new ColorSettingViewHolder(h_2.c(viewGroup, R.layout.item_container_color, viewGroup, false), this.listener);
        }
    }

    @Override
    public final int getItemCount() {
        // Counts every entry, so each one is given a row, either of its own type or of the color
        // fallback.
        return this.settingList.size();
    }
}
