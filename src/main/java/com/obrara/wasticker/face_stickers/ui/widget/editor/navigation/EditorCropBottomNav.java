/*
 * Builds the crop-mode bar: background, shape, manual and face crop buttons, a progress bar, and a
 * hideable bottom sheet with a horizontal list of crop shapes. The constructor checks that all
 * fifteen required children exist and keeps eight of them in a CropNavBinding. It then takes the
 * sheet's BottomSheetBehavior, registers a CropSheetCallback, hides the sheet and wires the shape
 * adapter and four click listeners. At runtime expand opens the sheet with the shape button
 * selected, and collapse or resetSelection(true) hides it. setShapeSelected keeps exactly one
 * entry of shapes marked selected and mirrors each change into the adapter.
 */
package com.obrara.wasticker.face_stickers.ui.widget.editor.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.i.o_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obrara.animatext.stickers_maker.R;

import app.editor.options.ShapeCropAdapter;

import colors.StickerImage;

import bindings.CropNavBinding;

import actions.ActionClickListener;

import dialogs.SwitchClickListener;
import dialogs.PackClickListener;

import app.warning.dialog.ViewClickListener;

import views.ViewFinder;

import java.util.ArrayList;

public class EditorCropBottomNav extends ConstraintLayout {

    public CropNavBinding binding;
    public CropNavListener listener;

    /**
     * Created in the constructor; its item listener is an o_2 bound to this nav.
     */
    public ShapeCropAdapter adapter;
    /**
     * Stays null until the constructor reaches the behavior lookup, which is why collapse checks
     * for null and expand does not.
     */
    public BottomSheetBehavior sheetBehavior;
    /**
     * Raw list whose elements setShapeSelected casts to StickerImage, so anything else in it fails
     * with ClassCastException there.
     */
    public ArrayList shapes = new ArrayList<>();
    /**
     * The context passed to the constructor, also used for the shape list's layout manager.
     */
    public Context context;

    public static final int NO_SELECTION = 0;

    public EditorCropBottomNav(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.widget_editor_crop_bottom_nav, this, false);
        addView(view);

