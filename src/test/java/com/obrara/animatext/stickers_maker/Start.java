package com.obrara.animatext.stickers_maker;

import android.content.Intent;

import com.obrara.cutmyfacecroppingtool.CropPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The README's start command: runs the app under Robolectric from its launcher, prints the resumed
 * activity and the texts on screen and writes a PNG of the window to target/start.png.
 * crop() does the missing caller's part for the crop screen: it starts CropPhotoActivity with the
 * picture named by -Dcrop.image as extra_image_path, and writes target/crop.png.
 * Not part of the test run (surefire excludes it); run with -Dtest=Start#start or -Dtest=Start#crop.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        show(new AppLauncher().start(), new File("target/start.png"));
    }

    @Test
    public void crop() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropPhotoActivity.class)
                .putExtra("extra_image_path", System.getProperty("crop.image"));
        show(new AppLauncher().follow(intent), new File("target/crop.png"));
    }

    private static void show(AppLauncher app, File png) throws Exception {
        System.out.println("Resumed activity: " + app.resumed.getClass().getName());
        System.out.println("On screen:");
        for (String text : app.texts()) System.out.println("  " + text.replace('\n', ' '));
        System.out.println("Window: " + app.screenshot(png).getAbsolutePath());
    }
}
