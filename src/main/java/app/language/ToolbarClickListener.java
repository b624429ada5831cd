/*
 * Dispatches four clicks by kind: 0 starts the stickers download, 1 confirms or closes a
 * color-removal dialog, 2 switches the colors screen to its text tab and loads the current text
 * color into the picker, and any other value selects the feather tab. target must have the type
 * its kind expects.
 */
package app.language;

import android.view.View;
import android.widget.LinearLayout;

import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorBorderFeatherBottomNav;

import animationsettings.ColorSelectionListener;
import app.editor.colors.EditorColorsFragment;
import app.editor.listeners.BorderFeatherNavListener;
import logging.AppLogger;
import removecolor.RemoveColorDialog;

public final class ToolbarClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int kind;
    public final Object target;

    public ToolbarClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                DefaultStickersFragment.startDownload((DefaultStickersFragment) this.target);
                break;
            case 1:
                RemoveColorDialog dialog = (RemoveColorDialog) this.target;
                // A dialog that the fragment manager restored has no flag and no listener, so it
                // only closes. Otherwise the owner is told the removal is confirmed first.
                if (dialog.shouldRemove) {
                    ((ColorSelectionListener) dialog.listener).owner.onRemoveConfirmed();
                }
                // Dismissal comes after the owner callback, so the owner is notified before
                // dismiss() is called.
                dialog.dismiss();

                break;
            case 2:
                EditorColorsFragment colorsFragment = (EditorColorsFragment) this.target;
                colorsFragment.outlineSeekBar.setVisibility(View.GONE);
                colorsFragment.selectTextTab();
                // When the view model's text color is null or isNotEmpty() is false, the picker
                // keeps whatever color it already had.
                SettingColor color = colorsFragment.getEditorViewModel().textColor.d();
                if (color != null && color.isNotEmpty()) {
                    String hex = color.hex;
                    Object[] os = {hex};
                    AppLogger.INSTANCE.debug("textBtn Click: %s", os);
                    colorsFragment.colorPicker.setColor(hex);
                    break;
                }

                break;
            default:
                EditorBorderFeatherBottomNav nav = (EditorBorderFeatherBottomNav) this.target;
                // Follows the same flow as the border tab in EditorClickListener, but marks the
                // feather tab selected before forwarding the view id.
                nav.resetSelection();
                ((LinearLayout) nav.binding.featherTab).setSelected(true);
                EditorBorderFeatherBottomNav.BorderFeatherListener listener = nav.listener;
                int id = v.getId();
                ((BorderFeatherNavListener) listener).onNavItemSelected(id);
        }

    }
}
