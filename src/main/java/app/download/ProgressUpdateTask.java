package app.download;

import app.language.LanguageScreen;

public final class ProgressUpdateTask implements Runnable {

    public final long downloadedTotal;
    public final int totalFileSize;
    public final PackDownloader downloader;

    @Override
    public final void run() {
        PackDownloader packDownloader = downloader;
        long j = downloadedTotal;
        int i = totalFileSize;
        DownloadCallback callback = packDownloader.listener;
        // The listener must be a LanguageScreen.DownloadProgressListener, or the cast throws.
        LanguageScreen.DownloadProgressListener outerVar = (LanguageScreen.DownloadProgressListener) callback;
        // Multiplied in long before dividing, so 512000 of 1024000 bytes gives 50.
        outerVar.outer.settingsFragment.progressIndicator.setProgress((int) ((j * 100) / i), true);
    }

    public ProgressUpdateTask(PackDownloader packDownloader, long j, int i) {
        this.downloader = packDownloader;
        this.downloadedTotal = j;
        this.totalFileSize = i;
    }
}
