package adapters;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;

import app.editor2.BaseEditorActivity;

/**
 * Passes a changed colour to the editor's updateColor with the given type (1 background, 2 text,
 * 3 outline). Empty colours are ignored.
 */
public final class TextColorObserver implements Observer<SettingColor> {
    public final BaseEditorActivity activity;
    public final int type;

    public TextColorObserver(BaseEditorActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onChanged(SettingColor color) {
        if (color != null && color.isNotEmpty()) {
            activity.updateColor(Color.parseColor(color.hex), type);
        }
    }
}
