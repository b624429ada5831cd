/*
 * Hosts the editor for a sticker's background image: it builds the whole screen in code, loads one
 * bitmap, and hands a capped, mutable copy to EditView, which holds the tools and the undo
 * history. The listener objects attached in onCreate and in the tool openers call back into the
 * public methods here. Those methods only switch panels, fill lists and push values into the tool
 * parameters that findParam looks up on the edit view. A tool counts as open while the edit view's
 * overlay type is non-zero, and the back button, the apply button and the toolbar text all depend
 * on that value.
 */
package com.obrara.wasticker.face_stickers.ui.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.exifinterface.media.ExifInterface;

import com.applovin.exoplayer2.i.ResultHandler;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.cutmyfacecroppingtool.editview.EditView;
import com.obrara.cutmyfacecroppingtool.editview.SegmentTool;
import com.obrara.wasticker.face_stickers.ui.widget.custom_toast.CustomToast;
import com.obrara.wasticker.face_stickers.ui.widget.editor.border_tool.EditorBorderTool;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorBorderFeatherBottomNav;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorBottomNav;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorCropBottomNav;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorFaceCropBottomNav;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorImageFilters;

import app.editor.EditorActionClickListener;
import app.editor.listeners.ApplyClickListener;
import app.editor.listeners.AutodetectNavListener;
import app.editor.listeners.BackClickListener;
import app.editor.listeners.BorderFeatherNavListener;
import app.editor.listeners.BorderToolHandler;
import app.editor.listeners.BottomNavHandler;
import app.editor.listeners.CropNavHandler;
import app.editor.listeners.CropSeekBarListener;
import app.editor.listeners.DeferredExitRunnable;
import app.editor.listeners.EditViewCallback;
import app.editor.listeners.FaceCropNavHandler;
import app.editor.overlay.BorderOverlay;
import app.editor.overlay.FilterOverlay;
import app.editor.overlay.OverlayParam;
import app.editor.overlay.ShapeOverlay;
import colors.StickerImage;
import holder.SharedHolder;
import layouts.FaceCropNavBinding;

import java.io.InputStream;

/**
 * Image editor (crop, border/feather, rotate/stretch, filters) for the background image of a
 * sticker. The image comes from the extras "extra_image_path" or "extra_image_uri", or from the
 * bitmap left in SharedHolder. On finishing, the edited image is put back into SharedHolder, where
 * ImageSelectionFragment picks it up on resume.
 */
public class ImageEditorActivity extends AppCompatActivity {
    /**
     * Log tag used for the warning written when loading the image throws.
     */
    public static final String TAG = "ImageEditorActivity";
    public static int initialFlag = 0;

    public Binding binding;
    /**
     * Shape parameter of the shape crop tool. applyMode sets it and resetCropState clears it;
     * while it is null, updateState only moves the list highlight.
     */
    public ShapeOverlay.ShapeParam cropEditor;
    /**
     * Index of the shape most recently chosen through updateState. It is stored even when no shape
     * parameter exists to receive it.
     */
    public int selectedShapePosition = 0;
    /**
     * When non-null, selectTab ignores its tab argument and highlights this filter row instead.
     */
    public Integer selectedFilter;
    public ResultHandler resultHandler = new ResultHandler(this);

    /** The views of the editor screen, built in code. */
    public static final class Binding {
        public LinearLayout root;
        public Toolbar toolbar = new Toolbar();
        public EditView editorView;
        /**
         * buildViews assigns the same EditView instance to both editorView and editView.
         */
        public EditView editView;
        public ImageView cutoutPreview;
        public CustomToast toast;
        public EditorBottomNav bottomNav;
        public EditorCropBottomNav cropNav;
        /**
         * buildViews assigns one EditorCropBottomNav to cropNav, shapeCropPanel and cropView.
         */
        public EditorCropBottomNav shapeCropPanel;
        public EditorCropBottomNav cropView;
        public LinearLayout optionPanel;
        public SeekBar thresholdSeekBar;
        public EditorFaceCropBottomNav segmentOptions;
        /**
         * The binding of segmentOptions itself; its root is shown whenever the face crop bar
         * opens.
         */
        public FaceCropNavBinding segmentOptionsBar;
        public LinearLayout overlayPanel;
        public EditorBorderTool borderTool;
        public EditorBorderFeatherBottomNav borderFeatherNav;
        public EditorImageFilters toolPanel;
    }

