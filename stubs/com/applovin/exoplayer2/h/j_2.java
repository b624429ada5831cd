// Stand-in: ExoPlayer LoadEventInfo (obfuscated, embedded in AppLovin)
package com.applovin.exoplayer2.h;

public final class j_2 {
}
