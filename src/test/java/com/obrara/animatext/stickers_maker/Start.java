package com.obrara.animatext.stickers_maker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The README's start command: runs the app under Robolectric from its launcher, prints the resumed
 * activity and the texts on screen and writes a PNG of the window to target/start.png.
 * Not part of the test run (surefire excludes it); run with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        AppLauncher app = new AppLauncher().start();
        System.out.println("Resumed activity: " + app.resumed.getClass().getName());
        System.out.println("On screen:");
        for (String text : app.texts()) System.out.println("  " + text.replace('\n', ' '));
        System.out.println("Window: " + app.screenshot(new File("target/start.png")).getAbsolutePath());
    }
}
