/*
 * Runnable that downloads the pack archive to language_pack.zip in the storage directory, using
 * the downloader's first URL and its second if that fails, then imports it through a PackImporter
 * that reports to the callback. On interruption it restores the interrupt flag and starts a new
 * thread running BackgroundTask kind 0 to delete stickers, configurations, files and packs; any
 * other failure posts ExceptionRunnable kind 1 with the callback to the UI thread.
 */
package app.download;

import app.runnable.ExceptionRunnable;

import java.io.File;

import app.listener.ResultListener;
import logging.AppLogger;
import app.pack.PackImporter;
import util.AppContextHolder;

public final class PackDownloadTask implements Runnable {
    public final PackDownloader downloader;
    public final ResultListener callback;
    @Override
    public final void run() {
        PackDownloader packDownloader = downloader;
        ResultListener iResultListener = callback;

        try {
            String outputFile = AppContextHolder.getStorageDir() + File.separator + "language_pack.zip";
            packDownloader.downloadWithFallback(packDownloader.urls, outputFile);

            AppLogger.logger.info("pack installing", new Object[0]);


            PackImporter packImporter = new PackImporter();
            packImporter.activity = packDownloader.activity;
            packImporter.folder = outputFile;
            packImporter.importPack(iResultListener);
        } catch (InterruptedException e) {
            AppLogger.logger.warn("interrupt: " + e.getMessage(), new Object[0]);
            Thread.currentThread().interrupt();
            new Thread(new BackgroundTask(packDownloader, 0)).start();
        } catch (Exception e2) {
            AppLogger.logger.warn("Failed to download pack: " + e2, new Object[0]);
            packDownloader.activity.runOnUiThread(new ExceptionRunnable(iResultListener, 1));
        }
    }

    public PackDownloadTask(PackDownloader packDownloader, ResultListener iResultListener) {
        downloader = packDownloader;
        callback = iResultListener;
    }
}