        // Look up each required child; the id of the first missing one is reported
        int missingId = R.id.bg_crop_btn;
        LinearLayout bgCropBtn = (LinearLayout) ViewFinder.find(view, R.id.bg_crop_btn);
        if (bgCropBtn != null) {
            missingId = R.id.bg_crop_icon;
            // The icon, text and bottom_nav views are only checked for presence; none of them goes
            // into the binding.
            if ((ImageView) ViewFinder.find(view, R.id.bg_crop_icon) != null) {
                missingId = R.id.bg_crop_text;
                if ((TextView) ViewFinder.find(view, R.id.bg_crop_text) != null) {
                    missingId = R.id.bottom_nav;
                    if ((LinearLayout) ViewFinder.find(view, R.id.bottom_nav) != null) {
                        missingId = R.id.face_crop_btn;
                        LinearLayout faceCropBtn = (LinearLayout) ViewFinder.find(view, R.id.face_crop_btn);
                        if (faceCropBtn != null) {
                            missingId = R.id.face_crop_icon;
                            if ((ImageView) ViewFinder.find(view, R.id.face_crop_icon) != null) {
                                missingId = R.id.face_crop_text;
                                if ((TextView) ViewFinder.find(view, R.id.face_crop_text) != null) {
                                    missingId = R.id.manual_crop_btn;
                                    LinearLayout manualCropBtn = (LinearLayout) ViewFinder.find(view, R.id.manual_crop_btn);
                                    if (manualCropBtn != null) {
                                        missingId = R.id.manual_crop_icon;
                                        if ((ImageView) ViewFinder.find(view, R.id.manual_crop_icon) != null) {
                                            missingId = R.id.manual_crop_text;
                                            if ((TextView) ViewFinder.find(view, R.id.manual_crop_text) != null) {
                                                missingId = R.id.progress;
                                                ProgressBar progress = (ProgressBar) ViewFinder.find(view, R.id.progress);
                                                if (progress != null) {
                                                    missingId = R.id.recycler_shape_crop;
                                                    RecyclerView recyclerShapeCrop = (RecyclerView) ViewFinder.find(view,
                                                            R.id.recycler_shape_crop);
                                                    if (recyclerShapeCrop != null) {
                                                        missingId = R.id.shape_crop_bottom_sheet;
                                                        LinearLayout shapeCropBottomSheet = (LinearLayout) ViewFinder.find(view,
                                                                R.id.shape_crop_bottom_sheet);
                                                        if (shapeCropBottomSheet != null) {
                                                            missingId = R.id.shape_crop_btn;
                                                            LinearLayout shapeCropBtn = (LinearLayout) ViewFinder.find(view,
                                                                    R.id.shape_crop_btn);
                                                            if (shapeCropBtn != null) {
                                                                missingId = R.id.shape_crop_container;
                                                                CoordinatorLayout shapeCropContainer = (CoordinatorLayout) ViewFinder.find(view,
                                                                        R.id.shape_crop_container);
                                                                if (shapeCropContainer != null) {
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    // Only the four buttons, the progress bar, the shape
                                                                    // list, the sheet and its container are kept.
                                                                    binding = new CropNavBinding(bgCropBtn, faceCropBtn, manualCropBtn, progress,
                                                                            recyclerShapeCrop, shapeCropBottomSheet, shapeCropBtn, shapeCropContainer);
                                                                    // collapse does nothing during this call because
                                                                    // sheetBehavior is still null; the explicit collapse
                                                                    // further down hides the sheet.
                                                                    resetSelection(Boolean.TRUE);

                                                                    BottomSheetBehavior behavior = null;
                                                                    // The sheet must be a direct child of a
                                                                    // CoordinatorLayout whose layout params carry a
                                                                    // BottomSheetBehavior. Either failure throws
                                                                    // IllegalArgumentException instead of leaving
                                                                    // sheetBehavior null.
                                                                    ViewGroup.LayoutParams params = binding.shapeCropBottomSheet.getLayoutParams();
                                                                    if (params instanceof CoordinatorLayout.LayoutParams) {
                                                                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) params;
                                                                        CoordinatorLayout.Behavior behaviour = layoutParams.getBehavior();
                                                                        if (behaviour instanceof BottomSheetBehavior) {
                                                                            behavior = (BottomSheetBehavior) behaviour;
                                                                        } else {
                                                                            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
                                                                        }
                                                                    } else {
                                                                        throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
                                                                    }
                                                                    sheetBehavior = behavior;
                                                                    // The callback holds this nav and reads its listener
                                                                    // and binding when the sheet hides.
                                                                    CropSheetCallback callback = new CropSheetCallback(this);
                                                                    behavior.addBottomSheetCallback(callback);
                                                                    // Now that sheetBehavior is set, this moves the
                                                                    // sheet to STATE_HIDDEN, so the bar starts with the
                                                                    // shape sheet closed.
                                                                    collapse();

                                                                    adapter = new ShapeCropAdapter();
                                                                    // Horizontal and not reversed, so shape 0 sits at
                                                                    // the start edge.
                                                                    binding.recyclerShapeCrop.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                                                                    binding.recyclerShapeCrop.setAdapter(adapter);
                                                                    adapter.listener = new o_2(this);

                                                                    // Each button gets a different listener class; the
                                                                    // numbers are codes passed to those listeners.
                                                                    binding.shapeCropBtn.setOnClickListener(new ViewClickListener(this, 1));
                                                                    binding.manualCropBtn.setOnClickListener(new ActionClickListener(this, 3));
                                                                    binding.faceCropBtn.setOnClickListener(new SwitchClickListener(this, 3));
                                                                    binding.bgCropBtn.setOnClickListener(new PackClickListener(this, 3));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }

    /**
     * Clears every selected entry, telling the adapter about each index it changes, then selects
     * position and scrolls to it. Example: five shapes with index 1 selected and position 3 gives
     * setItemSelected(1, false), then setItemSelected(3, true), then a scroll to 3. If position is
     * already selected it is cleared and set again, making two adapter calls. A position outside
     * shapes throws IndexOutOfBoundsException after the clearing has already happened.
     */
    public void setShapeSelected(int position) {
        for (int i = 0; i < shapes.size(); i++) {
            if (((StickerImage) shapes.get(i)).selected) {
                Boolean selected = ((StickerImage) shapes.get(i)).selected = Boolean.FALSE;
                adapter.setItemSelected(i, selected);
            }
        }
        Boolean selected = ((StickerImage) shapes.get(position)).selected = Boolean.TRUE;
        adapter.setItemSelected(position, selected);
        binding.recyclerShapeCrop.scrollToPosition(position);
    }

    /**
     * Clears all four buttons; the sheet is hidden only when isCollapse is true. isCollapse is
     * unboxed, so null throws NullPointerException.
     */
    public final void resetSelection(Boolean isCollapse) {
        binding.bgCropBtn.setSelected(false);
        binding.shapeCropBtn.setSelected(false);
        binding.manualCropBtn.setSelected(false);
        binding.faceCropBtn.setSelected(false);

        if (isCollapse) collapse();
    }

    public void setListener(CropNavListener listener) {
        this.listener = listener;
    }

    /**
     * Safe to call before the behavior is found, as in the constructor's first resetSelection.
     */
    public final void collapse() {
        if (sheetBehavior != null) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * CropSheetCallback uses this to skip the edit-view refresh while manual crop is active.
     */
    public final boolean isManualCropSelected() {
        return binding.manualCropBtn.isSelected();
    }

    /**
     * Clears the buttons without hiding the sheet, marks the shape button, shows the progress bar,
     * then expands the sheet. sheetBehavior is always set once the constructor returns, because
     * the constructor throws otherwise.
     */
    public final void expand() {
        resetSelection(Boolean.FALSE);
        binding.shapeCropBtn.setSelected(true);
        binding.progress.setVisibility(View.VISIBLE);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Both default methods forward to onItemSelected, so implementing that one method covers every
     * button.
     */
    public interface CropNavListener {
        void onItemSelected(int itemId);

        /** Shape crop button (the sheet toggle). */
        default void onItemClick(int itemId) {
            onItemSelected(itemId);
        }

        /** Face and background crop buttons. */
        default void onOptionSelected(int itemId) {
            onItemSelected(itemId);
        }
    }

}
