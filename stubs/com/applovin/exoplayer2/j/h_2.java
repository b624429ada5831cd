// Stand-in: ExoPlayer TrackSelectionArray (obfuscated, embedded in AppLovin)
package com.applovin.exoplayer2.j;

public final class h_2 {
}
