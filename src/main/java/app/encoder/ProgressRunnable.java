/*
 * Holds one progress value and its listener so the call can be posted to another thread; each run
 * reports that captured value once.
 */
package app.encoder;

import callbacks.ExportProgressListener;

public final class ProgressRunnable implements Runnable {

	public final ExportProgressListener listener;
    public final float progress;

	public ProgressRunnable(ExportProgressListener listener, float progress) {
        this.listener = listener;
        this.progress = progress;
    }

    public final void run() {
		ExportProgressListener listener = this.listener;
		float progress = this.progress;

		listener.onProgress(progress);
    }
}
