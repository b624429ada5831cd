package files;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Pack archives: a pack export is a flat zip of the pack's .txt, .png and .webp files.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Unpacks the zip into the folder and returns the names of the files written, relative to the
     * folder. An entry that would land outside the folder fails the whole extraction.
     */
    public static List<String> extractFiles(String zipPath, String folderPath) throws IOException, InterruptedException {
        ArrayList<String> names = new ArrayList<>();
        File folder = new File(folderPath);
        String basePath = folder.getCanonicalPath() + File.separator;
        ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // A cancelled download interrupts the importing thread.
                if (Thread.interrupted()) {
                    throw new InterruptedException("Thread interrupted: extract");
                }
                File file = new File(folder, entry.getName());
                if (!file.getCanonicalPath().startsWith(basePath)) {
                    throw new IOException("Invalid zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    int n;
                    while ((n = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
                names.add(entry.getName());
            }
        } finally {
            zip.close();
        }
        return names;
    }

    /** Writes the files into a new zip at zipPath, each under its own name only. */
    public static void zip(List<String> filePaths, String zipPath) throws IOException {
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath));
        try {
            byte[] buffer = new byte[8192];
            for (String path : filePaths) {
                File file = new File(path);
                zip.putNextEntry(new ZipEntry(file.getName()));
                InputStream in = new FileInputStream(file);
                try {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        zip.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
                zip.closeEntry();
            }
        } finally {
            zip.close();
        }
    }
}
