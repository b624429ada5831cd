/*
 * Hosts the app's one fragment container inside a navigation drawer, builds the view binding by
 * hand in onCreate, wires the drawer and app bar listeners and picks the first screen. Screens
 * change through showFragment, which replaces the container and pushes a back stack entry;
 * onBackPressed, onResume and the refresh methods look at the fragment now in the container to
 * decide what to close or reload. The flags App.appOpenPending and App.importInProgress, and two
 * SharedPreferences keys, decide whether the GDPR row shows, whether the import spinner stays, and
 * whether the language pack screen opens first. The other methods use fields that onCreate sets,
 * so onCreate must complete first.
 */
package com.obrara.animatext.stickers_maker.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import binding.ActivityMainBinding;

import clicks.DrawerActionClickListener;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.AppDatabase;

import content.ContextColors;

import databinding.AppBarMainBinding;

import helpers.DatabaseHelper;

import app.home.HomeFragment;

import app.language.DefaultStickersFragment;

import listeners.AboutAppClickListener;
import listeners.AnimationTouchListener;
import listeners.DelayedClickListener;
import listeners.DelayedEffectClickListener;
import listeners.DelayedEmojiClickListener;
import listeners.DelayedEmojiInitClickListener;
import listeners.DelayedStickerClickListener;
import listeners.ActionClickListener;
import listeners.PermissionClickListener;
import listeners.RateAppClickListener;
import listeners.SwitchClickListener;

import logging.AppLogger;

import pelvevo.AddStickerPackActivity;

import prefs.Preferences;

import sticker.StickerPackFragment;

import views.ViewFinder;

public class MainActivity extends AddStickerPackActivity {

    /**
     * Assigned only after every required view has been found; hideImportProgress treats a null
     * value as a sign that onCreate has not finished.
     */
    public ActivityMainBinding binding;
    public Preferences preferences;

    public static final int initialFlag = 0;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ImageView importPackBtn, menuBtn;
    public ImageButton closeDrawerBtn;
    public CircularProgressIndicator importPackProgress;
    public ConstraintLayout appBarMain;
    public LinearLayout
            removeAdsLayout, termsOfServiceLayout, privacyPolicyLayout, rateUsLayout, aboutAppLayout, inviteFriendsLayout, defaultStickersLayout,
            gdprSettingsLayout;
    public DatabaseHelper appDatabaseHelper = new DatabaseHelper();
    public Handler handler = new Handler();

