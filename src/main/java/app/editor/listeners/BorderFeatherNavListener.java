/*
 * Switches the border tool between two modes. The border item sets the mode parameter to 0 and
 * shows the colour row. The feather item sets it to 1 and hides the colour row.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorBorderFeatherBottomNav;

import app.editor.overlay.BorderOverlay;

public final class BorderFeatherNavListener implements EditorBorderFeatherBottomNav.BorderFeatherListener {
    public final ImageEditorActivity activity;
    /**
     * May be null; in that case every selection is a no-op.
     */
    public final BorderOverlay.BorderModeParam borderListener;

    public BorderFeatherNavListener(ImageEditorActivity activity, BorderOverlay.BorderModeParam borderListener) {
        this.activity = activity;
        this.borderListener = borderListener;
    }

    @Override
    public final void onItemSelected(int itemId) {
        if (itemId == R.id.border_btn) {
            // With no mode parameter, the colour row is left as it was as well.
            if (borderListener != null) {
                borderListener.setIntValue(0);
                ((LinearLayout) activity.binding.borderTool.binding.colorRow).setVisibility(View.VISIBLE);
            }
        } else if (itemId == R.id.feather_btn) {
            if (borderListener != null) {
                borderListener.setIntValue(1);
                ((LinearLayout) activity.binding.borderTool.binding.colorRow).setVisibility(View.GONE);
            }
        }
    }
}
