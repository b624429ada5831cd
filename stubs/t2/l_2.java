// Stand-in: Glide DiskCacheStrategy under its obfuscated name; a is NONE
package t2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class l_2 {
    public static final l_2 a = new l_2(DiskCacheStrategy.NONE);

    public final DiskCacheStrategy strategy;

    public l_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
