/*
 * Imports a shared sticker pack: importPack extracts the files from folder into the app folder,
 * picks the first .txt file and hands it to readPackExport. That method parses the JSON into a
 * PackExport, renumbers the pack and its stickers after the highest ids already stored, and moves
 * each sticker's image files to names built from the new ids. It then inserts the pack,
 * configurations and stickers. The outcome goes to the ResultListener, posted to the activity's UI
 * thread when activity is set, otherwise called on the current thread.
 */
package app.pack;

import android.app.Activity;

import com.google.gson.Gson;
import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.dao.ConfigurationDao;
import com.obrara.animatext.stickers_maker.data.db.dao.PackDao;
import com.obrara.animatext.stickers_maker.data.db.dao.StickerDao;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.PackExport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import util.AppContextHolder;
import app.listener.ResultListener;
import app.runnable.ExceptionRunnable;
import app.runnable.MissingFileRunnable;
import app.runnable.NoStickersRunnable;

import files.FileUtils;
import logging.AppLogger;

public final class PackImporter {
    /**
     * Optional; when null, every callback runs directly on the thread that called importPack.
     */
    public Activity activity;
    public ConfigurationDao configurationDao;
    /**
     * Source passed to FileUtils.extractFiles; it starts empty and must be set before importPack.
     */
    public String folder;
    public Gson gson;
    public AppDatabase mDatabase;
    public PackDao packDao;
    public StickerDao stickerDao;

    /**
     * All three DAOs come from the shared AppDatabase instance once and are reused across imports.
     */
    public PackImporter() {
        AppDatabase database = AppDatabase.getInstance();
        this.mDatabase = database;
        this.packDao = database.packDao();
        this.stickerDao = this.mDatabase.stickerDao();
        this.configurationDao = this.mDatabase.configurationDao();
        this.gson = new Gson();
        this.folder = "";
    }

