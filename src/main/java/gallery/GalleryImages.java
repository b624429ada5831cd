package gallery;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's gallery images from MediaStore, newest first.
 */
public final class GalleryImages {
    private GalleryImages() {
    }

    /** Content URIs (as strings) of all gallery images, newest first; empty when none can be read. */
    public static List<String> getImagePaths(Context context) {
        List<String> paths = new ArrayList<>();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID};
        try (Cursor cursor = context.getContentResolver().query(collection, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                while (cursor.moveToNext()) {
                    paths.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)).toString());
                }
            }
        } catch (RuntimeException e) {
            // no access to the media store: the grid shows only the camera cell
        }
        return paths;
    }
}
