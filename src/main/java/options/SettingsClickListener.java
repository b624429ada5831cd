package options;

import android.view.View;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import app.editor2.TextEditViewModel;

/**
 * Editor tool bar button for the colours tab (code 1). A second tap while that tab is open closes the
 * panel.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * scaleFactor 1 already means "no panel open", so the colours panel is marked with its own
     * value.
     */
    public static final int COLORS_PANEL = 8;

    public final EditorActivity activity;
    public final int kind;

    public SettingsClickListener(EditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TextEditViewModel viewModel = activity.viewModel;
        // scaleFactor holds the open tool tab.
        if (viewModel.scaleFactor == COLORS_PANEL) {
            activity.hideFragmentContainer();
        } else {
            viewModel.scaleFactor = COLORS_PANEL;
            activity.showFragmentContainer();
            activity.updateToolIcons();
            activity.hideKeyboard();
            activity.showTab(1, view);
        }
    }
}
