package util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Holds the application context and reads and writes the app's own files. A plain name such as
 * "pack3_7.webp" is a file in the app's files dir; the cache dir is the folder packs are unpacked
 * into.
 */
public final class AppContextHolder {
    public static AppContextHolder instance;
    public static Context context;

    public AppContextHolder(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** Sets up the holder when the application has not done it yet. */
    public static void init(Context ctx) {
        if (instance == null) {
            instance = new AppContextHolder(ctx);
        }
    }

    /** The file of that name in the app's files dir. */
    public static File fileFor(String fileName) {
        return new File(context.getFilesDir(), fileName);
    }

    public static File getFile(String fileName) {
        return fileFor(fileName);
    }

    public static byte[] readBytes(String fileName) throws IOException {
        File file = fileFor(fileName);
        byte[] bytes = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    throw new IOException("Unexpected end of file: " + fileName);
                }
                read += n;
            }
        } finally {
            in.close();
        }
        return bytes;
    }

    public static byte[] readFile(String fileName) throws IOException {
        return readBytes(fileName);
    }

    public static byte[] readFileBytes(String fileName) throws IOException {
        return readBytes(fileName);
    }

    /** Replaces the file of that name in the files dir with the bytes. */
    public static void writeFile(String fileName, byte[] bytes) throws IOException {
        OutputStream out = new FileOutputStream(fileFor(fileName));
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    /** Returns false when the file did not exist or could not be deleted. */
    public static boolean deleteFile(String fileName) {
        return fileFor(fileName).delete();
    }

    /** Folder that imported pack archives are unpacked into (the cache dir). */
    public static String getFolderPath() {
        return context.getCacheDir().getAbsolutePath();
    }

    /** Folder that downloaded pack archives are written to (the files dir). */
    public static String getStorageDir() {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Moves the file into the files dir under the new name, copying it when a rename is not
     * possible. Returns false when the source is missing or the copy fails.
     */
    public static boolean moveFile(File source, String fileName) {
        if (source == null || !source.exists()) {
            return false;
        }
        File target = fileFor(fileName);
        if (source.renameTo(target)) {
            return true;
        }
        try {
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
        source.delete();
        return true;
    }
}
