// Stand-in: ExoPlayer subtitle output buffer (obfuscated, embedded in AppLovin)
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
