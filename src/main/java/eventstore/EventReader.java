/*
 * Turns rows of an events query into EventRecords and appends them to a caller-supplied list, each
 * tagged with one shared context. Columns are id, transport, event time, uptime, encoding name,
 * inline payload, optional code and inline flag. Payloads are read either from the row itself or
 * reassembled from chunk rows.
 */
package eventstore;

import android.database.Cursor;

import cursors.PayloadReader;
import logevents.EventContext;
import logevents.EventPayload;
import logevents.LogEvent;
import logevents.LogEventData.LogEventBuilder;
import encoding.StringBytes;

import java.util.List;
import java.util.Objects;

public final class EventReader implements EventStoreDatabase.DatabaseFunction {
    public final EventStoreDatabase store;
    public final List events;
    public final EventContext context;


    @Override public final Object apply(Object obj) {
        EventStoreDatabase store = this.store;
        List list = this.events;
        EventContext context = this.context;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // A nonzero value in column 7 means the payload bytes sit in column 5; zero means they
            // must be gathered from the chunk table.
            boolean inlinePayload = cursor.getInt(7) != 0;
            LogEvent.Builder builder = LogEvent.newBuilder();
            builder.setTransportName(cursor.getString(1));
            builder.setEventTimeMs(cursor.getLong(2));
            builder.setUptimeMs(cursor.getLong(3));
            if (inlinePayload) {
                String string = cursor.getString(4);
                // A null encoding name becomes EMPTY_STRING, so the payload is never built with a
                // null encoding.
                StringBytes nullable = string == null ? EventStoreDatabase.EMPTY_STRING : new StringBytes(string);
                byte[] blob = cursor.getBlob(5);
                ((LogEventBuilder) builder).payload = new EventPayload(nullable, blob);
            } else {
                String string2 = cursor.getString(4);
                StringBytes nullable2 = string2 == null ? EventStoreDatabase.EMPTY_STRING : new StringBytes(string2);
                // Payload is stored in chunks in a separate table
                Cursor rawCursor = store.getDatabase().query("event_payloads",
                    new String[]{"bytes"},
                    "event_id = ?",
                    new String[]{String.valueOf(eventId)},
                    (String) null, (String) null, "sequence_num");
                byte[] byteResult = (byte[]) EventStoreDatabase.readCursor(rawCursor, PayloadReader.JOIN_BLOBS);
                ((LogEventBuilder) builder).payload = new EventPayload(nullable2, byteResult);
            }
            // The code is set only when column 6 is not SQL NULL, so events without a code keep
            // the builder's default.
            if (!cursor.isNull(6)) {
                ((LogEventBuilder) builder).code = Integer.valueOf(cursor.getInt(6));
            }
            // Results are returned only through the list, and the method itself returns null.
            list.add(new EventRecord(eventId, context, builder.build()));
        }
        return null;
    }

    public EventReader(EventStoreDatabase store, List events, EventContext context) {
        this.store = store;
        this.events = events;
        this.context = context;
    }
}
