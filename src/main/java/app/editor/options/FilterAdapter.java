/*
 * Shows filter entries as rows, each with a thumbnail, a name and a border that appears when the
 * entry is selected, with divider rows mixed in. getItemViewType turns each item's divider flag
 * into a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * only filter rows. Selection state lives on the FilterItem objects themselves, so setItemSelected
 * changes the flag and asks for that one position to be rebound. Each filter row's click is routed
 * to a ClickHandler that carries the listener and the row position.
 */
package app.editor.options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;

import colors.FilterItem;
import views.ViewFinder;
import databinding.ItemImageFilterBinding;
import app.adapter.ClickHandler;

import java.util.ArrayList;
import java.util.Objects;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read at bind time and captured in each row's click handler, so rows bound before this is set
     * keep the earlier value until they are rebound.
     */
    public FilterListener listener;
    /**
     * Indexed directly by adapter position; callers that change it must send the matching notify
     * call themselves.
     */
    public ArrayList<FilterItem> items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(final int position) {

        // Divider items become type 1, which onCreateViewHolder treats like any non-zero type and
        // inflates as a divider.
        return items.get(position).divider
                ? 1
                : 0;
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Matches the 0 returned by getItemViewType for non-divider items.
         */
        public static final int TYPE_ITEM = 0;

        public Context context;
        public ItemImageFilterBinding binding;

        public FilterViewHolder(final Context context, final ItemImageFilterBinding binding) {
            super(binding.root);
            this.context = context;
            this.binding = binding;
        }
    }

    public static final class DividerViewHolder extends RecyclerView.ViewHolder {

        public DividerViewHolder(final View view) {
            super(view);
        }
    }

    public interface FilterListener {
    }

    public FilterAdapter() {
        super();
        this.items = new ArrayList<>();
    }

    /**
     * Only this item's flag changes; any previously selected item stays selected unless the caller
     * clears it too. A null position fails on unboxing and an out-of-range one fails in get.
     */
    public final void setItemSelected(final Integer position, final Boolean selected) {
        final FilterItem item = items.get(position);
        item.selected = selected;
        notifyItemChanged(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == FilterViewHolder.TYPE_ITEM) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_filter, parent, false);
            // Tracks which required child is being looked up, so the exception below names the
            // first one that is missing.
            int missingId = R.id.border;
            final View border = ViewFinder.findChildViewById(view, R.id.border);
            if (border != null) {
                // The root serves as both root and container in the binding, so layout params and
                // selection set on the container apply to the whole row.
                final ConstraintLayout root = (ConstraintLayout) view;
                missingId = R.id.image;
                final ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                if (image != null) {
                    missingId = R.id.name;
                    final TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.name);
                    if (name != null) {
                        return new FilterViewHolder(
                                parent.getContext(),
                                new ItemImageFilterBinding(root, border, root, image, name));
                    }
                }
            }
            final String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image_filter_divider, parent, false);
            // Fails fast with the name "rootView" if inflation returned null.
            Objects.requireNonNull(view, "rootView");
            return new DividerViewHolder((FrameLayout) view);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Divider rows carry no data and are left as inflated.
        if (holder instanceof FilterViewHolder) {
            final FilterViewHolder viewHolder = (FilterViewHolder) holder;
            final FilterItem item = items.get(position);
            final int itemCount = items.size();
            final FilterListener filterListener = listener;

            // Outer items get a larger margin, the item after the divider a regular one.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            // Both sizes are -2, WRAP_CONTENT. With five items, position 0 gets margin_large on
            // the left, position 4 gets margin_extra_small left and margin_large right, position 2
            // gets margin_regular, and positions 1 and 3 get margin_extra_small. A single item
            // matches position 0 first, so it gets no right margin.
            if (position == 0) {
                params.leftMargin = viewHolder.context.getResources().getDimensionPixelSize(R.dimen.margin_large);
            } else if (position == itemCount - 1) {
                params.leftMargin = viewHolder.context.getResources().getDimensionPixelSize(R.dimen.margin_extra_small);
                params.rightMargin = viewHolder.context.getResources().getDimensionPixelSize(R.dimen.margin_large);
            } else {
                params.leftMargin = position == 2
                        ? viewHolder.context.getResources().getDimensionPixelSize(R.dimen.margin_regular)
                        : viewHolder.context.getResources().getDimensionPixelSize(R.dimen.margin_extra_small);
            }
            viewHolder.binding.container.setLayoutParams(params);

            // Both branches set selection and border visibility because holders are recycled and
            // may still show the state of another item.
            if (item.selected) {
                viewHolder.binding.container.setSelected(true);
                viewHolder.binding.border.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.container.setSelected(false);
                viewHolder.binding.border.setVisibility(View.GONE);
            }
            viewHolder.binding.image.setImageBitmap(item.bitmap);
            viewHolder.binding.name.setText(item.name);
            // The position is fixed when the row is bound, so the handler reports a stale position
            // if items move without a rebind.
            viewHolder.itemView.setOnClickListener(new ClickHandler(filterListener, position, 1));
        }
    }
}
