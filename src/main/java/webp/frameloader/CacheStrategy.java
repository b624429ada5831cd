package webp.frameloader;

/**
 * How decoded animation frames are cached: mode 0 keeps them in the memory cache, mode 1 skips it.
 */
public final class CacheStrategy {
    public static final CacheStrategy DEFAULT = new CacheStrategy(0);

    public final int mode;

    public CacheStrategy(int mode) {
        this.mode = mode;
    }
}
