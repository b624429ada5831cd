/*
 * Shows crop shapes as rows, each an icon with a title, all of one view type. onCreateViewHolder
 * inflates the row and checks that its required children exist, and onBindViewHolder gives each
 * row a fixed width, edge margins, its selected state and a ShapeSelectClickListener that carries
 * the listener and the row position. Selection is stored on the StickerImage items and changed
 * through setItemSelected, which rebinds only that position.
 */
package app.editor.options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;

import colors.StickerImage;
import views.ViewFinder;
import databinding.ItemShapeCropBinding;

import java.util.ArrayList;

public final class ShapeCropAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Captured in each row's click listener at bind time, so it must be set before rows bind.
     */
    public ShapeCropListener listener;
    public ArrayList<StickerImage> items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class ShapeCropViewHolder extends RecyclerView.ViewHolder {

        public Context context;
        public ItemShapeCropBinding binding;

        public ShapeCropViewHolder(final Context context, final ItemShapeCropBinding binding) {
            super(binding.root);
            this.context = context;
            this.binding = binding;
        }
    }

    public interface ProgressTarget {
    }

    public interface ShapeCropListener {
    }

    public ShapeCropAdapter() {
        super();
        this.items = new ArrayList<>();
    }

    /**
     * Other items keep their flags, so the caller must clear the old selection. A null position
     * fails on unboxing.
     */
    public final void setItemSelected(final Integer position, final Boolean selected) {
        final StickerImage item = items.get(position);
        item.selected = selected;
        notifyItemChanged(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_shape_crop,
                parent, false);
        // The root doubles as the container in the binding, so params and selection set on the
        // container apply to the whole row.
        final LinearLayout root = (LinearLayout) view;
        // Holds the ID currently being looked up so the exception names the first missing child.
        int missingId = R.id.icon;
        final ImageView icon = (ImageView) ViewFinder.findChildViewById(view, R.id.icon);
        if (icon != null) {
            missingId = R.id.title;
            final TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
            if (title != null) {
                return new ShapeCropViewHolder(
                        parent.getContext(),
                        new ItemShapeCropBinding(root, root, icon, title));
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast always holds because onCreateViewHolder only ever returns ShapeCropViewHolder.
        final ShapeCropViewHolder viewHolder = (ShapeCropViewHolder) holder;
        final StickerImage item = items.get(position);
        final int itemCount = items.size();
        final ShapeCropListener shapeListener = listener;

        // Width comes from a dimension resource, height is -2, WRAP_CONTENT.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewHolder.context.getResources()
                .getDimensionPixelSize(R.dimen.editor_shape_crop_item_width), -2);
        // With three items, position 0 gets margin_medium on the left, position 1 gets
        // editor_shape_crop_item_margin_start, and position 2 gets that start margin plus
        // margin_medium on the right. A single item only takes the first branch, so it has no
        // right margin.
        if (position == 0) {
            params.leftMargin = viewHolder.context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
        } else if (position == itemCount - 1) {
            params.leftMargin = viewHolder.context.getResources()
                    .getDimensionPixelSize(R.dimen.editor_shape_crop_item_margin_start);
            params.rightMargin = viewHolder.context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
        } else {
            params.leftMargin = viewHolder.context.getResources()
                    .getDimensionPixelSize(R.dimen.editor_shape_crop_item_margin_start);
        }
        viewHolder.binding.container.setLayoutParams(params);
        // Set from the flag on every bind so recycled rows do not keep a previous selection.
        viewHolder.binding.container.setSelected(item.selected);
        viewHolder.binding.icon.setImageBitmap(item.image);
        viewHolder.binding.title.setText(item.name);
        viewHolder.itemView.setOnClickListener(new ShapeSelectClickListener(shapeListener, position));
    }
}
