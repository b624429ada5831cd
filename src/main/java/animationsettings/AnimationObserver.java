/*
 * Rebuilds the animation settings list each time the observed Animation changes. A new
 * AnimationParamAdapter is attached to the fragment's RecyclerView, filled with the animation's
 * params and given the fragment's colour listener. The fragment must set recyclerView before it
 * registers this observer.
 */
package animationsettings;

import androidx.lifecycle.Observer;

import com.obrara.animatext.stickers_maker.data.model.animation.Animation;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationParam;

import app.animation.adapter.AnimationParamAdapter;

import java.util.List;

public final class AnimationObserver implements Observer<Animation> {

    public final AnimationSettingsFragment fragment;
    public AnimationObserver (AnimationSettingsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Animation animation) {
        int initialState = AnimationSettingsFragment.INITIAL_STATE;
        // The adapter is replaced on every change rather than refilled, so fragment.adapter always
        // names the one the list currently shows.
        fragment.adapter = new AnimationParamAdapter();
        fragment.recyclerView.setAdapter(fragment.adapter);
        AnimationParamAdapter adapter = fragment.adapter;
        List<AnimationParam> params = animation.getParams();
        adapter.settingList.clear();
        adapter.settingList.addAll(params);
        adapter.notifyDataSetChanged();
        fragment.adapter.listener = fragment.colorListener;
    }
}
