// Stand-in: ExoPlayer ListenerSet events (obfuscated, embedded in AppLovin); a_2 = Event, b_2 = IterationFinishedEvent
package com.applovin.exoplayer2.l;

public final class p {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
