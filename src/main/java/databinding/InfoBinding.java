/*
 * Holds the views of the info screen: the root, a back arrow, a toolbar title and a WebView. The
 * constructor stores the four views as given, with no lookup or null check.
 */
package databinding;

import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_info, as its caller looks them up.
 */
public final class InfoBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backArrow;
    public final AppCompatTextView toolbarTxt;
    public final WebView webView;

    public InfoBinding(ConstraintLayout root, AppCompatImageView backArrow, AppCompatTextView toolbarTxt,
            WebView webView) {
        this.root = root;
        this.backArrow = backArrow;
        this.toolbarTxt = toolbarTxt;
        this.webView = webView;
    }
}
