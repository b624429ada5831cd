package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of app_bar, the editor's top bar. appBarLayout and container are both the layout root.
 */
public final class AppBarBinding {
    public final ConstraintLayout appBarLayout;
    public final ConstraintLayout container;
    // Name EditorLayoutListener reads (as bottomPanel.root)
    public final ConstraintLayout root;

    public AppBarBinding(ConstraintLayout appBarLayout, ConstraintLayout container) {
        this.appBarLayout = appBarLayout;
        this.container = container;
        this.root = appBarLayout;
    }
}
