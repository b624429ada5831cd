/*
 * Forwards export progress, from whatever thread reports it, to the wrapped listener on the
 * activity's UI thread by posting one ProgressRunnable per update.
 */
package app.encoder;

import android.app.Activity;

import callbacks.ExportProgressListener;

public final class ActivityProgressListener implements ExportProgressListener {
	public final Activity activity;
	public final ExportProgressListener listener;

	public ActivityProgressListener(Activity activity, ExportProgressListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public final void onProgress(float progress) {
		this.activity.runOnUiThread(new ProgressRunnable(listener, progress));
	}
}
