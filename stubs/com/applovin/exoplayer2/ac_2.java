// Stand-in: ExoPlayer PlaybackParameters (obfuscated, embedded in AppLovin); restores nothing from a bundle
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ac_2 implements g_2 {
    public static ac_2 b(Bundle bundle) {
        return new ac_2();
    }
}
