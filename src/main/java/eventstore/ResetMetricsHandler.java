/*
 * Serves two roles. As a database function it clears all dropped-event rows and stamps the last
 * metrics upload time with the store clock's current time. As an observer it asks the editor
 * presenter to refresh responsive text.
 */
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import app.editor2.WebTextPresenter;

import java.util.Objects;

public final class ResetMetricsHandler implements EventStoreDatabase.DatabaseFunction, androidx.lifecycle.Observer {
    public final Object target;

    @Override public final Object apply(Object obj) {
        EventStoreDatabase store = (EventStoreDatabase) this.target;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) obj;
        Objects.requireNonNull(store);
        sqLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        // The current time is written into the SQL as a long literal after the delete, so counting
        // restarts from this moment.
        sqLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.nowMs()).execute();
        return null;
    }

    public ResetMetricsHandler(Object obj) {
        this.target = obj;
    }

    /**
     * Any non-null Boolean triggers the refresh, including false; only null is ignored.
     */
    @Override public final void onChanged(Object obj) {
        WebTextPresenter presenter = (WebTextPresenter) this.target;
        Boolean result = (Boolean) obj;
        Objects.requireNonNull(presenter);
        if (result != null) {
            presenter.updateTextResponsive();
        }
    }
}
