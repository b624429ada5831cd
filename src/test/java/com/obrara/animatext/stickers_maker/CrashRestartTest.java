/*
 * Robolectric tests of the app process. One checks the state the application sets up and that an
 * app-start event increments the open counter. The other sends an uncaught exception to the
 * installed default handler, opens the error screen the handler launches, and presses its restart
 * button to check the relaunch intent.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.obrara.animatext.stickers_maker.ui.error.ErrorActivity;
import com.obrara.animatext.stickers_maker.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import crash.CrashHandler;

/** The app process: what App.onCreate sets up, and a crash leading to the error screen and a restart. */
@RunWith(RobolectricTestRunner.class)
public class CrashRestartTest {

    /**
     * Robolectric builds the application named in the manifest before each test, so this cast
     * holds only while the manifest names App.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void processStartInstallsTheCrashHandlerAndEachAppStartIsCounted() {
        assertSame(app, App.instance);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertTrue(App.adIdsA.get().isEmpty() && App.adIdsB.get().isEmpty());

        // Robolectric creates no manifest providers, so ProcessLifecycleOwner sends nothing here:
        // the app's observer is told of an app start directly.
        int before = app.preferences.getOpenCount();
        // The ON_START event alone drives the counter. The owner argument is just the process-wide
        // one Robolectric provides.
        app.lifecycleObserver.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
        assertEquals(before + 1, app.preferences.getOpenCount());
    }

    @Test
    public void aCrashOpensTheErrorScreenWhoseButtonRestartsTheApp() throws Exception {
        // The handler is invoked directly rather than by throwing. The exception never unwinds the
        // test thread, and the handler's activity start and process kill are only recorded by the
        // shadows.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent error = shadowOf(app).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        // The handler starts the activity from the application context, not from an activity, and
        // that requires NEW_TASK.
        assertTrue((error.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // ShadowProcess records the kill instead of ending the JVM, so the test can continue with
        // the error screen.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ErrorActivity activity = Robolectric.buildActivity(ErrorActivity.class, error).setup().get();
        // Idling lets any work posted during setup run, such as showing the dialog, before the
        // latest dialog is read.
        AppLauncher.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.an_error_occurred_app_will_be_restarted),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(app.getString(R.string.restart_app), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Pressing restart must start the splash screen with CLEAR_TASK and finish the error
        // activity, so the relaunched app starts on an empty task.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLauncher.idle();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
