/*
 * Checks that sharing a stored sticker from its action sheet writes a GIF file and offers it
 * through a chooser. The test encodes two frames with the app's own encoder and inserts the pack,
 * sticker and configuration rows. It then shows EditStickerDialog with the sticker's arguments and
 * presses share. After polling for the started activity, it checks the intents and then the GIF
 * file's header, size, trailer and frame markers.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;
import com.obrara.animatext.stickers_maker.data.model.color.ColorConfig;
import com.obrara.animatext.stickers_maker.data.model.text.TextConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import androidx.core.content.FileProvider;
import java.util.Map;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import animation.AnimationFactory;
import app.editor.EditStickerDialog;
import app.encoder.StickerEncoder;
import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;
import model.StickerFrame;

/** Share a saved sticker as GIF from the sticker's action sheet. */
@RunWith(RobolectricTestRunner.class)
public class GifExportTest {

    @After
    public void forgetFileProviderRoots() {
        // FileProvider keeps the roots of the first app it served; later tests run in other dirs.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void shareWritesGifAndOffersIt() throws Exception {
        // The database and repository singletons are reset here too, so this test gets a new
        // database.
        AppDatabase.database = null;
        PackRepository.instance = null;
        StickerRepository.instance = null;
        ConfigurationRepository.instance = null;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A saved sticker: two 512 px frames written by the app's encoder, with its rows.
        Bitmap red = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Bitmap blue = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        // Each frame is given 100 to go with its bitmap, and the progress callback does nothing.
        new StickerEncoder().encode(host, Arrays.asList(new StickerFrame(100, red), new StickerFrame(100, blue)),
                null, AnimationType.DISTORT, "pack1_3.webp", "pack1_3_bg.webp", ImagePosition.GONE, 80, p -> { });
        AppDatabase.getInstance().packDao().insert(new Pack(1, "p", "a", 1));
        AppDatabase.getInstance().stickerDao().insert(new Sticker(3, "pack1_3.webp", 1, 1, 3));
        TextConfig text = new TextConfig();
        text.templatePhrase = "Hi";
        text.font = "Roboto";
        text.size = 700;
        AppDatabase.getInstance().configurationDao().insert(new Configuration(3, text,
                new AnimationFactory().createDefault(AnimationType.DISTORT).toFullAnimationConfig(),
                new ColorConfig("#00FFFFFF", "#112233", "#FF000000", 2), ImagePosition.GONE));

        EditStickerDialog dialog = new EditStickerDialog();
        Bundle args = new Bundle();
        args.putInt("sid", 3);
        args.putInt("pid", 1);
        args.putString("name", "p");
        args.putString("author", "a");
        dialog.setArguments(args);
        // The arguments give the sticker, its pack, and the pack's name and author.
        dialog.show(host.getSupportFragmentManager(), "editStickerDialog");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.binding.shareStickerBtn.performClick();

        Intent chooser = null;
        // Polling lasts at most 200 rounds, about 10 s of looper time and 5 s of real time. Both
        // the main looper and the real clock are advanced because the test cannot know which one
        // the export is waiting on.
        for (int i = 0; i < 200 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
            chooser = shadowOf(host).getNextStartedActivity();
        }
        assertNotNull("a share sheet opens", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/gif", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI points at the fixed share file name, which is read back below from the
        // app's external pictures directory.
        assertTrue(uri.toString().endsWith("animatext_share.gif"));

        File gif = new File(host.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "animatext_share.gif");
        byte[] bytes = Files.readAllBytes(gif.toPath());
        // The file must begin with the GIF89a signature.
        assertEquals("GIF89a", new String(bytes, 0, 6, "US-ASCII"));
        // Bytes 6 to 9 hold the screen width and height as little-endian 16-bit values, so both
        // must be 512 to match the source frames.
        assertEquals(512, (bytes[6] & 0xFF) | (bytes[7] & 0xFF) << 8);
        assertEquals(512, (bytes[8] & 0xFF) | (bytes[9] & 0xFF) << 8);
        // 0x3B is the GIF trailer byte, which closes the file.
        assertEquals(0x3B, bytes[bytes.length - 1]);
        int frames = 0;
        // 0x21 followed by 0xF9 starts a Graphic Control Extension, which comes before each frame.
        // Matching bytes inside image data can also be counted, so the test asks for at least two
        // rather than exactly two.
        for (int i = 0; i + 1 < bytes.length; i++) if ((bytes[i] & 0xFF) == 0x21 && (bytes[i + 1] & 0xFF) == 0xF9) frames++;
        assertTrue("both frames: " + frames, frames >= 2);
    }
}
