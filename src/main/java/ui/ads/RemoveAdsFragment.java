/*
 * Inflates the remove-ads screen, confirms that each expected child view exists, and keeps a
 * binding holding the root layout and the back arrow. Only the back arrow gets a click handler, a
 * PermissionClickListener built with this fragment and mode 2. When O runs, the host activity's
 * app bar is hidden.
 */
package ui.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.ui.MainActivity;

import databinding.RemoveAdsBinding;

import listeners.PermissionClickListener;

import views.ViewFinder;

public class RemoveAdsFragment extends o_2 {
    public static final int DEFAULT_FLAG = 0;
    public RemoveAdsBinding binding;

    // Builds the view and checks that all required children exist
    @Override
    public final View H(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_remove_ads, viewGroup, false);
        // i always holds the ID currently being looked up, so when a lookup fails the exception
        // names that exact view.
        int i = R.id.backArrow;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.backArrow);
        if (appCompatImageView != null) {
            i = R.id.background_img;
            // The other eight children are only checked for presence and never stored; the binding
            // keeps just the root and the back arrow.
            if (((AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.background_img)) != null) {
                i = R.id.create_pack_btn;
                if (((AppCompatButton) ViewFinder.findChildViewById(inflate, R.id.create_pack_btn)) != null) {
                    i = R.id.restore_purchase;
                    if (((AppCompatTextView) ViewFinder.findChildViewById(inflate, R.id.restore_purchase)) != null) {
                        i = R.id.subtitle;
                        if (((AppCompatTextView) ViewFinder.findChildViewById(inflate, R.id.subtitle)) != null) {
                            i = R.id.title;
                            if (((AppCompatTextView) ViewFinder.findChildViewById(inflate, R.id.title)) != null) {
                                i = R.id.toolbar;
                                if (((Toolbar) ViewFinder.findChildViewById(inflate, R.id.toolbar)) != null) {
                                    i = R.id.toolbar_container;
                                    if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.toolbar_container)) != null) {
                                        i = R.id.toolbarTxt;
                                        if (((AppCompatTextView) ViewFinder.findChildViewById(inflate, R.id.toolbarTxt)) != null) {
                                            // The inflated root must be a ConstraintLayout, or
                                            // this cast throws ClassCastException.
                                            this.binding = new RemoveAdsBinding((ConstraintLayout) inflate, appCompatImageView);
                                            appCompatImageView.setOnClickListener(new PermissionClickListener(this, 2));
                                            return this.binding.rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the numeric ID into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Called when the fragment resumes
    @Override
    public final void O() {
        // The host must be a MainActivity; any other activity makes this cast throw
        // ClassCastException.
        MainActivity mainActivity = (MainActivity) a0();
        mainActivity.hideAppBarLayout();
        this.F = true;
    }
}
