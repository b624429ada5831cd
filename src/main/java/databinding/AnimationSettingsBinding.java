/*
 * Holds the three views of the animation settings screen: the root, the settings list and the
 * reset control. The constructor only stores what its caller passes, with no lookup or check.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_animation_settings, as its caller looks them up.
 */
public final class AnimationSettingsBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerSettings;
    public final AppCompatTextView resetButton;

    public AnimationSettingsBinding(ConstraintLayout root, RecyclerView recyclerSettings,
            AppCompatTextView resetButton) {
        this.root = root;
        this.recyclerSettings = recyclerSettings;
        this.resetButton = resetButton;
    }
}
