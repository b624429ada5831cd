package tabs;

import android.view.View;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;

import app.editor.colors.EditorColorsFragment;

/**
 * Kind 1: the outline tab of the editor colours: shows the outline size bar, marks the tab,
 * makes the outline (target 1) the colour the picker edits and loads it into the picker.
 */
public final class OutlineTabClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OutlineTabClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            EditorColorsFragment fragment = (EditorColorsFragment) target;
            fragment.outlineSeekBar.setVisibility(View.VISIBLE);
            fragment.resetTabSelection();
            fragment.outlineButton.setSelected(true);
            fragment.outlineButton.setTextColor(fragment.v().getColor(R.color.btn_color));
            fragment.selectedTarget = 1;
            SettingColor color = fragment.getEditorViewModel().outlineColor.d();
            if (color != null && color.hex != null && color.isNotEmpty()) {
                fragment.colorPicker.applyColorString(color.hex);
            }
        }
    }
}
