/*
 * Holds the views of the pack edit form: author and pack name fields, a back arrow and the create
 * button, each stored as given.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_edit_pack, as its caller looks them up.
 */
public final class FragmentEditPackBinding {
    public final ConstraintLayout rootView;
    public final AppCompatEditText authorNameEt;
    public final AppCompatImageView backArrow;
    public final AppCompatButton createPackBtn;
    public final AppCompatEditText packNameEt;
    // Name the name-error observer reads for the pack name field
    public final AppCompatEditText nameLayout;

    public FragmentEditPackBinding(ConstraintLayout rootView, AppCompatEditText authorNameEt,
            AppCompatImageView backArrow, AppCompatButton createPackBtn, AppCompatEditText packNameEt) {
        this.rootView = rootView;
        this.authorNameEt = authorNameEt;
        this.backArrow = backArrow;
        this.createPackBtn = createPackBtn;
        this.packNameEt = packNameEt;
        // nameLayout is packNameEt itself, so an error or text set through nameLayout appears on
        // the pack name field the user types into.
        this.nameLayout = packNameEt;
    }
}
