// Stand-in: ExoPlayer AnalyticsCollector (obfuscated, embedded in AppLovin); its event dispatchers tell no listener
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.v_2;

/**
 * Each static method here has an empty body, so no listener callback runs; in ExoPlayer these
 * bodies call the matching AnalyticsListener method with the event time.
 */
public final class a_2 {
    private a_2() {
    }

    public static void c(b_2.a_2 eventTime, String value, b_2 listener) {
    }

    public static void h(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void q(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void t(b_2.a_2 eventTime, String value, long first, long second, b_2 listener) {
    }

    public static void v(b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize, b_2 listener) {
    }

    public static void F(b_2.a_2 eventTime, v_2 format, com.applovin.exoplayer2.c.h_2 evaluation, b_2 listener) {
    }

    public static void H(b_2.a_2 eventTime, String value, long first, long second, b_2 listener) {
    }

    public static void I(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void J(b_2.a_2 eventTime, j_2 loadEvent, m_2 mediaLoad, b_2 listener) {
    }

    public static void K(b_2.a_2 eventTime, Exception error, b_2 listener) {
    }

    public static void L(b_2.a_2 eventTime, j_2 loadEvent, m_2 mediaLoad, b_2 listener) {
    }

    public static void N(b_2.a_2 eventTime, ad_2 groups, com.applovin.exoplayer2.j.h_2 selections, b_2 listener) {
    }

    public static void P(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void T(b_2.a_2 eventTime, Exception error, b_2 listener) {
    }

    public static void c0(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void h0(b_2.a_2 eventTime, m_2 mediaLoad, b_2 listener) {
    }

    public static void i0(b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
    }
}
