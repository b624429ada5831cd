/*
 * Runs a fixed cleanup sequence on the event database, or, through invoke, passes its three values
 * as b_2.a_2, v_2 and h_2 to a_2.F.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.l.p;
import com.applovin.exoplayer2.v_2;

import java.util.Objects;

import eventstore.CleanupCursorHandler;
import eventstore.EventStoreDatabase;
import encoding.StringBytes;

public final class n0_2 implements p.a_2, EventStoreDatabase.DatabaseFunction {
    public final Object c;
    public final Object d;
    public final Object e;

    public n0_2(Object first, Object second, Object third) {
        c = first;
        d = second;
        e = third;
    }

    @Override
    public final Object apply(Object input) {
        EventStoreDatabase store = (EventStoreDatabase) this.c;
        String statement = (String) this.d;
        String query = (String) this.e;
        SQLiteDatabase database = (SQLiteDatabase) input;
        StringBytes defaultBytes = EventStoreDatabase.DEFAULT_STRING_BYTES;
        Objects.requireNonNull(store);
        // The first statement runs before the query, so the query sees its effects.
        database.compileStatement(statement).execute();
        // Each row of the query goes to a CleanupCursorHandler bound to this store.
        EventStoreDatabase.forEachRow(database.rawQuery(query, null), new CleanupCursorHandler(store));
        // Events with 16 or more attempts are removed last, after the handler has seen the query
        // rows.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        // The work is done by the database changes above, so nothing is returned.
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.F((b_2.a_2) c, (v_2) d, (h_2) e, (b_2) listener);
    }
}
