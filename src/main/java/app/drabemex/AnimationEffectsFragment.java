/*
 * Builds the animation-effects picker. It inflates the layout, requires three child views, then
 * shows EffectCatalog's effects in a two-column grid through an AnimationEffectAdapter with this
 * fragment as listener. Both the first highlighted type and the scroll target come from the
 * TextEditViewModel returned by getEditorState. AnimationTypeClickListener later reads the adapter
 * field and calls getEditorState, so both must be ready here before the first tap.
 */
package app.drabemex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationEffect;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import java.util.List;

import app.editor2.TextEditViewModel;
import databinding.FragmentAnimationEffectsBinding;
import effects.EffectCatalog;
import views.ViewFinder;

public class AnimationEffectsFragment extends o_2 implements AnimationEffectAdapter.EffectSelectionListener {
    public FragmentAnimationEffectsBinding binding;
    public AnimationEffectAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_animation_effects, container, false);
        // i tracks the id being checked, so the error names the first view that is missing. For
        // example, if recycler_view is found but toolbar_container is not, i holds
        // toolbar_container's id.
        int i = R.id.recycler_view;
        RecyclerView rvFonts = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.recycler_view);
        if (rvFonts != null) {
            i = R.id.toolbar_container;
            ConstraintLayout toolbarContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.toolbar_container);
            if (toolbarContainer != null) {
                i = R.id.toolbar_txt;
                // The text view is only checked for presence; it is not passed into the binding.
                AppCompatTextView toolbarText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.toolbar_txt);
                if (toolbarText != null) {
                    binding = new FragmentAnimationEffectsBinding((ConstraintLayout)
                            rootView, rvFonts);
                    Context context = b0();
                    rvFonts.setLayoutManager(new GridLayoutManager(context, 2));
                    // Declares that adapter updates never change the RecyclerView's own size.
                    rvFonts.setHasFixedSize(true);
                    List<AnimationEffect> styleModelList = EffectCatalog.getEffects();
                    v().getColor(R.color.whatsapp_background);
                    v().getColor(R.color.whatsapp_background_dark);

                    AnimationType type = getEditorState().animationType.d();
                    // Passing this fragment as the listener matters: AnimationTypeClickListener
                    // casts the listener back to AnimationEffectsFragment.
                    adapter = new AnimationEffectAdapter(styleModelList, AnimationEffectsFragment.this, type);
                    rvFonts.setAdapter(adapter);
                    List<AnimationEffect> styleModelList1 = EffectCatalog.getEffects();
                    AnimationType animationType = getEditorState().animationType.d();
                    // The loop does not break, so when several effects share the current type the
                    // last one becomes the scroll target. With no match, the list stays at its
                    // start.
                    for (int i2 = 0; i2 < styleModelList1.size(); i2++) {
                        if (styleModelList1.get(i2).getType().equals(animationType)) {
                            binding.recyclerView.scrollToPosition(i2);
                        }
                    }

                    return binding.rootView;
                }
            }
        }
        // Reached when any of the three lookups returns null, so the screen fails with the
        // resource name instead of a later NullPointerException.
        String error = "Missing required view with ID: ";
        error = error.concat(rootView.getResources().getResourceName(i));
        throw new NullPointerException(error);
    }

    /**
     * Casts the result of l() to EditorActivity, so a different host type throws
     * ClassCastException.
     */
    public final TextEditViewModel getEditorState() {
        return ((EditorActivity) l()).viewModel;
    }
}
