/*
 * Handles a click on an image row so that only the clicked item ends up selected. It marks the
 * item, then walks the view model's list setting each entry's flag by identity and hands the
 * updated list to selectedItems through j. Last, it gives the fragment the chosen image path.
 */
package app.imageadapter;

import android.view.View;

import com.obrara.animatext.stickers_maker.data.model.ImageSelectionItem;

import app.imageselection.ImageSelectionAdapterListener;
import app.imageselection.ImageSelectionViewModel;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageSelectionAdapter.ImageViewHolder holder;
    public final ImageSelectionItem item;

    @Override
    public void onClick(View v) {
        final ImageSelectionAdapter.ImageViewHolder holder = this.holder;
        final ImageSelectionItem item = this.item;
        // Set before the loop, so the clicked item stays selected even if it is not one of the
        // view model's entries.
        item.setSelected(true);
        // The holder's listener must be an ImageSelectionAdapterListener, whose fragment supplies
        // the view model and receives the result.
        final ImageSelectionAdapterListener adapterListener = (ImageSelectionAdapterListener) holder.listener;
        final ImageSelectionViewModel viewModel = adapterListener.fragment.viewModel;
        // Only the clicked item stays selected.
        for (int i = 0; i < viewModel.items.size(); i++) {
            // Compares references, so an equal but separate item object is cleared rather than
            // selected.
            if (viewModel.items.get(i) == item) {
                viewModel.items.get(i).setSelected(true);
            } else {
                viewModel.items.get(i).setSelected(false);
            }
        }
        viewModel.selectedItems.j(viewModel.items);
        // Called after the list is updated, so the fragment sees the new selection state.
        adapterListener.fragment.onImageSelected(item.getImagePath());
    }

    public ImageClickListener(final ImageSelectionAdapter.ImageViewHolder holder, final ImageSelectionItem item) {
        super();
        this.holder = holder;
        this.item = item;
    }
}
