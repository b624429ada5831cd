package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * View-binding lookup: finds a view by id among the descendants of the root, not the root itself.
 * Returns null when the root is not a ViewGroup or no child holds the id, so a binding can name
 * the missing view.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