    public static final class Toolbar {
        public ImageView backButton;
        public AppCompatTextView title;
        public AppCompatTextView actionButton;
        public AppCompatTextView doneButton;
    }

    /** Receives the filter list clicks; capturedFilter is the filter tool open at the time. */
    public static final class FilterCallback {
        public final ImageEditorActivity outer;
        public final FilterOverlay capturedFilter;

        public FilterCallback(ImageEditorActivity outer, FilterOverlay capturedFilter) {
            this.outer = outer;
            this.capturedFilter = capturedFilter;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before loadImage runs, because it hands the bitmap to editorView,
        // and before the listeners below are attached to them.
        binding = buildViews();
        setContentView(binding.root);

        binding.editorView.setListener(new EditViewCallback(this));
        binding.toolbar.backButton.setOnClickListener(new BackClickListener(this));
        binding.toolbar.actionButton.setOnClickListener(new ApplyClickListener(this));
        binding.toolbar.doneButton.setOnClickListener(new EditorActionClickListener(this, 3));
        binding.bottomNav.setListener(new BottomNavHandler(this));
        binding.cropNav.setListener(new CropNavHandler(this));

        // If loading fails the activity finishes and returns, so the panels and the toolbar are
        // never set up.
        if (!loadImage()) {
            finish();
            return;
        }
        restoreMainNav();
        refreshToolbar();
    }

    /**
     * Loads the image from the extras or the shared holder, with the longer side capped at 1024
     * px like the rest of the app. Returns false when there is no image.
     */
    public final boolean loadImage() {
        // Only the first source present is tried, in the order path, URI, holder. A path that
        // fails to decode does not fall back to the URI or the holder.
        String imagePath = getIntent().getStringExtra("extra_image_path");
        String imageUri = getIntent().getStringExtra("extra_image_uri");
        Bitmap bitmap = null;
        // Any exception from decoding or from reading the EXIF data is logged and then treated
        // like a missing image.
        try {
            if (imagePath != null) {
                bitmap = rotate(BitmapFactory.decodeFile(imagePath), new ExifInterface(imagePath));
            } else if (imageUri != null) {
                // Content and file URIs are opened through the content resolver; any other string
                // is decoded as a plain file path.
                if (imageUri.startsWith("content:") || imageUri.startsWith("file:")) {
                    Uri uri = Uri.parse(imageUri);
                    // The URI is opened twice. Decoding consumes the first stream, so
                    // ExifInterface needs a fresh stream to read the orientation.
                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                        bitmap = rotate(bitmap, new ExifInterface(in));
                    }
                } else {
                    bitmap = rotate(BitmapFactory.decodeFile(imageUri), new ExifInterface(imageUri));
                }
            } else if (SharedHolder.getInstance().value instanceof Bitmap) {
                // A bitmap taken from the holder is used as it is, with no EXIF rotation applied.
                bitmap = (Bitmap) SharedHolder.getInstance().value;
            }
        } catch (Exception e) {
            Log.w(TAG, "loadImage()", e);
        }
        if (bitmap == null) {
            return false;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // For example, 3000x2000 takes the first branch: h = 2000*1024/3000 = 682 after integer
        // division, and w = 1024. 1500x4000 gives w = 384 and h = 1024. A square 2048x2048 image
        // takes the else branch and becomes 1024x1024. Images no larger than 1024 on either side
        // keep their size.
        if (w > 1024 || h > 1024) {
            if (w > h) {
                h = h * 1024 / w;
                w = 1024;
            } else {
                w = w * 1024 / h;
                h = 1024;
            }
        }
        // This is called even when the size is unchanged. Filtering is on, so any downscale is
        // smoothed.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        // The edit view recycles images it drops (undo), so it never gets the caller's bitmap itself
        if (scaled == bitmap || !scaled.isMutable()) {
            // createScaledBitmap returns the source object itself when the size does not change,
            // which the first check catches. Either way, the copy is a new, mutable ARGB_8888
            // bitmap.
            scaled = scaled.copy(Bitmap.Config.ARGB_8888, true);
        }
        binding.editorView.replaceImage(scaled);
        return true;
    }

