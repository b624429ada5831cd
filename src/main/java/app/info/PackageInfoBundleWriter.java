/*
 * Writes application and package details into a Bundle. The package name is always written, while
 * the version code and version name are written only when PackageInfo is present and, for the
 * name, only when it is not null. It also reports a fixed SDK level of 29 and wraps itself as an
 * immediately completed result.
 */
package app.info;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

public final class PackageInfoBundleWriter implements BundleSource, BundleFiller {
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;

    @Override
    public final int getSdkLevel() {
        return 29;
    }

    @Override
    public final PendingResult toResult() {
        return Results.immediate(this);
    }

    public PackageInfoBundleWriter(ApplicationInfo applicationInfo, PackageInfo packageInfo) {
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
    }

    @Override
    public final void fillBundle(Object o) {
        Bundle bundle = (Bundle) o;
        // applicationInfo is dereferenced unconditionally, so it must not be null.
        String pkg = this.applicationInfo.packageName;
        PackageInfo packageInfo = this.packageInfo;
        // Boxed so that a null PackageInfo skips the key instead of writing 0.
        Integer versionCode = packageInfo == null ? null : packageInfo.versionCode;
        bundle.putString("", pkg);
        if (versionCode != null) {
            bundle.putInt("", versionCode);
        }
        PackageInfo packageInfo2 = this.packageInfo;
        String versionName = packageInfo2 == null ? null : packageInfo2.versionName;
        if (versionName != null) {
            bundle.putString("", versionName);
        }
    }
}
