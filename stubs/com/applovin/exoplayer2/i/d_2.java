// Stand-in: ExoPlayer simple subtitle decoder (obfuscated, embedded in AppLovin); releasing a buffer does nothing
package com.applovin.exoplayer2.i;

public class d_2 {
    public void a(k_2 buffer) {
    }
}
