/*
 * Runs contour extraction for the currently selected face of the given tool. Unlike
 * StepAdvanceRunnable, it neither advances the selection nor frees bitmaps.
 */
package app.editor.overlay;

import com.obrara.cutmyfacecroppingtool.editview.FaceDetectTool;

public final class StepRunnable implements Runnable {
   public final FaceDetectTool editView;

   public StepRunnable(FaceDetectTool tool) {
      this.editView = tool;
   }

   @Override
   public final void run() {
      FaceDetectTool tool = this.editView;
      FaceDetectTool.extractContour2(tool, tool.selectedFace);
   }
}
