/*
 * One target object serves four callbacks. A JavaScript function check sends the amplitude to a
 * WebTextPresenter's web view. A Task continuation reports whether a crash report was enqueued and
 * removes its file. A cursor function fills a map of metadata sets keyed by event id for m0_2, and
 * invoke passes the target to a_2.c0. Each instance works only with the callback whose cast
 * matches its target.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.util.Log;

import com.applovin.exoplayer2.l.p;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.obrara.animatext.stickers_maker.data.model.animation.Amplitude;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.editor2.WebTextPresenter;
import crashreport.ReportSendResult;
import crashreport.ReportSender;
import eventstore.EventStoreDatabase;
import encoding.StringBytes;
import logging.AppLogger;
import web.js.JsBridge;

public final class o0_2 implements p.a_2, EventStoreDatabase.DatabaseFunction, Continuation, JsBridge.BoolResultListener {
    public final Object c;

    @Override
    public final void onResult(String name, boolean exists) {
        WebTextPresenter presenter = (WebTextPresenter) c;
        Objects.requireNonNull(presenter);
        String message = "onFunctionExists name: " + name + " exists: " + exists;
        Object[] args = new Object[0];
        AppLogger.tree.log(message, args);
        // When the function is missing or no amplitude is held, nothing is sent and no retry is
        // scheduled.
        if (exists) {
            Amplitude amplitude = presenter.viewModel.amplitude.d();
            if (amplitude != null) {
                int amplitudeValue = amplitude.getAmplitude();
                presenter.webView.setAmplitude(amplitudeValue);
                // Removing before posting leaves at most one pending retryTask on the handler,
                // restarted to fire 1000 ms after the latest amplitude.
                presenter.handler.removeCallbacks(presenter.retryTask);
                presenter.handler.postDelayed(presenter.retryTask, 1000);
            }
        }
    }

    @Override
    public final Object then(Task task) {
        // Throws NullPointerException on a null target, though the sender is not used further.
        Objects.requireNonNull((ReportSender) c);
        boolean enqueued;
        if (task.isSuccessful()) {
            ReportSendResult result = (ReportSendResult) task.getResult();
            com.google.gson.internal.h_2 logger = com.google.gson.internal.h_2.E;
            logger.e(android.support.v4.media.c_2.a("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(result.getReportId()).toString());
            File file = result.getReportFile();
            // The report file is deleted only after the report is enqueued; a failed delete is
            // logged and still counts as success.
            if (file.delete()) {
                logger.e(android.support.v4.media.c_2.a("Deleted report file: ").append(file.getPath()).toString());
            } else {
                logger.k(android.support.v4.media.c_2.a("Crashlytics could not delete report file: ").append(file.getPath())
                        .toString(), null);
            }
            enqueued = true;
        } else {
            // A failed task keeps the report file and returns false, with the task's exception
            // attached to the warning.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                    task.getException());
            enqueued = false;
        }
        // The boolean is boxed as the continuation's result, so a following task sees true or
        // false.
        return enqueued;
    }

    public o0_2(Object target) {
        c = target;
    }

    @Override
    public final Object apply(Object input) {
        Map metadataById = (Map) c;
        Cursor cursor = (Cursor) input;
        StringBytes defaultBytes = EventStoreDatabase.DEFAULT_STRING_BYTES;
        // Groups the metadata rows by event id.
        while (cursor.moveToNext()) {
            // Column 0 is the event id, 1 the name and 2 the value, matching the projection used
            // in m0_2.
            long id = cursor.getLong(0);
            Set set = (Set) metadataById.get(id);
            // The first row for an id creates its set; later rows for that id add to it.
            if (set == null) {
                set = new HashSet<>();
                metadataById.put(id, set);
            }
            set.add(new EventStoreDatabase.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        // The result is the filled map held by the caller, so nothing is returned.
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.c0((b_2.a_2) c, (b_2) listener);
    }
}
