// Stand-in: Glide DownsampleStrategy under its obfuscated name
package a3;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class l_2 {
    public final DownsampleStrategy strategy;

    public l_2(DownsampleStrategy strategy) {
        this.strategy = strategy;
    }
}
