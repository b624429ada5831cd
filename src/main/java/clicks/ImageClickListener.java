package clicks;

import android.view.View;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import app.editor2.TextEditViewModel;

/**
 * Editor tool bar button for the fonts tab (code 5). A second tap while that tab is open closes the
 * panel.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final EditorActivity activity;
    public final int kind;

    public ImageClickListener(EditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TextEditViewModel viewModel = activity.viewModel;
        // scaleFactor holds the open tool tab.
        if (viewModel.scaleFactor == 5) {
            activity.hideFragmentContainer();
        } else {
            viewModel.scaleFactor = 5;
            activity.showFragmentContainer();
            activity.updateToolIcons();
            activity.hideKeyboard();
            activity.showTab(5, view);
        }
    }
}
