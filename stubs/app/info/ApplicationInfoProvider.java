// Stand-in: Google Mobile Ads ApplicationInfo provider (internal)
package app.info;

import android.content.pm.ApplicationInfo;

public interface ApplicationInfoProvider {
    ApplicationInfo get();
}
