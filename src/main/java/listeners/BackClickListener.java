package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Back arrow of a screen shown in MainActivity: acts like the system back key, so the activity's
 * back handling (back stack, keyboard, drawer items) applies. Kind 1: pack edit and info screens,
 * kind 2: the pack screen, kind 3: the GDPR settings screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((Fragment) target).requireActivity().onBackPressed();
    }
}
