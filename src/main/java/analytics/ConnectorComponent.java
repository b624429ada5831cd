/*
 * Implements two interfaces: b hands the component container to AnalyticsConnectorRegistrar's
 * component lambda, and E_2 returns a value read through fb_2.d. The static findJob helper
 * searches a chain of ne.d_2 frames for an x0_2.
 */
package analytics;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import k6.fb_2;

import o8.c_2;
import o8.f_2;

import s6.w1_2;
import s6.x1_2;
import s6.y1_2;

import ze.w_2;
import ze.x0_2;
import ze.y0;

public final class ConnectorComponent implements f_2, w1_2
{
    public static final ConnectorComponent instance = new ConnectorComponent();

    public static final ConnectorComponent fallbackInstance = new ConnectorComponent();

    @Override
    public Object b(final c_2 componentContainer) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(componentContainer);
    }

    @Override
    public Object E_2()
    {
        x1_2 key = y1_2.b;
        return fb_2.d.E().h0();
    }

    /**
     * Returns null at once unless the continuation is an ne.d_2 and the context holds an entry for
     * the key y0.c.
     */
    public static final x0_2 findJob(le.d_2 continuation, le.f_2 context) {
        if(!(continuation instanceof ne.d_2)) {
            return null;
        }
        if(context.get(y0.c) == null) {
            return null;
        }
        ne.d_2 frame = (ne.d_2) continuation;
        x0_2 job;
        // Walk up the caller frames until a w_2 frame or the end of the chain is reached.
        while(true) {
            // The starting frame is only tested for w_2. The x0_2 check applies only to frames
            // reached through b(), so a starting frame that is an x0_2 is never picked.
            if(!(frame instanceof w_2)) {
                frame = frame.b();
                if(frame != null) {
                    if(frame instanceof x0_2) {
                        job = (x0_2) frame;
                        break;
                    }
                    continue;
                }
            }
            job = null;
            break;
        }
        if(job != null) {
            throw null;
        }
        return job;
    }
}
