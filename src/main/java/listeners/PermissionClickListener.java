/*
 * Click listener whose action depends on kind, with target cast to match. Kind 0 has the
 * HomeFragment currently shown in a MainActivity open its zip picker, first requesting storage
 * permissions where the platform needs them. Kind 1 has an ImageSelectionFragment launch the
 * editor. Any other kind sends a RemoveAdsFragment's activity back.
 */
package listeners;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.ui.MainActivity;

import app.home.HomeFragment;
import app.imageselection.ImageSelectionFragment;
import ui.ads.RemoveAdsFragment;
import androidx.core.content.ContextCompat;

public final class PermissionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public PermissionClickListener (Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                int initialFlag = MainActivity.initialFlag;

                Fragment currentFragment = (Fragment)activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                // Nothing happens when the fragment in fragmentContainer is anything other than a
                // HomeFragment.
                if (currentFragment instanceof HomeFragment) {
                    HomeFragment fragment = (HomeFragment)currentFragment;
                    // Below Android 11 storage permissions must be granted first
                    if (Build.VERSION.SDK_INT < 30){
                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when a permission is
                        // held. Both are required, so with read granted but write denied the
                        // request is still launched.
                        boolean hasWritePermission = ContextCompat.checkSelfPermission(fragment.b0(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                        boolean hasReadPermission = ContextCompat.checkSelfPermission(fragment.b0(), "android.permission.READ_EXTERNAL_STORAGE") == 0;
                        boolean isGranted = hasWritePermission && hasReadPermission;
                        if (!isGranted) {
                            // The launcher asks for both permissions at once; the picker is not
                            // opened on this click.
                            fragment.contentLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                        }
                        else fragment.openZipPicker();
                    }
                    else {
                        // From API 30 on, the picker opens with no permission check.
                        fragment.openZipPicker();
                    }
                }
                break;
            }
            case 1: {
                ImageSelectionFragment imageSelection = (ImageSelectionFragment)this.target;
                int defaultOption = ImageSelectionFragment.DEFAULT_OPTION;
                imageSelection.launchEditor();
                break;
            }
            default: {
                RemoveAdsFragment removeAds = (RemoveAdsFragment)this.target;
                int defaultFlag = RemoveAdsFragment.DEFAULT_FLAG;
                removeAds.l().onBackPressed();
            }
        }
    }
}
