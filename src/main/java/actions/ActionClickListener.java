package actions;

import android.view.View;

import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorCropBottomNav;

import consent.ConsentLoadFailureListener;
import consent.ConsentLoadedListener;
import consent.GdprSettingsFragment;
import consentsdk.ConsentProvider;

/**
 * Click listener whose kind selects the screen it serves. Kind 2: the "edit consent" button of
 * the GDPR settings loads the consent form, which ConsentLoadedListener shows. Kind 3: the manual
 * crop button of the crop bottom nav.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                GdprSettingsFragment fragment = (GdprSettingsFragment) target;
                ConsentProvider.loadConsentForm(fragment.requireContext(), new ConsentLoadedListener(fragment),
                        new ConsentLoadFailureListener());
                return;
            }
            default: {
                EditorCropBottomNav bottomNav = (EditorCropBottomNav) target;
                // Only the manual crop button stays selected; the listener then hears the tapped
                // view's id.
                bottomNav.resetSelection(Boolean.TRUE);
                bottomNav.binding.manualCropBtn.setSelected(true);
                if (bottomNav.listener != null) {
                    bottomNav.listener.onItemSelected(view.getId());
                }
            }
        }
    }
}