    public final void importPack(ResultListener listener) throws InterruptedException {
        try {
            List list = FileUtils.extractFiles(this.folder, AppContextHolder.getFolderPath());
            AppLogger.logger.info("fileName List: " + list, new Object[0]);
            ArrayList fileNames = (ArrayList) list;
            // No extracted files: NoStickersRunnable is posted, or onFailure is called when there
            // is no activity.
            if (fileNames.isEmpty()) {
                AppLogger.logger.warn("File list is empty", new Object[0]);
                Activity activity = this.activity;
                if (activity != null) {
                    activity.runOnUiThread(new NoStickersRunnable(listener, 2));
                } else {
                    listener.onFailure();
                }
                return;
            }
            // The exported pack data is the first .txt file among the extracted files.
            String packFileName = null;
            Iterator iterator = fileNames.iterator();
            while (iterator.hasNext()) {
                String fileName = (String) iterator.next();
                if (fileName.endsWith(".txt")) {
                    packFileName = fileName;
                    break;
                }
            }
            // Success: CallbackRunnable with type 0 calls listener.onSuccess with the imported
            // PackExport.
            if (packFileName != null) {
                PackExport packExport = readPackExport(packFileName);
                Activity activity = this.activity;
                if (activity != null) {
                    activity.runOnUiThread(new CallbackRunnable(listener, packExport, 0));
                    return;
                }
                new CallbackRunnable(listener, packExport, 0).run();
                return;
            }
            // Files were extracted but none ends in .txt, so there is no pack data to read.
            Activity activity = this.activity;
            if (activity != null) {
                activity.runOnUiThread(new MissingFileRunnable(listener, 2));
            } else {
                listener.onFailure();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedException("Thread interrupted: import");
        } catch (Exception e) {
            e.printStackTrace();
            Activity activity = this.activity;
            if (activity != null) {
                activity.runOnUiThread(new ExceptionRunnable(listener, 1));
            } else {
                listener.onFailure();
            }
        }
    }

    public final PackExport readPackExport(String fileName) throws IOException, InterruptedException {
        // The .txt file is read from the cache directory, while sticker images are later taken
        // from AppContextHolder.getFolderPath().
        File file = new File(AppContextHolder.context.getCacheDir(), fileName);
        FileInputStream fileInputStream = new FileInputStream(file);
        InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        StringBuilder sb = new StringBuilder();
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                break;
            }
            // Each line is prefixed with a newline, so the text starts with one; Gson skips that
            // leading whitespace.
            sb.append("\n").append(readLine);
        }
        fileInputStream.close();
        String json = sb.toString();
        PackExport packExport = (PackExport) this.gson.fromJson(json, PackExport.class);
        AppLogger.logger.info("packExport: " + packExport, new Object[0]);
        // A file without a pack object cannot be imported; this exception reaches the generic
        // catch in importPack.
        if (packExport.pack == null) {
            throw new RuntimeException("pack is null");
        }
        // Checked before any file move or database write, so an import interrupted here stores
        // nothing.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException("Thread interrupted: import");
        }
        // New ids continue after the current maxima: with max pid 4 and max sid 20, the pack gets
        // pid 5 and the stickers get 21, 22 and so on, in sorted order.
        int newPackId = packDao.getMaxPid() + 1;
        int lastStickerId = stickerDao.getMaxSid();
        packExport.pack.pid = newPackId;
        packExport.pack.addedToWhatsapp = false;
        // After both lists are sorted by exported id, the stickers and configurations are paired
        // by index, and the i-th configuration gets the same new id as the i-th sticker.
        if (packExport.stickers != null && packExport.configurations != null) {
            List<Sticker> stickers = packExport.stickers;
            List<Configuration> configurations = packExport.configurations;
            Collections.sort(stickers, StickerIdComparator.INSTANCE);
            Collections.sort(configurations, ConfigurationIdComparator.INSTANCE);
            boolean isTraySticker = false;
            for (int i = 0; i < packExport.stickers.size(); i++) {
                try {
                    Sticker sticker = stickers.get(i);
                    Configuration configuration = configurations.get(i);
                    // Compared with the exported sid before it is overwritten; on a match, tid is
                    // switched to the new id below and the flag is cleared.
                    if (sticker.sid == packExport.pack.tid) {
                        isTraySticker = true;
                    }
                    sticker.pid = packExport.pack.pid;
                    // The sticker's sid and cid and its configuration's cid all share one new id,
                    // which keeps the sticker linked to its configuration.
                    int newId = ++lastStickerId;
                    sticker.sid = newId;
                    sticker.cid = newId;
                    configuration.cid = newId;
                    if (isTraySticker) {
                        packExport.pack.tid = newId;
                        isTraySticker = false;
                    }
                    // The original names are kept to find the extracted files, while the sticker
                    // now points to the new name; pid 5 and sid 21 give pack5_21.webp and
                    // pack5_21.png.
                    String resultFileSource = sticker.resultFileSource;
                    String bgImagePath = sticker.bgImagePath;
                    String webpFileName = "pack" + sticker.pid + "_" + sticker.sid + ".webp";
                    String pngFileName = "pack" + sticker.pid + "_" + sticker.sid + ".png";
                    sticker.resultFileSource = webpFileName;
                    // resolveInFolder throws IOException for a name whose canonical path lies
                    // outside the folder; the per-sticker catch logs it.
                    File webpFile = resolveInFolder(AppContextHolder.getFolderPath(), resultFileSource);
                    // The png shares the webp name with only the extension changed; a failed move
                    // is logged and the import goes on.
                    File pngFile = resolveInFolder(AppContextHolder.getFolderPath(), resultFileSource.replace(".webp", ".png"));
                    boolean webpMoved = AppContextHolder.moveFile(webpFile, webpFileName);
                    boolean pngMoved = AppContextHolder.moveFile(pngFile, pngFileName);
                    if (!webpMoved) {
                        AppLogger.logger.warn("Failed to move webp cache file", new Object[0]);
                    }
                    if (!pngMoved) {
                        AppLogger.logger.warn("Failed to move png cache file", new Object[0]);
                    }
                    // The background image is optional; when present it is renamed to
                    // pack<pid>_<sid>_bg.webp.
                    if (bgImagePath != null) {
                        sticker.bgImagePath = "pack" + sticker.pid + "_" + sticker.sid + "_bg.webp";
                        if (!AppContextHolder.moveFile(resolveInFolder(AppContextHolder.getFolderPath(), bgImagePath), "pack" + sticker.pid + "_" + sticker.sid + "_bg.webp")) {
                            AppLogger.logger.warn("Failed to move bg image cache file", new Object[0]);
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logger.warn("Failed to re-generate sticker: " + e, new Object[0]);
                }
            }
        }
        // The pack is inserted first and its failure propagates, while failed inserts of
        // configurations and stickers below are only logged.
        packDao.insert(packExport.pack);
        // Records the new pid in the collection returned by App.adIdsA.get().
        App.adIdsA.get().add(Integer.valueOf(packExport.pack.pid));
        if (packExport.configurations != null && !packExport.configurations.isEmpty()) {
            for (Configuration configuration : packExport.configurations) {
                try {
                    configurationDao.insert(configuration);
                } catch (Exception e) {
                    AppLogger.logger.warn("failed to insert config: " + configuration, new Object[0]);
                }
            }
        }
        if (packExport.stickers != null && !packExport.stickers.isEmpty()) {
            for (Sticker sticker : packExport.stickers) {
                try {
                    stickerDao.insert(sticker);
                } catch (Exception e) {
                    AppLogger.logger.warn("failed to insert sticker: " + sticker, new Object[0]);
                }
            }
        }
        // An interruption after the inserts still throws, even though the rows are already stored.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException("Thread interrupted: import");
        }
        return packExport;
    }

    /**
     * Builds folderPath/name and compares canonical paths, so a name like ../x, which resolves
     * outside the folder, throws IOException. The trailing separator keeps a sibling such as /a/bc
     * from matching the base /a/b.
     */
    private static File resolveInFolder(String folderPath, String name) throws IOException {
        File file = new File(folderPath + File.separator + name);
        String basePath = new File(folderPath).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }
}
