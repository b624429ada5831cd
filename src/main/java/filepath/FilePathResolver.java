package filepath;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked content uri into a file path on devices below API 30.
 */
public final class FilePathResolver {

    /**
     * The last public downloads uri built from a numeric document id.
     */
    public static Uri publicDownloadsUri;

    private FilePathResolver() {
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Reads the _data column of the first matching row, or null when there is none.
     */
    public static String queryPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            Log.e("FilePathResolver", "query failed for " + uri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Content kept by a cloud drive has no local file and must be copied.
     */
    public static boolean isRemoteUri(Uri uri) {
        String authority = uri.getAuthority();
        return "com.google.android.apps.docs.storage".equals(authority)
                || "com.google.android.apps.docs.storage.legacy".equals(authority);
    }

    /**
     * Copies the content into the cache directory under its display name and returns the copy's
     * path, or null when the copy fails.
     */
    public static String resolvePath(Uri uri, Context context) {
        String name = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        // Only the last name segment is kept, so the copy stays inside the cache directory.
        File file = new File(context.getCacheDir(), new File(name == null ? "picked_file" : name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            Log.e("FilePathResolver", "copy failed for " + uri, e);
            return null;
        }
        return file.getPath();
    }
}
