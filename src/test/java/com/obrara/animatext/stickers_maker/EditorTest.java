/*
 * Drives the sticker editor under Robolectric by clicking its own icons, fragments and dialogs,
 * and checks both the view model and the scripts sent to the page. The shadow class registered in
 * @Config stores each script as the first element of an entry in EditorSaveTest.Page.calls, and
 * scripts() and last() read that list back. Each test starts from freshDatabase, seeds a sticker
 * with storeSticker when it needs one, and opens the editor through open(). Any click that posts
 * work has to be followed by idle() before its effects are asserted.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import discard.DiscardDialog;
import removecolor.RemoveColorDialog;
import animationsettings.AnimationSettingsFragment;
import app.animation.settings.ColorItemViewHolder;
import app.animation.settings.ColorPaletteViewHolder;
import app.animation.settings.SpeedViewHolder;
import dialog.ResetDialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.drabemex.AnimationEffectAdapter;
import app.editor.colors.EditorColorsFragment;

import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;
import com.obrara.animatext.stickers_maker.data.model.color.ColorConfig;
import com.obrara.animatext.stickers_maker.data.model.text.TextConfig;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import animation.AnimationFactory;
import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;

/** The text-sticker editor's jobs, through its own buttons; the page's scripts are recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditorSaveTest.Page.class)
public class EditorTest {

    @Before
    public void freshDatabase() {
        AppDatabase.database = null;
        PackRepository.instance = null;
        StickerRepository.instance = null;
        ConfigurationRepository.instance = null;
        // The lock is the same one scripts() takes, so clearing never overlaps a read of the
        // recorded calls.
        synchronized (EditorSaveTest.Page.calls) { EditorSaveTest.Page.calls.clear(); }
        // The reply counter kept in EditorSaveTest is reset along with the recorded calls.
        EditorSaveTest.answered = 0;
        AppDatabase.getInstance().packDao().insert(new Pack(1, "p", "a", 1));
    }

    @Test
    public void newStickerGetsNextIdAndOpensTextInput() throws Exception {
        // Sticker 5 is the highest id in the pack, so opening with sticker id 0 must produce a new
        // sticker numbered 6, with a configuration id of 6 and the file name pack1_6.webp.
        AppDatabase.getInstance().stickerDao().insert(new Sticker(5, "pack1_5.webp", 1, 1, 5));
        EditorActivity activity = open(1, 0);
        assertEquals(6, activity.viewModel.sticker.sid);
        assertEquals(6, activity.viewModel.configuration.cid);
        assertEquals("pack1_6.webp", activity.imagePositionState.fileName);
        assertEquals("", activity.viewModel.phrase.d());
        assertTrue(scripts().contains("setFontStyle('" + activity.viewModel.font.d().name + "');"));
        // A new sticker starts in text input.
        assertTrue(activity.binding.writeIcon.isSelected());
        assertEquals(View.VISIBLE, activity.binding.phraseEditText.getVisibility());
    }

    @Test
    public void existingStickerLoadsItsConfiguration() throws Exception {
        // Sticker 3 gets the stored configuration 3, whose second colour, #112233, shows up below
        // as the font colour.
        storeSticker("Hello", "Roboto", AnimationType.DISTORT);
        EditorActivity activity = open(1, 3);
        assertEquals("Hello", activity.viewModel.phrase.d());
        assertEquals(AnimationType.DISTORT, activity.viewModel.animationType.d());
        List<String> scripts = scripts();
        assertTrue(scripts.toString(), scripts.contains("setText('Hello');"));
        assertTrue(scripts.contains("setFontStyle('Roboto');"));
        assertTrue(scripts.contains("setFontColor('#112233');"));
        assertFalse(activity.binding.writeIcon.isSelected());
    }

    @Test
    public void unknownStoredFontFallsBackToRoboto() throws Exception {
        // The stored font name does not match any font, so the editor selects Roboto, and the next
        // save writes Roboto back.
        storeSticker("Hello", "NoSuchFont", AnimationType.DISTORT);
        EditorActivity activity = open(1, 3);
        assertEquals("Roboto", activity.viewModel.font.d().name);
        activity.viewModel.saveConfig();
        assertEquals("Roboto", activity.viewModel.configuration.text.font);
    }

    @Test
    public void typedTextReachesThePage() throws Exception {
        storeSticker("Hello", "Roboto", AnimationType.DISTORT);
        EditorActivity activity = open(1, 3);
        activity.binding.writeIcon.performClick();
        activity.binding.phraseEditText.setText("Let's go");
        // The back press closes text input. The typed phrase is only asserted after it and an
        // idle, and the edit must also mark the sticker as modified.
        activity.onBackPressed();
        idle();
        assertEquals("Let's go", activity.viewModel.phrase.d());
        assertTrue(activity.viewModel.modified);
        // The page receives the text once escaped for a single-quoted string.
        assertEquals("setText('Let\\'s go');", last(scripts(), "setText("));
    }

    @Test
    public void emptyStickerOffersTemplatePhrases() throws Exception {
        // Sticker id 0 means an empty sticker. The first text in the fonts panel is the
        // common-phrases subtitle, and a phrase item sets both the model and the page text.
        EditorActivity activity = open(1, 0);
        activity.binding.fontsIcon.performClick();
        idle();
        List<TextView> items = texts(activity.findViewById(R.id.fragmentContainer));
        assertEquals(activity.getString(R.string.subtitle_common), items.get(0).getText().toString());
        click(items, "Thank you");
        assertEquals("Thank you", activity.viewModel.phrase.d());
        assertEquals("setText('Thank you');", last(scripts(), "setText("));
    }

    @Test
    public void fontPickReachesThePage() throws Exception {
        storeSticker("Hello", "Roboto", AnimationType.DISTORT);
        EditorActivity activity = open(1, 3);
        activity.binding.fontsIcon.performClick();
        idle();
        // texts() collects every TextView in the panel, so click() can find the font item by its
        // label.
        click(texts(activity.findViewById(R.id.fragmentContainer)), "Oswald");
        assertEquals("Oswald", activity.viewModel.font.d().name);
        assertEquals("setFontStyle('Oswald');", last(scripts(), "setFontStyle("));
        activity.viewModel.saveConfig();
        assertEquals("Oswald", activity.viewModel.configuration.text.font);
    }

    @Test
    public void textSizeTurnsResponsiveOff() throws Exception {
        storeSticker("Hello", "Roboto", AnimationType.DISTORT);
        EditorActivity activity = open(1, 3);
        activity.binding.writeIcon.performClick();
        idle();
        activity.binding.textHeightSeekBar.setProgress(300);
        idle();
        int size = activity.viewModel.size.d();
        // Progress 300 gives 300 * 30 / 100 + 18 = 108, and a difference of 1 is allowed. Setting
        // a size by hand also switches responsive sizing off, and that switch reaches the page.
        assertEquals(300 * 30 / 100 + 18, size, 1);
        assertFalse(activity.viewModel.responsive.d());
        assertEquals("setResponsive(false);", last(scripts(), "setResponsive("));
        assertEquals("setTextSize('" + size + "');", last(scripts(), "setTextSize("));
    }

    @Test
    public void coloursAndOutlineWidthReachThePage() throws Exception {
        storeSticker("Hello", "Roboto", AnimationType.DISTORT);
        EditorActivity activity = open(1, 3);
        activity.binding.colorsIcon.performClick();
        idle();
        EditorColorsFragment colors = (EditorColorsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Each colour target button decides which colour the shared picker edits next: outline,
        // then background, then text.
        colors.outlineButton.performClick();
        colors.colorPicker.setColor("#FF0000");
        idle();
        assertEquals("setOutlineColor('#FF0000');", last(scripts(), "setOutlineColor("));
        colors.backgroundButton.performClick();
        colors.colorPicker.setColor("#8000FF00");
        idle();
        // The ARGB hex #8000FF00 has alpha 0x80 and pure green, so the page receives an rgba
        // string with 0.50 opacity. The stored configuration keeps the full hex.
        assertEquals("setBackgroundColor('rgba(0,255,0,0.50)');", last(scripts(), "setBackgroundColor("));
        colors.textButton.performClick();
        colors.colorPicker.setColor("#00000000");
        idle();
        // A fully transparent black #00000000 reaches the page as #000000, without its alpha.
        assertEquals("setFontColor('#000000');", last(scripts(), "setFontColor("));
        colors.outlineSeekBar.setProgress(5);
        // setProgress alone is not enough here, so the listener is called directly as a user
        // change with progress 5. The page then gets .05 and the saved outline size is 5.
        shadowOf(colors.outlineSeekBar).getOnSeekBarChangeListener().onProgressChanged(colors.outlineSeekBar, 5, true);
        idle();
        assertEquals("setOutlineWidth('.05');", last(scripts(), "setOutlineWidth("));
        activity.viewModel.saveConfig();
        assertEquals("#FF0000", activity.viewModel.configuration.color.outline.hex);
        assertEquals("#8000FF00", activity.viewModel.configuration.color.background.hex);
        assertEquals(5, (int) activity.viewModel.configuration.color.outlineSize);
    }

    @Test
    public void effectPickLoadsItsPage() throws Exception {
        storeSticker("Hello", "Roboto", AnimationType.DISTORT);
        EditorActivity activity = open(1, 3);
        activity.binding.animationIcon.performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        AnimationEffectAdapter adapter = (AnimationEffectAdapter) list.getAdapter();
        int neon = -1;
        // The adapter's effect list is searched for the position of NEON. If it were missing, neon
        // would stay -1.
        for (int i = 0; i < adapter.getItemCount(); i++) if (adapter.effects.get(i).getType() == AnimationType.NEON) neon = i;
        // Scrolling first makes the row bound, because findViewHolderForAdapterPosition only finds
        // holders that are laid out.
        list.scrollToPosition(neon);
        idle();
        list.findViewHolderForAdapterPosition(neon).itemView.performClick();
        idle();
        assertEquals(AnimationType.NEON, activity.viewModel.animationType.d());
        assertEquals("file:///android_asset/animations/neon.html", shadowOf(activity.webView).getLastLoadedUrl());
        activity.viewModel.saveConfig();
        assertEquals(AnimationType.NEON, activity.viewModel.configuration.animation.getType());
    }

    @Test
    public void animationSettingsChangeAndReset() throws Exception {
        storeSticker("Hello", "Roboto", AnimationType.DISTORT);
        EditorActivity activity = open(1, 3);
        int defaultSpeed = activity.viewModel.speed.d().getValue();
        activity.binding.settingsIcon.performClick();
        idle();
        AnimationSettingsFragment settings = (AnimationSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The settings list is laid out by hand so that its rows exist as children and the speed
        // row can be found among them.
        RecyclerView rows = layout(settings.recyclerView);
        SpeedViewHolder speedRow = null;
        for (int i = 0; i < rows.getChildCount(); i++)
            if (rows.getChildViewHolder(rows.getChildAt(i)) instanceof SpeedViewHolder) speedRow = (SpeedViewHolder) rows.getChildViewHolder(rows.getChildAt(i));
        assertNotNull("a speed row", speedRow);
        // The target speed differs from the default either way: 9, or 2 when the default is
        // already 9.
        int newSpeed = defaultSpeed == 9 ? 2 : 9;
        // Seek bar progress counts from the speed's minimum, so the bar position is the new speed
        // minus getMin.
        speedRow.seekBar.setProgress(newSpeed - activity.viewModel.speed.d().getMin());
        // EditorSaveTest.answerPage is called ten times before the recorded scripts are read.
        for (int i = 0; i < 10; i++) EditorSaveTest.answerPage();
        List<String> afterSpeed = scripts();
        // The latest setSpeed call is located so that the animationPlay check below only looks at
        // scripts sent after it.
        int speedAt = afterSpeed.lastIndexOf("setSpeed('" + newSpeed + "');");
        assertTrue(afterSpeed.toString(), speedAt >= 0);
        // the page restarts the animation at the new speed
        assertTrue(afterSpeed.toString(), afterSpeed.subList(speedAt, afterSpeed.size()).contains("animationPlay();"));
        activity.viewModel.saveConfig();
        assertEquals(newSpeed, activity.viewModel.configuration.animation.getSpeed().getValue());

        // Reset opens a confirmation dialog under the tag resetDialogFragment. Confirming it must
        // bring back the speed read before any change, both in the model and on the page.
        settings.binding.resetButton.performClick();
        idle();
        ResetDialogFragment reset = (ResetDialogFragment) settings.getParentFragmentManager().findFragmentByTag("resetDialogFragment");
        reset.binding.positiveButton.performClick();
        for (int i = 0; i < 10; i++) EditorSaveTest.answerPage();
        assertEquals(defaultSpeed, activity.viewModel.speed.d().getValue());
        assertEquals("setSpeed('" + defaultSpeed + "');", last(scripts(), "setSpeed("));
        activity.viewModel.saveConfig();
        assertEquals(defaultSpeed, activity.viewModel.configuration.animation.getSpeed().getValue());
    }

    @Test
    public void aRemoveColourDialogThatTheActivityRestoredCloses() throws Exception {
        // RAINBOW_TRAIN is used because its settings include a colour palette row whose colours
        // can be deleted.
        storeSticker("Hello", "Roboto", AnimationType.RAINBOW_TRAIN);
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class).putExtras(EditorActivity.createExtras(1, 3))).setup();
        idle();
        controller.get().binding.settingsIcon.performClick();
        idle();
        // The same steps run twice: pass 0 presses the negative button of the restored dialog, and
        // pass 1 presses the positive one.
        for (int button = 0; button < 2; button++) {
            AnimationSettingsFragment settings = (AnimationSettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            ColorPaletteViewHolder palette = null;
            for (int i = 0; i < layout(settings.recyclerView).getChildCount(); i++)
                if (settings.recyclerView.getChildViewHolder(settings.recyclerView.getChildAt(i)) instanceof ColorPaletteViewHolder)
                    palette = (ColorPaletteViewHolder) settings.recyclerView.getChildViewHolder(settings.recyclerView.getChildAt(i));
            // The inner palette list needs its own layout pass before its first colour row exists.
            ColorItemViewHolder row = (ColorItemViewHolder) layout(palette.colorsRecycler).getChildViewHolder(palette.colorsRecycler.getChildAt(0));
            row.deleteIcon.performClick();
            idle();
            // a turn of the screen: the fragment manager restores the dialog without its flag and listener
            controller.recreate();
            idle();
            RemoveColorDialog restored = (RemoveColorDialog) controller.get().getSupportFragmentManager().findFragmentByTag("removeDialogFragment");
            (button == 0 ? restored.binding.negativeButton : restored.binding.positiveButton).performClick();
            idle();
            assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("removeDialogFragment"));
            assertEquals(4, controller.get().viewModel.colors.d().getColors().size());
        }
    }

    /**
     * Measures and lays out a list at an exact 1000 by 2000 size so that its child views get
     * created and can be inspected. The same list is returned so the call can be chained.
     */
    private static RecyclerView layout(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    @Test
    public void exitAsksBeforeDiscardingChanges() throws Exception {
        storeSticker("Hello", "Roboto", AnimationType.DISTORT);
        EditorActivity unchanged = open(1, 3);
        // With no edits, exit finishes the activity without asking.
        unchanged.exitView.performClick();
        idle();
        assertTrue("nothing changed: closes at once", unchanged.isFinishing());

        EditorActivity activity = open(1, 3);
        // Changing the font marks the editor as modified, so exit now shows the discard dialog
        // instead of finishing.
        activity.viewModel.updateFont("Oswald");
        activity.exitView.performClick();
        idle();
        assertFalse(activity.isFinishing());
        DiscardDialog dialog = (DiscardDialog) activity.getSupportFragmentManager().findFragmentByTag("discardDialogFragment");
        dialog.binding.confirmButton.performClick();
        idle();
        assertTrue(activity.isFinishing());
        // Confirming the discard finishes the activity without saving, so the stored configuration
        // still holds Roboto.
        assertEquals("Roboto", AppDatabase.getInstance().configurationDao().getById(3).text.font);
    }

    /**
     * Inserts sticker 3 in pack 1 together with configuration 3, which carries the given phrase,
     * font and effect. The effect uses the factory's default settings, and the text size is 700.
     */
    private static void storeSticker(String phrase, String font, AnimationType type) {
        Sticker sticker = new Sticker(3, "pack1_3.webp", 1, 1, 3);
        AppDatabase.getInstance().stickerDao().insert(sticker);
        TextConfig text = new TextConfig();
        text.templatePhrase = phrase;
        text.font = font;
        text.size = 700;
        ColorConfig color = new ColorConfig("#00FFFFFF", "#112233", "#FF000000", 2);
        AppDatabase.getInstance().configurationDao().insert(new Configuration(3, text,
                new AnimationFactory().createDefault(type).toFullAnimationConfig(), color, ImagePosition.GONE));
    }

    /**
     * setup() takes the activity through create, start and resume. The idle that follows runs
     * whatever it posted before the activity is returned.
     */
    private static EditorActivity open(int pid, int sid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtras(EditorActivity.createExtras(pid, sid));
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Two seconds of main-looper time are run, so delayed as well as posted tasks have
        // finished before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // A copy is taken under the lock, so callers can search it while the page keeps adding
        // calls.
        synchronized (EditorSaveTest.Page.calls) { for (Object[] c : EditorSaveTest.Page.calls) scripts.add((String) c[0]); }
        return scripts;
    }

    /**
     * Returns the latest script with the prefix, or null when there is none, so an assertEquals
     * against it fails with a readable value.
     */
    private static String last(List<String> scripts, String prefix) {
        String found = null;
        for (String s : scripts) if (s.startsWith(prefix)) found = s;
        return found;
    }

    /**
     * Walks the view tree depth first and lists a parent before its children, in child order.
     */
    private static List<TextView> texts(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return found;
    }

    private static void click(List<TextView> items, String text) {
        // The first item whose text matches exactly is clicked, and the looper is idled. If
        // nothing matches, the test fails and names the missing text.
        for (TextView item : items) if (item.getText().toString().equals(text)) { item.performClick(); idle(); return; }
        fail("no item " + text);
    }
}
