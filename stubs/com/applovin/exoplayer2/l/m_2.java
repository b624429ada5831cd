// Stand-in: ExoPlayer FlagSet (obfuscated, embedded in AppLovin); carries no flags
package com.applovin.exoplayer2.l;

public final class m_2 {
}
