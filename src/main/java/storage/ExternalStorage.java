package storage;

import android.os.Environment;

import java.io.File;

/**
 * Folders for exported packs in the shared Download directory, e.g. Download/animatext.
 */
public final class ExternalStorage {

    private ExternalStorage() {
    }

    public static String getFolderPath(String folderName) {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return new File(downloads, folderName).getAbsolutePath();
    }

    /**
     * Creates the folder if it is missing; returns whether it exists afterwards.
     */
    public static boolean createFolder(String folderName) {
        File folder = new File(getFolderPath(folderName));
        return folder.isDirectory() || folder.mkdirs();
    }
}
