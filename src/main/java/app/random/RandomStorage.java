/*
 * Each thread gets its own Random, created on that thread's first get.
 */
package app.random;

import java.util.Random;

/**
 * One Random per thread.
 */
public final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
