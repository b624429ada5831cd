// Stand-in: Kotlin PlatformThreadLocalRandom (random values from ThreadLocalRandom)
package app.random.platform;

import java.util.concurrent.ThreadLocalRandom;

import app.random.RandomSource;

public final class PlatformRandomSource extends RandomSource {
    @Override
    public int nextValue() {
        return ThreadLocalRandom.current().nextInt();
    }
}
