// Stand-in: ExoPlayer DecoderReuseEvaluation (obfuscated, embedded in AppLovin)
package com.applovin.exoplayer2.c;

public final class h_2 {
}
