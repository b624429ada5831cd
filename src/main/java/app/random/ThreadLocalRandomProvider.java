/*
 * Supplies a Random by casting whatever implStorage returns, so the storage must hold a Random or
 * the cast fails.
 */
package app.random;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider {
    public final RandomStorage implStorage = new RandomStorage();

    @Override
    public final Random current() {
        Object obj = implStorage.get();
        return (Random) obj;
    }
}