    /**
     * Rotates the bitmap upright using the EXIF orientation. A null bitmap or a zero rotation is
     * returned unchanged. A rotation of 90 or 270 swaps the width and height of the result.
     */
    private static Bitmap rotate(Bitmap bitmap, ExifInterface exif) {
        int degrees = exif.getRotationDegrees();
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private int dp(int value) {
        // For example, 48 dp on a display with density 2.0 gives 96 px; the result is rounded to
        // the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private Binding buildViews() {
        // From top to bottom: a 56 dp toolbar, a content frame that takes the leftover height
        // (zero height with weight 1), the option panel, the border panel, a 120 dp filter panel,
        // the crop bar and the main tool bar.
        Binding b = new Binding();
        b.root = new LinearLayout(this);
        b.root.setOrientation(LinearLayout.VERTICAL);
        b.root.setBackgroundColor(Color.BLACK);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        b.toolbar.backButton = new ImageView(this);
        b.toolbar.backButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        b.toolbar.backButton.setPadding(dp(12), dp(12), dp(12), dp(12));
        bar.addView(b.toolbar.backButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
        b.toolbar.title = new AppCompatTextView(this);
        b.toolbar.title.setTextColor(Color.WHITE);
        bar.addView(b.toolbar.title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        b.toolbar.actionButton = new AppCompatTextView(this);
        b.toolbar.actionButton.setTextColor(Color.WHITE);
        b.toolbar.actionButton.setPadding(dp(12), dp(12), dp(12), dp(12));
        bar.addView(b.toolbar.actionButton);
        b.toolbar.doneButton = new AppCompatTextView(this);
        b.toolbar.doneButton.setTextColor(Color.WHITE);
        b.toolbar.doneButton.setPadding(dp(12), dp(12), dp(12), dp(12));
        b.toolbar.doneButton.setText(R.string.done);
        bar.addView(b.toolbar.doneButton);
        b.root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));

        // A FrameLayout draws its children in the order they are added. The cut-out preview
        // therefore covers the edit view, and the toast lies over both, pinned to the top edge.
        FrameLayout content = new FrameLayout(this);
        b.editorView = new EditView(this, null);
        b.editView = b.editorView;
        content.addView(b.editorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        b.cutoutPreview = new ImageView(this);
        b.cutoutPreview.setVisibility(View.GONE);
        content.addView(b.cutoutPreview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        b.toast = new CustomToast(this, null);
        b.toast.setVisibility(View.GONE);
        content.addView(b.toast, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        b.root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        b.optionPanel = new LinearLayout(this);
        b.optionPanel.setOrientation(LinearLayout.VERTICAL);
        b.thresholdSeekBar = new SeekBar(this);
        // Progress runs from 0 to 100, and runAutoDetect maps that range linearly onto the
        // threshold's own range.
        b.thresholdSeekBar.setMax(100);
        b.optionPanel.addView(b.thresholdSeekBar);
        b.segmentOptions = new EditorFaceCropBottomNav(this, null);
        b.segmentOptionsBar = b.segmentOptions.binding;
        b.optionPanel.addView(b.segmentOptions);
        b.root.addView(b.optionPanel, wrap());

        b.overlayPanel = new LinearLayout(this);
        b.overlayPanel.setOrientation(LinearLayout.VERTICAL);
        b.borderTool = new EditorBorderTool(this, null);
        b.overlayPanel.addView(b.borderTool);
        b.borderFeatherNav = new EditorBorderFeatherBottomNav(this, null);
        b.overlayPanel.addView(b.borderFeatherNav);
        b.root.addView(b.overlayPanel, wrap());

        b.toolPanel = new EditorImageFilters(this, null);
        b.root.addView(b.toolPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(120)));

        b.cropNav = new EditorCropBottomNav(this, null);
        // showPanel compares against this id and the tools_container id to decide which bar to
        // show.
        b.cropNav.setId(R.id.crop_bottom_nav);
        b.shapeCropPanel = b.cropNav;
        b.cropView = b.cropNav;
        b.root.addView(b.cropNav, wrap());

        b.bottomNav = new EditorBottomNav(this, null);
        b.bottomNav.setId(R.id.tools_container);
        b.root.addView(b.bottomNav, wrap());
        return b;
    }

    private static LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private OverlayParam findParam(Class<?> type) {
        // Returns the first parameter that is an instance of type, subclasses included. It returns
        // null when the edit view has no parameter array or when nothing matches.
        OverlayParam[] params = binding.editorView.getOverlayParams();
        if (params != null) {
            for (OverlayParam param : params) {
                if (type.isInstance(param)) {
                    return param;
                }
            }
        }
        return null;
    }

    /** Opens the tool of the given overlay type on the edit view. */
    public static void selectOverlay(ImageEditorActivity activity, int type) {
        activity.binding.editorView.pickOverlay(type);
        activity.refreshToolbar();
    }

    /**
     * Opens the shape crop (mode 4) and fills the shape list of the crop panel with the shapes the
     * tool found.
     */
    public static void applyMode(ImageEditorActivity activity, int mode) {
        selectOverlay(activity, mode);
        activity.cropEditor = (ShapeOverlay.ShapeParam) activity.findParam(ShapeOverlay.ShapeParam.class);
        EditorCropBottomNav cropNav = activity.binding.cropNav;
        // The list is rebuilt from scratch each time, so shapes from an earlier opening never
        // linger. With no shape parameter it stays empty, yet the progress bar is still hidden.
        cropNav.shapes.clear();
        if (activity.cropEditor != null) {
            String[] names = activity.cropEditor.options;
            for (int i = 0; i < names.length; i++) {
                // The names decide how many entries there are. A name with no preview at the same
                // index gets a null bitmap, so 5 names and 3 previews give two entries without an
                // image. Extra previews are ignored.
                Bitmap preview = i < activity.cropEditor.previews.size() ? activity.cropEditor.previews.get(i) : null;
                cropNav.shapes.add(new StickerImage(preview, names[i]));
            }
        }
        cropNav.adapter.items = cropNav.shapes;
        cropNav.adapter.notifyDataSetChanged();
        cropNav.binding.progress.setVisibility(View.GONE);
    }

    /** Opens the filter tool (step 9) and lists the filter previews. */
    public static void setStep(ImageEditorActivity activity, int step) {
        selectOverlay(activity, step);
        // Runs only when the tool just opened is a filter overlay; otherwise only the tool
        // selection and the toolbar refresh happen.
        if (activity.binding.editorView.overlay instanceof FilterOverlay) {
            FilterOverlay filter = (FilterOverlay) activity.binding.editorView.overlay;
            OverlayParam param = activity.findParam(FilterOverlay.FilterParam.class);
            // The callback holds on to this overlay, so later clicks in the list act on the filter
            // tool that was open at this moment.
            activity.binding.toolPanel.listener = new FilterCallback(activity, filter);
            // Previews are replaced only when the parameter holds at least one bitmap; otherwise
            // the panel keeps whatever list it showed before.
            if (param != null && param.overlayBitmaps != null && !param.overlayBitmaps.isEmpty()) {
                activity.binding.toolPanel.setPreviews(param.overlayBitmaps, activity.getString(R.string.filter_overlay_name));
            }
            // Unless the filter panel's id equals one of the two bar ids, this hides both bars,
            // leaving only the filter panel under the image.
            activity.showPanel(activity.binding.toolPanel.getId());
            activity.binding.toolPanel.setVisibility(View.VISIBLE);
        }
    }

    /** Selects the shape at position in the list and, with apply set, on the shape tool. */
    public final void updateState(int position, boolean apply) {
        EditorCropBottomNav cropNav = binding.cropNav;
        // Out-of-range positions are ignored, and so is every position while the list is empty;
        // the previous selection then stays as it was.
        if (position < 0 || position >= cropNav.shapes.size()) {
            return;
        }
        selectedShapePosition = position;
        cropNav.setShapeSelected(position);
        if (apply && cropEditor != null) {
            // A list position equals the shape index in the tool, because applyMode builds the
            // list in the order of the tool's option names.
            cropEditor.setIntValue(position);
        }
    }

    /** Selects the filter row at index tab; with scroll set the list scrolls to it. */
    public final void selectTab(int tab, Boolean scroll) {
        int position = selectedFilter != null ? selectedFilter : tab;
        binding.toolPanel.setSelected(position);
        // Scrolling uses the resolved position, so it follows selectedFilter when that is set.
        if (scroll) {
            binding.toolPanel.recyclerView.scrollToPosition(position);
        }
    }

    public final void refreshEditor() {
        binding.editorView.invalidate();
        refreshToolbar();
    }

    /** Hides every tool panel and shows the main tool bar again. */
    public final void restoreMainNav() {
        hideOverlays();
        // hideOverlays leaves the crop bar alone, so it has to be hidden here.
        binding.cropNav.setVisibility(View.GONE);
        binding.bottomNav.setVisibility(View.VISIBLE);
        binding.bottomNav.resetSelection();
    }

    /** Hides the option, border and filter panels and the cut-out preview. */
    public final void hideOverlays() {
        binding.optionPanel.setVisibility(View.GONE);
        binding.segmentOptions.setVisibility(View.GONE);
        binding.overlayPanel.setVisibility(View.GONE);
        binding.toolPanel.setVisibility(View.GONE);
        binding.cutoutPreview.setVisibility(View.GONE);
    }

    /** The apply button shows the open tool's action; without a tool only "done" remains. */
    public final void refreshToolbar() {
        EditView editView = binding.editorView;
        // Overlay type 0 means no tool is open; the title is blank in that case.
        boolean toolOpen = editView.getOverlayType() != 0;
        binding.toolbar.title.setText(toolOpen ? editView.getOverlayName() : "");
        // The button text is updated even when the button is then hidden.
        binding.toolbar.actionButton.setText(editView.getOverlayOpName());
        binding.toolbar.actionButton.setVisibility(toolOpen ? View.VISIBLE : View.GONE);
    }

    /** Drops the state of an earlier crop: the shape selection, the cut-out preview and the options. */
    public final void resetCropState() {
        cropEditor = null;
        binding.cutoutPreview.setVisibility(View.GONE);
        binding.optionPanel.setVisibility(View.GONE);
        binding.segmentOptions.setVisibility(View.GONE);
        // The face crop bar's selection is reset so the next crop starts without a highlighted
        // option.
        binding.segmentOptions.resetSelection();
    }

    /** Shows the crop bar in place of the main tool bar. */
    public final void showCropNav() {
        hideOverlays();
        binding.bottomNav.setVisibility(View.GONE);
        binding.cropNav.setVisibility(View.VISIBLE);
    }

    /** Shows the bar with the given id (tools_container or crop_bottom_nav) and hides the other. */
    public final void showPanel(int id) {
        // An id that matches neither bar hides both of them.
        binding.bottomNav.setVisibility(id == binding.bottomNav.getId() ? View.VISIBLE : View.GONE);
        binding.cropNav.setVisibility(id == binding.cropNav.getId() ? View.VISIBLE : View.GONE);
    }

    /** Shape crop is chosen: the shape list starts empty with its progress bar until applyMode fills it. */
    public final void prepareShapeCrop() {
        // The adapter is notified at once, so the emptied list is drawn before applyMode refills
        // it.
        binding.cropNav.shapes.clear();
        binding.cropNav.adapter.notifyDataSetChanged();
    }

    /** Face crop: the face crop bar's autodetect button reselects the face tool. */
    public final void startFaceCrop() {
        // Unlike background removal, this path hides the threshold bar and reads no segmentation
        // parameters.
        binding.segmentOptions.setListener(new AutodetectNavListener(this));
        binding.thresholdSeekBar.setVisibility(View.GONE);
        binding.optionPanel.setVisibility(View.VISIBLE);
        binding.segmentOptions.setVisibility(View.VISIBLE);
        binding.segmentOptionsBar.root.setVisibility(View.VISIBLE);
        binding.segmentOptions.selectAutodetect();
    }

    /** Background removal: the face crop bar switches between detection and shaping. */
    public final void startBackgroundCrop() {
        showAutoDetectNav();
        // The bar is made visible first; runAutoDetect then sets its listener and prepares the
        // threshold bar.
        runAutoDetect();
    }

    public final void showAutoDetectNav() {
        binding.optionPanel.setVisibility(View.VISIBLE);
        binding.segmentOptions.setVisibility(View.VISIBLE);
        binding.segmentOptionsBar.root.setVisibility(View.VISIBLE);
        binding.segmentOptions.selectAutodetect();
    }

    /**
     * Segmentation runs when the tool opens; the threshold bar tunes the mask and the bar's
     * shaping button works on the outline of this tool.
     */
    public final void runAutoDetect() {
        SegmentTool.ShapeOption shapeOption = (SegmentTool.ShapeOption) findParam(SegmentTool.ShapeOption.class);
        // shapeOption may be null when the tool has no such parameter; it is passed to the handler
        // as it is.
        binding.segmentOptions.setListener(new FaceCropNavHandler(this, shapeOption));
        SegmentTool.ThresholdOption threshold = (SegmentTool.ThresholdOption) findParam(SegmentTool.ThresholdOption.class);
        if (threshold == null) {
            binding.thresholdSeekBar.setVisibility(View.GONE);
            return;
        }
        // The listener is detached while the bar is set from code, so this setProgress does not
        // write back into the threshold. It is reattached right after.
        binding.thresholdSeekBar.setOnSeekBarChangeListener(null);
        // For example, with min 0.2, max 0.6 and a current value of 0.4: (0.4 - 0.2) / 0.4 * 100 =
        // 50.
        binding.thresholdSeekBar.setProgress(Math.round((threshold.getFloatValue() - threshold.minValue)
                / (threshold.maxValue - threshold.minValue) * 100f));
        binding.thresholdSeekBar.setOnSeekBarChangeListener(new CropSeekBarListener(threshold));
        binding.thresholdSeekBar.setVisibility(View.VISIBLE);
    }

    public final void showShapingTools() {
        binding.thresholdSeekBar.setVisibility(View.GONE);
        binding.segmentOptions.selectShaping();
    }

    /** Shows the border tool in "border" or "feather" mode. */
    public final void showBorderTool(String mode, boolean keepNav) {
        hideOverlays();
        BorderOverlay.BorderModeParam modeParam = (BorderOverlay.BorderModeParam) findParam(BorderOverlay.BorderModeParam.class);
        BorderOverlay.BorderColorParam colorParam = (BorderOverlay.BorderColorParam) findParam(BorderOverlay.BorderColorParam.class);
        BorderOverlay.BorderWidthParam widthParam = (BorderOverlay.BorderWidthParam) findParam(BorderOverlay.BorderWidthParam.class);
        binding.borderTool.setListener(new BorderToolHandler(this, colorParam, widthParam));
        binding.borderFeatherNav.setListener(new BorderFeatherNavListener(this, modeParam));
        if (widthParam != null) {
            // Uses the same linear mapping as the threshold bar: the current width's place in its
            // range, scaled to 0..100 and rounded.
            binding.borderTool.setSeekBarProgress(Math.round((widthParam.getFloatValue() - widthParam.minValue)
                    / (widthParam.maxValue - widthParam.minValue) * 100f));
        }
        boolean feather = "feather".equals(mode);
        if (modeParam != null) {
            // The mode parameter is 1 for feather and 0 for border. Any mode string other than
            // "feather" counts as border.
            modeParam.setIntValue(feather ? 1 : 0);
        }
        // Feather mode has no colour, so the colour row is hidden there.
        binding.borderTool.binding.colorRow.setVisibility(feather ? View.GONE : View.VISIBLE);
        binding.borderFeatherNav.resetSelection();
        (feather ? binding.borderFeatherNav.binding.featherBtn : binding.borderFeatherNav.binding.borderBtn).setSelected(true);
        // When keepNav is true, the border/feather switch bar is hidden and only the border tool
        // itself shows.
        binding.borderFeatherNav.setVisibility(keepNav ? View.GONE : View.VISIBLE);
        binding.overlayPanel.setVisibility(View.VISIBLE);
    }

    /** The next tap on the image picks its colour there as the border colour. */
    public final void startEyedropper() {
        final BorderOverlay.BorderColorParam colorParam = (BorderOverlay.BorderColorParam) findParam(BorderOverlay.BorderColorParam.class);
        if (colorParam == null) {
            return;
        }
        // Replaces the edit view's touch listener. It returns true for every event, so while
        // picking the edit view's own touch handling is bypassed.
        binding.editorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    EditView editView = binding.editorView;
                    Matrix inverse = new Matrix();
                    Bitmap image = editView.getImage();
                    // Maps the tap from view coordinates to bitmap pixels through the inverse of
                    // the image matrix. For example, with a scale of 2 and a translation of (100,
                    // 50), a tap at (300, 250) maps to pixel (100, 100). If there is no image, no
                    // matrix, or a matrix that cannot be inverted, nothing is picked.
                    if (image != null && editView.imageMatrix != null && editView.imageMatrix.invert(inverse)) {
                        float[] point = {event.getX(), event.getY()};
                        inverse.mapPoints(point);
                        int x = Math.round(point[0]);
                        int y = Math.round(point[1]);
                        // A tap outside the bitmap picks nothing, but it still ends the
                        // eyedropper.
                        if (x >= 0 && y >= 0 && x < image.getWidth() && y < image.getHeight()) {
                            // ORing in 0xFF000000 sets alpha to 255, so the picked colour is
                            // opaque even over a transparent pixel.
                            colorParam.setIntValue(image.getPixel(x, y) | 0xFF000000);
                        }
                    }
                    // The listener is removed after the first finger lift either way, so the
                    // eyedropper lasts for one tap.
                    editView.setOnTouchListener(null);
                }
                return true;
            }
        });
    }

