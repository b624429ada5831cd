// Stand-in: ExoPlayer TrackSelectionParameters (obfuscated, embedded in AppLovin); restores nothing from a bundle
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class i_2 implements g_2 {
    public static i_2 b(Bundle bundle) {
        return new i_2();
    }
}
