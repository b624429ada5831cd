/*
 * Lists animation effects in a RecyclerView as GIF previews and highlights each card whose type
 * equals selectedType. Each bind attaches an AnimationTypeClickListener that carries the holder
 * and its effect. That listener later sets selectedType and calls notifyDataSetChanged, so every
 * visible card checks the highlight again. The context field is shared state that each
 * EffectViewHolder constructor writes, so onBindViewHolder relies on a holder having been created
 * before it builds a GIF drawable.
 */
package app.drabemex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationEffect;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;

import java.util.List;

import gif.GifAnimationDrawable;
import gifsource.GifFileSource;

public final class AnimationEffectAdapter extends RecyclerView.Adapter {
    /**
     * Position i in this list is both the bound item and the index the fragment scrolls to.
     */
    public final List<AnimationEffect> effects;
    public final EffectSelectionListener listener;
    /**
     * Mutable on purpose: AnimationTypeClickListener overwrites it on each tap before redrawing
     * the list.
     */
    public AnimationType selectedType;
    /**
     * Not set by the constructor; it stays null until the first EffectViewHolder is created.
     */
    public Context context;

    public AnimationEffectAdapter(List list, EffectSelectionListener listener, AnimationType selectedType) {
        this.effects = list;
        this.listener = listener;
        this.selectedType = selectedType;
    }


    /**
     * Declared as an inner class so its constructor can write the adapter's shared context field.
     */
    public final class EffectViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public FrameLayout cardView;
        public ImageView imageView;
        public EffectSelectionListener listener;

        public EffectViewHolder(View view, EffectSelectionListener listener) {
            super(view);
            rootView = view;
            cardView = view.findViewById(R.id.effect_card);
            imageView = view.findViewById(R.id.text_img);
            context = view.getContext();
            this.listener = listener;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect, parent, false);
        return new EffectViewHolder(inflate, listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        EffectViewHolder viewHolder = (EffectViewHolder) holder;
        AnimationEffect effect = effects.get(i);
        // A new GIF drawable is built on every bind from the effect's path, using the shared
        // context field.
        GifAnimationDrawable gifDrawable = new GifAnimationDrawable(new GifFileSource(context, effect.getGifPath()));
        viewHolder.imageView.setImageDrawable(gifDrawable);
        // If selectedType is null, equals returns false and every card gets the unselected
        // background.
        if (!effect.getType().equals(selectedType)) {
            viewHolder.cardView.setBackgroundResource(R.drawable.bg_unselected_font);
        } else {
            viewHolder.cardView.setBackgroundResource(R.drawable.bg_chosen_font);
        }
        // The listener is replaced on every bind, so a recycled holder always reports the effect
        // it now shows.
        viewHolder.rootView.setOnClickListener(new AnimationTypeClickListener(viewHolder, effect));
    }

    @Override
    public final int getItemCount() {
        return effects.size();
    }

    public interface EffectSelectionListener {
    }
}
