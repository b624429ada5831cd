package app.download;

import android.app.Activity;
import android.util.Pair;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

import logging.AppLogger;
import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;

/**
 * Class that will download the language pack from server
 */

public final class PackDownloader {

    public final PackRepository packRepo;
    public final StickerRepository stickerRepo;
    public final ConfigurationRepository configRepo;

    public Activity activity;
    /**
     * Must be set before PackDownloadTask runs, since it passes these urls on.
     */
    public Pair<String, String> urls;
    /**
     * Must be set before downloadTo runs; its loop checks this thread, not the current one.
     */
    public Thread downloadThread;
    /**
     * Progress is posted only while this is non-null, and then activity must be non-null too.
     */
    public DownloadCallback listener;



    public PackDownloader() {
        packRepo = PackRepository.getInstance();
        stickerRepo = StickerRepository.getInstance();
        configRepo = ConfigurationRepository.getInstance();
        urls = null;
    }

    /**
     * Get pack size in bytes
     *
     * @param url pack url
     * @return Pack size in bytes
     * @throws IOException exception if file does not exists on server
     */
    public static long fetchContentLength(String url) throws IOException {

        // Create a URL for the desired page
        URL url2 = new URL(url);

        // Open a connection to that source
        HttpURLConnection urlConnection = (HttpURLConnection) url2.openConnection();
        try {

        // Trying to retrieve data from the source. If there
        // is no connection, this line will fail
        urlConnection.connect();
        if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("Server returned HTTP " + urlConnection.getResponseCode()
                    + " " + urlConnection.getResponseMessage());
        } else {
            // HttpURLConnection reports -1 when the length is unknown.
            return urlConnection.getContentLength();
        }
        } finally {
            urlConnection.disconnect();
        }
    }

    /**
     * Downloads a pack file to the desired path. If 'urls.first' fails.
     * Try to download from urls.second
     *
     * @param urls           first download url, second if the first fails
     * @param destinationDir file path to save the pack to
     * @throws IOException          if file does not exists in any url
     * @throws InterruptedException if thread gets interrupted
     */
    public final void downloadWithFallback(Pair<String, String> urls, String destinationDir) throws IOException, InterruptedException {
        try {
            downloadTo(urls.first, destinationDir);
        } catch (InterruptedIOException e) {
            throw new InterruptedException();
        } catch (IOException e) {
            AppLogger.logger.warn("Failed to download pack from base url: " + e, new Object[0]);
            // A failure here propagates to the caller.
            downloadTo(urls.second, destinationDir);
        }
    }

    /**
     * Downloads a pack file to the desired path
     *
     * @param url            url to download the pack file
     * @param destinationDir file path to save the pack to
     * @throws IOException          is file does not exists on server
     * @throws InterruptedException if the thread is interrupted
     */
    public final void downloadTo(String url, String destinationDir) throws IOException, InterruptedException {
        URL url2 = new URL(url);

        // Open a connection to that source
        HttpURLConnection urlConnection = (HttpURLConnection) url2.openConnection();

        // Trying to retrieve data from the source. If there
        // is no connection, this line will fail
        urlConnection.connect();
        if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("Server returned HTTP " + urlConnection.getResponseCode()
                    + " " + urlConnection.getResponseMessage());
        }

        // -1 when the server sends no length or the length exceeds the int range.
        int totalFileSize = urlConnection.getContentLength();

        BufferedInputStream bufferedInputStream = new BufferedInputStream(url2.openStream());
        FileOutputStream outputStream = null;
        try {
        // Overwrites any file already at this path.
        outputStream = new FileOutputStream(destinationDir);

        byte buf[] = new byte[1024];
        long downloadedTotal = 0;
        int count;

        while ((count = bufferedInputStream.read(buf, 0, 1024)) != -1) {
            // Checked between reads, so an interrupt stops the copy within one 1024-byte chunk.
            if (downloadThread.isInterrupted()) throw new InterruptedException("Thread interrupted");

            // read may return fewer than 1024 bytes, so only count bytes are written.
            outputStream.write(buf, 0, count);
            downloadedTotal += count;

            if (listener != null) {
                // One UI post per chunk: a 1 MB file queues at least 1024 progress updates.
                activity.runOnUiThread(new ProgressUpdateTask(this, downloadedTotal, totalFileSize));
            }
        }
        } finally {
            try {
                if (outputStream != null) outputStream.close();
            } finally {
                bufferedInputStream.close();
            }
        }
    }
}
