package packs;

import android.view.View;

import app.home.HomeFragment;

/**
 * Listener class for a click on a whole Pack item.
 *
 * Clicking on a Pack opens that Pack.
 */
public final class PackClickListener implements View.OnClickListener {

    /**
     * Only the holder is kept, so the position is looked up on each click rather than fixed at
     * creation.
     */
    private final PackAdapter.PackViewHolder holder;
    private final PackAdapter.PackListener packListener;


    public PackClickListener(PackAdapter.PackViewHolder holder, PackAdapter.PackListener packListener)
    {
        this.holder = holder;
        this.packListener = packListener;
    }

    @Override
    public final void onClick(View v)
    {
        // Read at click time, so it reflects moves since binding. It is RecyclerView.NO_POSITION
        // (-1) while a layout change is pending.
        int position = holder.getAdapterPosition();

        ((HomeFragment) packListener).openPackAt(position);
    }

}
