/*
 * Pairs a lookup status with an optional PackageRequest; callers must handle a null request.
 */
package app.info;

import javax.annotation.Nullable;

public final class PackageLookupResult {
    @Nullable
    public final PackageRequest packageInfo;
    public final LookupStatus status;

    public PackageLookupResult(@Nullable PackageRequest packageInfo, LookupStatus status) {
        this.packageInfo = packageInfo;
        this.status = status;
    }
}
