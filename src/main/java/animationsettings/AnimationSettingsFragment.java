/*
 * Builds the animation settings screen. onCreateView inflates the layout, checks that each
 * required view exists, sets up the settings list and the reset button, then observes the host
 * EditorActivity's animation so that AnimationObserver fills the list. Edits from setting rows
 * come back through AdapterListener, which logs each value and hands it to the activity's
 * TextEditViewModel; picking a colour opens a ColorPickerFragment. The host must be an
 * EditorActivity, because both the observer registration and getEditorViewModel cast to it.
 */
package animationsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;
import com.obrara.animatext.stickers_maker.data.model.animation.Dash;
import com.obrara.animatext.stickers_maker.data.model.animation.RotationAngle;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import app.editor.ActionClickListener;
import app.editor2.TextEditViewModel;
import app.animation.adapter.AnimationParamAdapter;
import dialogs2.ColorPickerFragment;
import views.ViewFinder;
import databinding.AnimationSettingsBinding;
import colors.ColorValue;
import logging.AppLogger;

public class AnimationSettingsFragment extends o_2 {

    /**
     * Set only after every required view is found, so it stays null if onCreateView throws.
     */
    public AnimationSettingsBinding binding;
    public RecyclerView recyclerView;
    /**
     * Assigned by AnimationObserver rather than here, so it is null until the first animation
     * value arrives.
     */
    public AnimationParamAdapter adapter;
    public final static int INITIAL_STATE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_animation_settings, container, false);
        // Id reported when a required view is missing from the layout
        int missingId = R.id.backArrow;
        // Each check moves missingId to the next view before looking that view up, so on failure
        // missingId names the first view not found. For example, if backArrow and
        // recycler_settings exist but reset_btn does not, the exception names reset_btn.
        if ((AppCompatImageView) ViewFinder.findChild(view, R.id.backArrow) != null) {
            missingId = R.id.recycler_settings;
            RecyclerView recyclerSettings = (RecyclerView) ViewFinder.findChild(view, R.id.recycler_settings);
            if (recyclerSettings != null) {
                missingId = R.id.reset_btn;
                AppCompatTextView resetButton = (AppCompatTextView) ViewFinder.findChild(view, R.id.reset_btn);
                if (resetButton != null) {
                    missingId = R.id.toolbar;
                    if ((Toolbar) ViewFinder.findChild(view, R.id.toolbar) != null) {
                        missingId = R.id.toolbar_container;
                        if ((ConstraintLayout) ViewFinder.findChild(view, R.id.toolbar_container) != null) {
                            missingId = R.id.toolbarTxt;
                            if ((AppCompatTextView) ViewFinder.findChild(view, R.id.toolbarTxt) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new AnimationSettingsBinding(root, recyclerSettings, resetButton);
                                this.recyclerView = recyclerSettings;
                                b0();
                                recyclerSettings.setLayoutManager(new LinearLayoutManager(b0()));
                                // Tells RecyclerView that changes to the adapter's contents do not
                                // change the list's own size, so it can skip relayout of its
                                // bounds.
                                recyclerView.setHasFixedSize(true);
                                binding.resetButton.setOnClickListener(new ActionClickListener(this, 1));
                                ((EditorActivity)l()).viewModel.animation.observe(getViewLifecycleOwner(), new AnimationObserver(this));
                                // Reached only when all six lookups succeed. The observer was
                                // registered with the view lifecycle owner, so it is dropped when
                                // this view is destroyed.
                                return binding.root;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message names a view
        // such as reset_btn rather than a bare number.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
    /**
     * Every adapter that AnimationObserver creates is given this same listener instance.
     */
    public AnimationParamAdapter.Listener colorListener = new AdapterListener();

    public final class AdapterListener implements AnimationParamAdapter.Listener {
        public final AnimationSettingsFragment fragment = AnimationSettingsFragment.this;

        public void onColorUpdate(AnimationColor color) {
            Object[] args = new Object[]{color};

            AppLogger.logger.debug("onColorUpdate: %s", args);
            AnimationSettingsFragment.getEditorViewModel(AnimationSettingsFragment.this).animationColor.j(color);
        }

        public void onAngleUpdate(RotationAngle rotation) {
            Object[] args = new Object[]{rotation};

            AppLogger.logger.debug("onAngleUpdate: %s", args);
            AnimationSettingsFragment.getEditorViewModel(AnimationSettingsFragment.this).rotationAngle.j(rotation);
        }

        public void onDashUpdate(Dash dash) {
            Object[] args = new Object[]{dash};

            AppLogger.logger.debug("onDashUpdate: %s", args);
            AnimationSettingsFragment.getEditorViewModel(AnimationSettingsFragment.this).dash.j(dash);
        }

        public void onSelectColor(final AnimationColor color, final ColorValue colorState) {
            int initialState = AnimationSettingsFragment.INITIAL_STATE;
            ColorPickerFragment override;
            // saveChanges is set, and the row's AnimationColor and ColorValue are kept in a
            // ColorDialogListener for the picker. The dialog is shown under the tag
            // selectColorDialog.
            override = new ColorPickerFragment();
            override.saveChanges = true;
            override.listener = new ColorDialogListener(color, colorState);
            override.o0(AnimationSettingsFragment.this.m(), "selectColorDialog");
        }

        // Names the setting rows use for the handlers above.
        public void onDashChanged(Dash dash) { onDashUpdate(dash); }
        public void onRotationChanged(RotationAngle rotation) { onAngleUpdate(rotation); }
        public void showColorDialog(AnimationColor color, ColorValue callback) { onSelectColor(color, callback); }

        /**
         * A palette colour row reports a finished edit: the palette is published again so the
         * preview picks the change up (a single animation colour is published itself).
         */
        public void removeColor(AnimationColor color) {
            TextEditViewModel viewModel = AnimationSettingsFragment.getEditorViewModel(AnimationSettingsFragment.this);
            // modified is set before either branch, so the edit counts as a change even if the
            // value handed on is the same one already held.
            viewModel.modified = true;
            // Handing colors its own current value back lets observers of colors run again after
            // edits made inside the palette object.
            if (viewModel.colors.d() != null) {
                viewModel.colors.j(viewModel.colors.d());
            } else {
                viewModel.animationColor.j(color);
            }
        }
    }

    /**
     * Used by the listeners in this package. It casts the host to EditorActivity, so a fragment
     * hosted elsewhere fails with ClassCastException.
     */
    public static TextEditViewModel getEditorViewModel(AnimationSettingsFragment fragment) {
        return ((EditorActivity)fragment.l()).viewModel;
    }
}
