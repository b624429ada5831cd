package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_remove_ads, as its caller looks them up.
 */
public final class RemoveAdsBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView backArrow;

    public RemoveAdsBinding(ConstraintLayout rootView, AppCompatImageView backArrow) {
        this.rootView = rootView;
        this.backArrow = backArrow;
    }
}
