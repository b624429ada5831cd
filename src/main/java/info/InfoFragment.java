/*
 * Inflates a screen made of a toolbar and a WebView and checks that each required view exists. It
 * then builds an InfoBinding from the root, back arrow, title text and WebView, and gives the back
 * arrow a BackClickListener. Subclasses fill in the title and page in onViewCreated, which relies
 * on the binding set here.
 */
package info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import com.obrara.animatext.stickers_maker.R;

import databinding.InfoBinding;
import listeners.BackClickListener;
import views.ViewFinder;

public class InfoFragment extends o_2 {

    public static final int DEFAULT_FLAG = 0;
    public InfoBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_info, viewGroup, false);
        // viewId tracks the lookup in progress, so the exception below names whichever view was
        // not found.
        int viewId = R.id.backArrow;
        AppCompatImageView backArrow = (AppCompatImageView) ViewFinder.findView(inflate, R.id.backArrow);
        if (backArrow != null) {
            viewId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findView(inflate, R.id.toolbar);
            if (toolbar != null) {
                viewId = R.id.toolbar_container;
                ConstraintLayout toolbarContainer = (ConstraintLayout) ViewFinder.findView(inflate, R.id.toolbar_container);
                if (toolbarContainer != null) {
                    viewId = R.id.toolbarTxt;
                    AppCompatTextView toolbarTxt = (AppCompatTextView) ViewFinder.findView(inflate, R.id.toolbarTxt);
                    if (toolbarTxt != null) {
                        viewId = R.id.webView;
                        WebView webView = (WebView) ViewFinder.findView(inflate, R.id.webView);
                        if (webView != null) {
                            // The toolbar and its container must be present but are not kept in
                            // the binding.
                            binding = new InfoBinding((ConstraintLayout) inflate, backArrow, toolbarTxt, webView);
                            backArrow.setOnClickListener(new BackClickListener(this, 1));
                            return binding.root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries that view's resource name.
        String resName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
