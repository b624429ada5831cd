// Stand-in: Google Mobile Ads package request model (internal)
package app.info;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

public class PackageRequest extends model.BaseModel {
    public PackageInfo packageInfo;
    public String packageName;
    public Bundle extras = new Bundle();
    public String label;
    public List tags;
    public boolean enabled;
}
