// Stand-in: ExoPlayer TrackGroupArray (obfuscated, embedded in AppLovin)
package com.applovin.exoplayer2.h;

public final class ad_2 {
}
