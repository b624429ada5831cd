/*
 * Starts the editor activity from a pack row's add button. The row's adapter position indexes the
 * fragment's pack list, and that pack's id goes into the editor extras along with 0.
 */
package packs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.home.HomeFragment;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

/**
 * Listener class for PackViewHolder's Add Sticker button.
 * Opens the editor for the clicked Pack.
 */
public final class AddStickerClickListener implements View.OnClickListener {

    private final PackAdapter.PackViewHolder holder;
    private final PackAdapter.PackListener packListener;


    public  AddStickerClickListener(PackAdapter.PackViewHolder holder, PackAdapter.PackListener packListener)
    {
        this.holder = holder;
        this.packListener = packListener;
    }


    @Override
    public final void onClick(View v)
    {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder is not bound,
        // so the click is ignored instead of indexing the list.
        if (position < 0) {
            return;
        }

        // The listener must be the HomeFragment, or this cast throws.
        HomeFragment fragment = (HomeFragment) packListener;
        Bundle extras = EditorActivity.createExtras(fragment.packItems.get(position).pid, 0);
        Intent intent = new Intent(fragment.n(), EditorActivity.class);
        intent.putExtras(extras);
        fragment.startActivity(intent);
    }

}
