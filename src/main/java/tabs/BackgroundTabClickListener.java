package tabs;

import android.view.View;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;

import app.editor.colors.EditorColorsFragment;

/**
 * Kind 1: the background tab of the editor colours: hides the outline size bar, marks the tab,
 * makes the background (target 3) the colour the picker edits and loads it into the picker.
 */
public final class BackgroundTabClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackgroundTabClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            EditorColorsFragment fragment = (EditorColorsFragment) target;
            fragment.outlineSeekBar.setVisibility(View.GONE);
            fragment.resetTabSelection();
            fragment.backgroundButton.setSelected(true);
            fragment.backgroundButton.setTextColor(fragment.v().getColor(R.color.btn_color));
            fragment.selectedTarget = 3;
            SettingColor color = fragment.getEditorViewModel().backgroundColor.d();
            if (color != null && color.hex != null && color.isNotEmpty()) {
                fragment.colorPicker.applyColorString(color.hex);
            }
        }
    }
}
