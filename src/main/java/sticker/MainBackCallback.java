/*
 * Back-press handler for the sticker pack screen that unwinds the hosting activity's fragment back
 * stack to a single entry.
 */
package sticker;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.obrara.animatext.stickers_maker.ui.MainActivity;

public final class MainBackCallback extends OnBackPressedCallback {
    public final StickerPackFragment fragment;

    public MainBackCallback(StickerPackFragment stickerPackFragment) {
        // Enabled from the start, so it intercepts back presses as soon as it is registered.
        super(true);
        this.fragment = stickerPackFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Pops the back stack down to its first entry.
        FragmentActivity activity = (MainActivity) this.fragment.a0();
        // With three entries, two pops run; with one entry or none, nothing happens.
        while (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }
}
