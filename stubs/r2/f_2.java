// Stand-in: Glide Key under its obfuscated name; updateDiskCacheKey calls b()
package r2;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public interface f_2 extends Key {
    /** updateDiskCacheKey */
    void b(MessageDigest digest);

    @Override
    default void updateDiskCacheKey(MessageDigest digest) {
        b(digest);
    }
}
