/*
 * Pairs two stored values for two callbacks. As a supplier, it reads them as a Repository and an
 * EventContext and returns the repository store's query for that context. As p.a_2, it passes them
 * as b_2.a_2 and m_2 to a_2.h0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p;

import logevents.EventContext;
import eventrepo.Repository;
import eventsync.AsyncLoader;

public final class p0_2 implements p.a_2, AsyncLoader.Supplier {
    public final Object c;
    public final Object d;

    public p0_2(Object first, Object second) {
        c = first;
        d = second;
    }

    @Override
    public final Object get() {
        Repository repository = (Repository) this.c;
        EventContext context = (EventContext) d;
        // The query runs on whichever thread calls get.
        return repository.store.query(context);
    }

    @Override
    public final void invoke(Object listener) {
        a_2.h0((b_2.a_2) c, (m_2) d, (b_2) listener);
    }
}
