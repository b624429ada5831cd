package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import androidx.appcompat.app.AlertDialog;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import android.app.Activity;
import org.junit.Before;
import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditorSaveTest.Page.class)
public class EditorSaveTest {

    /** Records every script the app sends to the page, with its result callback. */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        static final List<Object[]> calls = new ArrayList<>();
        static volatile float progress;
        @RealObject WebView real;

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            synchronized (calls) { calls.add(new Object[]{script, callback}); }
            if (script.startsWith("setProgress('")) progress = Float.parseFloat(script.substring(13, script.indexOf("')")));
            super.evaluateJavascript(script, callback);
        }

        /** Fills its parent, as the page's WebView does. */
        @Implementation
        protected void onMeasure(int widthSpec, int heightSpec) {
            ReflectionHelpers.callInstanceMethod(View.class, real, "setMeasuredDimension",
                    ClassParameter.from(int.class, View.MeasureSpec.getSize(widthSpec)),
                    ClassParameter.from(int.class, View.MeasureSpec.getSize(heightSpec)));
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            real.setLeft(left);
            real.setTop(top);
            real.setRight(right);
            real.setBottom(bottom);
            return true;
        }

        /** Paints the animation at the progress last set: red grows from 0 to 100 %. */
        @Implementation
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.rgb(Math.round(progress * 2.55f), 0, 128));
        }
    }

    @Before
    public void freshDatabase() {
        AppDatabase.database = null;
        PackRepository.instance = null;
        StickerRepository.instance = null;
        ConfigurationRepository.instance = null;
        synchronized (Page.calls) { Page.calls.clear(); }
        answered = 0;
        Page.progress = 0;
    }

    @Test
    public void saveWritesAnimatedWebpAndRows() throws Exception {
        AppDatabase.getInstance().packDao().insert(new Pack(1, "p", "a", 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtras(EditorActivity.createExtras(1, 0));
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.binding.phraseEditText.setText("Hi");
        activity.hintView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            answerPage();
            Thread.sleep(20);
        }
        assertTrue("the editor closes once the sticker is saved", activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // An animated WebP: RIFF size, VP8X with the animation flag, ANIM, then one ANMF per frame.
        byte[] webp = Files.readAllBytes(new File(activity.getFilesDir(), "pack1_1.webp").toPath());
        ByteBuffer in = ByteBuffer.wrap(webp).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(webp, 0, 4, "US-ASCII"));
        assertEquals(webp.length - 8, in.getInt(4));
        assertEquals("WEBP", new String(webp, 8, 4, "US-ASCII"));
        List<String> chunks = new ArrayList<>();
        Set<String> framePayloads = new HashSet<>();
        for (int at = 12; at < webp.length; ) {
            String name = new String(webp, at, 4, "US-ASCII");
            int size = in.getInt(at + 4);
            chunks.add(name);
            if (name.equals("ANMF")) framePayloads.add(Arrays.toString(Arrays.copyOfRange(webp, at + 24, at + 8 + size)));
            at += 8 + size + (size & 1);
        }
        assertEquals(Arrays.asList("VP8X", "ANIM"), chunks.subList(0, 2));
        assertEquals(0x12, webp[20] & 0x12);
        assertTrue("several frames: " + chunks, chunks.size() - 2 >= 12);
        assertTrue("every chunk after ANIM is a frame: " + chunks, chunks.subList(2, chunks.size()).stream().allMatch("ANMF"::equals));
        // Each frame is captured after its own seek, so the frames show the animation moving on.
        assertTrue("distinct frames: " + framePayloads.size(), framePayloads.size() >= 10);
        assertTrue(new File(activity.getFilesDir(), "pack1_1.png").exists());

        Sticker sticker = AppDatabase.getInstance().stickerDao().getById(1);
        assertEquals("pack1_1.webp", sticker.resultFileSource);
        assertEquals(1, sticker.pid);
        Configuration configuration = AppDatabase.getInstance().configurationDao().getById(sticker.cid);
        assertEquals("Hi", configuration.text.templatePhrase);
        assertEquals(activity.viewModel.animationType.d(), configuration.animation.getType());
        assertEquals(2, AppDatabase.getInstance().packDao().getById(1).version);
    }

    /** Answers the scripts the page would answer: functions exist, a 2 s animation, progress set. */
    private static int answered;
    private static void answerPage() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<Object[]> pending;
        synchronized (Page.calls) { pending = new ArrayList<>(Page.calls.subList(answered, Page.calls.size())); answered = Page.calls.size(); }
        for (Object[] call : pending) {
            String script = (String) call[0];
            @SuppressWarnings("unchecked") ValueCallback<String> callback = (ValueCallback<String>) call[1];
            if (callback == null) continue;
            if (script.startsWith("typeof ")) callback.onReceiveValue("true");
            else if (script.startsWith("getAnimationDuration")) callback.onReceiveValue("2000");
            else if (script.startsWith("animationReady")) callback.onReceiveValue("true");
            else callback.onReceiveValue("null");
        }
    }
}
