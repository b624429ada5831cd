package sticker.assets;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Installed-package checks, and the messenger's whitelist check that tells whether a pack has
 * been added there.
 */
public final class PackageUtils {

    public static final String CONSUMER_PACKAGE = "com.lanvedor";
    public static final String BUSINESS_PACKAGE = "com.lanvedor.w4b";
    public static final String STICKER_AUTHORITY = "com.obrara.animatext.stickers_maker.stickercontentprovider";

    private PackageUtils() {
    }

    /**
     * A disabled app counts as not installed.
     */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWhatsAppInstalled(Context context) {
        return !getWhatsAppPackages(context).isEmpty();
    }

    /**
     * The installed messenger apps: the consumer one and the business one.
     */
    public static List<String> getWhatsAppPackages(Context context) {
        List<String> packages = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        if (isPackageInstalled(CONSUMER_PACKAGE, packageManager)) {
            packages.add(CONSUMER_PACKAGE);
        }
        if (isPackageInstalled(BUSINESS_PACKAGE, packageManager)) {
            packages.add(BUSINESS_PACKAGE);
        }
        return packages;
    }

    /**
     * Asks the messenger app whether it already holds the pack; false when it can't tell.
     */
    public static boolean isWhitelisted(Context context, String identifier, String packageName) {
        Uri uri = new Uri.Builder().scheme("content")
                .authority(packageName + ".provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", STICKER_AUTHORITY)
                .appendQueryParameter("identifier", identifier)
                .build();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        } finally {
            cursor.close();
        }
    }
}
