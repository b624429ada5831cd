/*
 * Application subclass that keeps process-wide ad state in static fields and ties lifecycle events
 * to app open ads. onCreate sets the static instance, the crash handler, preferences and the ad id
 * lists. It then observes process starts: each start raises the open count, and from the third
 * start on an app open ad is shown over the tracked activity. Ads start on AdMob. After two
 * counted failures, initMaxSdk switches to AppLovin MAX, and loadNativeAd picks its provider from
 * maxEnabled. getAdApps and pickAdApp build a cached list of promoted apps and pick a random one
 * that is not installed.
 */
package com.obrara.animatext.stickers_maker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import consentsdk.ConsentDialog;

import promo.AdAppInfo;
import app.promo.NativeAdBinder;

import c5.c3_2;
import c5.d3_2;
import c5.g0_2;
import c5.t2_2;
import c5.u3_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.obrara.animatext.stickers_maker.ui.MainActivity;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import util.AppContextHolder;

import crash.CrashHandler;

import app.info.o10;
import app.info.o40;
import app.info.va0;

import j6.j1_2;

import prefs.Preferences;

import sticker.assets.PackageUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
	
	/**
	 * Set by initMaxSdk at call time, while maxInitialized turns true only once the SDK reports
	 * initialization complete.
	 */
	public static boolean maxEnabled;
	public static boolean maxInitialized;
	
	public static j5.c_2 nativeAdLoader;
	public static NativeAdView nativeAdView;
	public static MaxNativeAdView maxNativeAdView;
	public static boolean nativeAdLoading = false;
	public static boolean nativeAdShown = false;
	
	public static j5.c_2 nativeAdLoaderCopy;
	public static NativeAdView nativeAdViewCopy;
	public static MaxNativeAdView maxNativeAdViewCopy;
	
	public static f5.a_2 adMobInterstitialAd;
	public static MaxInterstitialAd maxInterstitialAd;
	public static boolean adMobInterstitialLoading;
	public static boolean maxInterstitialLoading;

	public static boolean webpLoadFailed = false;

	/**
	 * Both lists are replaced with empty ArrayLists in every onCreate.
	 */
	public static final AtomicReference<List<Integer>> adIdsA = new AtomicReference<>();
	public static final AtomicReference<List<Integer>> adIdsB = new AtomicReference<>();

	public static boolean maxLoaded = false;
	public static boolean adMobLoaded = false;
	public static boolean appOpenShowing = false;
	public static boolean appOpenPending = false;
	/**
	 * Starts at 1 and is rewritten by onBannerFailed and the AdMob banner listener.
	 */
	public static int adStatus = 1;
	public static int adFailureCount;

	/**
	 * Holds the started activity only when it is a MainActivity or EditorActivity and no app open
	 * ad is showing; otherwise null, which stops the process-start observer from showing an ad.
	 */
	public Activity currentActivity;
	public AppOpenAdManager appOpenAdManager;
	public androidx.lifecycle.LifecycleEventObserver lifecycleObserver;
	public Preferences preferences;

	static {
		// Runs once when the class loads; a missing native library is logged and flagged in
		// webpLoadFailed instead of ending the process.
		try {
			System.loadLibrary("webp");
		} catch (UnsatisfiedLinkError e) {
			Log.e("App", "failed to load webp library: " + e);
			webpLoadFailed = true;
		}
	}
	
	@Override
	public final void onCreate() {
		super.onCreate();

		// initMaxSdk and getAdApps read App.instance, so it is set before anything else.
		instance = this;
		appContext = getApplicationContext();

		Thread.setDefaultUncaughtExceptionHandler(
				new CrashHandler(getApplicationContext()));

		preferences = Preferences.getInstance(this);

		adIdsA.set(new ArrayList<>());
		adIdsB.set(new ArrayList<>());

		AppContextHolder.instance = new AppContextHolder(this);

		registerActivityLifecycleCallbacks(this);

		// Only ON_START is forwarded; every other lifecycle event is ignored.
		lifecycleObserver = new androidx.lifecycle.LifecycleEventObserver() {
			@Override
			public void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
				if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
					onStart(owner);
				}
			}

			public void onStart(androidx.lifecycle.LifecycleOwner owner) {
				// The count is stored before it is checked, so with counts 1 and 2 nothing shows
				// and the third start shows an ad, provided currentActivity is set.
				preferences.setOpenCount(preferences.getOpenCount() + 1);
				if (currentActivity != null && preferences.getOpenCount() >= 3) {
					appOpenShowing = true;
					
					appOpenAdManager.showAd(currentActivity, new ActivityCounterListener(appOpenAdManager));

				}
			}
		};

		StringBuilder message = new StringBuilder().append("Google Mobile Ads SDK Version: ");
		t2_2.c();
		// The argument is a regex, so the dot is escaped: "21.5.0" splits into 21, 5 and 0, and
		// any other part count or a non-numeric part gives 0.0.0.
		String[] versionParts = TextUtils.split("21.5.0", "\\.");
		w4.q_2 version;
		if (versionParts.length != 3) {
			version = new w4.q_2(0, 0, 0);
		} else {
			try {
				version = new w4.q_2(Integer.parseInt(versionParts[0]), Integer.parseInt(versionParts[1]),
						Integer.parseInt(versionParts[2]));
			} catch (NumberFormatException e) {
				version = new w4.q_2(0, 0, 0);
			}
		}
		ef.a_2.a.a(message.append(version).toString(), new Object[] { });

		androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);

		appOpenAdManager = new App.AppOpenAdManager();
	}
	
	/**
	 * Example: the first failure leaves the count at 1 and does nothing, and the second reaches 2
	 * and starts MAX unless it is already enabled. Later failures with MAX enabled only raise the
	 * count.
	 */
	public static void countAdFailure() {
		adFailureCount++;
		if (adFailureCount >= 2) {
			if (!maxEnabled) {
				ef.a_2.a.e("Ads - Switching from AdMob to MAX", new Object[] { });
				initMaxSdk();
			}
		}
	}

	public static void initMaxSdk() {
		if (!maxInitialized) {
			ef.a_2.a.d("init MAX", new Object[] { });

			// Set before initialization finishes, so loadNativeAd takes the MAX branch right away.
			maxEnabled = true;

			AppLovinSdk sdk = AppLovinSdk.getInstance(instance);
			sdk.setMediationProvider("max");
			sdk.getSettings().setMuted(true);
			sdk.getSettings().setVerboseLogging(false);

			AppLovinSdk.initializeSdk(instance, new AppLovinSdk.SdkInitializationListener() {
				@Override
				public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
					maxInitialized = true;

					ef.a_2.a.d("MAX init complete", new Object[] { });

					// Consent counts as given for consent status 1 or 3
					boolean isConsentGranted = false;
					j1_2 consent = consentManager;
					if (consent != null) {
						boolean ready;
						// consent.e is read under consent.d's lock, and the stored
						// "consent_status" is used only when it is true; otherwise the status is 0
						// and no consent is passed to AppLovin.
						synchronized (consent.d) {
							ready = consent.e;
						}
						int consentStatus = ready ? consent.a.b.getInt("consent_status", 0) : 0;
						isConsentGranted = consentStatus == 1 || consentStatus == 3;
					}
					AppLovinPrivacySettings.setHasUserConsent(isConsentGranted, instance);
				}
			});
		}
	}
	
	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public final void onActivityStarted(Activity activity) {
		// Any other started activity clears the field, so an app open ad is never shown over it by
		// the start observer.
		currentActivity = (activity instanceof MainActivity || activity instanceof EditorActivity) &&
				!appOpenAdManager.showing ? activity : null;
	}

	@Override
	public final void onActivityResumed(Activity activity) {

	}

	@Override
	public final void onActivityPaused(Activity activity) {

	}

	@Override
	public final void onActivityStopped(Activity activity) {

	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public final void onActivityDestroyed(Activity activity) {

	}

	/**
	 * Inner class that loads and shows app open ads.
	 */
	public final class AppOpenAdManager {

		public y4.a_2 appOpenAd = null;
		/**
		 * Stops a second request while one is in flight.
		 */
		public boolean loading = false;
		public boolean showing = false;

		/**
		 * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
		 */
		public long loadTime = 0;

		public final App app = App.this;

		public AppOpenAdManager() {
		}

		/**
		 * Load an ad.
		 *
		 * @param context the context of the activity that loads the ad
		 */
		public final void loadAd(final Context context, final FullScreenCallback callback) {
			// Do not load ad if there is an unused ad or one is already loading.
			if (loading || isAdAvailable()) {
				return;
			}

			// Set before the request, so a call made during loading returns early.
			loading = true;

			y4.a_2.b(
					context,
					getString(R.string.admob_open_app_id),
					new w4.e_2(new w4.e_2.a_2()),
					new y4.a_2.a_3() {

						@Override
						public final void f(Object loadedAd) {
							// The load time recorded here is what isAdAvailable measures the ad's
							// age against.
							appOpenAd = (y4.a_2)loadedAd;
							AppOpenAdManager.this.loading = false;
							// This callback is called when the ad is loaded.
							App.AppOpenAdManager.this.loadTime = (new Date()).getTime();
							
							ef.a_2.a.a("onAdLoaded.", new Object[] { });
						}

						@Override
						public final void e(w4.k_2 loadError) {
							App.AppOpenAdManager.this.loading = false;
							// This callback is called if an ad fails to load.

							ef.a_2.a.a("onAdFailedToLoad: " + loadError.b, new Object[] { });

							// Only a load failure reaches the caller; a successful load calls no
							// callback method.
							callback.onAdFailed();
						}
					}
			);
		}

		/**
		 * Show the ad if one isn't already showing.
		 */
		public final void showAd(final Activity activity, final FullScreenCallback callback) {
			// If the app open ad is already showing, do not show the ad again.
			if (showing) {
				ef.a_2.a.a("The app open ad is already showing.", new Object[] { });
				return;
			}

			// If the app open ad is not available yet, invoke callback then load the ad.
			if (!isAdAvailable()) {
				ef.a_2.a.a("The app open ad is not ready yet.", new Object[] { });

				// With nothing to show, the caller is told at once that the ad was dismissed so
				// its flow continues, and a load is started for next time.
				callback.onAdDismissed();

				loadAd(activity, callback);

				return;
			}

			// Set the full screen content callback to do something when the ad is dismissed.
			appOpenAd.c(
					new com.google.gson.internal.k_2() {

						@Override
						public final void b() {
							// Dismissal and show failure both drop the ad so it is not shown
							// twice, clear showing and start a new load.
							App.AppOpenAdManager.this.appOpenAd = null;
							App.AppOpenAdManager.this.showing = false;

							ef.a_2.a.a("onAdDismissedFullScreenContent.", new Object[] { });

							callback.onAdDismissed();

							// Load again
							loadAd(activity, callback);
						}

						@Override
						public final void c(w4.a_2 adError) {
							App.AppOpenAdManager.this.appOpenAd = null;
							App.AppOpenAdManager.this.showing = false;

							ef.a_2.a.a("onAdFailedToShowFullScreenContent: " + adError.b, new Object[] { });

							callback.onAdDismissed();

							// Load again
							loadAd(activity, callback);
						}

						@Override
						public final void d() {
						// Called when fullscreen content is shown.
						ef.a_2.a.a("onAdShowedFullScreenContent.", new Object[] { });

						callback.onAdShown();
						}
					});
			// Set before the show call, so repeated showAd calls return early and
			// onActivityStarted does not track activities started while the ad is up.
			showing = true;
			appOpenAd.d(activity);
		}

		/**
		 * Check if ad exists and can be shown.
		 */
		public final boolean isAdAvailable() {
			// An ad loaded more than four hours ago is not used.
			boolean dateDifference = (new Date()).getTime() - loadTime < 4 * 3600 * 1000;
			// The limit is 4 × 3600 × 1000 = 14,400,000 ms; an ad loaded 3 h (10,800,000 ms) ago
			// passes if it is non-null.
			return appOpenAd != null && dateDifference;
		}
	}

	public interface FullScreenCallback {
		void onAdFailed();
		void onAdShown();
		void onAdDismissed();
	}

	/**
	 * The MAX branch builds a native view and loader whose listener gets both and the callback.
	 * The AdMob branch builds a loader through the shared c5.p instance, attaches a native-ad
	 * listener and a load listener, and sends a default request.
	 */
	public static void loadNativeAd(Context context, LayoutInflater inflater, final NativeAdBinder.AdLoadCallback callback) {
		if (maxEnabled) {
			
			MaxNativeAdView adView = buildMaxNativeAdView(context);
			
			MaxNativeAdLoader loader = new MaxNativeAdLoader(context.getString(R.string.max_native_save_id), context);
			loader.setNativeAdListener(new MaxSaveNativeAdListener(loader, adView, callback));
			loader.loadAd(adView);
		} else {

			String adUnitId = context.getString(R.string.admob_save_sticker_native_id);
			c5.p pInstance = c5.p.f;
			c5.n_2 adMobService = pInstance.b;
			o10 factory = new o10();
			Objects.requireNonNull(adMobService);
			g0_2 adLoader = (g0_2)new c5.j_2(adMobService, context, adUnitId, factory).d(context, false);

			final AdMobSaveNativeListener nativeListener = new AdMobSaveNativeListener(inflater, callback);
			// A listener registration failure is only logged, and the load still goes ahead.
			try {
				adLoader.Z1(new o40(nativeListener));
			} catch (RemoteException e) {
				va0.h("Failed to add google native ad listener", e);
			}

			final AdMobSaveLoadListener loadListener = new AdMobSaveLoadListener(callback);
			try {
				adLoader.f3(new u3_2(loadListener));
			} catch (RemoteException e) {
				va0.h("Failed to set AdListener.", e);
			}
			
			w4.d_2 fullAdLoader;
			try {
				// If building the loader throws, a w4.d_2 wrapping c3_2 over a new d3_2 is used
				// instead, so fullAdLoader is never unset.
				fullAdLoader = new w4.d_2(context, adLoader.G());
			} catch (RemoteException e) {
				va0.e("Failed to build AdLoader.", e);
				d3_2 fallback = new d3_2();
				fullAdLoader = new w4.d_2(context, new c3_2(fallback));
			}

			w4.e_2 adRequest = new w4.e_2(new w4.e_2.a_2());
			fullAdLoader.a(adRequest);
		}
	}

	public static MaxNativeAdView buildMaxNativeAdView(Context context) {
		// Maps the small native MAX layout's view ids to the title, body, icon, rating, options
		// and call-to-action slots.
		MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ad_native_max_small)
				.setTitleTextViewId(R.id.primary)
				.setBodyTextViewId(R.id.secondary)
				.setIconImageViewId(R.id.icon)
				.setStarRatingContentViewGroupId(R.id.rating_bar_layout)
				.setOptionsContentViewGroupId(R.id.ad_choices_container)
				.setCallToActionButtonId(R.id.cta)
				.build();
		final MaxNativeAdView adView =  new MaxNativeAdView(binder, context);
		return adView;
	}

	/**
	 * Where adStatus is 3 the status becomes 6, otherwise 5; with MAX enabled, 6
	 * resets to 1.
	 */
	public static void onBannerFailed(NativeAdBinder.AdLoadCallback callback) {
		if (adStatus == 3) {
			adStatus = 6;
		} else {
			adStatus = 5;
		}

		if (maxEnabled && adStatus == 6) {
			adStatus = 1;
		}

		// The failure is counted after the status update, so on the failure that turns MAX on, the
		// reset to 1 has not applied. Example: with adStatus 3, count 1 and MAX off, adStatus
		// becomes 6, the count reaches 2 and MAX is initialized.
		countAdFailure();

		if (callback != null) {
			callback.onFailure();
		}
	}

	/**
	 * Built lazily by getAdApps on first use and reused after that.
	 */
	public static ArrayList<AdAppInfo> adApps;
	public static ArrayList<AdAppInfo> filteredAdApps;
	public static App instance;
	public static Context appContext;
	public static boolean importInProgress;
	public static boolean exportInProgress;
	public static boolean isDownloading;
	public static boolean scrollPending;
	public static j1_2 consentManager;
	// Holds the loaded consent form between loading and showing it (see ConsentLoadedListener).
	public static ConsentDialog interstitialManager;
	public static w4.h_2 bannerAdSize;
	public static ads.BannerAdView admobBannerView;
	public static MaxAdView maxBannerView;
	public static MaxAd maxNativeAd;
	public static MaxAd maxNativeAdCopy;

	/**
	 * Each of the three entries is added only when its package differs from this app's own, and
	 * its installed flag is taken when the list is built.
	 */
	public static List<AdAppInfo> getAdApps () {
		if (adApps == null) {
			adApps = new ArrayList<AdAppInfo>();
			
			PackageManager manager = instance.getPackageManager();

			String currentPackage = instance.getPackageName();

			String pkgName = instance.getString(R.string.text_smiley_package);
			if (!currentPackage.equals(pkgName)) {
				AdAppInfo textSmiley = new AdAppInfo(instance.getString(R.string.text_smiley_app),
					instance.getString(R.string.text_smileys_app_description),
						R.drawable.text_smileys_128x128, pkgName,
					PackageUtils.isPackageInstalled(pkgName, manager), 5.0f);
					
				adApps.add(textSmiley);
			}
			
			pkgName = instance.getString(R.string.whatsmileyPackagename);
			if (!currentPackage.equals(pkgName)) {
				AdAppInfo whatsmiley = new AdAppInfo(instance.getString(R.string.whatsmiley_app),
					instance.getString(R.string.whatsmiley_app_description),
					R.drawable.whatsmiley128gif, pkgName,
					PackageUtils.isPackageInstalled(pkgName, manager), 4.5f);
					
				adApps.add(whatsmiley);
			}
			
			pkgName = instance.getString(R.string.whatslovePackagename);
			if (!currentPackage.equals(pkgName)) {
				AdAppInfo whatslove = new AdAppInfo(instance.getString(R.string.whatslove_app),
					instance.getString(R.string.whatslove_app_description),
					R.drawable.whatslov128gif, pkgName,
					PackageUtils.isPackageInstalled(pkgName, manager), 4.5f);
					
				adApps.add(whatslove);
			}
		}
		
		return adApps;
	}
	
	public static AdAppInfo pickAdApp() {
		// Remove installed apps from the list
		if (filteredAdApps == null) {
			filteredAdApps = new ArrayList<AdAppInfo>();
			for (AdAppInfo adApp : getAdApps()) {
				if (adApp.installed)
					continue;
				
				filteredAdApps.add(adApp);
			}
		}
			
		if (filteredAdApps.size() == 0)
			return null;
		
		AdAppInfo  appInfo;
		if (filteredAdApps.size() == 1)
			appInfo = filteredAdApps.get(0);
		else {
			// nextInt(size) returns 0 to size − 1, so with two entries index 0 or 1 is equally
			// likely.
			Random random = new Random();
			int randomIndex = random.nextInt(filteredAdApps.size());
			
			appInfo = filteredAdApps.get(randomIndex);
		}
		
		return appInfo;
	}
}
