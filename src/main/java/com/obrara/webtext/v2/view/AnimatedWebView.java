/*
 * Drives an animated text preview inside a WebView by calling JavaScript functions of the loaded
 * page. Most setters log the value with Log.d and JsBridge.log, then evaluate a one-line script
 * with the value built into it and discard the result. Values are formatted per call: int colours
 * become quoted "#rrggbb" strings, some numbers are quoted, others are written bare, and lists are
 * inserted through their toString. The view also holds an EditMode config, created in the
 * constructor, and flags that other code reads.
 */
package com.obrara.webtext.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;


import com.obrara.webtext.view.CaptureWebView;

import editor.EditMode;

import java.util.List;

import web.js.JsBridge;

public class AnimatedWebView extends CaptureWebView {

    private static final String TAG = "AnimatedWebView";
    public boolean enabled = true;
    public EditMode config;
    /** Cleared by EditorLayoutListener once it has configured the settings and clients. */
    public boolean pendingSetup = true;

    /**
     * Debug log under the AnimatedWebView tag.
     */
    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Only forwards to log.
     */
    public static void logJsCall(String msg) {
        log(msg);
    }

    // Escapes text so it stays inside a single-quoted JavaScript string literal
    private static String escapeJs(String text) {
        // Null comes back unchanged; concatenated into setText it becomes the four characters
        // null, so the page receives setText('null').
        if (text == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again; for example, it's becomes it\'s.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Calls the page's animationPlay() with no arguments.
     */
    public final void playAnimation() {
        log("animationPlay");
        JsBridge.log("animationPlay");
        evaluateJavascript("animationPlay();", null);
    }

    public void setBackColor(int color) {
        log("setBackColor: " + color);
        JsBridge.log("setBackgroundColor: " + color);
        // The alpha byte is masked off and the remaining RGB is written as six hex digits after the '#'
        // prefix.
        evaluateJavascript("setBackgroundColor('#" + String.format("%06x", color & 0xFFFFFF) + "');", null);
    }

    public void setOutlineColor(int color) {
        log("setOutlineColor: " + color);
        JsBridge.log("setOutlineColor: " + color);
        // Same masking as setBackColor(int): 0xFF112233 is sent as setOutlineColor('#112233').
        evaluateJavascript("setOutlineColor('#" + String.format("%06x", color & 0xFFFFFF) + "');", null);
    }

    public void setBackColor(String color) {
        log("setBackColor: " + color);
        JsBridge.log("setBackgroundColor: " + color);
        // The string overloads insert the argument unquoted, so it must already be a JavaScript
        // expression, such as '#ff0000' with its quotes.
        evaluateJavascript("setBackgroundColor(" + color + ");", null);
    }

    public void setOutlineColor(String color) {
        log("setOutlineColor: " + color);
        JsBridge.log("setOutlineColor: " + color);
        evaluateJavascript("setOutlineColor(" + color + ");", null);
    }

    public void setAmplitude(int amplitude) {
        log("setAmplitude: " + amplitude);
        JsBridge.log("setAmplitude: " + amplitude);
        // The number goes in as a quoted string: 5 becomes setAmplitude('5').
        evaluateJavascript("setAmplitude('" + amplitude + "');", null);
    }

    public void setDashColor(List<String> color) {
        log("setDashColor: " + color);
        JsBridge.log("setDashColor: " + color);
        // List.toString gives [a, b] with unquoted elements, so each element must already be a
        // JavaScript literal for the array to parse.
        evaluateJavascript("setDashColors(" + color + ");", null);
    }

    public void setDashGap(int gap) {
        log("setDashGap: " + gap);
        JsBridge.log("setDashGap: " + gap);
        // Gap, length and stroke width are sent as bare numbers, not quoted strings.
        evaluateJavascript("setDashGap(" + gap + ");", null);
    }

    public void setDashLength(int length) {
        log("setDashLength: " + length);
        JsBridge.log("setDashLength: " + length);
        evaluateJavascript("setDashLength(" + length + ");", null);
    }

    public void setDashWidth(int width) {
        log("setDashWidth: " + width);
        JsBridge.log("setDashStrokeWidth: " + width);
        evaluateJavascript("setDashStrokeWidth(" + width + ");", null);
    }

    public void setDebug(boolean debug) {
        log("setDebug: " + debug);
        String debugString = debug ? "true" : "false";
        JsBridge.log("setDebug: " + debugString);
        evaluateJavascript("setDebug(" + debugString + ");", null);
    }

    public void setFontColor(int color) {
        log("setFontColor: " + color);
        JsBridge.log("setFontColor: " + color);
        evaluateJavascript("setFontColor('#" + String.format("%06x", color & 0xFFFFFF) + "');", null);
    }

    public void setFontColors(List<String> colors) {
        log("setFontColors: " + colors);
        JsBridge.log("setFontColors: " + colors);
        // The list goes to the same page function as setFontColor(int), so the page function
        // receives either one colour string or an array.
        evaluateJavascript("setFontColor(" + colors + ");", null);
    }

    public void setFontStyle(String fontStyle) {
        log("setFontStyle: " + fontStyle);
        JsBridge.log("setFontStyle: " + fontStyle);
        evaluateJavascript("setFontStyle('" + fontStyle + "');", null);
    }

    public void setOutlineWidth(int width) {
        log("setOutlineWidth: " + width);
        // Two-digit zero-padded fraction: 5 becomes ".05", 12 becomes ".12", and 150 becomes
        // ".150".
        String outlineWidth = String.format(".%02d", width);
        JsBridge.log("setOutlineWidth: " + outlineWidth);
        evaluateJavascript("setOutlineWidth('" + outlineWidth + "');", null);
    }

    public void setProgress(int i) {
        log("setProgress: " + i);
        // Evaluates no script here; it hands the view, the value and a null argument to
        // JsBridge.sendProgress.
        JsBridge.sendProgress(this, i, null);
    }

    public void setResponsive(boolean responsive) {
        // This setter sends only to JsBridge.log, not to the local Log.d.
        String responsiveString = responsive ? "true" : "false";
        JsBridge.log("setResponsive: " + responsiveString);
        evaluateJavascript("setResponsive(" + responsiveString + ");", null);
    }

    public void setSpeed(int speed) {
        log("setSpeed: " + speed);
        JsBridge.log("setSpeed: " + speed);
        evaluateJavascript("setSpeed('" + speed + "');", null);
    }

    public void setStrength(int strength) {
        log("setStrength: " + strength);
        JsBridge.log("setEffectStrength: " + strength);
        evaluateJavascript("setEffectStrength('" + strength + "');", null);
    }

    public void setText(String text) {
        log("setText: " + text);
        JsBridge.log("setText: " + text);
        evaluateJavascript("setText('" + escapeJs(text) + "');", null);
    }

    public void setTextSize(int textSize) {
        log("setTextSize: " + textSize);
        JsBridge.log("setTextSize: " + textSize);
        evaluateJavascript("setTextSize('" + textSize + "');", null);
    }

    public void setLetterRotation(int start, int end) {
        log("setLetterRotation: " + start + ", " + end);
        JsBridge.log("setLetterRotation: " + start + ", " + end);
        // Both angles are sent as bare numbers, in start, end order.
        evaluateJavascript("setLetterRotation(" + start + ", " + end + ");", null);
    }

    /** Restarts the running animation, e.g. after the preview area was resized. */
    public void refresh() {
        log("refresh");
        // Stops the animation before restarting it.
        evaluateJavascript("animationStop();", null);
        playAnimation();
    }

    public void setTime(int time) {
        log("setTime: " +time );
        JsBridge.log("setTime: " +time);
        // The time is sent as a quoted string, like amplitude and speed.
        evaluateJavascript("setTime('" +time + "');", null);
    }

    public AnimatedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        config  = new EditMode();
    }

}
