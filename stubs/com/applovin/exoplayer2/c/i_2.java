// Stand-in: ExoPlayer DecoderOutputBuffer (obfuscated, embedded in AppLovin); a_2 = its Owner, which takes released buffers back
package com.applovin.exoplayer2.c;

public class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
