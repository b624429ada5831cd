/*
 * For kind 0, hides the stickers fragment's progress layout; for any other kind, calls l0(false,
 * false) on a PackActionDialog target. The target must match its kind's type, or the cast throws.
 */
package app.language;

import android.view.View;

import androidx.fragment.app.Fragment;

import ui.pack.PackActionDialog;

public final class FragmentActionClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int kind;
    public final Fragment target;

    public FragmentActionClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DefaultStickersFragment fragment = (DefaultStickersFragment) this.target;
                fragment.hideProgressLayout();
                break;
            default:
                ((PackActionDialog) this.target).l0(false, false);
        }
    }
}
