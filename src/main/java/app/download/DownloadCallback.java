package app.download;

/**
 * Told about the progress of the pack being downloaded, on the UI thread.
 */
public interface DownloadCallback {
    void onProgress(int percent);
}
