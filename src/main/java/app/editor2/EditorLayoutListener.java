/*
 * Runs once after the editor's first layout, when the bottom panel has a measured height. It sizes
 * the preview frame as a square derived from the screen height, creates the text presenter and the
 * sticker capturer, and configures the editor's web view and its clients if that setup is still
 * pending. The presenter must exist before the page client is built, since the client takes the
 * presenter's fallbackSetter as its page callback.
 */
package app.editor2;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;
import com.obrara.webtext.v2.view.AnimatedWebView;
import app.webpreview.WebPreviewController;

public final class EditorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditorActivity editor;

    public EditorLayoutListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering first keeps later layout passes from resizing the frame and rebuilding the
        // presenter and capturer again.
        editor.binding.bottomPanel.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) editor.binding.previewFrame.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        editor.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int baseY = editor.binding.bottomPanel.root.getMeasuredHeight();
        int tmp = Math.toIntExact(Math.round(dm.heightPixels / editor.heightDivisor));
        // Both sides equal the screen height minus a 1/heightDivisor share, minus three bottom
        // panel heights; for example 2000 px with a divisor of 4 and a 200 px panel gives 2000 -
        // 500 - 600 = 900 px.
        p.width = p.height = dm.heightPixels - tmp - baseY * 3;

        editor.binding.previewFrame.setLayoutParams(p);

        editor.pendingLoader = new WebTextPresenter(editor.webView, editor.viewModel, editor, editor.handler);

        editor.imagePositionState = new StickerGifCreator(editor, editor.webView);
        // Replaces the capturer's default output name with the name the view model holds.
        editor.imagePositionState.fileName = editor.viewModel.getImageFileName();

        AnimatedWebView webView = editor.webView;
        WebPreviewController.PageCallback loadListener = editor.pendingLoader.fallbackSetter;
        WebPreviewController controller = new WebPreviewController(webView);
        // The web view is configured only once
        if (webView.pendingSetup) {
            webView.pendingSetup = false;
            WebSettings settings = webView.getSettings();
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccess(true);
            settings.setMixedContentMode(0);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setJavaScriptEnabled(true);
            controller.webView.setWebViewClient(controller.new PageFinishedClient(loadListener));
            controller.webView.setWebChromeClient(controller.new ChromeClient());
            controller.webView.setBackgroundColor(0);
        }
        editor.webView.setInitialScale(-1);
    }
}
