// Stand-in: Google Mobile Ads package details model (internal)
package app.info;

import android.content.pm.PackageInfo;

import java.util.List;

public class PackageDetails extends model.BaseModel {
    public PackageInfo packageInfo;
    public String packageName;
    public String token;
    public String label;
    public List tags;
    public boolean enabled;
    public boolean gbid;
}
