/*
 * Links a native ad load to one ad row: a view delivered to onAdClick is moved into the row's
 * container, while a failure shows an in-house ad and counts the failure in App.
 */
package packs;

import android.view.View;
import android.widget.FrameLayout;

import com.obrara.animatext.stickers_maker.App;

import app.promo.NativeAdBinder;

public final class PackAdLoadCallback implements NativeAdBinder.AdLoadCallback {

    public final PackAdapter.AdsViewHolder holder;
    public final FrameLayout container;


    public PackAdLoadCallback(PackAdapter.AdsViewHolder holder, FrameLayout container)
    {
        this.holder = holder;
        this.container = container;
    }

    @Override
    public final void onAdClick(View view) { holder.attachAd(view, container); }

    @Override
    public final void onFailure()
    {
        holder.inflateInhouseAd(container);

        App.countAdFailure();
    }

}