    /** Commits the tool whose cut-out is previewed. */
    public final void applyCutout() {
        binding.cutoutPreview.setVisibility(View.GONE);
        binding.editorView.commit();
    }

    /** Commits an open tool, then returns the edited image to the caller. */
    public final void applyChanges() {
        // The open tool is committed first, so its result becomes part of the image.
        if (binding.editorView.getOverlayType() != 0) {
            binding.editorView.commit();
            // Nothing finishes directly here: DeferredExitRunnable is posted to the main looper
            // and runs 300 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(new DeferredExitRunnable(this), 300L);
        } else {
            finishEditing();
        }
    }

    /** The edit view stored a final state: the toolbar follows the tool. */
    public final void onEditFinished() {
        refreshToolbar();
    }

    public final void finishEditing() {
        // If the image is null, no result is set and the activity closes with the default
        // RESULT_CANCELED.
        Bitmap image = binding.editorView.getImage();
        if (image != null) {
            // The holder is the same one loadImage falls back to when no extras are given.
            SharedHolder.getInstance().value = image;
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    public final void onStickerUpdated() {
        refreshEditor();
    }

    public final void showToast(int icon, String message, Long duration) {
        final CustomToast toast = binding.toast;
        toast.binding.icon.setImageResource(icon);
        toast.binding.message.setText(message);
        toast.binding.toastLayout.setAlpha(1f);
        toast.binding.toastLayout.setVisibility(View.VISIBLE);
        toast.setVisibility(View.VISIBLE);
        // A duration of zero or less leaves the toast on screen until something else hides it.
        if (duration > 0) {
            toast.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.hideWithFade();
                }
            }, duration);
        }
    }

    /** With a tool open, back cancels it; otherwise the editor closes without a result. */
    @Override
    public void onBackPressed() {
        EditView editView = binding.editorView;
        if (editView.getOverlayType() != 0) {
            // Undoes one step at a time until the tool closes or the history runs out. The canUndo
            // check keeps the loop from spinning once nothing is left to undo.
            while (editView.getOverlayType() != 0 && editView.canUndo()) {
                editView.undo();
            }
            if (editView.getOverlayType() != 0) {
                // If undoing could not close the tool, the overlay is reset to 0 directly.
                editView.setOverlay(0);
            }
            // The crop bar's selection is reset, and the main bar then replaces every tool panel.
            binding.cropNav.resetSelection(Boolean.TRUE);
            restoreMainNav();
            refreshToolbar();
            return;
        }
        // With no tool open, default back handling runs; setResult was never called, so the caller
        // receives no edited image.
        super.onBackPressed();
    }
}
