/*
 * Plays one of two roles, depending on which constructor built it. Built from a
 * ColorPickerContract, it is a presenter: it holds a CombinedColor2 model and a list of
 * PickerColor entries, and pushes opacity, hex colour strings and recent colours into the view,
 * which several methods cast to ColorPickerView. Built from four objects, the same fields hold
 * ie.a_2 providers, and get() reads them to construct an AlarmManagerScheduler. Each role needs
 * the fields to hold its own types; calling a method of the other role throws a
 * ClassCastException.
 */
package transport.runtime;

import android.content.Context;

import colors.CombinedColor2;
import colors.PickerColor;

import com.google.android.material.datepicker.h_2;
import com.obrara.wasticker.face_stickers.ui.widget.color_picker.ColorPickerView;

import eventstore.Synchronizer;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

import picker.ColorPickerContract;

import scheduling.AlarmManagerScheduler;
import scheduling.SchedulingConfig;

import text.PathJoiner;

import wakelock.WakeLockManager;

public final class ColorPickerPresenter implements ie.a_2 {
    public Object view;
    public Object dependency;
    public Object colorModel;
    public Object colorList;

    /**
     * Provider role: each argument must be an ie.a_2 for get() to work.
     */
    public ColorPickerPresenter(Object view, Object dependency, Object colorModel, Object colorList) {

        this.view = view;
        this.dependency = dependency;
        this.colorModel = colorModel;
        this.colorList = colorList;
    }

    /**
     * Presenter role: dependency stays null, and the model and recent-colour list start fresh.
     */
    public ColorPickerPresenter(ColorPickerContract view) {
        this.colorModel = new CombinedColor2();
        this.colorList = new ArrayList();
        this.view = view;
    }

    /**
     * Rounds the incoming value, so 42.6 is stored as 43. The view's retrievable flag is turned
     * off while the thumb and picker colours change and turned back on afterwards.
     */
    public final void onOpacityChanged(float opacity) {
        AppLogger.logger.log("onOpacityChanged %s", opacity);

        ((ColorPickerView) this.view).setPickerRetrievable(false);
        ((CombinedColor2) this.colorModel).opacity = Math.round(opacity);
        ((ColorPickerView) this.view).opacityPicker.setProgressThumbColor(((CombinedColor2) this.colorModel).toArgb());
        ((ColorPickerView) this.view).updatePickerColor(((CombinedColor2) this.colorModel).hueShift, ((CombinedColor2) this.colorModel).opacity);
        ((ColorPickerView) this.view).setPickerRetrievable(true);
        // Runs last so the hex string is built from the model after its opacity has changed.
        this.updateColor();
    }

    /**
     * Clears the selected flag on every entry before the list goes to the view. An empty list is
     * passed through as is.
     */
    public final void updateRecentColors() {
        int i = 0;

        for (int count = ((List) this.colorList).size(); i < count; ++i) {
            ((PickerColor) ((List) this.colorList).get(i)).selected = false;
        }

        ((ColorPickerContract) this.view).setLastColors((List) this.colorList);
    }

    public final void updateColor() {
        // toArgb() returns a negative int when alpha is 0x80 or above, so the hex string already
        // has 8 digits. Lengths 1 to 7 pad to 8 ("ff0000" gives "00ff0000").
        String color = Integer.toHexString(((CombinedColor2) this.colorModel).toArgb());
        String padded = color;
        AppLogger.logger.log("updateColor %s", Integer.toHexString(((CombinedColor2) this.colorModel).toArgb()));
        // Left-pad the hex string with zeros for these lengths; other lengths are used as they are.
        switch (color.length()) {
            case 1:
                padded = "0000000";
                padded = h_2.d(new StringBuilder(), padded, color);
                break;
            case 2:
                padded = "000000";
                padded = h_2.d(new StringBuilder(), padded, color);
                break;
            case 3:
                padded = "00000";
                padded = h_2.d(new StringBuilder(), padded, color);
                break;
            case 4:
                padded = "0000";
                padded = h_2.d(new StringBuilder(), padded, color);
                break;
            case 5:
                padded = "000";
                padded = h_2.d(new StringBuilder(), padded, color);
                break;
            case 6:
                padded = "00";
                padded = h_2.d(new StringBuilder(), padded, color);
                break;
            case 7:
                padded = "0";
                padded = h_2.d(new StringBuilder(), padded, color);
        }
        // The padded hex is joined with "#" before reaching the view, for example "#00ff0000".
        String finalColor = PathJoiner.join("#", padded);
        AppLogger.logger.log("onColor %s", finalColor);
        ((ColorPickerContract) this.view).setColor(finalColor);
    }

    /**
     * Pushes the model's opacity into the opacity picker, uses its index as the bar background,
     * and uses the current ARGB as the thumb colour.
     */
    public final void updateOpacity() {
        AppLogger.logger.log("updateOpacity %s", ((CombinedColor2) this.colorModel).opacity);

        ((ColorPickerView) this.view).opacityPicker.setProgress((float) ((CombinedColor2) this.colorModel).opacity);
        ((ColorPickerView) this.view).opacityPicker.setProgressBarBackground(((CombinedColor2) this.colorModel).index);
        ((ColorPickerView) this.view).opacityPicker.setProgressThumbColor(((CombinedColor2) this.colorModel).toArgb());
    }

    @Override
    public final Object get() {
        // Each field is cast to ie.a_2 and read in field order, so every field must hold a
        // provider.
        Context context = (Context) ((ie.a_2) this.view).get();
        Synchronizer dependency = (Synchronizer) ((ie.a_2) this.dependency).get();
        SchedulingConfig config = (SchedulingConfig) ((ie.a_2) this.colorModel).get();
        WakeLockManager clock = (WakeLockManager) ((ie.a_2) this.colorList).get();
        return new AlarmManagerScheduler(context, dependency, config);

    }
}
