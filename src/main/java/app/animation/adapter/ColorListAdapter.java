/*
 * Lists the colors of one palette, with one row per AnimationColor, and uses the color item layout
 * for every row. Binding hands each holder its color, sets the visibility icon and flag from that
 * color, and attaches click listeners for visibility, delete and edit. The adapter also implements
 * ColorItemViewHolder.ColorItemListener by forwarding each call to its own listener field, which
 * the palette row sets.
 */
package app.animation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.h_2;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;

import java.util.ArrayList;

import app.animation.settings.ColorDeleteClickListener;
import app.animation.settings.ColorEditClickListener;
import app.animation.settings.ColorItemViewHolder;
import app.editor.StickerToolClickListener;
import logging.AppLogger;
import callbacks.DialogCallback;

public final class ColorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ColorItemViewHolder.ColorItemListener {
    /**
     * Must be set before any forwarded call, since each forwarding method uses it without a null
     * check. onBindViewHolder also copies it into every holder.
     */
    public ColorItemViewHolder.ColorItemListener listener;
    public ArrayList colorList = new ArrayList();

    @Override
    public final int getItemViewType(int i) {
        // The type is returned, but onCreateViewHolder only logs it, so every type gets the same
        // holder class.
        return ((AnimationColor) this.colorList.get(i)).getType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppLogger.Logger logger = AppLogger.logger;
        logger.log("viewType: %s", Integer.valueOf(i));
        return new ColorItemViewHolder(h_2.c(viewGroup, R.layout.item_container_color, viewGroup, false));
    }

    @Override
    public final void showColorDialog(AnimationColor animationColor, DialogCallback editMode) {
        this.listener.showColorDialog(animationColor, editMode);
    }

    @Override
    public final void confirmRemoveColor(AnimationColor animationColor) {
        this.listener.confirmRemoveColor(animationColor);
    }

    @Override
    public final void removeColor(AnimationColor animationColor) {
        this.listener.removeColor(animationColor);
    }

    @Override
    public final int getItemCount() {
        return this.colorList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AnimationColor animationColor = (AnimationColor) this.colorList.get(i);
        final ColorItemViewHolder colorItemViewHolder = (ColorItemViewHolder) holder;
        colorItemViewHolder.color = animationColor;
        colorItemViewHolder.updateColorView();
        // Both branches set the icon and the flag because a recycled holder may still carry the
        // other state.
        if (animationColor.visibility) {
            colorItemViewHolder.visibilityIcon.setImageResource(R.drawable.icon_visible);
            colorItemViewHolder.visible = true;
        } else {
            colorItemViewHolder.visibilityIcon.setImageResource(R.drawable.icon_invisible);
            colorItemViewHolder.visible = false;
        }
        colorItemViewHolder.visibilityIcon.setOnClickListener(new StickerToolClickListener(colorItemViewHolder, 2));
        colorItemViewHolder.deleteIcon.setOnClickListener(new ColorDeleteClickListener(colorItemViewHolder, animationColor));
        colorItemViewHolder.colorBody.setOnClickListener(new ColorEditClickListener(colorItemViewHolder, animationColor));
        // The holder gets this adapter's listener, not the adapter itself, so its calls bypass the
        // forwarding methods above.
        colorItemViewHolder.listener = this.listener;
    }
}
