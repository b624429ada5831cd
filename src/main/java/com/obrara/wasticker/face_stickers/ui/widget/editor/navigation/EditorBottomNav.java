/*
 * Builds the editor's main bottom bar of five buttons: border, crop, feather, image filters and
 * scale/rotate. The constructor inflates the layout and looks each button up in that order. If one
 * is missing it throws NullPointerException naming the first missing id. Otherwise it stores them
 * in a BottomNavBinding, clears the selection and gives each button its own MultiClickListener
 * built with this nav and code 2. The host receives choices through a BottomNavListener set with
 * setListener; until then listener is null.
 */
package com.obrara.wasticker.face_stickers.ui.widget.editor.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obrara.animatext.stickers_maker.R;


import bindings.BottomNavBinding;



import dialogs2.MultiClickListener;

import views.ViewFinder;

public class EditorBottomNav extends LinearLayout {

    public BottomNavListener listener;
    public BottomNavBinding binding;
    public static final int NO_SELECTION = 0;

    public EditorBottomNav(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.widget_editor_bottom_nav, this, false);
        addView(view);

        // Look up each required child; the id of the first missing one is reported
        int missingId = R.id.border_btn;
        LinearLayout borderBtn = (LinearLayout) ViewFinder.find(view, R.id.border_btn);
        if (borderBtn != null) {
            missingId = R.id.crop_btn;
            LinearLayout cropBtn = (LinearLayout) ViewFinder.find(view, R.id.crop_btn);
            if (cropBtn != null) {
                missingId = R.id.feather_btn;
                LinearLayout featherBtn = (LinearLayout) ViewFinder.find(view, R.id.feather_btn);
                if (featherBtn != null) {
                    missingId = R.id.image_filters_btn;
                    LinearLayout imageFiltersBtn = (LinearLayout) ViewFinder.find(view, R.id.image_filters_btn);
                    if (imageFiltersBtn != null) {
                        missingId = R.id.scale_rotate_btn;
                        LinearLayout scaleRotateBtn = (LinearLayout) ViewFinder.find(view, R.id.scale_rotate_btn);
                        if (scaleRotateBtn != null) {
                            LinearLayout root = (LinearLayout) view;
                            // The binding gets the five buttons in alphabetical-id order; the
                            // inflated root is not passed.
                            binding = new BottomNavBinding(borderBtn, cropBtn, featherBtn, imageFiltersBtn, scaleRotateBtn);
                            resetSelection();
                            // All five listeners are built with the same code 2; nothing in this
                            // class tells them apart.
                            binding.cropBtn.setOnClickListener(new MultiClickListener(this, 2));

                            binding.featherBtn.setOnClickListener(new MultiClickListener(this, 2));

                            binding.borderBtn.setOnClickListener(new MultiClickListener(this, 2));

                            binding.imageFiltersBtn.setOnClickListener(new MultiClickListener(this, 2));

                            binding.scaleRotateBtn.setOnClickListener(new MultiClickListener(this, 2));
                            return;
                        }
                    }
                }
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }

    /**
     * Clears the selected state of the binding's outline button only. It runs in the constructor
     * right after binding is assigned, so binding must be non-null.
     */
    public final void resetSelection() {
        binding.outlineBtn.setSelected(false);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setListener(BottomNavListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to receive an item id from the bar.
     */
    public interface BottomNavListener {
        void onItemSelected(int itemId);
    }
}
