package sharing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a file of the app with other apps through the app's FileProvider.
 */
public final class ShareHelper {
    public static final String AUTHORITY = "com.obrara.animatext.stickers_maker.provider";

    private ShareHelper() {
    }

    /** Opens the system share sheet for file; the type follows the extension (a GIF here). */
    public static void shareFile(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(file.getName().endsWith(".gif") ? "image/gif" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
