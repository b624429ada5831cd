/*
 * Observer whose kind picks the action; only kind 2 acts, calling updateStrength on the
 * WebTextPresenter held as target.
 */
package eventstore;

import app.editor2.WebTextPresenter;
import com.obrara.animatext.stickers_maker.data.model.animation.Strength;

public final class StrengthObserver implements androidx.lifecycle.Observer {
    public final Object target;
    public final int kind;

    /** Kind 2 sends a changed effect strength to the presenter's page. */
    @Override public final void onChanged(Object obj) {
        // A null value and every kind other than 2 are ignored; a non-null value that is not a
        // Strength fails the cast.
        if (this.kind == 2 && (Strength) obj != null) {
            ((WebTextPresenter) this.target).updateStrength();
        }
    }

    public StrengthObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
