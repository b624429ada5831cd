/*
 * Accepts conversion and export progress values and ignores them.
 */
package app.editor;

import callbacks.ExportProgressListener;

public final class ProgressListener implements ExportProgressListener {
    @Override
    public final void onProgress(float f) {
    }
}
