/*
 * Keeps a progress value and two attribute-driven flags for a ConstraintLayout helper. Each
 * setProgress call first stores the value, then, when d is positive, resolves each id in c against
 * the parent ConstraintLayout into the array i and shares that array as referencedViews. The
 * parent must be attached, and must be a ConstraintLayout in that branch, or the cast fails. The
 * flags are read once, when attributes are parsed in i(AttributeSet).
 */
package layout.helper;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.Styleables;

public final class ProgressHelper extends androidx.constraintlayout.widget.a_2 implements HelperHost.Listener {
    public boolean enabled;
    public boolean visible;
    public float progress;
    public View[] referencedViews;

    /**
     * The value is stored before any parent lookup, so getProgress returns it even if the lookup
     * below throws.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        if (this.d > 0) {
            ConstraintLayout parent = (ConstraintLayout) this.getParent();
            // The array is reused when its length already matches d and is reallocated only on a
            // size change.
            if (this.i == null || this.i.length != this.d) {
                this.i = new View[this.d];
            }

            // Resolve the referenced ids to views of the parent layout
            for (int index = 0; index < this.d; ++index) {
                int id = this.c[index];
                View view = parent.getViewById(id);
                this.i[index] = view;
            }

            // referencedViews aliases the same array, so the next resolve overwrites what it
            // holds.
            this.referencedViews = this.i;

            for (int index = 0; index < this.d; ++index) {
                View view = this.referencedViews[index];
            }
        } else {
            ViewGroup parent = (ViewGroup) this.getParent();

            int childCount = parent.getChildCount();

            for (int index = 0; index < childCount; ++index) {
                boolean isHelper = parent.getChildAt(index) instanceof ProgressHelper;
            }
        }

    }

    @Override
    public final void onStart() {}

    @Override
    public final void onFinish() {}

    public float getProgress() {
        return this.progress;
    }

    @Override
    public final void i(AttributeSet attrs) {
        // The superclass parses its own attributes first; a null set leaves both flags at their
        // current values.
        super.i(attrs);
        if (attrs != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, Styleables.PROGRESS_HELPER);
            int indexCount = array.getIndexCount();

            for (int position = 0; position < indexCount; ++position) {
                int attr = array.getIndex(position);
                // Each flag falls back to its current value, so an attribute missing from the set
                // leaves that flag unchanged.
                if (attr == 1) {
                    this.enabled = array.getBoolean(attr, this.enabled);
                } else if (attr == 0) {
                    this.visible = array.getBoolean(attr, this.visible);
                }
            }

            // A TypedArray must be recycled after use; this happens only after every index has
            // been read.
            array.recycle();
        }

    }

    protected ProgressHelper() {
        super(null);
    }

}
