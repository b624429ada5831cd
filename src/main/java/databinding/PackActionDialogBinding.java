/*
 * Holds the views of the pack action sheet: the pack name, a divider, the cancel text and the
 * edit, export and delete buttons. The edit button can also be reached as drareVioBtn.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_pack_action_dialog, as its caller looks them up.
 */
public final class PackActionDialogBinding {
    public final ConstraintLayout rootView;
    public final TextView cancelTv;
    public final LinearLayout deletePackBtn;
    public final View divider;
    public final LinearLayout editPackBtn;
    public final LinearLayout exportPackBtn;
    public final TextView packName;
    // Name PackActionDialog uses for the edit button (it opens DrareVioFragment)
    public final LinearLayout drareVioBtn;

    public PackActionDialogBinding(ConstraintLayout rootView, TextView cancelTv, LinearLayout deletePackBtn,
            View divider, LinearLayout editPackBtn, LinearLayout exportPackBtn, TextView packName) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.deletePackBtn = deletePackBtn;
        this.divider = divider;
        this.editPackBtn = editPackBtn;
        this.exportPackBtn = exportPackBtn;
        this.packName = packName;
        // drareVioBtn is editPackBtn itself, so a click listener set through one name replaces any
        // listener set through the other.
        this.drareVioBtn = editPackBtn;
    }
}
