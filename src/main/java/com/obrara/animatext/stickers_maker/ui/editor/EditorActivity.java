/*
 * Builds the sticker editor screen, loads or creates one sticker with its configuration in a
 * TextEditViewModel, and connects the tool icons, the phrase field, the text-size seek bar and the
 * preview web view to that model. onCreate first finds every required view and throws if one is
 * absent. It then starts interstitial, native and banner ad loading, picks the sticker from the
 * pid and sid extras, and hands observer objects holding this activity to each observable
 * view-model field. The open tool panel is kept in viewModel.scaleFactor, where 1 means no panel,
 * and the panel height in viewModel.tabIndex. showTab, hideFragmentContainer, onSizeChanged and
 * onBackPressed move between these states. Saving runs from onSaveSticker through the shared
 * StickerGifCreator and ends in onStickerSaved, which, like discarding, leaves through
 * finishWithAd.
 */
package com.obrara.animatext.stickers_maker.ui.editor;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.exoplayer2.a.k0_2;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obrara.animatext.stickers_maker.AdMobBannerListener;
import com.obrara.animatext.stickers_maker.AdMobInterstitialListener;
import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.MaxBannerAdListener;
import com.obrara.animatext.stickers_maker.MaxInterstitialListener;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.FontItem;
import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.data.model.ImagePositionItem;
import com.obrara.animatext.stickers_maker.data.model.animation.Animation;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationConfig;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;
import com.obrara.animatext.stickers_maker.data.model.color.ColorConfig;
import com.obrara.animatext.stickers_maker.data.model.text.TextConfig;
import com.obrara.animatext.stickers_maker.ui.widget.edit_text.CustomEditText;
import com.obrara.animatext.stickers_maker.ui.widget.vertical_seekbar.VerticalSeekBar;
import com.obrara.webtext.v2.view.AnimatedWebView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import ui.pack.ActionClickListener;
import adapters.ResponsiveObserver;
import adapters.TextColorObserver;
import ads.AdRequestParams;
import ads.BannerAdView;
import ads.BannerSize;
import adstate.AdStateHolder;
import app.drabemex.AnimationEffectsFragment;
import animationsettings.AnimationSettingsFragment;
import app.webpreview.FrameCapturer;
import clicks.ImageClickListener;
import app.editor.colors.EditorColorsFragment;
import androidx.core.content.ContextCompat;
import databinding.ActivityEditorBinding;
import databinding.AppBarBinding;
import databinding.ProgressContainerBinding;
import discard.DiscardDialog;
import app.editor2.BaseEditorActivity;
import app.editor2.EditorCallback;
import app.editor2.EditorFocusListener;
import app.editor2.EditorLayoutListener;
import app.editor2.EditorObserver;
import app.editor2.EditorRefreshRunnable;
import app.editor2.EditorRunnable;
import app.editor2.EditorTextFilter;
import app.editor2.EditorWebViewClient;
import app.editor2.InterstitialDismissListener;
import app.editor2.MultiCaseObserver;
import app.editor2.NoOpClickListener;
import app.editor2.PermissionObserver;
import app.editor2.StickerGifCreator;
import app.editor2.TextEditViewModel;
import app.editor2.TextSizeObserver;
import app.editor2.WebTextPresenter;
import enums.EnumOrdinals;
import fonts.FontsFragment;
import app.imageposition.ImagePositionFragment;
import app.imageselection.ImageSelectionFragment;
import interstitial.InterstitialAds;
import keyboard.KeyboardPopup;
import logging.AppLogger;
import listeners.DismissClickListener;
import navigation.NavClickListener;
import observers.FontObserver;
import options.LayoutClickListener;
import options.SettingsClickListener;
import animation.RandomColorGenerator;
import prefs.Preferences;
import app.promo.NativeAdBinder;
import promo.AdAppInfo;
import reactive.ReselectRunnable;
import reactive.RotationObserver;
import app.language.MultiActionClickListener;
import savedialog.SaveStickerDialogFragment;
import styles.StylesFragment;
import tasks.DelayedRunnable;
import tasks.PhraseObserver;
import app.editor.DuplicateClickListener;
import app.editor.EditActionClickListener;
import app.editor.EditorActionClickListener;
import app.editor.StickerToolClickListener;
import views.ViewFinder;
import watchers.ImagePositionObserver;
import eventstore.SwitchObserver;

/**
 * This class is in charge of configuring the texts and styles of the sticker
 */
