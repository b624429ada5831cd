/*
 * Launches the app from its launcher entry through AppLauncher and checks which screen
 * MainActivity ends on. On a first run it shows the language-pack screen; once
 * askedForLanguagePack is set it shows home and its empty state; with a legacy database file on a
 * first run, home is reached only under English. freshStatics drops the singletons, including
 * Preferences.instance, which it resets by reflection. Tests write and read the preference file
 * directly through prefs.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.ui.MainActivity;
import com.obrara.animatext.stickers_maker.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import app.home.HomeFragment;
import app.language.DefaultStickersFragment;
import prefs.Preferences;

/** The start from the launcher: splash, consent, then the language-pack screen or home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Same preference file the app's askedForLanguagePack flag is read from and written to in
     * these tests.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("stickersMakerPreferences", Context.MODE_PRIVATE);

    @Before
    public void freshStatics() throws Exception {
        // Process-wide singletons still point at an earlier test's application.
        Field instance = Preferences.class.getDeclaredField("instance");
        // setAccessible allows the reflective write whatever access the declared field has.
        instance.setAccessible(true);
        instance.set(null, null);
        AppDatabase.database = null;
        app.repository.PackRepository.instance = null;
        app.repository.StickerRepository.instance = null;
        app.repository.ConfigurationRepository.instance = null;
        // DefaultStickersFragment.instance is also static, so it is reset the same way.
        DefaultStickersFragment.instance = null;
    }

    @Test
    public void firstRunGoesFromSplashThroughConsentToTheLanguagePackScreen() throws Exception {
        // The launcher intent must resolve to SplashActivity, the start of the path under test.
        assertEquals(SplashActivity.class.getName(), context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        AppLauncher app = new AppLauncher().start();

        MainActivity main = (MainActivity) app.resumed;
        assertTrue(current(main) instanceof DefaultStickersFragment);
        // The language-pack screen hides the app bar.
        assertEquals(View.GONE, main.appBarMain.getVisibility());
        assertTrue(app.texts().contains(context.getString(R.string.stickers_in_your_language)));
        // Passing that screen on the first run records the question as asked.
        assertTrue(prefs.getBoolean("askedForLanguagePack", false));
    }

    @Test
    public void askedBeforeStartsOnHomeWithItsEmptyState() throws Exception {
        prefs.edit().putBoolean("askedForLanguagePack", true).commit();
        AppLauncher app = new AppLauncher().start();

        MainActivity main = (MainActivity) app.resumed;
        HomeFragment home = (HomeFragment) current(main);
        assertEquals(View.VISIBLE, main.appBarMain.getVisibility());
        // With no packs, home shows emptyView and hides packList.
        assertEquals(View.VISIBLE, home.binding.emptyView.getVisibility());
        assertEquals(View.GONE, home.binding.packList.getVisibility());
        assertTrue(app.texts().contains(context.getString(R.string.no_stickers_yet)));
    }

    @Test
    public void firstRunWithALegacyDatabaseGoesHomeOnlyInEnglish() throws Exception {
        // An existing database file named anima_text_db is present before the first start.
        File legacy = context.getDatabasePath("anima_text_db");
        legacy.getParentFile().mkdirs();
        legacy.createNewFile();

        // Under the de locale, the first run still reaches the language-pack screen.
        RuntimeEnvironment.setQualifiers("de");
        assertTrue(current((MainActivity) new AppLauncher().start().resumed) instanceof DefaultStickersFragment);

        // Clearing the preferences makes the second launch a first run again, now in English,
        // which must go to home.
        prefs.edit().clear().commit();
        RuntimeEnvironment.setQualifiers("en");
        assertTrue(current((MainActivity) new AppLauncher().start().resumed) instanceof HomeFragment);
    }

    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }
}
