/*
 * Runs on the UI thread after each chunk read and sends the listener the percent done, e.g. 512 of
 * 2048 bytes gives 25; a total of zero or less, such as -1 for an unknown length, sends nothing.
 */
package app.download;


public final class ProgressUpdateTask implements Runnable {

    public final long downloadedTotal;
    public final int totalFileSize;
    public final PackDownloader downloader;

    @Override
    public final void run() {
        if (totalFileSize > 0) {
            downloader.listener.onProgress((int) ((downloadedTotal * 100) / totalFileSize));
        }
    }

    public ProgressUpdateTask(PackDownloader packDownloader, long j, int i) {
        this.downloader = packDownloader;
        this.downloadedTotal = j;
        this.totalFileSize = i;
    }
}
