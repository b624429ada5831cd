/*
 * Serves three callbacks, with three shared instances for kinds 0, 1 and 2. A cursor function
 * reads one long, and a bundle restorer picks its factory by kind. An event-flag listener forwards
 * to a_2.i0.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.os.Bundle;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.j.i_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p;

import eventstore.EventStoreDatabase;
import encoding.StringBytes;

public final class s0_2 implements p.b_2, g_2.a_2, EventStoreDatabase.DatabaseFunction {
    public static final s0_2 d = new s0_2(0);
    public static final s0_2 e = new s0_2(1);
    public static final s0_2 f = new s0_2(2);
    public final int c;

    public s0_2(int kind) {
        c = kind;
    }

    @Override
    public final Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        StringBytes defaultBytes = EventStoreDatabase.DEFAULT_STRING_BYTES;
        // Reads column 0 of the first row; an empty cursor gives 0, the same as a stored zero.
        return cursor.moveToNext() ? cursor.getLong(0) : 0L;
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        // Kind 1 restores through ac_2.b; kinds 0 and 2 both use i_2.b.
        switch (c) {
            case 1:
                return ac_2.b(bundle);
            default:
                return i_2.b(bundle);
        }
    }

    @Override
    public final void invoke(Object listener, m_2 flags) {
        // The kind is ignored here; every instance forwards the same way.
        a_2.i0((b_2) listener, flags);
    }
}
