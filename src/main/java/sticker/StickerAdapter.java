/*
 * Shows stickers in a RecyclerView, one item_sticker view per entry of the supplied list. Binding
 * tints an item's background only when it has no result file, loads the image unless an ad is
 * loading, and toggles an error icon. A click looks the sticker up in the fragment's view model
 * and opens EditStickerDialog with the sticker and pack details. It also records the clicked
 * position as the default scroll index.
 */
package sticker;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.EditStickerDialog;

import com.google.android.material.datepicker.h_2;
import com.obrara.animatext.stickers_maker.AdFlags;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;

import images.ImageLoader;
import logging.AppLogger;

import java.util.List;
import java.util.Objects;

public final class StickerAdapter extends RecyclerView.Adapter {

    /**
     * Read directly and not copied, so edits to this list are visible on the next bind or count.
     */
    public final List<Sticker> stickers;
    public final StickerClickListener clickListener;

    public StickerAdapter(List<Sticker> stickers, StickerClickListener clickListener) {
        this.stickers = stickers;
        this.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = h_2.c(parent, R.layout.item_sticker, parent, false);
        return new StickerViewHolder(v, clickListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;

        Sticker sticker = stickers.get(position);
        String copy = sticker.resultFileSource;

        String backgroundColor = sticker.backgroundColor;

        // Holders are recycled, so the previous item's tint is cleared before deciding on a new
        // one.
        stickerViewHolder.layout.getBackground().clearColorFilter();
        // A tint applies only when the result file is null or empty; for example, an empty source
        // with "#FF0000" tints red, while a malformed color string makes Color.parseColor throw.
        if (copy == null || copy.isEmpty()) {
            if (backgroundColor != null) {
                stickerViewHolder.layout.getBackground().setColorFilter(Color.parseColor(backgroundColor), PorterDuff.Mode.SRC_ATOP);
            }
        }

        AppLogger.logger.log("file: %s", copy);

        // While the ad-loading flag is set, no load is started, so the recycled ImageView keeps
        // whatever it last showed.
        if (!AdFlags.adLoading.get()) {
            ImageLoader.load(stickerViewHolder.stickerImg, copy);
        }

        // Both branches set visibility, so a recycled holder never keeps the previous item's icon
        // state.
        if (sticker.hasError) {
            stickerViewHolder.errorIcon.setVisibility(View.VISIBLE);
        } else {
            stickerViewHolder.errorIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    /**
     * Holds one item's views and turns a click on the whole item into opening the edit dialog.
     */
    public static final class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ConstraintLayout layout;
        public ImageView stickerImg;
        public ImageView errorIcon;
        public StickerClickListener clickListener;

        public StickerViewHolder(View itemView, StickerClickListener clickListener) {
            super(itemView);
            this.layout = itemView.findViewById(R.id.layout);
            this.stickerImg = itemView.findViewById(R.id.stickerImg);
            this.errorIcon = itemView.findViewById(R.id.error_ic);

            this.clickListener = clickListener;
            // The holder itself receives clicks for the entire item view.
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            StickerClickListener clickListener = this.clickListener;
            // This position indexes the view model's list, not the adapter's own list, so both
            // must keep the same order. A click without a position does nothing.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The listener is cast to StickerPackFragment, so any other implementation throws
            // ClassCastException.
            StickerPackFragment fragment = (StickerPackFragment) clickListener;
            List<Sticker> list = fragment.viewModel.stickers.d();
            // A live list must already be present, otherwise NullPointerException is thrown before
            // any dialog is created.
            Objects.requireNonNull(list);
            Sticker sticker = list.get(adapterPosition);
            Pack pack = fragment.viewModel.selectedPack.d();
            // A pack must also be selected for the dialog's pack arguments.
            Objects.requireNonNull(pack);
            EditStickerDialog dialog = new EditStickerDialog();
            int sid = sticker.sid;
            int pid = pack.pid;
            String name = pack.name;
            String author = pack.author;
            boolean hasError = sticker.hasError;
            // Arguments for the edit dialog of the clicked sticker
            Bundle bundle = new Bundle();
            bundle.putInt("sid", sid);
            bundle.putInt("pid", pid);
            bundle.putString("name", name);
            bundle.putString("author", author);
            bundle.putBoolean("hasError", hasError);
            dialog.f0(bundle);
            dialog.o0(fragment.m(), "myDialog");
            // This is a static field, so the remembered index is shared across all view model
            // instances.
            StickerPackViewModel.defaultScrollIndex = adapterPosition;
        }
    }

    /**
     * Declares no methods; clicks work only because onClick casts the listener to
     * StickerPackFragment.
     */
    public interface StickerClickListener {
    }
}
