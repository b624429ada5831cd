// Stand-in: Google Play services PackageManagerWrapper (Wrappers.packageManager)
package packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageManagerWrapper {
    private final Context context;

    private PackageManagerWrapper(Context context) {
        this.context = context;
    }

    /**
     * Builds a new wrapper on every call, whereas Play services' Wrappers.packageManager hands
     * back a cached one.
     */
    public static PackageManagerWrapper from(Context context) {
        return new PackageManagerWrapper(context);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