    public Animation scaleUpAnimation, scaleDownAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The root is inflated without a parent and later cast to DrawerLayout. id always holds
        // the last id looked up, so whichever throw is reached reports the resource name of the
        // view that was missing.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id = R.id.app_bar_main;
        View viewAppBar = ViewFinder.findChildViewById(view, id);
        if (viewAppBar != null) {
            id = R.id.import_pack_btn;
            ImageView importPackBtn = (ImageView) ViewFinder.findChildViewById(viewAppBar, id);
            if (importPackBtn != null) {
                id = R.id.import_pack_progress;
                CircularProgressIndicator importPackProgress = (CircularProgressIndicator) ViewFinder.findChildViewById(viewAppBar, id);
                if (importPackProgress != null) {
                    id = R.id.logo;
                    ImageView localTag = (ImageView) ViewFinder.findChildViewById(viewAppBar, id);
                    if (localTag != null) {
                        id = R.id.menu_btn;
                        ImageView menuBtn = (ImageView) ViewFinder.findChildViewById(viewAppBar, id);
                        if (menuBtn != null) {
                            // The app bar include's root must be a ConstraintLayout; the same view
                            // later serves as appBarMain for hideAppBarLayout.
                            ConstraintLayout appBarMain = (ConstraintLayout) viewAppBar;
                            AppBarMainBinding bindingAppBar = new AppBarMainBinding(importPackBtn, importPackProgress, menuBtn, appBarMain);

                            // The layout root is used both as the binding root and as its drawer,
                            // which is why drawerLayout appears twice in the binding constructor.
                            DrawerLayout drawerLayout = (DrawerLayout) view;

                            View rootView = view;
                            id = R.id.fragmentContainer;
                            FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
                            if (container != null) {
                                id = R.id.nav_view;
                                NavigationView navigationView = (NavigationView) ViewFinder.findChildViewById(rootView, id);
                                if (navigationView != null) {
                                    binding = new ActivityMainBinding(drawerLayout, bindingAppBar, drawerLayout, container, navigationView);
                                    setContentView(drawerLayout);

                                    preferences = Preferences.getInstance(MainActivity.this);

                                    this.drawerLayout = (DrawerLayout) this.binding.drawerLayout;
                                    MainActivity.this.navigationView = (NavigationView) this.binding.navView;

                                    AppBarMainBinding bindingAppBar2 = (AppBarMainBinding) binding.appBarMain;
                                    this.importPackBtn = bindingAppBar2.importPackBtn;
                                    this.importPackProgress = bindingAppBar2.importPackProgress;
                                    this.menuBtn = bindingAppBar2.menuBtn;

                                    closeDrawerBtn = navigationView.findViewById(R.id.closeDrawerBtn);
                                    this.appBarMain = ((AppBarMainBinding) binding.appBarMain).rootView;

                                    removeAdsLayout = navigationView.findViewById(R.id.remove_ads_layout);
                                    termsOfServiceLayout = navigationView.findViewById(R.id.terms_of_service_layout);
                                    privacyPolicyLayout = navigationView.findViewById(R.id.privacy_policy_layout);
                                    rateUsLayout = navigationView.findViewById(R.id.rate_us_layout);
                                    aboutAppLayout = navigationView.findViewById(R.id.about_app_layout);
                                    inviteFriendsLayout = navigationView.findViewById(R.id.invite_friends_layout);
                                    defaultStickersLayout = navigationView.findViewById(R.id.default_stickers_layout);

                                    gdprSettingsLayout = navigationView.findViewById(R.id.gdpr_settings_layout);
                                    // The GDPR row is made visible only when App.appOpenPending is
                                    // true; otherwise it keeps the visibility set in the layout.
                                    if (App.appOpenPending) {
                                        gdprSettingsLayout.setVisibility(View.VISIBLE);
                                    }

                                    scaleUpAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_up);
                                    scaleDownAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_down);

                                    // Set up touch feedback for all layouts
                                    setupTouchFeedback(removeAdsLayout);
                                    setupTouchFeedback(privacyPolicyLayout);
                                    setupTouchFeedback(termsOfServiceLayout);
                                    setupTouchFeedback(rateUsLayout);
                                    setupTouchFeedback(aboutAppLayout);

                                    // A white status bar with the light flag, so the system draws
                                    // dark status icons that stay readable on it.
                                    getWindow().setStatusBarColor(ContextColors.getColor(this, R.color.white));
                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                                    // The delayed listeners get twice the scale_up duration; a 150
                                    // ms animation, for example, gives a 300 ms delay.
                                    final long animationDelay = scaleUpAnimation.getDuration() * 2L;

                                    importPackBtn.setOnClickListener(new PermissionClickListener(this, 0));
                                    menuBtn.setOnClickListener(new SwitchClickListener(this, 0));
                                    closeDrawerBtn.setOnClickListener(new DrawerActionClickListener(this, 1));

                                    aboutAppLayout.setOnClickListener(new AboutAppClickListener(this));
                                    removeAdsLayout.setOnClickListener(new DelayedEffectClickListener(this, animationDelay));
                                    rateUsLayout.setOnClickListener(new RateAppClickListener(this));
                                    defaultStickersLayout.setOnClickListener(new DelayedEmojiInitClickListener(this, animationDelay));
                                    gdprSettingsLayout.setOnClickListener(new DelayedStickerClickListener(this, animationDelay));
                                    inviteFriendsLayout.setOnClickListener(new ActionClickListener(this, 0));
                                    termsOfServiceLayout.setOnClickListener(new DelayedClickListener(this, animationDelay));
                                    privacyPolicyLayout.setOnClickListener(new DelayedEmojiClickListener(this, animationDelay));

                                    // This branch runs while askedForLanguagePack is still false;
                                    // it sets that flag at the end, so it runs once per install
                                    // data.
                                    if (!preferences.sharedPreferences.getBoolean("askedForLanguagePack", false)) {
                                        String appLanguageTag;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                            // Only the first two characters of the language tag
                                            // are kept, so "en-US" becomes "en", which is compared
                                            // below.
                                            appLanguageTag = getResources().getConfiguration().getLocales().get(0).toLanguageTag().substring(0,2);
                                        } else{
                                            appLanguageTag = getResources().getConfiguration().locale.toLanguageTag().substring(0,2);
                                        }

                                        // An existing legacy database means the app was used before
                                        boolean usedVersionBeforeRoom = false;

                                        // testFirstVersion limits the legacy database check to the
                                        // first run through here; once it is set,
                                        // usedVersionBeforeRoom stays false.
                                        boolean isTestedFirstVersion = preferences.sharedPreferences.getBoolean("testFirstVersion", false);

                                        if (!isTestedFirstVersion) {
                                            usedVersionBeforeRoom = getDatabasePath("anima_text_db").exists();
                                        }

                                        SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
                                        editor.putBoolean("testFirstVersion", true);
                                        // commit() writes synchronously, so the flag is on disk
                                        // before the screen is chosen.
                                        editor.commit();

                                        // Only a device with the old "anima_text_db" file and an
                                        // English locale goes straight home; new installs and
                                        // other locales see the language pack screen. Both paths
                                        // call AppDatabase.init before showing a fragment.
                                        if (usedVersionBeforeRoom && appLanguageTag.equals("en")) {
                                            AppDatabase.init();
                                            showHomeFragment();
                                        } else {
                                            AppDatabase.init();
                                            openLanguagePack();
                                        }

                                        SharedPreferences.Editor editor1 = preferences.sharedPreferences.edit();
                                        editor1.putBoolean("askedForLanguagePack", true);
                                        editor1.commit();
                                    } else {
                                        AppDatabase.init();
                                        // After recreation the fragment manager restores the
                                        // container, so adding home again would stack a duplicate
                                        // screen.
                                        if (savedInstanceState == null) {
                                            showHomeFragment();
                                        }
                                    }

                                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                    // Width in dp is pixels divided by density: 1080 px at 3.0
                                    // gives 360 dp and keeps the default input mode, while 480 px
                                    // at 1.5 gives 320 dp, so the window pans instead of resizing
                                    // for the keyboard.
                                    float widthInDp = displayMetrics.widthPixels / displayMetrics.density;
                                    if (widthInDp < 360) {
                                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                                    }
                                    return;
                                }
                            }
                            // Reached when the fragment container or the navigation view is
                            // missing from the main layout.
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        }
                    }
                }
            }
            // Reached when any of the app bar's four children is missing, so the name is resolved
            // through the app bar view.
            throw new NullPointerException("Missing required view with ID: ".concat(viewAppBar.getResources().getResourceName(id)));
        }
        // Reached only when the app bar include itself is missing; id still holds app_bar_main.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Every screen, home included, replaces the container and adds one back stack entry, so the
     * entry count equals the number of screens shown; onBackPressed relies on this count. commit()
     * only queues the change, which runs later on the main thread.
     */
    public final void showFragment(Fragment fragment, Bundle args) {
        if (args != null) fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A visible sticker pack screen reloads its data each time the activity resumes, for
        // example after returning from another app.
        final Fragment currentPage =
                this.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (currentPage instanceof StickerPackFragment) {
            StickerPackFragment stickerPackFragment = (StickerPackFragment) currentPage;

            AppLogger.tree.debug("reloadData", new Object[0]);
            stickerPackFragment.viewModel.refresh();
        }
        refreshOnResume();
    }

    @Override
    public final void onBackPressed() {
        final Fragment currentPage =
                this.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Checks run in order: an open drawer is closed first, then the language pack screen, then
        // the back stack depth.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
        } else if (currentPage instanceof DefaultStickersFragment) {
            DefaultStickersFragment defaultStickersFragment = (DefaultStickersFragment) currentPage;
            // While the language pack progress overlay is showing, back only hides it and leaves
            // the screen in place.
            boolean onBackPressedHandled = defaultStickersFragment.binding.progressLayout.getVisibility() == View.VISIBLE;
            if (onBackPressedHandled) {
                defaultStickersFragment.hideProgressLayout();
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                // With a null name and no flags only the top entry is popped; home is pushed after
                // it, and both changes run in the order they were queued.
                getSupportFragmentManager().popBackStack((String) null, 0);
                showHomeFragment();
            } else {
                super.onBackPressed();
            }
        } else if (this.getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            // The last screen is never popped; on home the task moves to the background and the
            // activity stays alive, and on any other single screen back does nothing.
            if (currentPage instanceof HomeFragment) moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
        // The steps below run after every branch, so the status bar, the keyboard and the drawer
        // rows are reset even when back did nothing else.
        getWindow().setStatusBarColor(ContextColors.getColor(this, R.color.white));
        this.hideSoftKeyboard((DrawerLayout) binding.rootView);
        setNavItemsClickable(true);
    }

    public final void hideImportProgress() {
        if (binding != null) {
            importPackProgress.setVisibility(View.GONE);
            importPackBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Brings the drawer items and the import button back to their idle state when the screen
     * returns; an import still running keeps its progress indicator.
     */
    public final void refreshOnResume() {
        setNavItemsClickable(true);
        // App.importInProgress is shared with the import flow; while it is set, the spinner stays
        // in place of the import button.
        if (!App.importInProgress) {
            hideImportProgress();
        }
    }

    /**
     * Makes the messenger reload the packs from the content provider, and a visible pack screen
     * reload its stickers (after a sticker action in its dialog).
     */
    public final void refresh() {
        resetStickerContent();
        Fragment currentPage = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (currentPage instanceof StickerPackFragment) {
            ((StickerPackFragment) currentPage).viewModel.refresh();
        }
    }

    /**
     * After a pack change: the provider content is reset and a visible home list is rebuilt.
     */
    public final void refreshPacks() {
        resetStickerContent();
        Fragment currentPage = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (currentPage instanceof HomeFragment) {
            ((HomeFragment) currentPage).viewModel.buildPackItems();
        }
    }

    /**
     * Opens a newly created pack in place of the screen that created it, so back leads home.
     */
    public final void openPack(Bundle args) {
        // The creating screen's entry is popped and the pack screen is pushed in its place, so a
        // stack of home then creator becomes home then pack and the entry count stays the same.
        getSupportFragmentManager().popBackStack();
        showListFragment(args);
    }

    public final void hideAppBarLayout() {
        appBarMain.setVisibility(View.GONE);
    }

    public final void showHomeFragment() {
        showFragment(new HomeFragment(), null);
    }

    public final void showListFragment(Bundle args) {
        showFragment(new StickerPackFragment(), args);
    }

    /**
     * Opens language pack fragment.
     */
    public final void openLanguagePack() {
        // A single DefaultStickersFragment is kept in a static field and reused, so state it holds
        // survives between visits; the app bar is hidden while it is shown.
        if (DefaultStickersFragment.instance == null) {
            DefaultStickersFragment.instance = new DefaultStickersFragment();
        }
        showFragment(DefaultStickersFragment.instance, null);
        hideAppBarLayout();
    }

    /**
     * Sets up touch feedback for a nav item.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupTouchFeedback(LinearLayout layout) {
        layout.setOnTouchListener(new AnimationTouchListener(this, layout));
    }

    /**
     * Only these three drawer rows are toggled; onBackPressed and refreshOnResume both turn them
     * back on.
     */
    public final void setNavItemsClickable(boolean isClickable) {
        removeAdsLayout.setClickable(isClickable);
        termsOfServiceLayout.setClickable(isClickable);
        privacyPolicyLayout.setClickable(isClickable);
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // The token comes from the given view, so the view must be attached to this window for the
        // keyboard to be hidden.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
