/*
 * Position 0 is always a camera row of view type 0, and every other position is an image row of
 * type 1. onCreateViewHolder inflates each row through h_2.c and checks that its required children
 * exist, throwing with the name of a missing one. onBindViewHolder gives the camera row an
 * EditorActionClickListener; image rows get their selection visuals from the item, their picture
 * loaded by Glide from the item's path, and an ImageClickListener. Image rows read items at their
 * adapter position, so the entry at index 0 sits under the camera row and is never bound as an
 * image.
 */
package app.imageadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;
import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.h_2;
import com.obrara.animatext.stickers_maker.data.model.ImageSelectionItem;

import app.info.ItemImageSelectionCameraBinding;
import app.info.ItemImageSelectionBinding;

import app.editor.EditorActionClickListener;
import views.ViewFinder;

import java.util.ArrayList;

/**
 * Adapter for the image selection list
 */
public final class ImageSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed into each holder when it is created, so holders made before this is set keep the
     * earlier value.
     */
    public ImageSelectionListener listener;

    /**
     * Sizes the list directly; index 0 corresponds to the camera row.
     */
    public ArrayList<ImageSelectionItem> items;

    public interface ImageSelectionListener {
    }

    public static final class CameraViewHolder extends RecyclerView.ViewHolder {
        public ImageSelectionListener listener;

        public CameraViewHolder(ItemImageSelectionCameraBinding binding, ImageSelectionListener listener) {
            super(binding.getRoot());
            this.listener = listener;
        }
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ItemImageSelectionBinding binding;
        public ImageSelectionListener listener;

        public ImageViewHolder(ItemImageSelectionBinding binding, ImageSelectionListener listener) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
            this.listener = listener;
        }
    }

    public ImageSelectionAdapter() {
        super();
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starts at the image ID and changes only when border or ic_selected is missing, so a
        // missing image in either branch is reported as R.id.image.
        int missingId = R.id.image;
        switch (viewType) {
            case 0: {
                View view = h_2.c(parent,
                        com.obrara.animatext.stickers_maker.R.layout.item_image_selection_camera,
                        parent,
                        false);
                AppCompatImageView image = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.image);
                if (image == null) {
                    String resourceName = view.getResources().getResourceName(R.id.image);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The root is used in two slots of the camera binding.
                ConstraintLayout root = (ConstraintLayout) view;
                return new CameraViewHolder(
                        new ItemImageSelectionCameraBinding(root, image, root, 2),
                        listener);
            }
            // Any view type other than 0 gets the image layout.
            default: {
                View view = h_2.c(parent,
                        com.obrara.animatext.stickers_maker.R.layout.item_image_selection,
                        parent,
                        false);
                View border = ViewFinder.findChildViewById(view,
                        com.obrara.animatext.stickers_maker.R.id.border);
                if (border != null) {
                    ImageView selectedIcon = (ImageView) ViewFinder.findChildViewById(view,
                            com.obrara.animatext.stickers_maker.R.id.ic_selected);
                    if (selectedIcon != null) {
                        AppCompatImageView image = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.image);
                        if (image != null) {
                            // The root doubles as the container, so selection set on the container
                            // applies to the whole row.
                            ConstraintLayout root = (ConstraintLayout) view;
                            return new ImageViewHolder(
                                    new ItemImageSelectionBinding(root, border, selectedIcon, image, root),
                                    listener);
                        }
                    } else {
                        missingId = com.obrara.animatext.stickers_maker.R.id.ic_selected;
                    }
                } else {
                    missingId = com.obrara.animatext.stickers_maker.R.id.border;
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only types 0 and 1 are produced by getItemViewType, so no other case needs handling.
        switch (holder.getItemViewType()) {
            case 0: {
                final CameraViewHolder cameraHolder = (CameraViewHolder) holder;
                cameraHolder.itemView.setOnClickListener(new EditorActionClickListener(cameraHolder, 2));
                break;
            }
            case 1: {
                // Reads the item at the same index as the adapter position.
                final ImageSelectionItem item = items.get(position);
                final ImageViewHolder imageHolder = (ImageViewHolder) holder;

                ((ConstraintLayout) imageHolder.binding.container).setSelected(item.isSelected());
                ((ImageView) imageHolder.binding.selectedIcon).setVisibility(item.isSelected()? View.VISIBLE : View.GONE);
                ((View) imageHolder.binding.border).setVisibility(item.isSelected()? View.VISIBLE : View.GONE);

                // A new load runs on every bind, so a recycled row replaces any image from its
                // previous item.
                Glide.with(((ConstraintLayout) imageHolder.binding.root).getContext())
                        .load(item.getImagePath())
                        .into((AppCompatImageView) imageHolder.binding.image);

                // The click listener holds this item directly rather than its position.
                imageHolder.itemView.setOnClickListener(new ImageClickListener(imageHolder, item));
            }
        }

    }

    // The first position holds the camera item.
    @Override
    public int getItemViewType(int position) {
        return position == 0? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Counts the camera row as one of the list entries, so the row count equals the list size,
        // not the size plus one.
        return items.size();
    }
}
