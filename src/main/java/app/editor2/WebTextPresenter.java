/*
 * Keeps an AnimatedWebView in step with a TextEditViewModel. The constructor hands each view-model
 * field the lifecycle owner and a listener; the listeners in this package call back into an update
 * method here. Each update method reads the field through d and pushes the value to the page,
 * either with a web-view setter or by passing a page function name and a handler to
 * JsBridge.checkFunctionExists. Playback is coordinated on the shared handler. checkLoadedTask,
 * LoadCheckCallback and retryLoadCheck poll the page until it reports ready, and scheduleReload
 * delays a restart after text edits.
 */
package app.editor2;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;

import com.applovin.exoplayer2.a.k0_2;
import com.applovin.exoplayer2.a.l0_2;
import com.applovin.exoplayer2.a.o0_2;
import com.applovin.exoplayer2.a.q0_2;
import com.obrara.animatext.stickers_maker.data.model.FontItem;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;
import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;
import com.obrara.webtext.v2.view.AnimatedWebView;
import app.webpreview.WebPreviewController;
import app.editor.PackObserver;
import app.editor.StickerListObserver;
import callbacks.WebTextCallback;
import eventstore.CallbackAdapter;
import eventstore.ResetMetricsHandler;
import eventstore.StrengthObserver;
import eventstore.SwitchObserver;
import logging.AppLogger;
import observers.TextSizeObserver;
import tasks.LetterRotationCallback;
import app.runnable.MissingFileRunnable;
import web.js.JsBridge;

import java.util.Locale;

public final class WebTextPresenter {
    /**
     * Number of further load checks retryLoadCheck may schedule. It starts at 15, drops by one on
     * each failed check, and goes below zero once exhausted.
     */
    public int retryCount;

    public WebPreviewController.PageCallback fallbackSetter;

    public Runnable checkLoadedTask;

    public Runnable retryTask;

    public Runnable animationRunnable;

    public MissingFileRunnable textUpdater;

    public UpdateSpeedTask speedUpdater;

    public AnimatedWebView webView;

    public TextEditViewModel viewModel;

    public androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public final Handler handler;

    public WebTextPresenter(final AnimatedWebView webView , final TextEditViewModel viewModel , final androidx.lifecycle.LifecycleOwner lifecycleOwner , final Handler handler) {
        super();
        this.retryCount = 15;
        this.fallbackSetter = new PresenterHolder(this);
        // Evaluates the page's animationReady variable. LoadCheckCallback then either shows and
        // plays the view or calls retryLoadCheck, so this task keeps being reposted until the page
        // answers or the retries run out.
        this.checkLoadedTask = new Runnable() {
            @Override
            public final void run() {
                WebTextPresenter.this.webView.evaluateJavascript("animationReady;", (ValueCallback<String>)new LoadCheckCallback(WebTextPresenter.this));
            }
        };
        // Restarts playback. scheduleReload posts it, after first cancelling any copy already
        // waiting.
        this.retryTask = new Runnable() {
            @Override
            public final void run() {
                WebTextPresenter.this.webView.playAnimation();
            }
        };
        // The page client restarts playback with the same task.
        this.animationRunnable = this.retryTask;
        this.textUpdater = new MissingFileRunnable(this , 3);
        this.speedUpdater = new UpdateSpeedTask(this);
        this.webView = webView;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.handler = handler;
        // EditorObserver, MultiCaseObserver and ScrollObserver act on this presenter only in their
        // kind 0 branch, so they are built here with 0. PermissionObserver's e treats its target
        // as a presenter for any kind.
        this.viewModel.animationType.e(this.lifecycleOwner, new WebTextCallback(this, 1));
        this.viewModel.phrase.e(this.lifecycleOwner , new PackObserver(this , 1));
        this.viewModel.textColor.e(this.lifecycleOwner , new ScrollObserver(this, 0));
        this.viewModel.font.e(this.lifecycleOwner , new com.applovin.exoplayer2.i.n_2(this));
        this.viewModel.size.e(this.lifecycleOwner , new TextSizeObserver(this));
        this.viewModel.responsive.e(this.lifecycleOwner , new ResetMetricsHandler(this));
        this.viewModel.backgroundColor.e(this.lifecycleOwner , new BackgroundColorObserver(this));
        this.viewModel.outlineSize.e(this.lifecycleOwner , new com.applovin.exoplayer2.e.b.c_2(this));
        this.viewModel.outlineColor.e(this.lifecycleOwner , new com.applovin.exoplayer2.m.p(this));
        this.viewModel.animationConfig.e(this.lifecycleOwner , new ConfigObserver(this));
        this.viewModel.speed.e(this.lifecycleOwner , new SwitchObserver(this, 1));
        this.viewModel.colors.e(this.lifecycleOwner , new k0_2(this, 2));
        this.viewModel.animationColor.e(this.lifecycleOwner , new MultiCaseObserver(this, 0));
        this.viewModel.strength.e(this.lifecycleOwner , new StrengthObserver(this, 2));
        this.viewModel.dash.e(this.lifecycleOwner , new EditorObserver(this, 0));
        this.viewModel.amplitude.e(this.lifecycleOwner , new PermissionObserver(this, 0));
        this.viewModel.rotationAngle.e(this.lifecycleOwner , new StickerListObserver(this, 1));
    }

