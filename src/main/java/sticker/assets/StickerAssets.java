/*
 * Loads a sticker asset completely into memory and returns its bytes, either from the app's
 * private files or through a content provider. Both methods log the request, open an InputStream,
 * copy it in 16 KiB chunks into a ByteArrayOutputStream, and close the stream whether the copy
 * succeeds or throws.
 */
package sticker.assets;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.fragment.app.j0_2;

import com.obrara.animatext.stickers_maker.App;

import logging.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StickerAssets {
    /**
     * Only pathName selects the file that is opened; fileName appears just in the log line and in
     * the error message.
     */
    public static byte[] readAssetFile(String fileName, String pathName) throws IOException {
        String message = j0_2.a("fetchStickerAsset: ", fileName, " ", pathName);
        Object[] args = new Object[0];
        AppLogger.instance.debug(message, args);
        InputStream inputStream = App.instance.openFileInput(pathName);
        byte[] result;
        try {
            try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
                if (inputStream == null) {
                    throw new IOException("cannot read sticker asset:" + fileName + "/" + pathName);
                }
                // read may return fewer bytes than asked, so only nRead bytes are written on each
                // pass. For example, a 40,000-byte file could arrive as 16384, 16384 and 7232
                // bytes, and then -1 ends the loop.
                byte[] data = new byte[16384];
                while (true) {
                    int nRead = inputStream.read(data, 0, data.length);
                    if (nRead != -1) {
                        outputStream.write(data, 0, nRead);
                        continue;
                    }
                    result = outputStream.toByteArray();
                    break;
                }
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    th.addSuppressed(closeError);
                }
            }
            throw th;
        }
        // On the success path the stream is closed only after the byte array is built.
        inputStream.close();
        return result;
    }

    public static byte[] readAssetFromProvider(String fileName, String pathName, ContentResolver contentResolver) throws IOException {
        String message = j0_2.a("fetchStickerAsset: ", fileName, " ", pathName);
        Object[] args = new Object[0];
        AppLogger.instance.debug(message, args);
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority("com.obrara.animatext.stickers_maker.stickercontentprovider").appendPath("stickers_asset").appendPath(fileName).appendPath(pathName).build();
        // openInputStream returns null rather than throwing when the provider has recently
        // crashed. The null check below turns that case into an IOException.
        InputStream inputStream = contentResolver.openInputStream(uri);
        byte[] result;
        try {
            try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
                if (inputStream == null) {
                    throw new IOException("cannot read sticker asset:" + fileName + "/" + pathName);
                }
                byte[] data = new byte[16384];
                while (true) {
                    int nRead = inputStream.read(data, 0, data.length);
                    if (nRead != -1) {
                        outputStream.write(data, 0, nRead);
                        continue;
                    }
                    result = outputStream.toByteArray();
                    break;
                }
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    th.addSuppressed(closeError);
                }
            }
            throw th;
        }
        inputStream.close();
        return result;
    }
}
