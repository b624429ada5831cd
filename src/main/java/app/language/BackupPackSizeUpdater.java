/*
 * Delivers a pack size read from the backup URL to the callback's fragment in whole megabytes; the
 * callback must be a SizeCallbackAdapter, or the cast throws ClassCastException.
 */
package app.language;

import app.download.SizeCallback;

public final class BackupPackSizeUpdater implements Runnable {

    public final SizeCallback callback;
    public final long sizeBytes;

    public BackupPackSizeUpdater(SizeCallback callback, long sizeBytes) {
        this.callback = callback;
        this.sizeBytes = sizeBytes;
    }

    @Override
    public final void run() {
        SizeCallback callback = this.callback;
        long sizeBytes = this.sizeBytes;
        SizeCallbackAdapter adapter = (SizeCallbackAdapter) callback;
        // Integer division truncates, so 5,767,168 bytes gives 5632 KB and then 5 MB, and anything
        // under 1,048,576 bytes shows as 0.
        long sizeMB = sizeBytes / 1024L / 1024L;
        if (adapter.fragment.z()) {
            DefaultStickersFragment.updateSize(adapter.fragment, sizeMB);
        }
    }
}
