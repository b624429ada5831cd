/*
 * Runnable that asks the host MainActivity of an EditStickerDialog to refresh, only when the
 * fragment's z() check passes; the host must be a MainActivity or the cast fails.
 */
package app.editor;

import com.obrara.animatext.stickers_maker.ui.MainActivity;

public final class MainActivityRefreshTask implements Runnable {

    public final EditStickerDialog fragment;

    public MainActivityRefreshTask(EditStickerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = EditStickerDialog.DEFAULT_CODE;
        if (fragment.z()) {
            ((MainActivity) fragment.l()).refresh();
        }
    }
}
