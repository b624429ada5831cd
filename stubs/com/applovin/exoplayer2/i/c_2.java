// Stand-in: ExoPlayer subtitle decoder (obfuscated, embedded in AppLovin); releasing a buffer does nothing
package com.applovin.exoplayer2.i;

public class c_2 {
    public static void a(c_2 decoder, k_2 buffer) {
    }
}
