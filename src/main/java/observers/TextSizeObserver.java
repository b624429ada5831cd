/*
 * Forwards text size changes to the presenter, but only once both the size and the view model's
 * responsive flag have values.
 */
package observers;

import androidx.lifecycle.Observer;

import app.editor2.WebTextPresenter;

/**
 * Sends a changed text size to the preview page.
 */
public final class TextSizeObserver implements Observer<Integer> {
    public final WebTextPresenter presenter;

    public TextSizeObserver(WebTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Integer size) {
        // updateTextSize takes no argument, so the value passed in is only checked for null.
        if (size != null && presenter.viewModel.responsive.d() != null) {
            presenter.updateTextSize();
        }
    }
}
