package app.download;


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
        // Multiplied in long before dividing, so 512000 of 1024000 bytes gives 50.
        if (i > 0) {
            callback.onProgress((int) ((j * 100) / i));
        }
    }

    public ProgressUpdateTask(PackDownloader packDownloader, long j, int i) {
        this.downloader = packDownloader;
        this.downloadedTotal = j;
        this.totalFileSize = i;
    }
}
