/*
 * Fills two ad layouts that share the ids primary, cta, icon and rating_bar. bindNativeAd
 * registers those views on a NativeAdView, shows or hides the call-to-action, icon and rating
 * depending on what the ad supplies, and hands the ad to the view last. bindAppInstallAd fills the
 * same ids from a local AdAppInfo and loads its icon resource with Glide. It then sends clicks on
 * four views to a type-0 ActionClickListener, which opens the package's store page.
 */
package app.promo;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.obrara.animatext.stickers_maker.R;

import contextutil.ContextChecks;
import promo.AdAppInfo;
import app.info.n40;

public final class NativeAdBinder {
    public static void bindNativeAd(j5.c_2 ad, NativeAdView view) {
        view.setHeadlineView(view.findViewById(R.id.primary));
        view.setCallToActionView(view.findViewById(R.id.cta));
        view.setIconView(view.findViewById(R.id.icon));
        view.setStarRatingView(view.findViewById(R.id.rating_bar));
        ((TextView) view.getHeadlineView()).setText(ad.d());
        // A missing call-to-action is made INVISIBLE, so it keeps its layout space, while a
        // missing icon or rating uses GONE and collapses.
        if (ad.c() == null) {
            view.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            view.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) view.getCallToActionView()).setText(ad.c());
        }
        // Only the field c is checked here; its b value becomes the icon drawable.
        if (((n40) ad).c == null) {
            view.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) view.getIconView()).setImageDrawable(((n40) ad).c.b);
            view.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.f() == null) {
            view.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) view.getStarRatingView()).setRating(ad.f().floatValue());
            view.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called after the asset views are registered and filled, as NativeAdView needs them set
        // before the ad is attached.
        view.setNativeAd(ad);
    }

    public static void bindAppInstallAd(Activity context, View view, AdAppInfo ad) {
        TextView primary = view.findViewById(R.id.primary);
        TextView secondary = view.findViewById(R.id.secondary);
        Button cta = view.findViewById(R.id.cta);
        ImageView icon = view.findViewById(R.id.icon);
        RatingBar rating = view.findViewById(R.id.rating_bar);

        primary.setText(ad.title);
        secondary.setText(ad.description);
        cta.setText(R.string.install_calltoaction);

        // Glide loads the icon only when both the activity and the image view's context pass
        // isUsable; otherwise the icon is left unchanged.
        if (ContextChecks.isUsable(context)) {
            int drawable = ad.iconRes;
            ImageView imageView = icon;
            if (ContextChecks.isUsable(imageView.getContext())) {
                Glide.with(imageView).load(drawable).into(imageView);
            }
        }

        rating.setRating(ad.rating);
        // Unlike the native path, the rating here is always shown.
        rating.setVisibility(View.VISIBLE);

        // One listener instance is shared by all four views, so each of them opens the same store
        // page.
        View.OnClickListener clickListener = new ActionClickListener(context, ad, 0);
        primary.setOnClickListener(clickListener);
        cta.setOnClickListener(clickListener);
        icon.setOnClickListener(clickListener);
        rating.setOnClickListener(clickListener);
    }

    public interface AdLoadCallback {
        void onFailure();

        void onAdClick(View view);
    }

    public interface NativeAdMarker {
    }
}
