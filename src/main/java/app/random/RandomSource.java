/*
 * Abstract integer source. SHARED is taken from the current platform when the class initializes,
 * and DEFAULT forwards each nextValue call to it.
 */
package app.random;

import java.io.Serializable;

import app.platform.Platforms;

public abstract class RandomSource {

    public static final RandomSource SHARED = Platforms.current.defaultRandomSource();
    public static final DefaultRandomSource DEFAULT = new DefaultRandomSource();

    public abstract int nextValue();

    // Delegates every call to the platform's shared source
    public static final class DefaultRandomSource extends RandomSource implements Serializable {

        @Override
        public final int nextValue() {
            return SHARED.nextValue();
        }
    }
}
