/*
 * Shows the platform splash screen and, the first time each instance is created, starts a consent
 * information update. A ConsentManager is filled with this activity, a SplashCallback and the
 * shared preferences, then handed to success and failure listeners for the asynchronous update.
 * The consent information object is also published in App.consentManager.
 */
package com.obrara.animatext.stickers_maker.ui.splash;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.obrara.animatext.stickers_maker.App;

import consent.ConsentInfoUpdateFailureListener;
import consent.ConsentInfoUpdateSuccessListener;
import consent.ConsentManager;

import f.h_2;

import h8.e_2;

import j6.j1_2;
import j6.q1_2;
import j6.r1_2;
import j6.w_2;

import launch.SplashCallback;

import n0.f_2;

import prefs.Preferences;

public class SplashActivity extends h_2 {

    public static boolean showSplash = true;
    public boolean paused = false;
    public boolean started = false;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        f_2 splashScreen;
        // API 31 and above get the n0.d_2 implementation; older versions use the base f_2.
        if (Build.VERSION.SDK_INT >= 31)
            splashScreen = new n0.d_2(this);
        else
            splashScreen = new f_2(this);

        splashScreen.a();
        super.onCreate(savedInstanceState);

        splashScreen.b();

        // started is per instance, so a recreated activity starts a fresh consent request.
        if (!started) {
            ConsentManager consentManager = new ConsentManager();
            SplashCallback callback = new SplashCallback(this);
            consentManager.activity = this;
            consentManager.callback = callback;
            consentManager.preferences = Preferences.getInstance(this);

            e_2.a_2 paramsBuilder = new e_2.a_2();
            paramsBuilder.a = false;
            e_2 params = new e_2(paramsBuilder);

            j1_2 consentInformation = w_2.a(consentManager.activity).b();
            App.consentManager = consentInformation;
            Activity activity = consentManager.activity;
            ConsentInfoUpdateSuccessListener successListener = new ConsentInfoUpdateSuccessListener(consentManager);
            ConsentInfoUpdateFailureListener failureListener = new ConsentInfoUpdateFailureListener(consentManager);
            // The flag e is written while holding the lock on d, before the update task is queued.
            synchronized (consentInformation.d) {
                consentInformation.e = true;
            }
            // the consent info update runs on the consent library's executor
            r1_2 updater = consentInformation.b;
            updater.c.execute(new q1_2(updater, activity, params, successListener, failureListener));

            // Set right after queuing, without waiting for either listener to report back.
            started = true;
        }
    }
}
