/*
 * Shows one pack's stickers as thumbnails in a horizontal list. Each holder is created with the
 * adapter's current listener and the shared sticker list. Binding sizes a thumbnail to a quarter
 * of the usable screen width, sets its end margin, loads the image and installs a click listener
 * that reports through the callback.
 */
package packs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.h_2;
import com.obrara.animatext.stickers_maker.AdFlags;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;

import images.ImageLoader;

import java.util.List;

/**
 * Adapter class for the RecyclerView list inside a PackViewHolder.
 */
public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    /**
     * Also handed to every holder so bind can detect the last item.
     */
    public final List<Sticker> stickers;
    public final Context context;
    /**
     * Set by PackAdapter after construction; read only when a holder is created.
     */
    public StickerCallback listener;


    public StickerAdapter(List<Sticker> stickers, Context context)
    {
        this.stickers = stickers;
        this.context = context;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int type)
    {
        View container = h_2.c(parent, R.layout.item_pack_inner, parent, false);
        return new StickerViewHolder(context, container, listener, stickers);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position)
    {
        Sticker sticker = stickers.get(position);
        holder.bind(sticker);
    }

    @Override
    public int getItemCount() { return stickers.size(); }


    public static final class StickerViewHolder extends RecyclerView.ViewHolder {

        //ImageView thumbnail.
        public ImageView image;
        //Main view container.
        public ConstraintLayout container;
        //Callback reference to parent.
        public StickerCallback listener;

        public Context context;
        public final List<Sticker> stickers;


        public StickerViewHolder(Context context, View view, StickerCallback listener, List<Sticker> stickers)
        {
            super(view);
            this.context = context;

            this.container = view.findViewById(R.id.layout);
            this.image = view.findViewById(R.id.sticker_img);
            this.listener = listener;
            this.stickers = stickers;
        }


        void bind(Sticker sticker)
        {
            // The same computed size is used for width and height, so thumbnails are square.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(thumbnailSize(), thumbnailSize());

            // Compares with the last index, e.g. with 5 stickers only position 4 gets spacing_16
            // and the others get spacing_8.
            boolean isLastItem = getAdapterPosition() == stickers.size() - 1;
            int endMargin = isLastItem
                    //Wider end margin for the last item.
                    ? context.getResources().getDimensionPixelSize(R.dimen.spacing_16)
                    //Regular end margin for other items.
                    : context.getResources().getDimensionPixelSize(R.dimen.spacing_8);

            params.setMargins(0, 0, endMargin, 0);
            container.setLayoutParams(params);

            //Load image thumbnail.
            if (!AdFlags.adLoading.get())
            { ImageLoader.load(this.image, sticker.resultFileSource); }

            // A new listener on each bind, tied to this holder so the click finds the pack row
            // through its callback.
            itemView.setOnClickListener(new StickerClickListener(this, sticker));
        }

        public int thumbnailSize()
        {
            //Screen width minus spacings and pack margins, split across 4 thumbnails.
            int margin = context.getResources().getDisplayMetrics().widthPixels;
            final int addButtonSize = context.getResources().getDimensionPixelSize(R.dimen.horizontal_pack_margin);

            int marginEnd = context.getResources().getDimensionPixelSize(R.dimen.spacing_16);
            int margin8 = context.getResources().getDimensionPixelSize(R.dimen.spacing_8);

            // Worked example with width 1080, spacing_16 48, spacing_8 24 and
            // horizontal_pack_margin 48: (1080 - 144 - 144 - 96) / 4 = 174 px; integer division
            // drops any remainder.
            return (margin
                    - (marginEnd * 3)
                    - (margin8 * 6)
                    - (addButtonSize * 2)) / 4;
        }

    }

    /**
     * Declares no methods; StickerClickListener casts it to PackHolderCallback.
     */
    public interface StickerCallback
    {

    }

}
