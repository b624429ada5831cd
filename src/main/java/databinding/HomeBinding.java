/*
 * Holds the views of the home screen: the root, a pack count text, a create pack button, an
 * empty-state layout and the pack list, then gives three of them a second field name.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_home, as its caller looks them up.
 */
public final class HomeBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView countOfPacks;
    public final AppCompatButton createPackButton;
    public final ConstraintLayout noStickersLayout;
    public final RecyclerView recyclerView;
    // Names CallbackAdapter uses for the same views
    public final AppCompatTextView packCountText;
    public final ConstraintLayout emptyView;
    public final RecyclerView packList;

    public HomeBinding(ConstraintLayout rootView, AppCompatTextView countOfPacks,
            AppCompatButton createPackButton, ConstraintLayout noStickersLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.countOfPacks = countOfPacks;
        this.createPackButton = createPackButton;
        this.noStickersLayout = noStickersLayout;
        this.recyclerView = recyclerView;
        // packCountText, emptyView and packList are countOfPacks, noStickersLayout and
        // recyclerView again, so a visibility or adapter change through either name affects the
        // same view.
        this.packCountText = countOfPacks;
        this.emptyView = noStickersLayout;
        this.packList = recyclerView;
    }
}
