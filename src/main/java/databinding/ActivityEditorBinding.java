/*
 * Passes each view of activity_editor unchanged to EditorBinding and adds nothing of its own, so
 * all the alias fields set up there apply to it as well. Code that holds it through the
 * EditorBinding type sees exactly the same fields.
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
 * Binding of activity_editor as EditorActivity builds it. It is stored in
 * BaseEditorActivity.binding, so all views live in EditorBinding.
 */
public final class ActivityEditorBinding extends EditorBinding {

    /**
     * Takes the 27 views in the same order as EditorBinding's constructor. Many neighbouring
     * parameters share a type, such as the AppCompatImageView icons, so swapping two of them still
     * compiles but binds the wrong view. Keep both lists matched when either one changes.
     */
    public ActivityEditorBinding(ConstraintLayout rootView, FrameLayout admobBannerLayout,
            AppCompatImageView animationIcon, AppBarBinding appBar, AppCompatImageView colorsIcon,
            CustomEditText phraseEditText, AppCompatImageView fontsIcon, FrameLayout fragmentContainer, ImageView image,
            AppCompatImageView imageIcon, AppCompatImageView imagePositionIcon, View marginEndView,
            View marginStartView, ProgressContainerBinding progressContainer, FrameLayout progressContainerBackground,
            LinearProgressIndicator progressIndicator, LinearLayout progressPreview, AppCompatImageView redoIcon,
            AppCompatImageView responsiveIcon, AppCompatImageView settingsIcon, VerticalSeekBar textHeightSeekBar,
            LinearLayout textSizeContainer, AppCompatImageView undoIcon, FrameLayout webWorkPlace,
            AnimatedWebView webView, ConstraintLayout workPlace, AppCompatImageView writeIcon) {
        // Forwards each argument as given; no view is checked for null here.
        super(rootView, admobBannerLayout, animationIcon, appBar, colorsIcon, phraseEditText, fontsIcon,
                fragmentContainer, image, imageIcon, imagePositionIcon, marginEndView, marginStartView,
                progressContainer, progressContainerBackground, progressIndicator, progressPreview, redoIcon,
                responsiveIcon, settingsIcon, textHeightSeekBar, textSizeContainer, undoIcon, webWorkPlace, webView,
                workPlace, writeIcon);
    }
}