    // Converts a hex color to a quoted CSS value; 9-character colors (#AARRGGBB) become rgba().
    public final String _cssColor(final String hex) {
        final String upper = hex.toUpperCase();
        // The length check uses the original string, so only #AARRGGBB turns into rgba. For
        // example, '#80FF0000' gives 'rgba(255,0,0,0.50)', since 128/255 rounds to 0.50, and
        // '#ff0000' gives '#FF0000' in single quotes.
        if (hex.length() == 9) {
            final int color = Color.parseColor(hex);
            final int r = Color.red(color);
            final int g = Color.green(color);
            final int b = Color.blue(color);
            // Locale.US gives a dot and two decimals, for example 0.50.
            final String alpha = String.format(Locale.US, "%.2f", Float.valueOf(Color.alpha(color) / 255.0f))
                    .replace(",", ".");
            return String.format("'rgba(%d,%d,%d,%s)'", Integer.valueOf(r), Integer.valueOf(g),
                    Integer.valueOf(b), alpha);
        }
        return "'" + upper + "'";
    }

    // Other names the callbacks use for the same helpers.
    public final String toCssColor(final String hex) { return _cssColor(hex); }
    public final String formatColor(final String hex) { return _cssColor(hex); }
    public final void refreshColors() { updateColors(); }
    public final void applyFont() { updateFontStyle(); }
    public final void updateText() { updateTextPhrase(); }
    public final void updateFont() { updateFontStyle(); }
    public final void updateTextColor() { updateColors(); }
    public final void updateOutline() { updateOutlineColor(); }
    public final void updateBackground() { updateBackgroundColor(); }
    public final void refreshLayout() { updateConfig(); }

    /**
     * Picks one color source by precedence: a non-null colors value first, then animationColor,
     * then the single textColor. When colors is set, the INTERSTELLAR type checks for
     * setDashColors and every other type checks for setFontColor. The textColor path skips a null
     * or empty SettingColor and sends its hex parsed to an int, so the hex must be a form
     * Color.parseColor accepts.
     */
    public final void updateColors() {
        if (this.viewModel.colors.d() != null) {
            final Object[] array = new Object[0];
            final AppLogger.Logger logger = AppLogger.logger;
            logger.debug("updateColors" , array);
            if (this.viewModel.animationType.d() == AnimationType.INTERSTELLAR) {
                logger.debug("updateDashColors");
                JsBridge.checkFunctionExists(this.webView , "setDashColors" , new q0_2(this));
            }
            else {
                logger.debug("updateFontWithManyExtraColors");
                JsBridge.checkFunctionExists(this.webView , "setFontColor" , new com.applovin.exoplayer2.i.ResultHandler(this));
            }
        }
        else if (this.viewModel.animationColor.d() != null) {
            final Object[] array = new Object[0];
            AppLogger.logger.debug("updateFontWithOneExtraColor" , array);
            JsBridge.checkFunctionExists(this.webView , "setFontColor" , new WebTextCallback(this , 2));
        }
        else {
            final SettingColor settingColor = this.viewModel.textColor.d();
            if (settingColor != null && settingColor.isNotEmpty()) {
                final String hex = settingColor.hex;
                final int color = Color.parseColor(hex);
                final Object[] array = {hex};
                AppLogger.logger.debug("updateFontColor: %s" , array);
                this.webView.setFontColor(color);
            }
        }
    }

