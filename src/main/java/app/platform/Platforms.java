package app.platform;

import app.random.RandomSource;
import app.random.ThreadLocalRandomProvider;

/**
 * Platform-specific defaults.
 */
public final class Platforms {
    public static final Platforms current = new Platforms();

    /** Random numbers from a per-thread java.util.Random. */
    public RandomSource defaultRandomSource() {
        return new ThreadLocalRandomProvider();
    }
}
