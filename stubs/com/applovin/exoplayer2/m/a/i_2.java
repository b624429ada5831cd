// Stand-in: obfuscated ExoPlayer task body reached by j_2 kind 0, which no code starts; does nothing
package com.applovin.exoplayer2.m.a;

public final class i_2 {
    public static void a(i_2 task) {
    }
}
