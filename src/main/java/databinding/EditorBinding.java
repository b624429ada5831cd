/*
 * Stores each activity_editor view once under its layout name and again under the alias that other
 * editor code uses. Every alias is the same object as its source, and all fields are final, so
 * none of them can drift apart. Some views carry several names: textSizeContainer is both
 * keyboardOverlay and imeOverlay, workPlace is both previewBackground and previewFrame, and
 * animationIcon is tabAnimation and playButton as well. A change made through any one name shows
 * through all the others.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obrara.animatext.stickers_maker.ui.widget.edit_text.CustomEditText;
import com.obrara.animatext.stickers_maker.ui.widget.vertical_seekbar.VerticalSeekBar;
import com.obrara.webtext.v2.view.AnimatedWebView;

/**
 * Views of activity_editor, as BaseEditorActivity holds them. EditorActivity builds it as an
 * ActivityEditorBinding. The shared editor code and its helpers name several views differently
 * from EditorActivity; those names are kept as second fields on the same views.
 */
public class EditorBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout admobBannerLayout;
    public final AppCompatImageView animationIcon;
    /**
     * bottomPanel holds this same AppBarBinding instance.
     */
    public final AppBarBinding appBar;
    public final AppCompatImageView colorsIcon;
    public final CustomEditText phraseEditText;
    public final AppCompatImageView fontsIcon;
    public final FrameLayout fragmentContainer;
    public final ImageView image;
    public final AppCompatImageView imageIcon;
    public final AppCompatImageView imagePositionIcon;
    public final View marginEndView;
    public final View marginStartView;
    /**
     * progressPanel refers to this same nested binding.
     */
    public final ProgressContainerBinding progressContainer;
    public final FrameLayout progressContainerBackground;
    public final LinearProgressIndicator progressIndicator;
    public final LinearLayout progressPreview;
    public final AppCompatImageView redoIcon;
    public final AppCompatImageView responsiveIcon;
    public final AppCompatImageView settingsIcon;
    public final VerticalSeekBar textHeightSeekBar;
    public final LinearLayout textSizeContainer;
    public final AppCompatImageView undoIcon;
    public final FrameLayout webWorkPlace;
    public final AnimatedWebView webView;
    public final ConstraintLayout workPlace;
    public final AppCompatImageView writeIcon;

    // Text input and its size controls, as BaseEditorActivity, CustomEditText and
    // EditorLayoutListener name them
    public final CustomEditText textPhrase;
    /**
     * Aliases of textHeightSeekBar, marginStartView and marginEndView: second references only,
     * with no new views.
     */
    public final VerticalSeekBar sizeSeekBar;
    public final View startSizeView;
    public final View endSizeView;
    /**
     * keyboardOverlay and imeOverlay both point to textSizeContainer, so showing or hiding one
     * also changes the other.
     */
    public final LinearLayout keyboardOverlay;
    public final LinearLayout imeOverlay;
    /**
     * The same view as fragmentContainer.
     */
    public final FrameLayout imeToolbar;
    public final AppBarBinding bottomPanel;
    // Sticker preview: workPlace holds the text area (webWorkPlace) and the background image
    public final ConstraintLayout previewBackground;
    /**
     * previewBackground and previewFrame are one and the same workPlace layout.
     */
    public final ConstraintLayout previewFrame;
    public final FrameLayout textPreview;
    public final ImageView previewImage;
    // Save progress: the dimmed background and the panel over it
    public final FrameLayout overlay;
    public final ProgressContainerBinding progressPanel;
    // Tool tabs cleared together by clearSelectedTabs; playButton is the animation tab
    public final AppCompatImageView tabAnimation;
    public final AppCompatImageView tabFont;
    public final AppCompatImageView tabFontColor;
    public final AppCompatImageView tabBackground;
    public final AppCompatImageView tabSize;
    public final AppCompatImageView tabColors;
    public final AppCompatImageView tabEffects;
    /**
     * The same icon as tabAnimation, so any change made while clearing the tabs also shows on this
     * button.
     */
    public final AppCompatImageView playButton;

    /**
     * Parameter order must match the super call in ActivityEditorBinding. Many neighbouring
     * parameters share a type, so a swapped pair compiles without any error.
     */
    public EditorBinding(ConstraintLayout rootView, FrameLayout admobBannerLayout, AppCompatImageView animationIcon,
            AppBarBinding appBar, AppCompatImageView colorsIcon, CustomEditText phraseEditText,
            AppCompatImageView fontsIcon, FrameLayout fragmentContainer, ImageView image, AppCompatImageView imageIcon,
            AppCompatImageView imagePositionIcon, View marginEndView, View marginStartView,
            ProgressContainerBinding progressContainer, FrameLayout progressContainerBackground,
            LinearProgressIndicator progressIndicator, LinearLayout progressPreview, AppCompatImageView redoIcon,
            AppCompatImageView responsiveIcon, AppCompatImageView settingsIcon, VerticalSeekBar textHeightSeekBar,
            LinearLayout textSizeContainer, AppCompatImageView undoIcon, FrameLayout webWorkPlace,
            AnimatedWebView webView, ConstraintLayout workPlace, AppCompatImageView writeIcon) {
        this.rootView = rootView;
        this.admobBannerLayout = admobBannerLayout;
        this.animationIcon = animationIcon;
        this.appBar = appBar;
        this.colorsIcon = colorsIcon;
        this.phraseEditText = phraseEditText;
        this.fontsIcon = fontsIcon;
        this.fragmentContainer = fragmentContainer;
        this.image = image;
        this.imageIcon = imageIcon;
        this.imagePositionIcon = imagePositionIcon;
        this.marginEndView = marginEndView;
        this.marginStartView = marginStartView;
        this.progressContainer = progressContainer;
        this.progressContainerBackground = progressContainerBackground;
        this.progressIndicator = progressIndicator;
        this.progressPreview = progressPreview;
        this.redoIcon = redoIcon;
        this.responsiveIcon = responsiveIcon;
        this.settingsIcon = settingsIcon;
        this.textHeightSeekBar = textHeightSeekBar;
        this.textSizeContainer = textSizeContainer;
        this.undoIcon = undoIcon;
        this.webWorkPlace = webWorkPlace;
        this.webView = webView;
        this.workPlace = workPlace;
        this.writeIcon = writeIcon;

        // Aliases are copied from the constructor arguments, not from the fields above, so each
        // one equals its source whatever the order of these lines. Adding an alias takes one field
        // and one assignment.
        this.textPhrase = phraseEditText;
        this.sizeSeekBar = textHeightSeekBar;
        this.startSizeView = marginStartView;
        this.endSizeView = marginEndView;
        this.keyboardOverlay = textSizeContainer;
        this.imeOverlay = textSizeContainer;
        this.imeToolbar = fragmentContainer;
        this.bottomPanel = appBar;
        this.previewBackground = workPlace;
        this.previewFrame = workPlace;
        this.textPreview = webWorkPlace;
        this.previewImage = image;
        this.overlay = progressContainerBackground;
        this.progressPanel = progressContainer;
        // Tab names differ from icon names: tabFontColor is writeIcon, tabBackground is imageIcon,
        // tabSize is imagePositionIcon and tabEffects is settingsIcon. Check this mapping before
        // restyling a tab.
        this.tabAnimation = animationIcon;
        this.tabFont = fontsIcon;
        this.tabFontColor = writeIcon;
        this.tabBackground = imageIcon;
        this.tabSize = imagePositionIcon;
        this.tabColors = colorsIcon;
        this.tabEffects = settingsIcon;
        // animationIcon is assigned a third time, so animationIcon, tabAnimation and playButton
        // are one view.
        this.playButton = animationIcon;
    }
}
