/*
 * Holds the animation effects screen's root layout and its single RecyclerView list, stored
 * exactly as the caller passes them, with no lookup or null check.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_animation_effects, as its caller looks them up.
 */
public final class FragmentAnimationEffectsBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public FragmentAnimationEffectsBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }
}
