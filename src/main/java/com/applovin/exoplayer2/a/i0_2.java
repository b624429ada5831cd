/*
 * Carries three constructor values into one of two callbacks. invoke passes them as b_2.a_2, j_2
 * and m_2 with the listener to a_2.L. onActivityCreated passes them as debugger types with the new
 * activity to c_2.c. An instance suits only the callback whose casts match what it was built with.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public final class i0_2 implements p.a_2, com.applovin.impl.sdk.utils.b_2.a_2 {
    public final Object c;
    public final Object d;
    public final Object e;

    public i0_2(Object first, Object second, Object third) {
        c = first;
        d = second;
        e = third;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.L((b_2.a_2) c, (j_2) d, (m_2) e, (b_2) listener);
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // The activity must be a MaxDebuggerAdUnitDetailActivity, or the cast throws
        // ClassCastException.
        com.applovin.impl.mediation.debugger.ui.a.c_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) c,
                (com.applovin.impl.mediation.debugger.ui.d.a_2) d, (o_2) e, (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
