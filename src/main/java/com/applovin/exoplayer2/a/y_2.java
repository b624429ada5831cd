/*
 * Forwards event info and one value to a_2.T or a_2.c, chosen by the kind fixed at construction.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class y_2 implements p.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final Object e;

    public y_2(b_2.a_2 eventInfo, Object value, int kind) {
        c = kind;
        d = eventInfo;
        e = value;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 reads e as an Exception; any other kind reads it as a String, so the stored value
        // must match the kind or the cast throws.
        switch (c) {
            case 0:
                a_2.T(d, (Exception) e, (b_2) listener);
                return;
            default:
                a_2.c(d, (String) e, (b_2) listener);
                return;
        }
    }
}
