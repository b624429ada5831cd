/*
 * Holds the views of the sticker edit dialog: the sticker image, the rows for edit, duplicate,
 * share, delete and set-as-thumbnail, an error text, a divider and cancel. Every field is final
 * and set once, from the constructor arguments.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_edit_sticker_dialog, as its caller looks them up.
 */
public final class EditStickerBinding {
    public final ConstraintLayout root;
    public final TextView cancelTv;
    public final LinearLayout deleteStickerBtn;
    public final View divider;
    public final LinearLayout duplicateStickerBtn;
    public final TextView duplicateStickerTv;
    public final LinearLayout editStickerBtn;
    public final TextView errorTv;
    public final LinearLayout setAsThumbnailBtn;
    public final LinearLayout shareStickerBtn;
    public final ImageView sticker;
    // Name StickerListObserver reads for the same view
    public final ImageView stickerImage;

    /**
     * Receives the image view only once, as sticker, and stores it in two fields.
     */
    public EditStickerBinding(ConstraintLayout root, TextView cancelTv, LinearLayout deleteStickerBtn,
            View divider, LinearLayout duplicateStickerBtn, TextView duplicateStickerTv,
            LinearLayout editStickerBtn, TextView errorTv, LinearLayout setAsThumbnailBtn,
            LinearLayout shareStickerBtn, ImageView sticker) {
        this.root = root;
        this.cancelTv = cancelTv;
        this.deleteStickerBtn = deleteStickerBtn;
        this.divider = divider;
        this.duplicateStickerBtn = duplicateStickerBtn;
        this.duplicateStickerTv = duplicateStickerTv;
        this.editStickerBtn = editStickerBtn;
        this.errorTv = errorTv;
        this.setAsThumbnailBtn = setAsThumbnailBtn;
        this.shareStickerBtn = shareStickerBtn;
        this.sticker = sticker;
        // The same object as sticker, so both names always point to one ImageView; changing which
        // view one of them refers to means changing both assignments.
        this.stickerImage = sticker;
    }
}
