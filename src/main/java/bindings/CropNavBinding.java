/*
 * Holds the crop bar's views as passed in. Five extra fields are second names for views already
 * held, so listener code can use either name for the same object.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of widget_editor_crop_bottom_nav, as its caller looks them up.
 */
public final class CropNavBinding {
    public final LinearLayout bgCropBtn;
    public final LinearLayout faceCropBtn;
    public final LinearLayout manualCropBtn;
    public final ProgressBar progress;
    public final RecyclerView recyclerShapeCrop;
    public final LinearLayout shapeCropBottomSheet;
    public final LinearLayout shapeCropBtn;
    public final CoordinatorLayout shapeCropContainer;
    // Names the crop nav listeners use for the same views
    public final LinearLayout firstOption;
    public final LinearLayout secondOption;
    public final LinearLayout expandToggle;
    public final RecyclerView expandedView;
    public final ProgressBar collapsedView;

    public CropNavBinding(LinearLayout bgCropBtn, LinearLayout faceCropBtn, LinearLayout manualCropBtn,
            ProgressBar progress, RecyclerView recyclerShapeCrop, LinearLayout shapeCropBottomSheet,
            LinearLayout shapeCropBtn, CoordinatorLayout shapeCropContainer) {
        this.bgCropBtn = bgCropBtn;
        this.faceCropBtn = faceCropBtn;
        this.manualCropBtn = manualCropBtn;
        this.progress = progress;
        this.recyclerShapeCrop = recyclerShapeCrop;
        this.shapeCropBottomSheet = shapeCropBottomSheet;
        this.shapeCropBtn = shapeCropBtn;
        this.shapeCropContainer = shapeCropContainer;
        // The aliases pair up as follows: firstOption is bgCropBtn, secondOption is faceCropBtn,
        // expandToggle is shapeCropBtn, expandedView is the shape RecyclerView and collapsedView
        // is the ProgressBar. manualCropBtn, shapeCropBottomSheet and shapeCropContainer have no
        // second name, and any change made through an alias changes the original view.
        this.firstOption = bgCropBtn;
        this.secondOption = faceCropBtn;
        this.expandToggle = shapeCropBtn;
        this.expandedView = recyclerShapeCrop;
        this.collapsedView = progress;
    }
}
