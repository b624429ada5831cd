/*
 * Links an inner sticker list back to the pack row that owns it.
 */
package packs;

public final class PackHolderCallback implements StickerAdapter.StickerCallback {

    public final PackAdapter.PackViewHolder holder;


    public PackHolderCallback(PackAdapter.PackViewHolder holder) { this.holder = holder; }

}
