// Stand-in: Crashlytics Logger (E = shared logger; e = debug, k = warning; logcat only) and kotlinx handleCoroutineException (i)
package com.google.gson.internal;

import android.util.Log;

public class h_2 {
    public static final h_2 E = new h_2();

    public void e(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void k(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }

    /** Passes an uncaught coroutine failure to the current thread's uncaught exception handler. */
    public static void i(le.f_2 context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }
}
