/*
 * Adapter that lists ImagePositionItems in one of two layouts: an item with a preview bitmap gets
 * view type 0 and shows that bitmap, an item without one gets type 1 and a sample image-and-text
 * layout arranged by its ImagePosition. getItemViewType picks the type, onCreateViewHolder
 * inflates and checks the matching layout, and onBindViewHolder fills it, marks a selected item
 * with a visible border and attaches a click listener that hands the item to the stored listener.
 * Since holders copy listener when created, it must be set before the list first builds its views.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.data.model.ImagePositionItem;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.databinding.EventStoreDatabase;
import app.databinding.ItemImagePositionBinding;
import views.ViewFinder;

public final class ImagePositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed to each holder in its constructor, so replacing it later leaves holders already
     * created with the old one; the click listeners cast it to ItemSelectListener, so the instance
     * must also be one.
     */
    public ItemListener listener;
    /**
     * Raw list whose entries are cast to ImagePositionItem in getItemViewType and
     * onBindViewHolder, so anything else put here throws ClassCastException when that row is
     * shown.
     */
    public ArrayList items = new ArrayList<>();


    public interface ItemListener {
        void selectItem(ImagePositionItem item);
    }

    /**
     * Holder for view type 0, wrapping the preview image and selection border of
     * item_image_position.
     */
    public static final class TextViewHolder extends RecyclerView.ViewHolder {
        public ItemImagePositionBinding binding;
        public ItemListener listener;

        public TextViewHolder(ItemImagePositionBinding itemImagePositionBinding, ItemListener itemListener) {
            super(itemImagePositionBinding.rootView);
            this.binding = itemImagePositionBinding;
            this.listener = itemListener;
        }
    }

    /**
     * Holder for view type 1; the root view's context is kept so binding can look up dimensions,
     * strings and colors.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public EventStoreDatabase binding;
        public Context context;
        public ItemListener listener;

        public ImageViewHolder(EventStoreDatabase eventStoreDatabase, ItemListener itemListener) {
            super(eventStoreDatabase.rootView);
            this.binding = eventStoreDatabase;
            this.context = eventStoreDatabase.rootView.getContext();
            this.listener = itemListener;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only type 0 gets the preview layout; every other type falls through to the sample layout
        // below.
        if (i == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_position, viewGroup, false);
            // i2 is set to each id just before its lookup, so on failure it holds the first view
            // that was not found, e.g. R.id.sticker_img when border exists but the image does not.
            int i2 = R.id.border;
            View border = ViewFinder.findChildView(inflate, R.id.border);
            if (border != null) {
                i2 = R.id.sticker_img;
                ImageView imageView = (ImageView) ViewFinder.findChildView(inflate, R.id.sticker_img);
                if (imageView != null) {
                    return new TextViewHolder(new ItemImagePositionBinding((ConstraintLayout) inflate, border, imageView), this.listener);
                }
            }
            // Reached when either required view is missing; the message names the view by its
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_position_default, viewGroup, false);
        // Same pattern as above with three required views, border, image and text, tracked in i3.
        int i3 = R.id.border;
        View border2 = ViewFinder.findChildView(inflate2, R.id.border);
        if (border2 != null) {
            i3 = R.id.image;
            ImageView imageView2 = (ImageView) ViewFinder.findChildView(inflate2, R.id.image);
            if (imageView2 != null) {
                i3 = R.id.text;
                TextView textView = (TextView) ViewFinder.findChildView(inflate2, R.id.text);
                if (textView != null) {
                    return new ImageViewHolder(new EventStoreDatabase((ConstraintLayout) inflate2, border2, imageView2, textView), this.listener);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
    }

    @Override
    public final int getItemViewType(int i) {
        // A null bitmap means type 1, the sample layout; any bitmap gives type 0, which
        // onCreateViewHolder maps to the preview layout.
        if (((ImagePositionItem) this.items.get(i)).getPreviewImg() == null) {
            return 1;
        }
        return 0;
    }


    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Uses the holder's own type, which RecyclerView keeps equal to the type getItemViewType
        // gave for the position being bound.
        switch (viewHolder.getItemViewType()) {
            case 0:
                TextViewHolder holder = (TextViewHolder) viewHolder;
                ImagePositionItem item = (ImagePositionItem) this.items.get(i);

                // Border visibility is set in both branches so a recycled holder never keeps the
                // previous item's highlight.
                if (item.isSelected()) {
                    holder.binding.border.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.border.setVisibility(View.GONE);
                }

                holder.binding.stickerImg.setImageBitmap(item.getPreviewImg());
                // A fresh ClickHandler of kind 0 is made on each bind so a click reports the item
                // bound now, not one from an earlier use of this holder.
                holder.itemView.setOnClickListener(new ClickHandler(holder, item, 0));
                return;
            case 1:
                ImageViewHolder holder2 = (ImageViewHolder) viewHolder;
                ImagePositionItem item2 = (ImagePositionItem) this.items.get(i);
                ImagePosition position = item2.getPosition();
                ConstraintLayout.LayoutParams textViewLayoutParams = (ConstraintLayout.LayoutParams) holder2.binding.text.getLayoutParams();
                ConstraintLayout.LayoutParams imageViewLayoutParams = (ConstraintLayout.LayoutParams) holder2.binding.image.getLayoutParams();
                // INVISIBLE rather than GONE keeps the image's space, so a GONE item lays out its
                // text exactly as CENTER does, just without a visible image.
                if (position == ImagePosition.GONE) {
                    holder2.binding.image.setVisibility(View.INVISIBLE);
                } else {
                    holder2.binding.image.setVisibility(View.VISIBLE);
                }
                // Every branch sets topToTop, topToBottom and bottomToBottom on both params plus size, text and text size, so
                // nothing from a previously bound position carries over. A position outside these
                // five leaves a recycled holder's old layout as it was.
                if (position == ImagePosition.GONE || position == ImagePosition.CENTER) {
                    // -1 clears a constraint and 0 refers to the parent, the values of
                    // ConstraintLayout.LayoutParams UNSET and PARENT_ID; here the image is pinned
                    // to both parent edges and so centered vertically.
                    imageViewLayoutParams.topToBottom = -1;
                    imageViewLayoutParams.topToTop = 0;
                    imageViewLayoutParams.bottomToBottom = 0;
                    // Tying the text's top and bottom to the image's centers the text over the
                    // image vertically.
                    textViewLayoutParams.topToTop = holder2.binding.image.getId();
                    textViewLayoutParams.topToBottom = -1;
                    textViewLayoutParams.bottomToBottom = holder2.binding.image.getId();
                    imageViewLayoutParams.width = holder2.context.getResources().getDimensionPixelSize(R.dimen.image_position_default_icon_size);
                    imageViewLayoutParams.height = holder2.context.getResources().getDimensionPixelSize(R.dimen.image_position_default_icon_size);
                    holder2.binding.text.setText(holder2.context.getString(R.string.hello_world));
                    // setTextSize with unit 0, TypedValue.COMPLEX_UNIT_PX, takes the pixel value
                    // getDimension returns, so the size is not scaled a second time.
                    holder2.binding.text.setTextSize(0, holder2.context.getResources().getDimension(R.dimen.text_size_14));
                } else if (position == ImagePosition.TOP) {
                    // TOP: the image is pinned to the parent's top, the text hangs below it and is
                    // held to the parent's bottom.
                    imageViewLayoutParams.topToBottom = -1;
                    imageViewLayoutParams.topToTop = 0;
                    imageViewLayoutParams.bottomToBottom = -1;
                    textViewLayoutParams.topToTop = -1;
                    textViewLayoutParams.topToBottom = holder2.binding.image.getId();
                    textViewLayoutParams.bottomToBottom = 0;
                    imageViewLayoutParams.width = holder2.context.getResources().getDimensionPixelSize(R.dimen.image_position_default_icon_size);
                    imageViewLayoutParams.height = holder2.context.getResources().getDimensionPixelSize(R.dimen.image_position_default_icon_size);
                    holder2.binding.text.setText(holder2.context.getString(R.string.hello_world));
                    holder2.binding.text.setTextSize(0, holder2.context.getResources().getDimension(R.dimen.text_size_14));
                } else if (position == ImagePosition.TOP_SMALL) {
                    // TOP_SMALL keeps TOP's constraints but switches to icon2_size, the
                    // hello_new_line_world string and text_size_16.
                    imageViewLayoutParams.topToBottom = -1;
                    imageViewLayoutParams.topToTop = 0;
                    imageViewLayoutParams.bottomToBottom = -1;
                    textViewLayoutParams.topToTop = -1;
                    textViewLayoutParams.topToBottom = holder2.binding.image.getId();
                    textViewLayoutParams.bottomToBottom = 0;
                    imageViewLayoutParams.width = holder2.context.getResources().getDimensionPixelSize(R.dimen.image_position_default_icon2_size);
                    imageViewLayoutParams.height = holder2.context.getResources().getDimensionPixelSize(R.dimen.image_position_default_icon2_size);
                    holder2.binding.text.setText(holder2.context.getString(R.string.hello_new_line_world));
                    holder2.binding.text.setTextSize(0, holder2.context.getResources().getDimension(R.dimen.text_size_16));
                } else if (position == ImagePosition.BOTTOM) {
                    // BOTTOM reverses TOP: the text is pinned to the parent's top and the image is
                    // placed below the text.
                    imageViewLayoutParams.topToBottom = holder2.binding.text.getId();
                    imageViewLayoutParams.topToTop = -1;
                    imageViewLayoutParams.bottomToBottom = -1;
                    textViewLayoutParams.topToTop = 0;
                    textViewLayoutParams.topToBottom = -1;
                    textViewLayoutParams.bottomToBottom = -1;
                    imageViewLayoutParams.width = holder2.context.getResources().getDimensionPixelSize(R.dimen.image_position_default_icon_size);
                    imageViewLayoutParams.height = holder2.context.getResources().getDimensionPixelSize(R.dimen.image_position_default_icon_size);
                    holder2.binding.text.setText(holder2.context.getString(R.string.hello_world));
                    holder2.binding.text.setTextSize(0, holder2.context.getResources().getDimension(R.dimen.text_size_14));
                } else if (position == ImagePosition.BOTTOM_SMALL) {
                    // Unlike BOTTOM, the image is also held to the bottom of the parent here.
                    imageViewLayoutParams.topToBottom = holder2.binding.text.getId();
                    imageViewLayoutParams.topToTop = -1;
                    imageViewLayoutParams.bottomToBottom = 0;
                    textViewLayoutParams.topToTop = 0;
                    textViewLayoutParams.topToBottom = -1;
                    textViewLayoutParams.bottomToBottom = -1;
                    imageViewLayoutParams.width = holder2.context.getResources().getDimensionPixelSize(R.dimen.image_position_default_icon2_size);
                    imageViewLayoutParams.height = holder2.context.getResources().getDimensionPixelSize(R.dimen.image_position_default_icon2_size);
                    holder2.binding.text.setText(holder2.context.getString(R.string.hello_new_line_world));
                    holder2.binding.text.setTextSize(0, holder2.context.getResources().getDimension(R.dimen.text_size_16));
                }
                // Assigning the edited params back makes the view request a new layout; changing
                // the fields alone would not redraw the arrangement.
                holder2.binding.image.setLayoutParams(imageViewLayoutParams);
                holder2.binding.text.setLayoutParams(textViewLayoutParams);
                // A selected item gets the btn_color text and a visible border, any other the
                // et_hint color and no border; both are set every time because holders are reused.
                if (item2.isSelected()) {
                    holder2.binding.text.setTextColor(ContextCompat.getColor(holder2.binding.rootView.getContext(), R.color.btn_color));
                    holder2.binding.border.setVisibility(View.VISIBLE);
                } else {
                    holder2.binding.text.setTextColor(ContextCompat.getColor(holder2.binding.rootView.getContext(), R.color.et_hint));
                    holder2.binding.border.setVisibility(View.GONE);
                }
                // Type 1 rows use OnPreviewClickListener instead of ClickHandler, but both pass
                // the item to the same listener.
                holder2.itemView.setOnClickListener(new OnPreviewClickListener(holder2, item2));
                return;
            // getItemViewType only returns 0 or 1, so this branch binds nothing.
            default:
                return;
        }
    }
}