    /**
     * Speed goes through a JsBridge check for the page's setSpeed function. UpdateSpeedTask calls
     * this same method from a Runnable.
     */
    public final void updateSpeed() {
        final Object[] emptyArray = new Object[0];
        AppLogger.logger.debug("updateSpeed" , emptyArray);
        JsBridge.checkFunctionExists(this.webView , "setSpeed" , new com.applovin.exoplayer2.i.DelegatingCallback(this));
    }

    /**
     * Resends every animation setting that holds a value, in a fixed order: speed, colors,
     * strength, dash, amplitude and rotation angle. When both colors and animationColor are set,
     * updateColors runs twice and takes the same precedence path each time.
     */
    public final void updateConfig() {
        if (this.viewModel.speed.d() != null) {
            updateSpeed();
        }
        if (this.viewModel.colors.d() != null) {
            updateColors();
        }
        if (this.viewModel.animationColor.d() != null) {
            updateColors();
        }
        if (this.viewModel.strength.d() != null) {
            updateStrength();
        }
        if (this.viewModel.dash.d() != null) {
            updateDash();
        }
        if (this.viewModel.amplitude.d() != null) {
            updateAmplitude();
        }
        if (this.viewModel.rotationAngle.d() != null) {
            updateRotationAngle();
        }
    }

    /**
     * Strength, dash, amplitude and rotation angle all follow one pattern: log, then a JsBridge
     * check for the matching page function with a handler built on this presenter.
     */
    public final void updateStrength() {
        final Object[] emptyArray = new Object[0];
        AppLogger.logger.debug("updateStrength" , emptyArray);
        JsBridge.checkFunctionExists(this.webView , "setEffectStrength" , new l0_2(this));
    }

    public final void updateDash() {
        final Object[] emptyArray = new Object[0];
        AppLogger.logger.debug("updateDash" , emptyArray);
        JsBridge.checkFunctionExists(this.webView , "setDashStrokeWidth" , new CallbackAdapter(this));
    }

    // Polls the page until the animation script reports ready; after the retries run out the animation is started anyway.
    public static void retryLoadCheck(final WebTextPresenter webTextPresenter) {
        // Removing any pending check first keeps at most one queued. From the initial count of 15,
        // failed checks are reposted 15 times, 100 ms apart, for about 1.5 s. The 16th failure
        // shows and plays the view, and the count then reaches -1, so every later failure also
        // plays at once.
        webTextPresenter.handler.removeCallbacks(webTextPresenter.checkLoadedTask);
        if (webTextPresenter.retryCount > 0) {
            webTextPresenter.handler.postDelayed(webTextPresenter.checkLoadedTask , 100L);
        }
        else {
            webTextPresenter.webView.setVisibility(View.VISIBLE);
            webTextPresenter.webView.playAnimation();
        }
        --webTextPresenter.retryCount;
    }

    public final void updateRotationAngle() {
        final Object[] emptyArray = new Object[0];
        AppLogger.logger.debug("updateRotationAngle" , emptyArray);
        JsBridge.checkFunctionExists(this.webView , "setLetterRotation" , new LetterRotationCallback(this));
    }

