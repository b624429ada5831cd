/*
 * Click listener whose action depends on kind. Kind 0 opens a MainActivity's navigation drawer.
 * Kind 1 calls unselectAll on an ImageSelectionFragment's view model and clears the editor's
 * background image. Any other kind sends an ImageEditorActivity back. target must be of the type
 * its kind expects, or the cast in onClick throws ClassCastException.
 */
package listeners;

import android.view.View;

import app.imageselection.ImageSelectionFragment;
import com.obrara.animatext.stickers_maker.ui.MainActivity;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;

public final class SwitchClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SwitchClickListener (Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        // The target's type depends on kind
        switch (kind) {
            case 0:
            {
                MainActivity target = (MainActivity)this.target;

                // The menu button opens the drawer; its close button closes it.
                target.drawerLayout.openDrawer(target.navigationView);
                break;
            }
            case 1:
            {
                ImageSelectionFragment target = (ImageSelectionFragment)this.target;
                // The background is cleared by passing null to updateBgImage on the host's view
                // model. The cast means this fragment must be hosted by an EditorActivity.
                target.viewModel.unselectAll();
                ((EditorActivity)target.l()).viewModel.updateBgImage(null);
                break;
            }
            default:
            {
                ImageEditorActivity target = (ImageEditorActivity)this.target;
                int initialFlag = ImageEditorActivity.initialFlag;

                target.onBackPressed();
            }
        }

    }
}
