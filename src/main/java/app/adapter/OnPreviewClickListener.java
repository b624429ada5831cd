/*
 * Click listener for a type-1 row that hands its bound ImagePositionItem to the holder's listener;
 * the listener is cast to ItemSelectListener, so any other ItemListener throws ClassCastException
 * on click.
 */
package app.adapter;

import android.view.View;

import com.obrara.animatext.stickers_maker.data.model.ImagePositionItem;

import app.imageposition.ItemSelectListener;

public final class OnPreviewClickListener implements View.OnClickListener {
    public final ImagePositionAdapter.ImageViewHolder holder;
    /**
     * Captured at bind time, so the click reports the item bound then.
     */
    public final ImagePositionItem item;

    public OnPreviewClickListener(ImagePositionAdapter.ImageViewHolder imageViewHolder, ImagePositionItem imagePositionItem) {
        this.holder = imageViewHolder;
        this.item = imagePositionItem;
    }

    @Override
    public final void onClick(View view) {
        ImagePositionAdapter.ImageViewHolder imageViewHolder = this.holder;
        ImagePositionItem imagePositionItem = this.item;
        ((ItemSelectListener) imageViewHolder.listener).selectItem(imagePositionItem);
    }
}
