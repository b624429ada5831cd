package app.random;

import java.util.Random;

/**
 * A random source that draws from a java.util.Random chosen by the subclass.
 */
public abstract class RandomProvider extends RandomSource {
    public abstract Random current();

    @Override
    public int nextValue() {
        return current().nextInt();
    }
}
