/*
 * Delivers the size read from a pack's first URL to the callback's fragment in whole megabytes;
 * the callback must be a SizeCallbackAdapter, or the cast throws.
 */
package app.language;

import app.download.SizeCallback;

public final class PackSizeUpdater implements Runnable {

    public final SizeCallback callback;
    public final long sizeBytes;

    public PackSizeUpdater(SizeCallback callback, long sizeBytes) {
        this.callback = callback;
        this.sizeBytes = sizeBytes;
    }

    @Override
    public final void run() {
        SizeCallback callback = this.callback;
        long sizeBytes = this.sizeBytes;
        SizeCallbackAdapter adapter = (SizeCallbackAdapter) callback;
        long sizeMB = sizeBytes / 1024L / 1024L;
        // Skipped when fragment.z() is false by the time the post runs.
        if (adapter.fragment.z()) {
            DefaultStickersFragment.updateSize(adapter.fragment, sizeMB);
        }

    }
}
