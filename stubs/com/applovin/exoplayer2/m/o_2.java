// Stand-in: ExoPlayer VideoSize (obfuscated, embedded in AppLovin)
package com.applovin.exoplayer2.m;

public final class o_2 {
}
