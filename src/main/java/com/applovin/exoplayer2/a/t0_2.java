/*
 * Forwards event info, a string and two longs to a_2.H or a_2.t, chosen by the kind fixed at
 * construction.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class t0_2 implements p.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final String e;
    public final long f;
    public final long g;

    public t0_2(b_2.a_2 eventInfo, String text, long firstValue, long secondValue, int kind) {
        c = kind;
        d = eventInfo;
        e = text;
        f = firstValue;
        g = secondValue;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls a_2.H; any other kind calls a_2.t with the same arguments in the same
        // order.
        switch (c) {
            case 0:
                a_2.H(d, e, f, g, (b_2) listener);
                return;
            default:
                a_2.t(d, e, f, g, (b_2) listener);
                return;
        }
    }
}
