package navigation;

import android.view.View;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import app.editor2.TextEditViewModel;

/**
 * Editor tool bar button for the animation effects tab (code 6). A second tap while that tab is open closes the
 * panel.
 */
public final class NavClickListener implements View.OnClickListener {
    public final EditorActivity activity;
    public final int kind;

    public NavClickListener(EditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TextEditViewModel viewModel = activity.viewModel;
        // scaleFactor holds the open tool tab.
        if (viewModel.scaleFactor == 6) {
            activity.hideFragmentContainer();
        } else {
            viewModel.scaleFactor = 6;
            activity.showFragmentContainer();
            activity.updateToolIcons();
            activity.hideKeyboard();
            activity.showTab(6, view);
        }
    }
}
