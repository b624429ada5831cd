package tabs;

import android.view.View;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorBottomNav;

import app.editor.colors.EditorColorsFragment;
import app.editor.listeners.BottomNavHandler;

/**
 * Kind 1: the background tab of the editor colours: hides the outline size bar, marks the tab,
 * makes the background (target 3) the colour the picker edits and loads it into the picker.
 * Kind 2: a tool button of the photo editor's bottom bar, passed on by its id.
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
        switch (kind) {
            case 1: {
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
                return;
            }
            default: {
                EditorBottomNav navigation = (EditorBottomNav) target;
                navigation.resetSelection();
                ((BottomNavHandler) navigation.listener).onItemSelected(view.getId());
            }
        }
    }
}