    public final void updateAmplitude() {
        final Object[] emptyArray = new Object[0];
        AppLogger.logger.debug("updateAmplitude" , emptyArray);
        JsBridge.checkFunctionExists(this.webView , "setAmplitude" , new o0_2(this));
    }

    /**
     * Background and outline colors are sent as quoted CSS strings from _cssColor, so an #AARRGGBB
     * value keeps its transparency as rgba; the text color is sent as an int instead. Null or
     * empty colors are skipped.
     */
    public final void updateBackgroundColor() {
        final Object[] emptyArray = new Object[0];
        final AppLogger.Logger logger = AppLogger.logger;
        logger.debug("updateBackgroundColor" , emptyArray);
        final SettingColor settingColor = this.viewModel.backgroundColor.d();
        if (settingColor != null && settingColor.isNotEmpty()) {
            final String hex = settingColor.hex;
            final String cssColor = _cssColor(hex);
            logger.debug("updateBackgroundColor: %s" , hex);
            this.webView.setBackColor(cssColor);
        }
    }

    /**
     * Sends the font's name; a null font is ignored.
     */
    public final void updateFontStyle() {
        final FontItem font = this.viewModel.font.d();
        if (font != null) {
            final String name = font.name;
            final Object[] array = {name};
            AppLogger.logger.debug("updateFontStyle: %s" , array);
            this.webView.setFontStyle(name);
        }
    }

    /**
     * Uses the same null and empty guard as the background color, then reads the hex again through
     * d.
     */
    public final void updateOutlineColor() {
        final SettingColor settingColor = this.viewModel.outlineColor.d();
        if (settingColor != null && settingColor.isNotEmpty()) {
            final String cssColor = _cssColor(this.viewModel.outlineColor.d().hex);
            final Object[] array = {cssColor};
            AppLogger.logger.debug("updateOutlineColor: %s" , array);
            this.webView.setOutlineColor(cssColor);
        }
    }

    /**
     * There is no null guard: outlineSize must already hold a value, since intValue is called on
     * it twice.
     */
    public final void updateOutlineSize() {
        final Object[] array = {this.viewModel.outlineSize.d().intValue()};
        AppLogger.logger.debug("updateOutlineSize: %s" , array);
        this.webView.setOutlineWidth(this.viewModel.outlineSize.d().intValue());
    }

    public final void updateTextPhrase() {
        // Newlines become <br>; setText escapes the quotes itself. The phrase must be non-null.
        final String replace = this.viewModel.phrase.d().replace("\n" , "<br>");
        final Object[] array = {replace};
        AppLogger.logger.debug("updateTextPhrase: %s" , array);
        // For example, "Hi\nthere" is sent as "Hi<br>there". The restart is then scheduled, so
        // playback begins again once edits pause.
        this.webView.setText(replace);
        scheduleReload();
    }

    public final void updateTextResponsive() {
        // The guard checks the field itself, not its value. The value from d is unboxed, so it
        // must be non-null.
        if (this.viewModel.responsive != null) {
            final boolean responsive = (Boolean) this.viewModel.responsive.d();
            final Object[] array = {responsive};
            AppLogger.logger.debug("updateTextResponsive: %s" , array);
            this.webView.setResponsive(responsive);
        }
    }

    public final void updateTextSize() {
        // The size is sent only when responsive is false. Both responsive and size must hold
        // values, because both are unboxed.
        if (!this.viewModel.responsive.d().booleanValue()) {
            final int size = this.viewModel.size.d().intValue();
            final Object[] array = {size};
            AppLogger.logger.debug("updateTextSize: %s" , array);
            this.webView.setTextSize(size);
        }
    }

    /**
     * Debounces playback: each call cancels the waiting retryTask and posts it 500 ms later. A
     * burst of text edits therefore restarts the animation once, 500 ms after the last edit.
     */
    public final void scheduleReload() {
        this.handler.removeCallbacks(this.retryTask);
        this.handler.postDelayed(this.retryTask , 500);
    }
}
