/*
 * Handles three clicks chosen by kind: 0 cancels a running sticker download or goes back, 1
 * dismisses a color-removal dialog, and any other value selects the border tab. target is cast to
 * the type that kind expects, so a mismatched pair throws ClassCastException on click.
 */
package app.language;

import android.view.View;
import android.widget.LinearLayout;

import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.ui.MainActivity;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorBorderFeatherBottomNav;

import app.editor.listeners.BorderFeatherNavListener;
import removecolor.RemoveColorDialog;

public final class EditorClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int kind;
    public final Object target;

    public EditorClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                DefaultStickersFragment fragment = (DefaultStickersFragment) this.target;
                // The button's label gives the mode. While it reads the cancel string, the click
                // stops the download by clearing App.isDownloading, resetting the buttons and
                // interrupting the download thread; otherwise it acts as back navigation.
                if (fragment.binding.actionButton.getText().equals(fragment.w(R.string.cancel))) {
                    App.isDownloading = false;
                    fragment.updateButtons(false);
                    fragment.downloader.downloadThread.interrupt();
                    break;
                } else {
                    ((MainActivity) fragment.a0()).onBackPressed();
                }

                break;
            case 1:
                RemoveColorDialog dialog = (RemoveColorDialog) this.target;
                dialog.dismiss();

                break;
            default:
                EditorBorderFeatherBottomNav nav = (EditorBorderFeatherBottomNav) this.target;
                // Clearing the selection first leaves only the border tab selected, and the
                // clicked view's id then goes to the listener.
                nav.resetSelection();
                ((LinearLayout) nav.binding.borderTab).setSelected(true);
                EditorBorderFeatherBottomNav.BorderFeatherListener listener = nav.listener;
                int id = v.getId();
                ((BorderFeatherNavListener) listener).onNavItemSelected(id);
        }
    }
}
