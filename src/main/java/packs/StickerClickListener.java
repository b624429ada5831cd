/*
 * Turns a sticker thumbnail click into opening its parent pack: the holder's callback leads back
 * to the pack row holder, whose current adapter position goes to HomeFragment.openPackAt.
 */
package packs;

import android.view.View;

import com.obrara.animatext.stickers_maker.data.db.model.Sticker;

import app.home.HomeFragment;

/**
 * Listener class for a sticker thumbnail click inside a Pack; opens that Pack.
 */
public final class StickerClickListener implements View.OnClickListener {

    private final StickerAdapter.StickerViewHolder holder;


    public StickerClickListener(StickerAdapter.StickerViewHolder holder, Sticker sticker)
    {
        this.holder = holder;
    }


    @Override
    public final void onClick(View v)
    {
        StickerAdapter.StickerCallback cb = holder.listener;
        // A holder created before PackAdapter set the callback holds null, so its clicks do
        // nothing.
        if (cb == null) { return; }

        PackAdapter.PackViewHolder parentHolder = ((PackHolderCallback) cb).holder;
        PackAdapter.PackListener parentListener = parentHolder.listener;
        // Read at click time, so it reflects the parent row's current place in the list.
        int itemPosition = parentHolder.getAdapterPosition();
        ((HomeFragment) parentListener).openPackAt(itemPosition);
    }

}
