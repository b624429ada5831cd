/*
 * Feeds the home screen's pack list, where each PackItem becomes either an ad row or a pack row
 * depending on isAdsItem. View types 0 and 1 from getItemViewType drive both holder creation and
 * binding. Pack rows show a name, a count and a horizontal StickerAdapter list, and their click
 * listeners report to the shared PackListener. Ad rows reuse a native ad view cached on App when
 * one exists. Otherwise they show an in-house ad and start a Max or AdMob load, and its
 * PackAdLoadCallback later swaps in the result.
 */
package packs;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c5.c3_2;
import c5.d3_2;
import c5.g0_2;
import c5.n_2;
import c5.p;
import c5.u3_2;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.datepicker.h_2;
import com.obrara.animatext.stickers_maker.AdMobHomeLoadListener;
import com.obrara.animatext.stickers_maker.AdMobHomeNativeListener;
import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.MaxHomeNativeAdListener;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.PackItem;

import app.info.o10;
import app.info.o40;
import app.info.va0;

import promo.AdAppInfo;
import app.promo.NativeAdBinder;

import java.util.List;

/**
 * Adapter class for Outer RecyclerView list of Packs in Home screen.
 */
public final class PackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to every holder: pack rows use it as their Context, ad rows for the layout inflater
     * and in-house ad binding.
     */
    public final Activity activity;
    /**
     * Rows to show, with ad items mixed in; the constructor leaves it null, so it must be assigned
     * before the RecyclerView calls getItemCount.
     */
    public List<PackItem> items;
    /**
     * Shared by every pack row's click listeners, which cast it to HomeFragment.
     */
    public PackListener listener;


    public PackAdapter(Activity parent, PackListener listener)
    {
        this.activity = parent;

        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type)
    {
        // Only type 0 gets a pack row; type 1 and any other value fall to default and get an ad
        // row.
        switch (type) {
            default: {
                //Ads type item.
                View container = h_2.c(parent, R.layout.item_pack_native_ads, parent, false);
                return new AdsViewHolder(this.activity, container);
            }
            case 0:
                //Regular Pack layout.
                View container = h_2.c(parent, R.layout.item_pack, parent, false);
                return new PackViewHolder(this.activity, container, this.listener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Cases follow getItemViewType: 1 for ads, 0 for packs.
        switch (holder.getItemViewType()) {
            case 1: {
                //Bind ads view.

                AdsViewHolder adsHolder = (AdsViewHolder) holder;

                FrameLayout adContainer = holder.itemView.findViewById(R.id.layout);

                // App.maxEnabled chooses which network's cached view to reuse.
                FrameLayout adView = App.maxEnabled ? App.maxNativeAdView : App.nativeAdView;
                // With no cached view, the in-house ad fills the slot at once and a fresh load
                // starts; the callback later calls attachAd, which clears the container, so the
                // placeholder is replaced, not stacked.
                if (adView == null) {
                    //Show an in-house ad while the native ad loads.
                    adsHolder.inflateInhouseAd(adContainer);

                    Context context = holder.itemView.getContext();
                    LayoutInflater inflater = adsHolder.activity.getLayoutInflater();

                    //Build callback reference for inflater.
                    PackAdLoadCallback callback = new PackAdLoadCallback(adsHolder, adContainer);

                    // Max path: the listener gets the loader, the view to render into and the
                    // callback, so it can report this row's result.
                    if (App.maxEnabled) {
                        MaxNativeAdView maxNativeAdView = App.buildMaxNativeAdView(context);

                        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(context.getString(R.string.max_home_packages), context);
                        nativeAdLoader.setNativeAdListener(new MaxHomeNativeAdListener(nativeAdLoader, maxNativeAdView, callback));
                        nativeAdLoader.loadAd(maxNativeAdView);
                    } else {
                        String adUnitId = context.getString(R.string.admob_home_native_id);
                        // AdMob path: a loader builder is made for the home native unit id taken
                        // from string resources.
                        n_2 clientFactory = p.f.b;
                        g0_2 builder = (g0_2) new c5.j_2(clientFactory, context, adUnitId, new o10()).d(context, false);
                        AdMobHomeNativeListener listener = new AdMobHomeNativeListener(inflater, callback);

                        // Each registration failure is only logged, so loading still goes ahead
                        // even if a listener could not be added.
                        try {
                            builder.Z1(new o40(listener));
                        } catch (RemoteException e) {
                            va0.h("Failed to add google native ad listener", e);
                        }

                        try {
                            builder.f3(new u3_2(new AdMobHomeLoadListener(callback)));
                        } catch (RemoteException e) {
                            va0.h("Failed to set AdListener.", e);
                        }

                        // If building the loader throws, a fallback loader is created instead, so
                        // adLoader is always set before the request goes out.
                        w4.d_2 adLoader;
                        try {
                            adLoader = new w4.d_2(context, builder.G());
                        } catch (RemoteException e) {
                            va0.e("Failed to build AdLoader.", e);
                            adLoader = new w4.d_2(context, new c3_2(new d3_2()));
                        }
                        // Default request with no extra options.
                        w4.e_2.a_2 adRequest = new w4.e_2.a_2();

                        // Start loading the ad now that the listener has been set
                        adLoader.a(new w4.e_2(adRequest));
                    }
                } else //Attach ad.
                { adsHolder.attachAd(adView, adContainer); }

                break;
            }
            case 0: {
                //Bind regular Pack.

                //Pack data resource.
                PackItem data = items.get(position);

                //Grab reference from interface.
                PackViewHolder itemHolder = (PackViewHolder) holder;

                // Debug log of the bound pack, with %s filled from the PackItem's string form.
                ef.a_2.a.a("onBind: pack: %s", new Object[]{data});

                //Set Pack name.
                itemHolder.title.setText(data.packName);

                //Set Pack sticker count label.
                String stickerCount = data.stickerCount + "/30";
                itemHolder.stickerCount.setText(stickerCount);

                //If Pack has no stickers yet, show proper label. Else, display the list of stickers instead.
                if (data.stickers.isEmpty()) {
                    itemHolder.stickerList.setVisibility(View.INVISIBLE);
                    itemHolder.noStickers.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.noStickers.setVisibility(View.GONE);
                    itemHolder.stickerList.setVisibility(View.VISIBLE);

                    //Set adapter setup.
                    //Inner RecyclerView list here.
                    StickerAdapter adapter = new StickerAdapter(data.stickers, itemHolder.context);
                    itemHolder.stickerList.setLayoutManager(new LinearLayoutManager(itemHolder.context, RecyclerView.HORIZONTAL, false));
                    itemHolder.stickerList.setAdapter(adapter);

                    //Set callback reference to send data out.
                    adapter.listener = new PackHolderCallback(itemHolder);
                }

                //Disable Add Sticker button for Packs with 30 stickers.
                boolean stickersReachedCap = data.stickerCount >= 30;
                if (stickersReachedCap) {
                    itemHolder.addButton.setEnabled(false);
                    itemHolder.addButton.setImageResource(R.drawable.ic_add_circle_disabled);
                } else {
                    itemHolder.addButton.setEnabled(true);
                    itemHolder.addButton.setImageResource(R.drawable.ic_add_circle);
                }
                break;
            }
        }
    }

    /**
     * isAdsItem gives type 1, otherwise type 0; this must stay in step with the cases in
     * onCreateViewHolder and onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position)
    { return items.get(position).isAdsItem ? 1 : 0; }

    @Override
    public int getItemCount() { return items.size(); }


    /**
     * Declares no methods; the click listeners cast it to HomeFragment, so that is the only
     * implementation they accept.
     */
    public interface PackListener
    {

    }

    public static final class PackViewHolder extends RecyclerView.ViewHolder {

        //Pack name label.
        public TextView title;
        //Sticker count label.
        public TextView stickerCount;
        //List container of this Pack.
        public RecyclerView stickerList;
        //Add Sticker button.
        public ImageView addButton;
        //The no stickers message label to Create New Stickers.
        public TextView noStickers;
        //Stored context.
        public Context context;
        //Reference to listener interface.
        public PackListener listener;


        /**
         * Finds the row's views once and installs the add-sticker and whole-row listeners here,
         * not in onBindViewHolder; both read getAdapterPosition at click time, so they stay
         * correct after the holder is rebound to another pack.
         */
        public PackViewHolder(Context context, View view, PackListener listener)
        {
            super(view);
            this.context = context;

            ConstraintLayout container = view.findViewById(R.id.layout);

            title = view.findViewById(R.id.title);

            TextView newLabel = view.findViewById(R.id.new_label);

            stickerCount = view.findViewById(R.id.sticker_count);

            ConstraintLayout innerContainer = view.findViewById(R.id.recycler_container);

            stickerList = view.findViewById(R.id.recycler_stickers);

            noStickers = view.findViewById(R.id.no_stickers);

            addButton = view.findViewById(R.id.add_sticker_btn);

            this.listener = listener;
            addButton.setOnClickListener(new AddStickerClickListener(this, this.listener));

            view.setOnClickListener(new PackClickListener(this, this.listener));
        }

    }

    /**
     * Holds an ad row whose FrameLayout shows either a network ad or an in-house ad.
     */
    public static final class AdsViewHolder extends RecyclerView.ViewHolder {

        public final Activity activity;


        public AdsViewHolder(Activity activity, View view)
        {
            super(view);
            this.activity = activity;
        }

        /**
         * Moves a view into this row's container. removeAllViews drops the placeholder or previous
         * ad. The view is first detached from any current parent, because Android throws
         * IllegalStateException when adding a view that already has one, as the cached ad view
         * shared through App can.
         */
        public void attachAd(View adView, FrameLayout container)
        {
            container.removeAllViews();
            if (adView.getParent() != null) { ((ViewGroup) adView.getParent()).removeView(adView); }
            container.addView(adView);
        }

        /**
         * Builds and shows an in-house ad: inflating with the container only supplies layout
         * params since attachToRoot is false, and attachAd then does the actual add, replacing
         * whatever the container held.
         */
        public void inflateInhouseAd(FrameLayout container)
        {
            //Pick one of the apps to advertise.
            AdAppInfo app = App.pickAdApp();

            //Context the in-house ad is attached to.
            Context appContext = itemView.getRootView().getContext();
            //Inflate layout parameters.
            View inflate = LayoutInflater
                    .from(appContext)
                    .inflate(R.layout.ad_native_inhouse_small, container, false);

            //If no app is available, pull the first available app as fallback.
            if (app == null) { app = (AdAppInfo) App.getAdApps().get(0); }
            //Bind the app's ad content to the inflated view.
            NativeAdBinder.bindAppInstallAd(activity, inflate, app);

            //Attach inflated ad to UI.
            attachAd(inflate, container);
        }

    }
}
