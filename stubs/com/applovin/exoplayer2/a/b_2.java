// Stand-in: ExoPlayer AnalyticsListener (obfuscated, embedded in AppLovin); a_2 = EventTime
package com.applovin.exoplayer2.a;

public interface b_2 {
    final class a_2 {
    }
}
