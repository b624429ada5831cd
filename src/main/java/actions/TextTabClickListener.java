package actions;

import android.view.View;

import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;

import app.editor.colors.EditorColorsFragment;

/**
 * Kind 2: the text tab of the editor colours: marks the tab, makes the text colour (target 2) the
 * one the picker edits and loads it into the picker.
 */
public final class TextTabClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TextTabClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                EditorColorsFragment fragment = (EditorColorsFragment) target;
                fragment.selectTextTab();
                SettingColor color = fragment.getEditorViewModel().textColor.d();
                if (color != null && color.hex != null && color.isNotEmpty()) {
                    fragment.colorPicker.applyColorString(color.hex);
                }
            }
        }
    }
}
