/*
 * Checks the main screen's navigation drawer under Robolectric. Each test resets the process-wide
 * singletons, marks the language pack as already offered in the app's preferences file and starts
 * the app, so it lands on the home screen. A test then clicks the menu button, a drawer item or
 * back, calls settle to run the main looper's delayed work while drawing frames, and checks what
 * current finds in the fragment container, along with the app bar's visibility, started intents,
 * dialogs or toasts. openDrawer and assertInfo bundle the checks that several tests repeat.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import app.home.HomeFragment;
import app.language.DefaultStickersFragment;
import consent.GdprSettingsFragment;
import info.InfoFragment;
import info.PrivacyPolicyFragment;
import info.TermsFragment;
import prefs.Preferences;
import ui.ads.RemoveAdsFragment;

/** The navigation drawer of the main screen: opening, closing, each item's screen or action, and back. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The preferences file the app itself reads and writes: the setup writes to it before the
     * start, and the analytics test reads back what the app removed from it.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("stickersMakerPreferences", Context.MODE_PRIVATE);
    /**
     * Set anew before each test from the launcher's resumed activity; every check reaches the
     * drawer and its items through this activity's fields.
     */
    private MainActivity main;

    @Before
    public void startOnHome() throws Exception {
        // Process-wide singletons still point at an earlier test's application.
        Field instance = Preferences.class.getDeclaredField("instance");
        // The field is private, so reflection opens it; a null instance makes the next lookup
        // build preferences for this test's application.
        instance.setAccessible(true);
        instance.set(null, null);
        AppDatabase.database = null;
        DefaultStickersFragment.instance = null;
        // With the pack already offered, the first start skips the language screen, which the
        // assertion below confirms by finding the home fragment; commit writes synchronously, so
        // the value is stored before the launch reads it.
        prefs.edit().putBoolean("askedForLanguagePack", true).commit();
        main = (MainActivity) new AppLauncher().start().resumed;
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void menuButtonOpensTheDrawerAndItsCloseButtonClosesIt() throws Exception {
        assertFalse(main.drawerLayout.isDrawerOpen(main.navigationView));
        main.menuBtn.performClick();
        settle();
        assertTrue(main.drawerLayout.isDrawerOpen(main.navigationView));
        // The eight items whose labels are checked; each is a group whose child at index 1 is its
        // label, and a non-empty label shows the item's text was bound.
        for (View item : new View[] {main.removeAdsLayout, main.defaultStickersLayout, main.inviteFriendsLayout, main.rateUsLayout,
                main.aboutAppLayout, main.termsOfServiceLayout, main.privacyPolicyLayout, main.gdprSettingsLayout}) {
            assertTrue(((TextView) ((ViewGroup) item).getChildAt(1)).getText().length() > 0);
        }
        main.closeDrawerBtn.performClick();
        settle();
        assertFalse(main.drawerLayout.isDrawerOpen(main.navigationView));
    }

    @Test
    public void defaultStickersItemOpensTheLanguagePackScreen() throws Exception {
        openDrawer();
        main.defaultStickersLayout.performClick();
        // Right after an item is chosen, and before settle runs the delayed work, the other items
        // stop taking clicks; the back test later sees them clickable again once home is shown.
        assertFalse(main.removeAdsLayout.isClickable());
        settle();
        assertTrue(current() instanceof DefaultStickersFragment);
        assertEquals(View.GONE, main.appBarMain.getVisibility());
        assertFalse(main.drawerLayout.isDrawerOpen(main.navigationView));
    }

    @Test
    public void removeAdsScreenOffersNoPurchase() throws Exception {
        openDrawer();
        main.removeAdsLayout.performClick();
        settle();
        RemoveAdsFragment removeAds = (RemoveAdsFragment) current();
        assertEquals(View.GONE, main.appBarMain.getVisibility());
        assertFalse(main.drawerLayout.isDrawerOpen(main.navigationView));
        assertEquals(context.getString(R.string.buy), ((TextView) removeAds.getView().findViewById(R.id.create_pack_btn)).getText().toString());

        // Buy and restore have no handler: nothing is bought, nothing starts, the screen stays.
        assertFalse(removeAds.getView().findViewById(R.id.create_pack_btn).performClick());
        // performClick returns false when a view has no click listener, so both asserts prove that
        // no handler ran.
        assertFalse(removeAds.getView().findViewById(R.id.restore_purchase).performClick());
        settle();
        // Neither click may have started an activity or shown a dialog.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(current() instanceof RemoveAdsFragment);

        // The screen's own back arrow returns to home and brings the app bar back.
        removeAds.binding.backArrow.performClick();
        settle();
        assertTrue(current() instanceof HomeFragment);
        assertEquals(View.VISIBLE, main.appBarMain.getVisibility());
    }

    @Test
    public void termsAndPrivacyItemsShowTheirPagesInTheWebView() throws Exception {
        openDrawer();
        main.termsOfServiceLayout.performClick();
        settle();
        assertInfo(TermsFragment.class, R.string.terms_of_service_info, "https://vendor.example/terms_conditions.html");

        ((InfoFragment) current()).binding.backArrow.performClick();
        settle();
        assertTrue(current() instanceof HomeFragment);

        openDrawer();
        main.privacyPolicyLayout.performClick();
        settle();
        assertInfo(PrivacyPolicyFragment.class, R.string.privacy_policy_info, "https://vendor.example/privacy_policy.html");
    }

    @Test
    public void gdprItemShowsTheConsentFormAndDeletesAnalytics() throws Exception {
        // the start's consent update found that consent applies to this user
        assertEquals(View.VISIBLE, main.gdprSettingsLayout.getVisibility());
        openDrawer();
        main.gdprSettingsLayout.performClick();
        settle();
        GdprSettingsFragment gdpr = (GdprSettingsFragment) current();
        assertEquals(View.GONE, main.appBarMain.getVisibility());

        assertEquals(context.getString(R.string.edit_consent), gdpr.binding.editConsentButton.getText().toString());
        gdpr.binding.editConsentButton.performClick();
        settle();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());

        // Three counters are seeded just before the delete: the two analytics ones must disappear,
        // while openCount must survive with its value 7.
        prefs.edit().putInt("StickerCreatedCount", 4).putInt("WhatsAppAddedCount", 2).putInt("openCount", 7).commit();
        gdpr.binding.deleteAnalyticsButton.performClick();
        assertFalse(prefs.contains("StickerCreatedCount"));
        assertFalse(prefs.contains("WhatsAppAddedCount"));
        assertEquals(7, prefs.getInt("openCount", 0));
        assertEquals(context.getString(R.string.analytics_data_deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateItemOpensTheStoreOrSaysItIsMissing() throws Exception {
        // With activity checking on, starting an intent that no installed activity resolves fails,
        // so the first click finds no store and the app answers with the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.rateUsLayout.performClick();
        assertEquals(context.getString(R.string.cannot_find_play_store), ShadowToast.getTextOfLatestToast());

        // Registering a store activity that handles VIEW intents for http lets the second click
        // resolve and start.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(store, filter);
        main.rateUsLayout.performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("com.android.vending", rate.getPackage());
        // The link uses http and the app's own package name as the id.
        assertEquals("http://play.google.com/store/apps/details?id=" + context.getPackageName(), rate.getDataString());
    }

    @Test
    public void inviteItemSharesTheStoreLinkThroughAChooser() throws Exception {
        main.inviteFriendsLayout.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void aboutItemShowsTheAppNameAndVersion() throws Exception {
        main.aboutAppLayout.performClick();
        settle();
        androidx.appcompat.app.AlertDialog about = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // The version comes from the package manager; the test build reports 1.0, and the dialog
        // message prefixes it with "Version ".
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        assertEquals("Version " + version, ((TextView) about.findViewById(android.R.id.message)).getText().toString());
        assertEquals("1.0", version);
        assertEquals(context.getString(R.string.app_name),
                ((TextView) about.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void backClosesTheDrawerLeavesTheLanguageScreenForHomeAndSendsHomeToTheBackground() throws Exception {
        // Back with the drawer open only closes the drawer: home stays and the task is not moved
        // to the background.
        openDrawer();
        main.onBackPressed();
        settle();
        assertFalse(main.drawerLayout.isDrawerOpen(main.navigationView));
        assertTrue(current() instanceof HomeFragment);
        assertFalse(shadowOf(main).isTaskMovedToBack());

        openDrawer();
        main.defaultStickersLayout.performClick();
        settle();
        assertTrue(current() instanceof DefaultStickersFragment);
        // Back on the language screen returns to home and gives the drawer items their clicks
        // back.
        main.onBackPressed();
        settle();
        assertTrue(current() instanceof HomeFragment);
        assertTrue(main.removeAdsLayout.isClickable());
        assertFalse(shadowOf(main).isTaskMovedToBack());

        // Back on home with the drawer shut sends the task to the background instead of finishing
        // the activity.
        main.onBackPressed();
        settle();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertTrue(current() instanceof HomeFragment);
        assertFalse(main.isFinishing());
    }

    /**
     * Opens the drawer from the home screen's menu button and fails at once if it did not open.
     */
    private void openDrawer() throws Exception {
        main.menuBtn.performClick();
        settle();
        assertTrue(main.drawerLayout.isDrawerOpen(main.navigationView));
    }

    /**
     * Checks the info screen now shown: its class is the expected subclass, its toolbar shows the
     * given string resource, its WebView last loaded the given address with JavaScript on, and the
     * app bar is hidden.
     */
    private void assertInfo(Class<?> type, int title, String url) {
        InfoFragment info = (InfoFragment) current();
        assertEquals(type, info.getClass());
        assertEquals(context.getString(title), info.binding.toolbarTxt.getText().toString());
        WebView webView = info.binding.webView;
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.GONE, main.appBarMain.getVisibility());
    }

    /**
     * The fragment now in the activity's container, or null if there is none.
     */
    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Runs the main looper on past the drawer items' delay, drawing frames so the drawer slides. */
    private void settle() throws Exception {
        View window = main.getWindow().getDecorView();
        // Before layout the decor view can be 0 by 0, and createBitmap rejects a zero size, so
        // each side is at least 1 pixel.
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888));
        // Twenty steps of 50 ms advance the looper by one second in all, with a frame drawn after
        // each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            window.draw(frame);
        }
        AppLauncher.idle();
    }
}
