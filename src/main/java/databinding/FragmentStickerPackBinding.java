/*
 * Holds the views of one sticker pack screen: pack and author names, sticker count, the sticker
 * list, an empty-state layout, buttons to add to WhatsApp, create and open pack actions, and an
 * export progress indicator. The constructor stores the twelve views it receives, then gives eight
 * of them a second field name.
 */
package databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of fragment_sticker_pack, as its caller looks them up.
 */
public final class FragmentStickerPackBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView authorName;
    public final AppCompatTextView packName;
    public final AppCompatButton addToWhatsAppBtn;
    public final AppCompatImageView backArrow;
    public final AppCompatTextView countOfStickers;
    public final AppCompatButton createNewBtn;
    public final AppCompatButton createPackBtn;
    public final CircularProgressIndicator exportPackProgress;
    public final ConstraintLayout noStickersLayout;
    public final ImageView packActionBtn;
    public final RecyclerView recyclerView;
    // Names the pack and sticker list observers use for the same views
    public final AppCompatTextView nameText;
    public final AppCompatTextView authorText;
    public final ConstraintLayout emptyView;
    public final AppCompatButton emptyText;
    public final AppCompatButton whatsAppButton;
    public final AppCompatTextView stickerCountText;
    public final RecyclerView stickerList;
    public final AppCompatButton addStickerButton;

    public FragmentStickerPackBinding(ConstraintLayout root, AppCompatTextView authorName,
            AppCompatTextView packName, AppCompatButton addToWhatsAppBtn, AppCompatImageView backArrow,
            AppCompatTextView countOfStickers, AppCompatButton createNewBtn, AppCompatButton createPackBtn,
            CircularProgressIndicator exportPackProgress, ConstraintLayout noStickersLayout,
            ImageView packActionBtn, RecyclerView recyclerView) {
        this.root = root;
        this.authorName = authorName;
        this.packName = packName;
        this.addToWhatsAppBtn = addToWhatsAppBtn;
        this.backArrow = backArrow;
        this.countOfStickers = countOfStickers;
        this.createNewBtn = createNewBtn;
        this.createPackBtn = createPackBtn;
        this.exportPackProgress = exportPackProgress;
        this.noStickersLayout = noStickersLayout;
        this.packActionBtn = packActionBtn;
        this.recyclerView = recyclerView;
        // nameText and authorText are packName and authorName again; text set through either name
        // shows in the same view.
        this.nameText = packName;
        this.authorText = authorName;
        // emptyView is noStickersLayout, and emptyText is the createPackBtn button, not a text
        // view, so a label set on emptyText replaces the create pack button's text.
        this.emptyView = noStickersLayout;
        this.emptyText = createPackBtn;
        // whatsAppButton, stickerCountText and stickerList reach addToWhatsAppBtn, countOfStickers
        // and recyclerView.
        this.whatsAppButton = addToWhatsAppBtn;
        this.stickerCountText = countOfStickers;
        this.stickerList = recyclerView;
        // addStickerButton is createNewBtn, so a click listener set through one name replaces the
        // one set through the other.
        this.addStickerButton = createNewBtn;
    }
}
