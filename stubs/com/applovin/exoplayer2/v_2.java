// Stand-in: ExoPlayer Format (obfuscated, embedded in AppLovin)
package com.applovin.exoplayer2;

public final class v_2 {
}