public class EditorActivity extends BaseEditorActivity implements
        SaveStickerDialogFragment.Callback, FrameCapturer.Host, KeyboardPopup.Listener {

    public static final int defaultFlag = 0;
    /** Read by callbacks in the same way as defaultFlag. */
    public static final int REQUEST_CODE = 0;
    public static final int editorMode = 0;

    /** The presenter that pushes the view model to the preview page; created on first layout. */
    public WebTextPresenter pendingLoader;

    public TextEditViewModel viewModel = new TextEditViewModel();
    public KeyboardPopup keyboardPopup = null; // Controller for the keyboard sync view
    public int packId;                         // The current pack to save the sticker to
    public int stickerId;                      // The id of the sticker being edited
    public double heightDivisor;               // The divisor used to compute the height of the fragment based on the screen size

    public String phraseText = "";

    /**
     * Filled by selectImagePosition with one unselected item per step 0 to 5, and handed to the
     * open ImagePositionFragment once a step above 5 arrives.
     */
    public ArrayList<ImagePositionItem> positionItems = new ArrayList<>();

    /**
     * True until the first onResume; while it is true, applyImagePositionLayout does not post its
     * delayed EditorRunnable.
     */
    public boolean firstResume = true;
    /**
     * Sticker creator shared by the save path in onSaveSticker and the position preview in
     * selectImagePosition; both set fields on it before starting it.
     */
    public StickerGifCreator imagePositionState;

    // UI
    public EditorTextFilter textFilter = new EditorTextFilter(this);
    public TextChangeWatcher textWatcher = new TextChangeWatcher();

    /**
     * The tab fragments are created lazily by showTab on first use and reused for every later
     * visit to the same tab.
     */
    public EditorColorsFragment colorsFragment = null;
    public StylesFragment stylesFragment = null;
    public ImageSelectionFragment imageSelectionFragment = null;
    public ImagePositionFragment positionFragment = null;
    public FontsFragment fontsFragment = null;
    public AnimationEffectsFragment animationEffectsFragment = null;
    public AnimationSettingsFragment animationSettingsFragment = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root becomes the content view only after every required
        // child has been found.
        View rootView = getLayoutInflater().inflate(R.layout.activity_editor, null, false);
        int missingId;
        // Labeled block: each lookup first records its id in missingId, so any break jumps to the
        // throw after the block and names the absent view. Reaching the end of the block returns
        // normally.
        bind:
        {
            missingId = R.id.admob_banner_layout;
            FrameLayout admobBannerLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, missingId);
            if (admobBannerLayout == null) break bind;
            missingId = R.id.animationIcon;
            AppCompatImageView animationIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, missingId);
            if (animationIcon == null) break bind;
            missingId = R.id.app_bar_editor;
            View appBarView = ViewFinder.findChildViewById(rootView, missingId);
            if (appBarView == null) break bind;
            // Views missing from the app bar are reported with its own resources
            if ((AppCompatImageView) ViewFinder.findChildViewById(appBarView, R.id.exit) == null) {
                String resourceName = appBarView.getResources().getResourceName(R.id.exit);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            if ((AppCompatTextView) ViewFinder.findChildViewById(appBarView, R.id.save) == null) {
                String resourceName = appBarView.getResources().getResourceName(R.id.save);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            ConstraintLayout appBarLayout = (ConstraintLayout) appBarView;
            AppBarBinding appBar = new AppBarBinding(appBarLayout, appBarLayout);
            missingId = R.id.bottomNav;
            if ((LinearLayout) ViewFinder.findChildViewById(rootView, missingId) == null) break bind;
            missingId = R.id.colorsIcon;
            AppCompatImageView colorsIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, missingId);
            if (colorsIcon == null) break bind;
            missingId = R.id.et_work_place;
            CustomEditText phraseEditText = (CustomEditText) ViewFinder.findChildViewById(rootView, missingId);
            if (phraseEditText == null) break bind;
            missingId = R.id.fontsIcon;
            AppCompatImageView fontsIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, missingId);
            if (fontsIcon == null) break bind;
            missingId = R.id.fragmentContainer;
            FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, missingId);
            if (fragmentContainer == null) break bind;
            missingId = R.id.image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(rootView, missingId);
            if (image == null) break bind;
            missingId = R.id.imageIcon;
            AppCompatImageView imageIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, missingId);
            if (imageIcon == null) break bind;
            missingId = R.id.imagePositionIcon;
            AppCompatImageView imagePositionIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, missingId);
            if (imagePositionIcon == null) break bind;
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            missingId = R.id.marginEndView;
            View marginEndView = ViewFinder.findChildViewById(rootView, missingId);
            if (marginEndView == null) break bind;
            missingId = R.id.marginStartView;
            View marginStartView = ViewFinder.findChildViewById(rootView, missingId);
            if (marginStartView == null) break bind;
            missingId = R.id.progressContainer;
            View progressView = ViewFinder.findChildViewById(rootView, missingId);
            if (progressView == null) break bind;
            // The progress container is bound as its own sub-binding, so its children are reached
            // through binding.progressContainer.
            ProgressContainerBinding progressContainer = ProgressContainerBinding.bind(progressView);
            missingId = R.id.progressContainerBackground;
            FrameLayout progressContainerBackground = (FrameLayout) ViewFinder.findChildViewById(rootView, missingId);
            if (progressContainerBackground == null) break bind;
            missingId = R.id.progress_indicator;
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewFinder.findChildViewById(rootView, missingId);
            if (progressIndicator == null) break bind;
            missingId = R.id.progress_preview;
            LinearLayout progressPreview = (LinearLayout) ViewFinder.findChildViewById(rootView, missingId);
            if (progressPreview == null) break bind;
            missingId = R.id.redo_iv;
            AppCompatImageView redoIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, missingId);
            if (redoIcon == null) break bind;
            missingId = R.id.responsive_iv;
            AppCompatImageView responsiveIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, missingId);
            if (responsiveIcon == null) break bind;
            missingId = R.id.settingsIcon;
            AppCompatImageView settingsIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, missingId);
            if (settingsIcon == null) break bind;
            missingId = R.id.testResultImage;
            if ((ImageView) ViewFinder.findChildViewById(rootView, missingId) == null) break bind;
            missingId = R.id.textHeightSeekBar;
            VerticalSeekBar textHeightSeekBar = (VerticalSeekBar) ViewFinder.findChildViewById(rootView, missingId);
            if (textHeightSeekBar == null) break bind;
            missingId = R.id.textSizeContainer;
            LinearLayout textSizeContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, missingId);
            if (textSizeContainer == null) break bind;
            missingId = R.id.undo_iv;
            AppCompatImageView undoIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, missingId);
            if (undoIcon == null) break bind;
            missingId = R.id.undo_redo_container;
            if ((LinearLayout) ViewFinder.findChildViewById(rootView, missingId) == null) break bind;
            missingId = R.id.web_work_place;
            FrameLayout webWorkPlace = (FrameLayout) ViewFinder.findChildViewById(rootView, missingId);
            if (webWorkPlace == null) break bind;
            missingId = R.id.webview;
            AnimatedWebView editorWebView = (AnimatedWebView) ViewFinder.findChildViewById(rootView, missingId);
            if (editorWebView == null) break bind;
            missingId = R.id.work_place;
            ConstraintLayout workPlace = (ConstraintLayout) ViewFinder.findChildViewById(rootView, missingId);
            if (workPlace == null) break bind;
            missingId = R.id.writeIcon;
            AppCompatImageView writeIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, missingId);
            if (writeIcon == null) break bind;

            // Reached only when every lookup succeeded; bottomNav, testResultImage and
            // undo_redo_container are checked for presence but not kept in the binding.
            binding = new ActivityEditorBinding(rootLayout, admobBannerLayout, animationIcon, appBar, colorsIcon,
                    phraseEditText, fontsIcon, fragmentContainer, image, imageIcon, imagePositionIcon,
                    marginEndView, marginStartView, progressContainer, progressContainerBackground,
                    progressIndicator, progressPreview, redoIcon, responsiveIcon, settingsIcon,
                    textHeightSeekBar, textSizeContainer, undoIcon, webWorkPlace, editorWebView, workPlace,
                    writeIcon);
            setContentView(rootLayout);

            // The open counter is raised before the threshold check below, so the fifth opening is
            // the first to load an interstitial: counts 1 to 4 skip it, and 5 and above load one.
            Preferences preferences = Preferences.getInstance(this);
            secondaryBinding = preferences;
            preferences.putInt("openEditorCount", preferences.getOpenEditorCount() + 1);

            if (secondaryBinding.getOpenEditorCount() >= 5) {
                InterstitialDismissListener dismissListener = new InterstitialDismissListener(this);
                AppLogger.logger.log("Load interstitial ad");
                // The MAX and AdMob paths are exclusive. Each loads only when no ad of its kind is
                // held and none is loading, and the loading flag is set before the request so
                // another editor opened meanwhile does not start a second one.
                if (App.maxEnabled) {
                    if (App.maxInterstitialAd == null && !App.maxInterstitialLoading) {
                        App.maxInterstitialLoading = true;
                        MaxInterstitialAd ad = new MaxInterstitialAd(getString(R.string.max_interstitial_id), this);
                        ad.setListener(new MaxInterstitialListener(ad, dismissListener));
                        ad.loadAd();
                    }
                } else if (App.adMobInterstitialAd == null && !App.adMobInterstitialLoading) {
                    App.adMobInterstitialLoading = true;
                    AdRequestParams request = new AdRequestParams(new AdRequestParams.Builder());
                    InterstitialAds.load(this, getString(R.string.admob_interstitial_id), request,
                            new AdMobInterstitialListener(dismissListener));
                }
            }

            // A native ad is requested only when the active network's native slot is empty.
            if ((App.maxEnabled ? App.maxNativeAd : App.nativeAdLoader) == null) {
                App.loadNativeAd(this, getLayoutInflater(), null);
            }

            EditorCallback callback = new EditorCallback(this);
            ViewGroup bannerView = null;
            if (App.maxEnabled) {
                // Ordinal 0 sets adStatus to 2 and requests a banner; ordinal 4 logs a retry, sets
                // 3 and requests again; ordinal 3 reuses the banner App already holds. Any other
                // ordinal leaves bannerView null, so the in-house banner is shown below.
                switch (EnumOrdinals.ordinal(App.adStatus)) {
                    case 0:
                    case 4:
                        // A new banner is only requested when none is loading or loaded
                        int maxState = EnumOrdinals.ordinal(App.adStatus);
                        if (maxState == 1 || maxState == 2) {
                            AppLogger.logger.warn("Ads - MAX banner is already loading");
                        } else if (maxState == 3) {
                            AppLogger.logger.warn("Ads - MAX banner already loaded");
                        } else {
                            if (maxState == 0) {
                                AppLogger.logger.log("Ads - Loading MAX banner");
                                App.adStatus = 2;
                            } else if (maxState == 4) {
                                AppLogger.logger.log("Ads - Retrying MAX banner loading (1)");
                                App.adStatus = 3;
                            } else if (maxState == 5) {
                                AppLogger.logger.log("Ads - MAX banner loading already failed twice");
                            }
                            // The banner is stored on App, so a later editor that finds ordinal 3
                            // can reuse it through setBannerView.
                            App.maxBannerView = new MaxAdView(getString(R.string.max_banner_id), this);
                            int bannerHeight = getResources().getDimensionPixelSize(R.dimen.banner_height);
                            App.maxBannerView.setLayoutParams(new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight));
                            App.maxBannerView.setBackgroundColor(Color.WHITE);
                            App.maxBannerView.setListener(new MaxBannerAdListener(callback));
                            App.maxBannerView.loadAd();
                        }
                        break;
                    case 3:
                        bannerView = App.maxBannerView;
                        break;
                }

            } else {
                // The same state handling as the MAX branch, with an AdMob banner of the fixed
                // BANNER size.
                switch (EnumOrdinals.ordinal(App.adStatus)) {
                    case 0:
                    case 4:
                        // A new banner is only requested when none is loading or loaded
                        int admobState = EnumOrdinals.ordinal(App.adStatus);
                        if (admobState == 1 || admobState == 2) {
                            AppLogger.logger.warn("Ads - AdMob banner is already loading");
                        } else if (admobState == 3) {
                            AppLogger.logger.warn("Ads - AdMob banner already loaded");
                        } else {
                            if (admobState == 0) {
                                AppLogger.logger.log("Ads - Loading AdMob banner");
                                App.adStatus = 2;
                            } else if (admobState == 4) {
                                AppLogger.logger.log("Ads - Retrying AdMob banner loading");
                                App.adStatus = 3;
                            } else if (admobState == 5) {
                                AppLogger.logger.log("Ads - AdMob banner loading already failed twice");
                            }
                            App.admobBannerView = new BannerAdView(this);
                            App.admobBannerView.setAdSize(BannerSize.BANNER);
                            String adUnitId = getString(R.string.admob_banner_id);
                            App.admobBannerView.setAdUnitId(adUnitId);
                            AdRequestParams request = new AdRequestParams(new AdRequestParams.Builder());
                            App.admobBannerView.setAdListener(new AdMobBannerListener(callback));
                            App.admobBannerView.loadAd(request);
                        }
                        break;
                    case 3:
                        bannerView = App.admobBannerView;
                        break;
                }
            }
            // Until a network banner is ready, the in-house promo banner fills the slot.
            if (bannerView != null) {
                setBannerView(bannerView);
            } else {
                showInhouseBanner();
            }

            AdStateHolder.getInstance().callback = null;

            // The extras come from createExtras. When pid and sid are both -1, the editor uses the
            // shared copied sticker. A sid of 0 creates a new sticker, and any other sid loads
            // that sticker from the repository.
            Bundle extras = getIntent().getExtras();
            packId = extras.getInt("pid");
            stickerId = extras.getInt("sid");
            if (packId == -1 && stickerId == -1) {
                // We are editing a new sticker, so we use the shared (and transient) sticker/config instances
                viewModel.sticker = TextEditViewModel.copiedSticker;
                viewModel.configuration = TextEditViewModel.copiedConfiguration;
                viewModel.loadConfig();
            } else {
                TextEditViewModel model = viewModel;
                AppLogger.logger.log("getConfigs stickerID:%d packID:%d", stickerId, packId);
                if (stickerId == 0) {
                    // A new sticker gets a random font and animation
                    model.sticker = new Sticker();
                    // The new id is one past the last stored id, and the configuration id reuses
                    // it: a last id of 41 gives sid 42 and cid 42.
                    model.sticker.sid = model.stickerRepository.stickerDao.getLastId() + 1;
                    Sticker sticker = model.sticker;
                    // This placeholder name is replaced a few lines below by getImageFileName,
                    // which runs after sid and pid have been set.
                    sticker.resultFileSource = "sticker1";
                    sticker.version = 1;
                    sticker.pid = packId;
                    sticker.cid = sticker.sid;
                    sticker.resultFileSource = model.getImageFileName();
                    TextConfig textConfig = new TextConfig();
                    textConfig.templatePhrase = "";
                    textConfig.responsive = Boolean.TRUE;
                    textConfig.size = 700;
                    List<?> fonts = com.bumptech.glide.f_2.c();
                    // Seeded with the current time, the random index falls in 0..size-1; an empty
                    // font list would make nextInt throw IllegalArgumentException.
                    Random random = new Random(Calendar.getInstance().getTimeInMillis());
                    ArrayList<?> fontList = (ArrayList<?>) fonts;
                    textConfig.font = ((FontItem) fontList.get(random.nextInt(fontList.size()))).name;
                    Animation animation = model.animationFactory.createDefault(AnimationType.getRandomType());
                    AnimationConfig animationConfig = animation.toFullAnimationConfig();
                    RandomColorGenerator colorGenerator = model.colorGenerator;
                    // Text, outline and background colors are drawn independently; the color
                    // config's last field starts at 0, and the image position starts as GONE.
                    String textColor = colorGenerator.randomHexColor(0);
                    String outlineColor = colorGenerator.randomHexColor(255);
                    String backgroundColor = colorGenerator.randomHexColor(255);
                    ColorConfig colorConfig = new ColorConfig(textColor, outlineColor, backgroundColor,
                            Integer.valueOf(0));
                    model.configuration = new Configuration(model.sticker.cid, textConfig,
                            animationConfig, colorConfig, ImagePosition.GONE);
                } else {
                    // An existing sticker's configuration is looked up by the sticker's cid, not
                    // by its sid.
                    Sticker sticker = model.sticker = model.stickerRepository.getSticker(stickerId);
                    model.configuration = model.configurationRepository.getConfiguration(sticker.cid);
                }
                // loadConfig runs on every load path, so the observable fields wired below start
                // from the chosen configuration.
                model.loadConfig();
            }

            // The banner slot is shown at once for existing and copied stickers; a new sticker
            // (sid 0) opens with the text tool, and the banner returns when hideFragmentContainer
            // runs.
            if (stickerId != 0) {
                showAdBanner();
            }

            // Determine the fragment height relative to its container based on the size of the used screen
            double divisor;
            // Example: a screen 2400 pixels tall with divisor 2.5 gives 2400 / 2.5 = 960 pixels of
            // panel height in showFragmentContainer when no keyboard height is stored.
            if (getResources().getBoolean(R.bool.small_device)) {
                divisor = 2.2;
            } else if (getResources().getBoolean(R.bool.tablet)) {
                divisor = 2.8;
            } else {
                divisor = 2.5;
            }
            heightDivisor = divisor;

            // The app bar's root holds the save button (kept as hintView) and the exit button.
            root = binding.appBar.appBarLayout;
            webView = binding.webView;
            hintView = root.findViewById(R.id.save);
            exitView = root.findViewById(R.id.exit);

            // The editor starts with no panel and no size controls visible.
            binding.fragmentContainer.setVisibility(View.GONE);
            disableTextPhraseFocus();
            binding.textSizeContainer.setVisibility(View.GONE);

            // Set the status bar color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.toolbar_gray));
            }

            // Each click listener receives this activity plus a small integer that selects its
            // action; the redo icon gets the shared no-op listener, and the undo icon starts
            // hidden.
            exitView.setOnClickListener(new ActionClickListener(this, 1));
            hintView.setOnClickListener(new MultiActionClickListener(this, 2));
            binding.phraseEditText.setKeyImeChangeListener(new PermissionObserver(this, 1));
            binding.writeIcon.setOnClickListener(new EditActionClickListener(this, 1));
            binding.imageIcon.setOnClickListener(new DuplicateClickListener(this, 1));
            binding.imagePositionIcon.setOnClickListener(new StickerToolClickListener(this, 1));
            binding.fontsIcon.setOnClickListener(new ImageClickListener(this, 1));
            binding.colorsIcon.setOnClickListener(new SettingsClickListener(this, 1));
            binding.animationIcon.setOnClickListener(new NavClickListener(this, 2));
            binding.settingsIcon.setOnClickListener(new LayoutClickListener(this, 1));
            binding.phraseEditText.setOnFocusChangeListener(new EditorFocusListener(this));
            binding.undoIcon.setOnClickListener(new EditorActionClickListener(this, 1));
            binding.redoIcon.setOnClickListener(NoOpClickListener.instance);
            binding.undoIcon.setVisibility(View.GONE);
            binding.responsiveIcon.setOnClickListener(new DismissClickListener(this, 2));
            // This is the listener that beforeProgressChange detaches and afterProgressChange
            // attaches again.
            binding.textHeightSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
            // Replaces any filters set by the layout with the single EditorTextFilter.
            binding.phraseEditText.setFilters(new InputFilter[]{textFilter});

            // The popup reports keyboard heights through onSizeChanged; onResume starts it and
            // onPause dismisses it.
            keyboardPopup = new KeyboardPopup(this);
            keyboardPopup.listeners.add(this);

            // New sticker: prepare the editor after a short delay
            if (stickerId == 0) {
                final Runnable refreshUIRunnable = new EditorRefreshRunnable(this);
                // Two delayed steps run at 250 ms and at 1 s. scaleFactor 2 marks the write tool
                // as the open panel, which matches the writeIcon case in updateToolIcons.
                handler.postDelayed(refreshUIRunnable, 250L);

                final Runnable delayedRunnable = new DelayedRunnable(this, 4);
                handler.postDelayed(delayedRunnable, 1_000L);

                viewModel.scaleFactor = 2;
            }

            webView.setWebViewClient(new EditorWebViewClient(this));

            // When a relayout is needed
            binding.appBar.container.getViewTreeObserver().addOnGlobalLayoutListener(new EditorLayoutListener(this));
            // Each observable view-model field gets this activity as its first argument and a
            // listener object that holds this activity.
            viewModel.phrase.e(this, new PhraseObserver(this, 1));
            viewModel.font.e(this, new FontObserver(this, 1));
            viewModel.size.e(this, new TextSizeObserver(this));
            viewModel.responsive.e(this, new ResponsiveObserver(this));
            viewModel.rotation.e(this, new RotationObserver(this));
            viewModel.textColor.e(this, new TextColorObserver(this, 2));
            viewModel.outlineColor.e(this, new SwitchObserver(this, 2));
            viewModel.backgroundColor.e(this, new k0_2(this, 3));
            viewModel.bgBitmap.e(this, new MultiCaseObserver(this, 1));
            viewModel.imagePosition.e(this, new ImagePositionObserver(this, 3));
            viewModel.stickerSaved.e(this, new EditorObserver(this, 1));
            // Successful setup leaves here, so the throw below runs only after a break.
            return;
        }
        // Uses the id recorded by the lookup that broke out of the block.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        KeyboardPopup popup = keyboardPopup;
        AppLogger.Logger logger = AppLogger.logger;
        logger.log("onResume");
        // The popup's parent is refreshed on every resume; start is posted to the content view, so
        // it runs after this resume call has returned.
        View content = popup.activity.findViewById(android.R.id.content);
        popup.parentView = content;
        if (content != null) {
            content.post(popup::start);
        }
        logger.log("onResume isSelected: %s", binding.writeIcon.isSelected());
        // If the text tool was active when the activity paused, a ReselectRunnable is posted after
        // 250 ms; otherwise the keyboard is hidden.
        if (binding.writeIcon.isSelected()) {
            final Runnable showKeyboardRunnable = new ReselectRunnable(this, 2);
            handler.postDelayed(showKeyboardRunnable, 250L);
        } else {
            hideSoftKeyboard();
        }
        // Cleared only once, which lets applyImagePositionLayout post its refresh from then on.
        if (firstResume) {
            firstResume = false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        KeyboardPopup popup = keyboardPopup;
        AppLogger.logger.log("onPause");
        // Keyboard tracking stops while the activity is paused; onResume starts it again.
        popup.popupView.getViewTreeObserver().removeOnGlobalLayoutListener(() -> KeyboardPopup.handleLayout(popup));
        popup.dismiss();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the extras that onCreate reads. Pass -1 and -1 to edit the copied sticker, a
     * stickerId of 0 to create a sticker in packId, or an existing id to edit that sticker.
     */
    public static Bundle createExtras(int packId, int stickerId) {
        Bundle bundle = new Bundle();
        bundle.putInt("pid", packId);
        bundle.putInt("sid", stickerId);
        return bundle;
    }

    /**
     * Starts the save: stores the edited values in the configuration, then the creator captures,
     * encodes and writes the sticker and its rows, and reports through stickerSaved.
     */
    @Override
    public final void onSaveSticker() {
        // The field text is copied into the model first, so saveConfig stores the latest phrase
        // even while the keyboard is still open.
        updatePhrase();
        hideKeyboard();
        viewModel.saveConfig();
        StickerGifCreator creator = imagePositionState;
        // The creator is shared with selectImagePosition, so every field this save uses is set
        // again here rather than kept from the last preview run.
        creator.looping = false;
        creator.finished = false;
        creator.quality = 80;
        creator.samplePercent = 100;
        creator.fileName = viewModel.getImageFileName();
        creator.bgImageFilename = viewModel.getBgImageFileName();
        creator.backgroundBitmap = viewModel.bgBitmap.d();
        creator.animationType = viewModel.animationType.d();
        creator.imagePosition = viewModel.imagePosition.d();
        creator.showLoadingAndStart();
    }

    /** The sticker and its rows are stored: close the editor. */
    public final void onStickerSaved() {
        // Hiding the progress views makes onBackPressed act again. Clearing modified prevents a
        // discard prompt, and RESULT_OK tells the caller that a sticker was stored.
        binding.progressContainerBackground.setVisibility(View.GONE);
        binding.progressContainer.progressLayout.setVisibility(View.GONE);
        viewModel.modified = false;
        setResult(RESULT_OK);
        finishWithAd();
    }

    /** Leaves text input: hides the keyboard and the text field and shows the preview again. */
    public final void hideKeyboard() {
        hideSoftKeyboard();
        hideTextInput();
        binding.writeIcon.setSelected(false);
    }

    /** Selects the tool icon of the open panel (scaleFactor) and clears the others. */
    public final void updateToolIcons() {
        // Panel 1 selects no icon; for example, scaleFactor 5 selects only fontsIcon and clears
        // all the others.
        int panel = viewModel.scaleFactor;
        binding.colorsIcon.setSelected(panel == SettingsClickListener.COLORS_PANEL);
        binding.writeIcon.setSelected(panel == 2);
        binding.imageIcon.setSelected(panel == 3);
        binding.imagePositionIcon.setSelected(panel == 4);
        binding.fontsIcon.setSelected(panel == 5);
        binding.animationIcon.setSelected(panel == 6);
        binding.settingsIcon.setSelected(panel == 7);
    }

    /** Discard confirmed: close without saving. */
    public final void discardChanges() {
        finishWithAd();
    }

    /** A warning dialog now covers the editor: the keyboard is put away. */
    public final void onWarningDialogShown() {
        hideSoftKeyboard();
    }

    public final void resumePlayback() {
        webView.playAnimation();
    }

    /** Links the discard dialog's buttons to this editor and the dialog. */
    public static final class DiscardCallback implements DiscardDialog.EditorCallback {
        public final EditorActivity activity;
        public final DiscardDialog dialog;

        public DiscardCallback(EditorActivity activity, DiscardDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
    }

    // -------------------------
    // Configuration options

    @Override
    public final int getTextColor() {
        // parseColor throws IllegalArgumentException if the stored hex is not a valid color
        // string.
        return Color.parseColor(viewModel.textColor.d().hex);
    }

    @Override
    public final void beforeProgressChange() {
        // Removing the listener lets code move the seek bar without TextSizeSeekListener marking
        // the sticker modified or changing its size.
        binding.textHeightSeekBar.setOnSeekBarChangeListener(null);
    }

    @Override
    public final void afterProgressChange() {
        // A fresh listener is attached; the listener keeps no state beyond the activity, so this
        // has the same effect as restoring the old one.
        binding.textHeightSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
    }

    // -------------------------
    //  Image position
    public final void selectImagePosition(int i) {
        // Calculate the progress bar portion
        if (i > 0) { // Avoids a division by zero
            // Example: i = 6 gives 600 / 6 = 100, and i = 3 gives 200.
            binding.progressIndicator.setProgressCompat(600 / i, true);
        }

        // Values above 5 end the run: the layout returns to the selected position, the preview is
        // refreshed, and the collected items go to the open ImagePositionFragment.
        if (i > 5) {
            applyImagePositionLayout(viewModel.imagePosition.d());
            webView.refresh();
            binding.progressPreview.setVisibility(View.GONE);
            ImagePosition selectedItem = viewModel.imagePosition.d();
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (fragment instanceof ImagePositionFragment) {
                ((ImagePositionFragment) fragment).viewModel.updateItems(positionItems, selectedItem);
            }
            return;
        }

        // Steps 0 to 5 each lay out one position, in the order GONE, TOP, TOP_SMALL, BOTTOM,
        // BOTTOM_SMALL, CENTER. Each step sets that position on the creator, records it
        // unselected, then calls generate; a negative i matches no case but still reaches
        // generate.
        switch (i) {
            case 0:
                ImagePosition item = ImagePosition.GONE;
                applyImagePositionLayout(item);
                imagePositionState.imagePosition = item;
                positionItems.add(new ImagePositionItem(item, false));
                break;
            case 1:
                item = ImagePosition.TOP;
                applyImagePositionLayout(item);
                imagePositionState.imagePosition = item;
                positionItems.add(new ImagePositionItem(item, false));
                break;
            case 2:
                item = ImagePosition.TOP_SMALL;
                applyImagePositionLayout(item);
                imagePositionState.imagePosition = item;
                positionItems.add(new ImagePositionItem(item, false));
                break;
            case 3:
                item = ImagePosition.BOTTOM;
                applyImagePositionLayout(item);
                imagePositionState.imagePosition = item;
                positionItems.add(new ImagePositionItem(item, false));
                break;
            case 4:
                item = ImagePosition.BOTTOM_SMALL;
                applyImagePositionLayout(item);
                imagePositionState.imagePosition = item;
                positionItems.add(new ImagePositionItem(item, false));
                break;
            case 5:
                item = ImagePosition.CENTER;
                applyImagePositionLayout(item);
                imagePositionState.imagePosition = item;
                positionItems.add(new ImagePositionItem(item, false));
                break;
        }
        imagePositionState.generate();
    }

    public final void applyImagePositionLayout(final ImagePosition item) {
        // Both views' constraint params are changed in place and written back at the end, and
        // writing them back triggers the relayout.
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.webWorkPlace.getLayoutParams();
        final ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) binding.image.getLayoutParams();

        // INVISIBLE keeps the image's space, so constraints that point at it stay valid.
        if (item == ImagePosition.GONE) {
            binding.image.setVisibility(View.INVISIBLE);
        } else {
            binding.image.setVisibility(View.VISIBLE);
        }

        // With no image or a centered image, both views are pinned to the work place's top as 1:1
        // squares.
        if (item == ImagePosition.GONE || item == ImagePosition.CENTER) {
            params.topToTop = binding.workPlace.getId();
            params.topToBottom = ConstraintSet.UNSET;
            params.dimensionRatio = "1:1";
            imageParams.topToBottom = ConstraintSet.UNSET;
            imageParams.topToTop = binding.workPlace.getId();
            imageParams.dimensionRatio = "1:1";
        } else if (item == ImagePosition.TOP) {
            params.topToTop = ConstraintSet.UNSET;
            params.topToBottom = binding.image.getId();
            params.dimensionRatio = "3:1";
            imageParams.topToBottom = ConstraintSet.UNSET;
            imageParams.topToTop = binding.workPlace.getId();
            imageParams.dimensionRatio = "1.5:1";
        } else if (item == ImagePosition.TOP_SMALL) {
            params.topToTop = ConstraintSet.UNSET;
            params.topToBottom = binding.image.getId();
            params.dimensionRatio = "1.5:1";
            imageParams.topToBottom = ConstraintSet.UNSET;
            imageParams.topToTop = binding.workPlace.getId();
            imageParams.dimensionRatio = "3:1";
        } else if (item == ImagePosition.BOTTOM) {
            params.topToTop = binding.workPlace.getId();
            params.topToBottom = ConstraintSet.UNSET;
            params.dimensionRatio = "3:1";
            imageParams.topToTop = ConstraintSet.UNSET;
            imageParams.topToBottom = binding.webWorkPlace.getId();
            imageParams.dimensionRatio = "1.5:1";
        } else if (item == ImagePosition.BOTTOM_SMALL) {
            params.topToTop = binding.workPlace.getId();
            params.topToBottom = ConstraintSet.UNSET;
            params.dimensionRatio = "1.5:1";
            imageParams.topToTop = ConstraintSet.UNSET;
            imageParams.topToBottom = binding.webWorkPlace.getId();
            imageParams.dimensionRatio = "3:1";
        }
        binding.image.setLayoutParams(imageParams);
        binding.webWorkPlace.setLayoutParams(params);
        // A refresh is posted 25 ms later, but only once the first onResume has run.
        if (!firstResume) {
            final Runnable refreshUIRunnable = new EditorRunnable(EditorActivity.this, 0);
            handler.postDelayed(refreshUIRunnable, 25L);
        }
    }

    // -------------------------
    // UI handlers

    public final void showDiscard() {
        AppLogger.logger.log("showDiscard: %s", viewModel.modified);
        // Only unsaved edits (modified) raise the dialog; otherwise the editor closes at once.
        if (viewModel.modified) {
            DiscardDialog dialog = new DiscardDialog();
            dialog.callback = new DiscardCallback(this, dialog);
            dialog.show(getSupportFragmentManager(), "discardDialogFragment");
        } else {
            finishWithAd();
        }
    }

    public final void finishWithAd() {
        // Uses the same threshold as the loading step in onCreate: below five openings, or with no
        // interstitial loaded yet, the activity simply finishes. When an ad is shown, finish is
        // not called here.
        if (secondaryBinding.getOpenEditorCount() >= 5) {
            boolean adReady = App.maxEnabled ? (App.maxInterstitialAd != null) : (App.adMobInterstitialAd != null);
            if (adReady) {
                AppLogger.logger.log("Show interstitial ad");
                if (App.maxEnabled) {
                    App.maxInterstitialAd.showAd();
                } else {
                    App.adMobInterstitialAd.show(this);
                }
            } else {
                AppLogger.logger.log("No interstitial ad loaded, end activity");
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored while the save progress layout is visible. With no panel open
        // (scaleFactor 1) it offers to discard; otherwise it closes the panel and leaves text
        // input, keeping the typed phrase in the model.
        if (binding.progressContainer.progressLayout.getVisibility() != View.VISIBLE) {
            if (viewModel.scaleFactor == 1) {
                showDiscard();
            } else {
                hideFragmentContainer();
                updatePhrase();
                hideTextInput();
            }
        }
    }

    public final void hideFragmentContainer() {
        AppLogger.logger.log("hideFragmentContainer");
        final ViewGroup.LayoutParams params = binding.fragmentContainer.getLayoutParams();
        // A height of 0 collapses the panel while it stays in the layout. Setting scaleFactor 1
        // marks that no panel is open, so the size controls hide and the banner comes back.
        params.height = 0;
        binding.fragmentContainer.setLayoutParams(params);
        hideSoftKeyboard();
        viewModel.scaleFactor = 1;
        clearSelectedTabs();
        updateContainerVisibility();
        showAdBanner();
    }

    public final void showFragmentContainer() {
        AppLogger.logger.log("showFragmentContainer");
        final ViewGroup.LayoutParams params = binding.fragmentContainer.getLayoutParams();
        // tabIndex holds the last keyboard height reported through onSizeChanged and is reused as
        // the panel height.
        int heightPixels = viewModel.tabIndex;

        // Without a stored height, the height is derived from the screen size
        if (heightPixels == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Math.round of a double returns a long, and the check throws if the rounded value
            // does not fit in an int.
            long roundedHeight = Math.round(displayMetrics.heightPixels / heightDivisor);
            heightPixels = (int) roundedHeight;
            if (roundedHeight != heightPixels) {
                throw new ArithmeticException();
            }
        }

        params.height = heightPixels;
        binding.fragmentContainer.setLayoutParams(params);
        updateContainerVisibility();
        // The banner stays hidden while a panel is open.
        if (binding != null) {
            if (binding.admobBannerLayout != null) {
                binding.admobBannerLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void showAdBanner() {
        if (binding != null) {
            if (binding.admobBannerLayout != null) {
                binding.admobBannerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void setProgressBar(int progress) {
        AppLogger.logger.log("setProgressBar: %d", progress);
        binding.progressContainerBackground.setVisibility(View.VISIBLE);
        binding.progressContainer.progressLayout.setVisibility(View.VISIBLE);
        // A determinate bar with a maximum of 100 makes progress a percentage; the visible
        // progress layout also makes onBackPressed ignore back presses.
        binding.progressContainer.progressBar.setIndeterminate(false);
        binding.progressContainer.progressBar.setMax(100);
        binding.progressContainer.progressBar.setProgress(progress);
    }

    public final void showProgress(final int progress) {
        AppLogger.logger.log("showProgress %d", progress);
        binding.progressContainer.messageText.setText(R.string.your_sticker_is_being_processed);
        setProgressBar(progress);
    }

    public final void showSmallNativeAd(final FrameLayout layout) {
        AdAppInfo promoApp = App.pickAdApp();
        View adBanner = getLayoutInflater().inflate(R.layout.ad_native_inhouse_small,
                layout, false);
        // When pickAdApp returns null, the first promo app is used instead; an empty list would
        // make get(0) throw.
        NativeAdBinder.bindAppInstallAd(this, adBanner, promoApp == null ? (AdAppInfo) App.getAdApps().get(0) : promoApp);
        attachView(adBanner, layout);
    }

    public final void showInhouseBanner() {
        View adBanner = getLayoutInflater().inflate(R.layout.ad_banner_inhouse, binding.admobBannerLayout, false);
        AdAppInfo promoApp = App.pickAdApp();
        NativeAdBinder.bindAppInstallAd(this, adBanner, promoApp == null ? (AdAppInfo) App.getAdApps().get(0) : promoApp);
        // Any banner already in the slot is removed first, so only the promo remains.
        binding.admobBannerLayout.removeAllViews();
        binding.admobBannerLayout.addView(adBanner);
    }

    public final void setBannerView(View view) {
        if (view == null) return;
        // A view can have only one parent, and the shared App banner may still sit in another
        // layout, so it is detached before being added here.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        binding.admobBannerLayout.removeAllViews();
        binding.admobBannerLayout.addView(view);
    }

    public final void attachView(final View view, final FrameLayout layout) {
        // Clears the target and detaches the view from any old parent, because addView throws for
        // a view that already has a parent.
        layout.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        layout.addView(view);
    }

    @Override
    public final void onSizeChanged(int size) {
        // Only positive heights are kept; 0 or less leaves the panel as it is. The height is
        // stored before showFragmentContainer reads it, and scaleFactor 2 is set after that call
        // has already updated the size controls.
        if (size > 0) {
            viewModel.tabIndex = Math.abs(size);
            showFragmentContainer();
            viewModel.scaleFactor = 2;
        }
    }

    public final void showTab(int code, View origin) {
        // Hide the soft keyboard when selecting the one of the other tabs
        if (binding.writeIcon.isSelected()) {
            hideSoftKeyboard();
        }
        clearSelectedTabs();
        Bundle args;
        final Editable phrase = binding.phraseEditText.getText();
        // A null Editable counts as no phrase, and in that case the requested code is replaced.
        if (phrase != null && !phrase.toString().isEmpty()) {
            args = null;
        } else {
            // Without a phrase, the styles tab is shown with a subtitle
            args = new Bundle();
            args.putInt("subtitle_id", R.string.subtitle_common);
            code = 2;
        }
        Fragment fragment;
        // Each code maps to one cached fragment, created on first use; later visits put the same
        // instance back into the container.
        switch (EnumOrdinals.ordinal(code)) {
            case 0:
                if (colorsFragment == null) {
                    colorsFragment = new EditorColorsFragment();
                }
                fragment = colorsFragment;
                break;
            case 1:
                if (stylesFragment == null) {
                    stylesFragment = new StylesFragment();
                }
                fragment = stylesFragment;
                break;
            case 2:
                if (imageSelectionFragment == null) {
                    imageSelectionFragment = new ImageSelectionFragment();
                }
                fragment = imageSelectionFragment;
                break;
            case 3:
                if (positionFragment == null) {
                    positionFragment = new ImagePositionFragment();
                }
                fragment = positionFragment;
                break;
            case 4:
                if (fontsFragment == null) {
                    fontsFragment = new FontsFragment();
                }
                fragment = fontsFragment;
                break;
            case 5:
                if (animationEffectsFragment == null) {
                    animationEffectsFragment = new AnimationEffectsFragment();
                }
                fragment = animationEffectsFragment;
                break;
            case 6:
                if (animationSettingsFragment == null) {
                    animationSettingsFragment = new AnimationSettingsFragment();
                }
                fragment = animationSettingsFragment;
                break;
            default:
                fragment = null;
                break;
        }
        binding.fragmentContainer.setVisibility(View.VISIBLE);
        // Arguments are set only when there is no phrase, and they are never cleared here, so a
        // fragment given the subtitle keeps it on later visits.
        if (args != null) fragment.setArguments(args);
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.fragmentContainer, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // The tapped icon is marked selected after all the tabs were cleared above.
        origin.setSelected(true);
    }

    public final void onWriteIconClicked() {
        AppLogger.logger.log("onWriteIconClicked");
        binding.phraseEditText.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the preview's space, so the layout does not jump while typing; the panel
        // is hidden the same way.
        binding.webWorkPlace.setVisibility(View.INVISIBLE);
        clearSelectedTabs();
        updateSizeViews();
        binding.writeIcon.setSelected(true);
        showSoftKeyboard();
        binding.fragmentContainer.setVisibility(View.INVISIBLE);
    }

    public final void updatePhrase() {
        final TextEditViewModel model = viewModel;
        final String text = binding.phraseEditText.getText().toString();
        AppLogger.logger.log("updatePhrase: %s", text);
        // Setting the same text again is ignored and does not set modified: retyping "Hi" over
        // "Hi" changes nothing.
        if (!text.equals(model.phrase.d())) {
            model.modified = true;
            model.phrase.j(text);
        }
    }

    public final void updateContainerVisibility() {
        final int scaleFactor = viewModel.scaleFactor;
        // Only panels 2 and 5 show the size controls. Value 1 fails the first test and 3 passes
        // the second, so both hide them; 2 and 5 fail both tests and reach the else.
        if (scaleFactor == 1 || scaleFactor != 2 && scaleFactor != 5) {
            binding.textSizeContainer.setVisibility(View.GONE);
        } else {
            binding.textSizeContainer.setVisibility(View.VISIBLE);
        }
    }
}
