// Stand-in: ExoPlayer MediaLoadData (obfuscated, embedded in AppLovin)
package com.applovin.exoplayer2.h;

public final class m_2 {
}
