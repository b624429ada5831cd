/*
 * Shows pack languages as a list. onCreateViewHolder creates an item_language row and builds an
 * ItemLanguageBinding only if the bottom_line, name and top_line children are all found.
 * onBindViewHolder passes each item, the list size and selectionListener to the holder. bind gives
 * only the first row a top margin, shows the bottom line only on the last row, and attaches a
 * LanguageClickListener for the item. items starts empty, so the list shows nothing until the
 * caller fills it.
 */
package app.language.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.h_2;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.PackLanguageItem;

import databinding.ItemLanguageBinding;
import views.ViewFinder;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    /**
     * Has no methods of its own. LanguageClickListener casts it to FragmentListenerAdapter to
     * reach the fragment.
     */
    public interface LanguageSelectionListener {
    }

    /**
     * Not set by this adapter. It is passed unchanged to every row's LanguageClickListener on
     * bind.
     */
    public LanguageSelectionListener selectionListener;
    public ArrayList<PackLanguageItem> items = new ArrayList<>();


    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = h_2.c(parent, R.layout.item_language, parent, false);
        // missingId always holds the id of the view being checked next. If name is absent, for
        // example, the exception names name's resource.
        int missingId = R.id.bottom_line;
        View bottomLine = ViewFinder.findChildView(itemView, R.id.bottom_line);
        if (bottomLine != null) {
            // The root is cast to ConstraintLayout and passed twice to the binding: once as root
            // and once as the container that bind sets layout params on.
            ConstraintLayout root = (ConstraintLayout) itemView;
            missingId = R.id.name;
            TextView name = (TextView) ViewFinder.findChildView(itemView, R.id.name);
            if (name != null) {
                missingId = R.id.top_line;
                View topLine = ViewFinder.findChildView(itemView, R.id.top_line);
                if (topLine != null) {
                    ItemLanguageBinding binding = new ItemLanguageBinding(root, bottomLine, root, name, topLine);
                    return new LanguageViewHolder(binding);
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        // Reached only when one of the three child views was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        // The list size is passed so that bind can tell whether this row is the last one.
        holder.bind(items.get(position), items.size(), selectionListener);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {

        public Context context;
        public ItemLanguageBinding binding;

        public LanguageViewHolder(ItemLanguageBinding binding) {
            super(binding.root);
            this.binding = binding;
            context = binding.root.getContext();
        }

        public void bind(PackLanguageItem packLanguageItem, int itemsCount, LanguageSelectionListener listener) {
            // Converts the spacing_30 dimension to whole pixels for the first row's top margin.
            int top = context.getResources().getDimensionPixelSize(R.dimen.spacing_30);

            // New layout params are built on every bind. Zero margins are also set explicitly, so
            // a recycled view never keeps the first row's top margin.
            ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (getAdapterPosition() == 0) {
                layoutParams.setMargins(0, top, 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            binding.container.setLayoutParams(layoutParams);

            binding.name.setText(packLanguageItem.getLangName());

            // With 5 items, only position 4 shows the bottom line. Every other row hides it, which
            // also clears it on recycled views.
            if (getAdapterPosition() == itemsCount - 1) {
                binding.bottomLine.setVisibility(View.VISIBLE);
            } else {
                binding.bottomLine.setVisibility(View.GONE);
            }

            // Replaces any earlier listener, so a recycled row only ever selects the item it is
            // bound to now.
            itemView.setOnClickListener(new LanguageClickListener(listener, packLanguageItem));

        }
    }
}
