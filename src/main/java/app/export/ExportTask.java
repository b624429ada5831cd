/*
 * Exports one pack as a zip archive. It reads the pack, its stickers and each sticker's
 * configuration from AppDatabase, serialises them together as a PackExport JSON text file, then
 * zips that file with the stickers' image files. The outcome goes to the ResultListener on the
 * request activity's UI thread: the zip path on success, onFailure on an IOException. The task
 * reads only ExportRequest fields, so the request must be fully filled in before run is called.
 */
package app.export;

import android.content.Context;

import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.PackExport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.listener.ResultListener;

import files.FileUtils;

import storage.ExternalStorage;

import util.AppContextHolder;

import logging.AppLogger;

public final class ExportTask implements Runnable {

    public final ExportRequest request;
    public final ResultListener callback;

    public ExportTask(ExportRequest request, ResultListener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {

        final Pack pack = AppDatabase.getInstance().packDao().getById(request.packId);
        final List<Sticker> stickers = AppDatabase.getInstance().stickerDao().getByPid(request.packId);
        // Holds one configuration per sticker, in sticker order, looked up by the sticker's cid.
        final List<Configuration> configurations = new LinkedList<>();
        for (Sticker sticker : stickers) {
            configurations.add(AppDatabase.getInstance().configurationDao().getById(sticker.cid));
        }

        final PackExport pe = new PackExport(pack, stickers, configurations);
        final String packExportJson = request.gson.toJson(pe);
        AppLogger.log.i("packExportJson: %s", packExportJson);

        // For packId 5 this gives export_pack_5.txt, and the archive becomes export_pack_5.zip.
        final String filename = "export_pack_" + request.packId + ".txt";
        final String zipFilename = filename.replace(".txt", ".zip");

        try {
            // The external folder is created even when the archive goes to internal storage.
            ExternalStorage.createFolder(request.folderName);
            final File packExportFile = AppContextHolder.getFile(filename);

            // MODE_PRIVATE overwrites any earlier export of the same pack. The file is closed
            // before zipping, so the archive gets the complete JSON. getBytes encodes with the
            // platform default charset.
            try (final FileOutputStream outputStream = AppContextHolder.context.openFileOutput(filename, Context.MODE_PRIVATE)) {
                outputStream.write(packExportJson.getBytes());
            }

            // The JSON file comes first, followed by the image files of each sticker in database
            // order.
            final List<String> filenames = new ArrayList<>();
            filenames.add(packExportFile.getAbsolutePath());

            final String appPath = AppContextHolder.context.getFilesDir().getAbsolutePath();
            // Sticker images are expected in the app files directory. For pid 3 and sid 7 the
            // entries are pack3_7.png and pack3_7.webp, plus pack3_7_bg.webp only when the sticker
            // has a bgImagePath.
            for (Sticker sticker : stickers) {
                final String imageFilename = "pack" + sticker.pid + "_" + sticker.sid + ".png";
                filenames.add(appPath + "/" + imageFilename);

                final String webpFilename = "pack" + sticker.pid + "_" + sticker.sid + ".webp";
                filenames.add(appPath + "/" + webpFilename);

                if (sticker.bgImagePath != null) {
                    final String bgFilename = "pack" + sticker.pid + "_" + sticker.sid + "_bg.webp";
                    filenames.add(appPath + "/" + bgFilename);
                }
            }

            // useInternalStorage chooses the app files directory; otherwise the archive goes to
            // the external folder named in the request.
            final String zipFilePath = (request.useInternalStorage ? AppContextHolder.context.getFilesDir().getAbsolutePath() : ExternalStorage.getFolderPath(request.folderName))
                + File.separator + zipFilename;
            FileUtils.zip(filenames, zipFilePath);

            request.activity.runOnUiThread(() -> {
                callback.onSuccess(zipFilePath);
            });

        } catch (IOException e) {
            AppLogger.log.e("Pack export failed: " + e);
            request.activity.runOnUiThread(callback::onFailure);
        }
    }
}
