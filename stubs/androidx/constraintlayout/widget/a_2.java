// Stand-in: ConstraintLayout 2.x ConstraintHelper members (ids c, count d, views i, init i()) over the served 1.1.3 ConstraintHelper
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class a_2 extends ConstraintHelper {
    /** referenced ids (mIds) */
    public int[] c;
    /** number of referenced ids (mCount) */
    public int d;
    /** resolved referenced views (mViews) */
    public View[] i;

    public a_2(Context context) {
        super(context);
    }

    /** init(attrs); the real ConstraintHelper has already read the referenced ids */
    public void i(AttributeSet attrs) {
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        i(attrs);
        syncIds();
    }

    @Override
    public void setReferencedIds(int[] ids) {
        super.setReferencedIds(ids);
        syncIds();
    }

    @Override
    public void updatePreLayout(ConstraintLayout container) {
        super.updatePreLayout(container);
        syncIds();
    }

    private void syncIds() {
        c = mIds;
        d = mCount;
    }
}
