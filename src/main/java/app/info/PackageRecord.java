/*
 * One view over two kinds of source model. Kind 0 reads its fields from a PackageDetails, and any
 * other kind reads them from a PackageRequest, where the token and the gbid flag come from the
 * request's extras Bundle. Every accessor switches on kind and casts source, so the source's class
 * must match the kind given to the constructor. The code is stored directly and returned the same
 * way for both kinds.
 */
package app.info;

import android.content.pm.PackageInfo;

import java.util.List;

public final class PackageRecord {
    public final int kind;
    public final model.BaseModel source;
    public final int code;

    /**
     * Both branches return the stored code.
     */
    public final int getCode() {
        switch (this.kind) {
            case 0:
            {
                return this.code;
            }

            default:
            {
                return this.code;
            }
        }
    }

    public final PackageInfo getPackageInfo() {
        switch (this.kind) {
            case 0:
            {
                return ((PackageDetails) this.source).packageInfo;
            }

            default:
            {
                return ((PackageRequest) this.source).packageInfo;
            }
        }
    }

    public final String getPackageName() {
        switch (this.kind) {
            case 0:
            {
                return ((PackageDetails) this.source).packageName;
            }

            default:
            {
                return ((PackageRequest) this.source).packageName;
            }
        }
    }

    public final String getToken() {
        switch (this.kind) {
            case 0:
            {
                return ((PackageDetails) this.source).token;
            }

            default:
            {
                // Bundle.getString returns null when the key is absent.
                return ((PackageRequest) this.source).extras.getString("");
            }
        }
    }

    public final String getLabel() {
        switch (this.kind) {
            case 0:
            {
                return ((PackageDetails) this.source).label;
            }

            default:
            {
                return ((PackageRequest) this.source).label;
            }
        }
    }

    public final List getTags() {
        switch (this.kind) {
            case 0:
            {
                return ((PackageDetails) this.source).tags;
            }

            default:
            {
                return ((PackageRequest) this.source).tags;
            }
        }
    }

    public final boolean isEnabled() {
        switch (this.kind) {
            case 0:
            {
                return ((PackageDetails) this.source).enabled;
            }

            default:
            {
                return ((PackageRequest) this.source).enabled;
            }
        }
    }

    public final boolean isGbid() {
        switch (this.kind) {
            case 0:
            {
                return ((PackageDetails) this.source).gbid;
            }

            default:
            {
                // Bundle.getBoolean returns false when the key is absent.
                return ((PackageRequest) this.source).extras.getBoolean("is_gbid");
            }
        }
    }

    /**
     * Kind 0 must pair with a PackageDetails and other values with a PackageRequest; a mismatch
     * throws ClassCastException on the first accessor call.
     */
    public PackageRecord(model.BaseModel source, int code, int kind) {
        super();
        this.kind = kind;
        this.source = source;
        this.code = code;
    }
}
