// Stand-in: ExoPlayer Bundleable (obfuscated, embedded in AppLovin); a_2 = its Creator
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2<T extends g_2> {
        T fromBundle(Bundle bundle);
    }
}
