package app.editor2;

import app.webpreview.WebPreviewController;

/**
 * The presenter's page callback: lets the page client reach the presenter that owns it.
 */
public final class PresenterHolder implements WebPreviewController.PageCallback {
    public final WebTextPresenter this$0;

    public PresenterHolder(WebTextPresenter presenter) {
        this.this$0 = presenter;
    }
}
