/*
 * Reacts to a tapped position choice by leaving only that item selected in the fragment's view
 * model and republishing the list. It then stores the item's ImagePosition in the hosting
 * EditorActivity's TextEditViewModel and marks that model as modified.
 */
package app.imageposition;

import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.data.model.ImagePositionItem;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import app.adapter.ImagePositionAdapter;
import app.editor2.TextEditViewModel;
import logging.AppLogger;

public final class ItemSelectListener implements ImagePositionAdapter.ItemListener {
    public final ImagePositionFragment fragment;

    public ItemSelectListener(ImagePositionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void selectItem(ImagePositionItem item) {
        ImagePositionViewModel positionViewModel = fragment.viewModel;
        // Only the tapped item stays selected
        for (int i = 0; i < positionViewModel.items.size(); i++) {
            // Compares by reference, so item must be the very object held in items; an equal copy
            // would leave every item deselected.
            if (positionViewModel.items.get(i) == item) {
                ((ImagePositionItem) positionViewModel.items.get(i)).setSelected(true);
            } else {
                ((ImagePositionItem) positionViewModel.items.get(i)).setSelected(false);
            }
        }
        positionViewModel.positions.j(positionViewModel.items);
        // The cast assumes the object returned by the fragment's a0() is an EditorActivity;
        // anything else throws ClassCastException.
        TextEditViewModel viewModel = ((EditorActivity) fragment.a0()).viewModel;
        ImagePosition position = item.getPosition();
        AppLogger.instance.debug("updateImagePosition: " + position, new Object[0]);
        viewModel.modified = true;
        viewModel.imagePosition.j(position);
    }
}
