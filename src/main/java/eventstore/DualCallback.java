/*
 * Holds two objects and serves two roles. As an event listener it forwards each event to both
 * listeners in turn. As a database function it reports whether any stored event belongs to a given
 * context.
 */
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import cursors.CursorChecks;
import events.EventItem;
import events.EventSource;
import listeners.ListenerChain;
import logevents.EventContext;

public final class DualCallback implements EventStoreDatabase.DatabaseFunction, EventSource.EventListener {
    public final Object first;
    public final Object second;

    /**
     * The first listener runs before the second, and an exception thrown by the first means the
     * second never sees the event.
     */
    @Override public final void onEvent(EventItem event) {
        EventSource.EventListener listener1 = (EventSource.EventListener) this.first;
        EventSource.EventListener listener2 = (EventSource.EventListener) this.second;
        int defaultFlag = ListenerChain.DEFAULT_FLAG;
        listener1.onEvent(event);
        listener2.onEvent(event);
    }


    /**
     * A context with no stored id answers FALSE without querying the events table.
     */
    @Override
    public final Object apply(Object obj) {
        EventStoreDatabase eventStoreDatabase = (EventStoreDatabase) this.first;
        EventContext context = (EventContext) this.second;
        Long id = eventStoreDatabase.getContextId((SQLiteDatabase) obj, context);
        if (id == null) {
            return Boolean.FALSE;
        }
        // The query uses LIMIT 1 and only checks whether a row exists, so the result is TRUE when
        // at least one event uses that context id. It runs on the store's own database handle
        // rather than the passed argument.
        return (Boolean) EventStoreDatabase.readCursor(
            eventStoreDatabase.getDatabase().rawQuery(
                "SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{id.toString()}),
                CursorChecks.HAS_ROW
        );
    }

    public DualCallback(Object data1, Object data2) {
        this.first = data1;
        this.second = data2;
    }
}
