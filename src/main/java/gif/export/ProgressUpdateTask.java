/*
 * Carries one progress fraction to an ExportProgressListener. GifExportTask posts it to the UI
 * thread after each encoded frame, so onProgress runs there.
 */
package gif.export;

import callbacks.ExportProgressListener;

public final class ProgressUpdateTask implements Runnable {
   public final ExportProgressListener progressListener;
   public final float progress;

   @Override
   public final void run() {
      ExportProgressListener listener = this.progressListener;
      float value = this.progress;
      listener.onProgress(value);
   }

   public ProgressUpdateTask(ExportProgressListener progressListener, float progress) {
      this.progressListener = progressListener;
      this.progress = progress;
   }
}
