/*
 * Serves one of two roles, chosen by the constructor. As a load callback it releases the
 * LoadTracker held in model and then forwards success or failure to the callback held in view. As
 * a color picker presenter it holds a CombinedColor model and pushes its hex color and its opacity
 * to the view. Because model and view are typed Object, each method casts them and works only with
 * the matching constructor.
 */
package app.info;

import com.obrara.animatext.stickers_maker.data.model.color.CombinedColor;
import com.obrara.animatext.stickers_maker.ui.widget.color_picker.ColorPickerView;

public final class ColorPickerPresenter implements ResultCallback {
    /**
     * Holds either a LoadTracker or a CombinedColor, depending on the constructor; a method used
     * with the other kind fails with ClassCastException.
     */
    public Object model;
    public Object view;

    @Override
    public final void onSuccess(Object o) {
        LoadResult response = (LoadResult) o;
        // The tracker is released before the result is forwarded, on success and on failure alike.
        LoadTracker.release((LoadTracker) this.model);
        ((ResultCallback) this.view).onSuccess(response);
    }

    @Override
    public final void onFailure(Throwable t) {
        LoadTracker.release((LoadTracker) this.model);
        ((ResultCallback) this.view).onFailure(t);
    }

    public final void updateColor() {
        // Integer.toHexString drops leading zeros, so an ARGB value with a small alpha gives fewer
        // than eight digits; for example 0x00FF0000 gives "ff0000", six characters.
        String code = Integer.toHexString(((CombinedColor) this.model).getArgb());
        Object[] argsToLog = { code };
        logging.AppLogger.delegate.log("updateColor %s", argsToLog);
        // Pad short hex strings with leading zeros
        switch (code.length()) {
            // A full eight-digit code goes through this branch unchanged.
            default:
            {
                break;
            }

            case 1:
            {
                code = com.google.android.material.datepicker.h_2.d(new StringBuilder(), "00000", code);
                break;
            }

            // Codes of five to seven digits are padded to eight, e.g. "ff0000" from the case 6
            // branch becomes "00ff0000".
            case 5:
            {
                code = com.google.android.material.datepicker.h_2.d(new StringBuilder(), "000", code);
                break;
            }

            case 6:
            {
                code = com.google.android.material.datepicker.h_2.d(new StringBuilder(), "00", code);
                break;
            }

            case 7:
            {
                code = com.google.android.material.datepicker.h_2.d(new StringBuilder(), "0", code);
                break;
            }
        }

        // The "#"-joined code is logged and then set on the view.
        String formatted = text.PathJoiner.join("#", code);
        Object[] argsToLog2 = { formatted };
        logging.AppLogger.delegate.log("onColor %s", argsToLog2);
        ((picker.ColorPickerContract) this.view).setColor(formatted);
    }

    public final void updateOpacity() {
        Object[] argsToLog = { ((CombinedColor) this.model).opacity };
        logging.AppLogger.delegate.log("updateOpacity %s", argsToLog);
        ((ColorPickerView) this.view).opacityPicker.setProgress(((CombinedColor) this.model).opacity);
        picker.ColorPickerContract view1 = (picker.ColorPickerContract) this.view;
        int colorRGB = ((CombinedColor) model).colorRGB;
        ((ColorPickerView) view1).opacityPicker.setProgressBarBackground(colorRGB);
        ((ColorPickerView) this.view).opacityPicker.setProgressThumbColor(((CombinedColor) this.model).getArgb());
    }

    /**
     * Load-callback form: the tracker is stored as model and the callback as view.
     */
    public ColorPickerPresenter(LoadTracker view, ResultCallback callback) {
        this.model = view;
        this.view = callback;
    }

    /**
     * Picker form: starts from a new default CombinedColor.
     */
    public ColorPickerPresenter(picker.ColorPickerContract view) {
        this.model = new CombinedColor();
        this.view = view;
    }
}
