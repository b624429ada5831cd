/*
 * Makes a reflected member accessible with a direct setAccessible(true) call; any exception it
 * throws reaches the caller.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Java 8 and older: plain setAccessible.
 */
public final class LegacyAccessHelper extends AccessHelper {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
