package app.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Java 9 and newer: setAccessible may be refused by the module system; the member then stays
 * inaccessible.
 */
public final class ModernAccessHelper extends AccessHelper {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        try {
            ao.setAccessible(true);
        } catch (RuntimeException e) {
            // Refused by the module system.
        }
    }
}
