/*
 * A bridge callback that waits for the page to answer whether a named function exists, then passes
 * the start and end of the presenter's rotationAngle value to the web view.
 */
package tasks;

import com.obrara.animatext.stickers_maker.data.model.animation.RotationAngle;

import app.editor2.WebTextPresenter;
import web.js.JsBridge;

/**
 * Sends the letter rotation range once the page has setLetterRotation.
 */
public final class LetterRotationCallback implements JsBridge.BoolResultListener {
    public final WebTextPresenter presenter;

    public LetterRotationCallback(WebTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String name, boolean exists) {
        RotationAngle angle = presenter.viewModel.rotationAngle.d();
        // Both conditions must hold. If the function is missing or no angle is held yet, nothing
        // is sent.
        if (exists && angle != null) {
            presenter.webView.setLetterRotation(angle.getStart(), angle.getEnd());
        }
    }
}
