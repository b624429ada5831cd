/*
 * Carries one of two deferred editor actions, chosen by type: applying the responsive setting to
 * the editor's web view, or calling ImageEditorActivity.setStep with 9, selecting the first tab
 * and refreshing the editor.
 */
package app.editor2;

import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;
import app.editor.listeners.BottomNavHandler;

/**
 * The type decides the target's class: 0 expects an EditorActivity, and any other value expects a
 * BottomNavHandler.
 */
public final class EditorRunnable implements Runnable{

    public final int type;
    public final Object target;

    public EditorRunnable(Object target, int type){
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // A target of the wrong class for its type fails with a ClassCastException at the cast.
        switch(type){
            case 0:
                EditorActivity activity = (EditorActivity)target;
                AnimationType anim = activity.viewModel.animationType.d();
                if (anim == AnimationType.WEEKEND) {
                    activity.webView.setResponsive(true);
                }
                // Checked after the WEEKEND case, so a non-null stored value overrides the forced
                // true; a null value leaves the web view as it is.
                Boolean responsive = activity.viewModel.responsive.d();
                if (responsive != null) {
                    activity.webView.setResponsive(responsive);
                }
                break;
            default:
                BottomNavHandler bottomNavListener =  (BottomNavHandler) target;
                ImageEditorActivity.setStep(bottomNavListener.activity, 9);
                bottomNavListener.activity.selectTab(0, Boolean.TRUE);
                bottomNavListener.activity.refreshEditor();
                break;
        }
    }
}
