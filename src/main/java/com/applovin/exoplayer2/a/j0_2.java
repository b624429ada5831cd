/*
 * Forwards stored event info and two values to one of two a_2 methods, chosen by the kind fixed at
 * construction.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.l.p;

public final class j0_2 implements p.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final Object e;
    public final Object f;

    public j0_2(b_2.a_2 eventInfo, Object first, Object second, int kind) {
        c = kind;
        d = eventInfo;
        e = first;
        f = second;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 reads e and f as ad_2 and h_2 for a_2.N; any other kind reads them as j_2 and m_2
        // for a_2.J, so the constructor values must match the kind or a cast throws.
        switch (c) {
            case 0:
                a_2.N(d, (ad_2) e, (h_2) f, (b_2) listener);
                return;
            default:
                a_2.J(d, (j_2) e, (m_2) f, (b_2) listener);
                return;
        }
    }
}
