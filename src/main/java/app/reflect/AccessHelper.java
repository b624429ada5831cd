package app.reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

/**
 * Use INSTANCE; which subclass it holds is fixed once, when this class initializes.
 */
public abstract class AccessHelper {

    // Implementation picked by the major Java version of the runtime
    public static final AccessHelper INSTANCE = JavaVersion.getMajorJavaVersion() < 9
            ? new LegacyAccessHelper() : new ModernAccessHelper();

    public abstract void makeAccessible(AccessibleObject ao);
}
