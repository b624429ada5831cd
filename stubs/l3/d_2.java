// Stand-in: Glide ObjectKey under its obfuscated name, digesting through the real ObjectKey
package l3;

import com.bumptech.glide.signature.ObjectKey;

import java.security.MessageDigest;

public final class d_2 implements r2.f_2 {
    private final ObjectKey key;

    public d_2(Object object) {
        key = new ObjectKey(object);
    }

    @Override
    public void b(MessageDigest digest) {
        key.updateDiskCacheKey(digest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && key.equals(((d_2) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
