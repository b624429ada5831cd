/*
 * Exercises the sticker editor's save and image-position paths with a shadow WebView. Page
 * intercepts evaluateJavascript to log each script and its callback in a static list and to pick
 * up setProgress values, then paints a frame whose red level follows that progress, with random
 * grain when noise is on. The tests drive the activity on the main looper while answerPage replies
 * to the logged scripts in order, keeping a count of the calls already answered; sleeping between
 * rounds lets the app's background work go on. The before hook clears the database singletons and
 * all of Page's static state, so tests don't see each other's calls.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.data.model.ImagePositionItem;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import app.editor2.StickerGifCreator;
import app.imageposition.ImagePositionFragment;
import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;

/**
 * Saving a text sticker (capture, encode, files and rows) and the image-position previews that use
 * the same capture. Robolectric's WebView runs no page, so Page stands in for it: it records the
 * scripts, answers them as the page would and paints the animation at the progress it was sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditorSaveTest.Page.class)
public class EditorSaveTest {

    /** Records every script the app sends to the page, with its result callback. */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        /**
         * Each entry is a script and its callback, in call order; access is guarded by locking on
         * the list itself, since both the shadow and answerPage touch it.
         */
        static final List<Object[]> calls = new ArrayList<>();
        /**
         * Volatile so a value written on one thread is seen by whichever thread draws next.
         */
        static volatile float progress;
        static volatile boolean noise;
        /**
         * The WebView this shadow stands for, used to set its measured size and its bounds.
         */
        @RealObject WebView real;

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            synchronized (calls) { calls.add(new Object[]{script, callback}); }
            // "setProgress('" is 13 characters, so the number starts at index 13 and ends before
            // the closing quote and bracket: setProgress('42.5') sets progress to 42.5.
            if (script.startsWith("setProgress('")) progress = Float.parseFloat(script.substring(13, script.indexOf("')")));
            // The script still goes on to Robolectric's own WebView shadow.
            super.evaluateJavascript(script, callback);
        }

        /** Fills its parent, as the page's WebView does. */
        @Implementation
        protected void onMeasure(int widthSpec, int heightSpec) {
            // setMeasuredDimension is protected on View, so it is called through reflection, with
            // the full size of each spec whatever its mode.
            ReflectionHelpers.callInstanceMethod(View.class, real, "setMeasuredDimension",
                    ClassParameter.from(int.class, View.MeasureSpec.getSize(widthSpec)),
                    ClassParameter.from(int.class, View.MeasureSpec.getSize(heightSpec)));
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // Sets the four bounds directly and reports the frame as changed.
            real.setLeft(left);
            real.setTop(top);
            real.setRight(right);
            real.setBottom(bottom);
            return true;
        }

        /** Paints the animation at the progress last set: red grows from 0 to 100 %. */
        @Implementation
        protected void onDraw(Canvas canvas) {
            // Red is progress times 2.55, rounded: 0 gives 0, 50 gives 128 (127.5 rounds up), 100
            // gives 255; green stays 0 and blue 128.
            canvas.drawColor(Color.rgb(Math.round(progress * 2.55f), 0, 128));
            // Random pixels on every draw make frames hard to compress, which is what pushes the
            // oversized test past the size limit.
            if (noise) {
                Bitmap grain = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
                Random random = new Random();
                for (int y = 0; y < grain.getHeight(); y++)
                    for (int x = 0; x < grain.getWidth(); x++) grain.setPixel(x, y, random.nextInt() | 0xFF000000);
                canvas.drawBitmap(grain, 0, 0, null);
            }
        }
    }

    @Before
    public void freshDatabase() {
        // Nulling the singletons makes the database and the repositories be built again for this
        // test's application.
        AppDatabase.database = null;
        PackRepository.instance = null;
        StickerRepository.instance = null;
        ConfigurationRepository.instance = null;
        // Page's fields are static and outlive a test, so the call log, the answered count, the
        // progress and the noise switch all start over.
        synchronized (Page.calls) { Page.calls.clear(); }
        answered = 0;
        Page.progress = 0;
        Page.noise = false;
    }

    @Test
    public void oversizedStickerIsReencodedUntilItFits() throws Exception {
        // Grain makes each frame noisy enough that the first encoding comes out too large.
        Page.noise = true;
        EditorActivity activity = saveNewSticker();
        assertTrue(activity.isFinishing());
        StickerGifCreator creator = activity.imagePositionState;
        File webp = new File(activity.getFilesDir(), "pack1_1.webp");
        // 512 times 970 is 496,640 bytes.
        assertTrue("fits the 496,640 byte limit: " + webp.length(), webp.length() <= 512 * 970);
        // Starts at 80, or 50 for the effects that keep every other frame; each retry lowers it.
        assertTrue("quality lowered: " + creator.quality, creator.quality < (creator.isSpecialAnimation() ? 50 : 80));
        // A sample percent under 100 means some captured frames were left out.
        assertTrue("frames dropped: " + creator.samplePercent, creator.samplePercent < 100);
        assertNotNull(AppDatabase.getInstance().stickerDao().getById(1));
    }

    @Test
    public void aCaptureOfTwoFramesKeepsBothWithTheirDuration() throws Exception {
        // The pack row must exist before the editor opens on pack 1.
        AppDatabase.getInstance().packDao().insert(new Pack(1, "p", "a", 1));
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                        .putExtras(EditorActivity.createExtras(1, 0))).setup().get();
        StickerGifCreator creator = activity.imagePositionState;
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Two frames replace whatever the capture held, with a 2000 ms delay and half the frames
        // asked to be kept.
        creator.frames = new java.util.LinkedList<>(java.util.Arrays.asList(
                new model.StickerFrame(0, frame), new model.StickerFrame(0, frame)));
        creator.frameDelayMs = 2000;
        creator.samplePercent = 50;
        // Fewer than three frames can't be sampled up to three; sampling stops once all are kept.
        List<model.StickerFrame> kept = creator.prepareBitmaps();
        assertEquals(2, kept.size());
        // The two kept frames share the 2000 ms, 1000 ms each, while frameDelayMs stays as set.
        assertEquals(1000, kept.get(0).duration);
        assertEquals(2000, creator.frameDelayMs);
    }

    @Test
    public void imagePositionPreviewsAndPick() throws Exception {
        AppDatabase.getInstance().packDao().insert(new Pack(1, "p", "a", 1));
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                        .putExtras(EditorActivity.createExtras(1, 0))).setup().get();
        // Two seconds of looper time let the editor finish starting before the phrase is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.binding.phraseEditText.setText("Hi");
        activity.onBackPressed();
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        // A 300 by 200 green photo gives the previews a background image.
        activity.viewModel.updateBgImage(photo);
        activity.binding.imagePositionIcon.performClick();
        // Up to 400 rounds of answering plus a 10 ms sleep, until the preview progress view is
        // gone.
        for (int i = 0; i < 400 && activity.binding.progressPreview.getVisibility() != View.GONE; i++) {
            answerPage();
            Thread.sleep(10);
        }
        // One preview per position, each drawn by the app from the captured page and the photo.
        assertEquals(6, activity.positionItems.size());
        for (ImagePositionItem item : activity.positionItems) assertNotNull(item.position + " preview", item.previewImg);
        ImagePositionFragment fragment = (ImagePositionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals(6, fragment.adapter.getItemCount());
        RecyclerView list = fragment.binding.imagePositionRv;
        // The list is measured and laid out at 1000 by 400 so that its view holders exist and the
        // item at index 1 can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 400);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ImagePosition.TOP, activity.viewModel.imagePosition.d());
        // Picking the item at index 1 sets TOP and gives the work place a 3:1 ratio.
        assertEquals("3:1", ((ConstraintLayout.LayoutParams) activity.binding.webWorkPlace.getLayoutParams()).dimensionRatio);
    }

    @Test
    public void saveWritesAnimatedWebpAndRows() throws Exception {
        EditorActivity activity = saveNewSticker();
        assertTrue("the editor closes once the sticker is saved", activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // An animated WebP: RIFF size, VP8X with the animation flag, ANIM, then one ANMF per frame.
        byte[] webp = Files.readAllBytes(new File(activity.getFilesDir(), "pack1_1.webp").toPath());
        // RIFF sizes are little endian, so the buffer reads chunk sizes in that order.
        ByteBuffer in = ByteBuffer.wrap(webp).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(webp, 0, 4, "US-ASCII"));
        // The RIFF size counts everything after the first 8 bytes.
        assertEquals(webp.length - 8, in.getInt(4));
        assertEquals("WEBP", new String(webp, 8, 4, "US-ASCII"));
        List<String> chunks = new ArrayList<>();
        Set<String> framePayloads = new HashSet<>();
        // Chunks start right after the 12-byte RIFF and WEBP header; each has a 4-byte name, a
        // 4-byte size and its payload, padded to an even length, so an odd size skips one more
        // byte.
        for (int at = 12; at < webp.length; ) {
            String name = new String(webp, at, 4, "US-ASCII");
            int size = in.getInt(at + 4);
            chunks.add(name);
            // Skipping the 8-byte chunk header and the 16-byte frame header keeps only the image
            // data, so frames differing only in position or duration don't count as distinct.
            if (name.equals("ANMF")) framePayloads.add(Arrays.toString(Arrays.copyOfRange(webp, at + 24, at + 8 + size)));
            at += 8 + size + (size & 1);
        }
        assertEquals(Arrays.asList("VP8X", "ANIM"), chunks.subList(0, 2));
        // Byte 20 is the VP8X flags byte (12 bytes of header plus 8 of chunk header); 0x12 needs
        // both its alpha bit 0x10 and its animation bit 0x02.
        assertEquals(0x12, webp[20] & 0x12);
        // At least 12 chunks after VP8X and ANIM, so at least 12 frames.
        assertTrue("several frames: " + chunks, chunks.size() - 2 >= 12);
        assertTrue("every chunk after ANIM is a frame: " + chunks, chunks.subList(2, chunks.size()).stream().allMatch("ANMF"::equals));
        // Each frame is captured after its own seek, so the frames show the animation moving on.
        assertTrue("distinct frames: " + framePayloads.size(), framePayloads.size() >= 10);
        // Decoding the file yields its first frame, which must be 512 by 512.
        Bitmap first = BitmapFactory.decodeByteArray(webp, 0, webp.length);
        assertEquals(512, first.getWidth());
        assertEquals(512, first.getHeight());
        assertTrue(new File(activity.getFilesDir(), "pack1_1.png").exists());

        Sticker sticker = AppDatabase.getInstance().stickerDao().getById(1);
        assertEquals("pack1_1.webp", sticker.resultFileSource);
        assertEquals(1, sticker.pid);
        Configuration configuration = AppDatabase.getInstance().configurationDao().getById(sticker.cid);
        assertEquals("Hi", configuration.text.templatePhrase);
        assertEquals(activity.viewModel.animationType.d(), configuration.animation.getType());
        // The pack row inserted by saveNewSticker is at version 2 after the save.
        assertEquals(2, AppDatabase.getInstance().packDao().getById(1).version);
    }

    /** Opens the editor on a new sticker in pack 1, types "Hi" and saves it through the save dialog. */
    private static EditorActivity saveNewSticker() throws Exception {
        AppDatabase.getInstance().packDao().insert(new Pack(1, "p", "a", 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtras(EditorActivity.createExtras(1, 0));
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.binding.phraseEditText.setText("Hi");
        // The hint view opens the save dialog; idling the looper shows it before its positive
        // button is pressed.
        activity.hintView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Up to 3000 rounds of answering with 20 ms sleeps, until the editor finishes.
        for (int i = 0; i < 3000 && !activity.isFinishing(); i++) {
            answerPage();
            Thread.sleep(20);
        }
        return activity;
    }

    /** Answers the scripts the page would answer: functions exist, a 2 s animation, progress set. */
    static int answered;
    static void answerPage() {
        // 100 ms of looper time first, so queued work sends its scripts before the log is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<Object[]> pending;
        // The unanswered calls are copied under the lock and answered outside it, so scripts that
        // callbacks send are logged freely and answered in the next round.
        synchronized (Page.calls) { pending = new ArrayList<>(Page.calls.subList(answered, Page.calls.size())); answered = Page.calls.size(); }
        for (Object[] call : pending) {
            String script = (String) call[0];
            @SuppressWarnings("unchecked") ValueCallback<String> callback = (ValueCallback<String>) call[1];
            // Scripts sent without a callback expect no answer.
            if (callback == null) continue;
            // Function checks report true, the animation lasts 2000 ms, readiness is true, and any
            // other script gets null.
            if (script.startsWith("typeof ")) callback.onReceiveValue("true");
            else if (script.startsWith("getAnimationDuration")) callback.onReceiveValue("2000");
            else if (script.startsWith("animationReady")) callback.onReceiveValue("true");
            else callback.onReceiveValue("null");
        }
    }
}
