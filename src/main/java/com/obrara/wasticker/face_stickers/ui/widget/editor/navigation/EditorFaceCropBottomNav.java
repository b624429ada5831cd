/*
 * Builds the face-crop bar with an autodetect button and a shaping button. The constructor
 * inflates the layout and checks for the autodetect button, shaping button, shaping icon and
 * shaping text. If one is missing it throws NullPointerException naming it. Otherwise it builds a
 * FaceCropNavBinding and attaches a BackClickListener and a CreatePackClickListener, both with
 * code 3. Unlike the other bars it does not clear the selection at construction, so the initial
 * state comes from the layout. selectAutodetect and selectShaping leave exactly one button
 * selected. enableShaping, also reached through refresh, turns the shaping button on and restyles
 * its icon and text.
 */
package com.obrara.wasticker.face_stickers.ui.widget.editor.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import packs.BackClickListener;
import packs.CreatePackClickListener;

import com.obrara.animatext.stickers_maker.R;

import layouts.FaceCropNavBinding;

import views.ViewFinder;

public class EditorFaceCropBottomNav extends LinearLayout {

    public FaceCropNavListener listener;
    public FaceCropNavBinding binding;

    public static final int NO_SELECTION = 0;

    public EditorFaceCropBottomNav(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.widget_editor_face_crop_bottom_nav, this, false);
        addView(view);

        // Look up each required child; the id of the first missing one is reported
        int missingId = R.id.autodetect_btn;
        View autodetectBtn = (LinearLayout) ViewFinder.find(view, R.id.autodetect_btn);
        if (autodetectBtn != null) {
            LinearLayout root = (LinearLayout) view;
            missingId = R.id.shaping_btn;
            LinearLayout shapingBtn = (LinearLayout) ViewFinder.find(view, R.id.shaping_btn);
            if (shapingBtn != null) {
                missingId = R.id.shaping_icon;
                ImageView shapingIcon = (ImageView) ViewFinder.find(view, R.id.shaping_icon);
                if (shapingIcon != null) {
                    missingId = R.id.shaping_text;
                    TextView shapingText = (TextView) ViewFinder.find(view, R.id.shaping_text);
                    if (shapingText != null) {
                        // The inflated root is passed in both the first and third positions of the
                        // binding.
                        binding = new FaceCropNavBinding(root, autodetectBtn, root, shapingBtn, shapingIcon, shapingText);

                        // The listener is attached to the local view, the same object the binding
                        // holds as autodetectBtn.
                        autodetectBtn.setOnClickListener(new BackClickListener(this, 3));

                        ((LinearLayout) binding.shapingBtn).setOnClickListener(new CreatePackClickListener(this, 3));
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both buttons are cleared first, so afterwards only autodetect is selected regardless of the
     * previous state.
     */
    public final void selectAutodetect() {
        ((LinearLayout) binding.autodetectBtn).setSelected(false);
        ((LinearLayout) binding.shapingBtn).setSelected(false);
        ((LinearLayout) binding.autodetectBtn).setSelected(true);
    }

    /**
     * Same pattern as selectAutodetect, leaving only the shaping button selected.
     */
    public final void selectShaping() {
        ((LinearLayout) binding.autodetectBtn).setSelected(false);
        ((LinearLayout) binding.shapingBtn).setSelected(false);
        ((LinearLayout) binding.shapingBtn).setSelected(true);
    }

    /**
     * Enables the button and switches its icon and text colour; no method in this class disables
     * it again.
     */
    public final void enableShaping() {
        ((LinearLayout) binding.shapingBtn).setEnabled(true);
        ((ImageView) binding.shapingIcon).setImageResource(R.drawable.ic_shaping);
        ((TextView) binding.shapingText).setTextColor(getResources().getColor(R.color.white_smoke));
    }

    /**
     * Clears both buttons without changing whether shaping is enabled.
     */
    public final void resetSelection() {
        ((LinearLayout) binding.autodetectBtn).setSelected(false);
        ((LinearLayout) binding.shapingBtn).setSelected(false);
    }

    /** After an edit the detected outline can be shaped, so the shaping button is enabled. */
    public final void refresh() {
        enableShaping();
    }

    /**
     * Replaces any earlier listener; listener stays null until this is called.
     */
    public void setListener(FaceCropNavListener listener) {
        this.listener = listener;
    }


    /**
     * Implemented by the host to receive the chosen crop mode as an int.
     */
    public interface FaceCropNavListener {

        void onCropModeSelected(int cropMode);
    }
}
