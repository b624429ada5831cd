package support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sends an exported pack zip to support through the share sheet, with the user's instructions as
 * the message text.
 */
public final class PackSender {

    public static final String AUTHORITY = "com.obrara.animatext.stickers_maker.provider";

    private PackSender() {
    }

    public static void send(Activity activity, File zip, String instructions) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, zip);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/zip");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (instructions != null) {
            intent.putExtra(Intent.EXTRA_TEXT, instructions);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
