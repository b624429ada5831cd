/*
 * Picks the random source implementation from the Android API level, which is read once when
 * BuildVersion loads.
 */
package sdk.provider;

import app.random.RandomSource;
import app.random.ThreadLocalRandomProvider;
import app.random.platform.PlatformRandomSource;
import sdk.base.BaseProviderFactory;

public class ProviderFactory extends BaseProviderFactory {

    @Override
    public final RandomSource createDelegate() {
        // Only a known level below 24 selects ThreadLocalRandomProvider, so level 23 gives that
        // provider. An unknown level, such as null when android.os.Build is absent, goes to
        // PlatformRandomSource, as does 24 or above.
        if (BuildVersion.sdkInt != null && BuildVersion.sdkInt < 24) {
            return new ThreadLocalRandomProvider();
        } else {
            return new PlatformRandomSource();
        }
    }

    public static final class BuildVersion {

        public static final Integer sdkInt;

        // Reads Build.VERSION.SDK_INT reflectively; stays null when unavailable or not positive
        static {
            Integer sdkIntTmp = null;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    sdkIntTmp = (Integer) obj;
                }
            } catch (Throwable unused) {
                sdkIntTmp = null;
            }
            sdkInt = sdkIntTmp == null || sdkIntTmp <= 0 ? null : sdkIntTmp;
        }
    }
}
