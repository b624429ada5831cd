/*
 * Moves face contour extraction on to the next detected face, or finishes once every face is done.
 * Each run frees the previous face bitmap and advances selectedFace. It then either extracts the
 * next contour, or counts the faces that have contours to choose an error, a single refinement or
 * a multiple-face choice. In that last branch it also releases the detector.
 */
package app.editor.overlay;

import com.obrara.cutmyfacecroppingtool.editview.FaceDetectTool;

import face.DetectedFace;

public final class StepAdvanceRunnable implements Runnable {
   public final FaceDetectTool editView;

   public StepAdvanceRunnable(FaceDetectTool tool) {
      this.editView = tool;
   }

   @Override
   public final void run() {
      // The bitmap is recycled only when it differs from the editor image, so the shown image
      // survives.
      if (this.editView.faceBitmap != null && this.editView.faceBitmap != this.editView.editView.image) {
         if (!this.editView.faceBitmap.isRecycled()) {
            this.editView.faceBitmap.recycle();
         }

         this.editView.faceBitmap = null;
      }

      FaceDetectTool tool = this.editView;
      ++tool.selectedFace;
      if (this.editView.selectedFace >= this.editView.faces.size()) {
         // Count the faces that produced a contour and remember the first one.
         int found = 0;
         DetectedFace firstFound = null;

         for(DetectedFace detected : this.editView.faces) {
            if (detected.contour != null) {
               if (firstFound == null) {
                  firstFound = detected;
               }

               ++found;
            }
         }

         this.editView.setButtonsEnabled(true);
         if (found == 0) {
            this.editView.showContourError();
         } else if (found == 1) {
            this.editView.refineContour(firstFound);
         } else {
            // With two or more faces, state 2 and these flags leave the choice of face to a later
            // tap.
            this.editView.state = 2;
            this.editView.multipleFaces = true;
            this.editView.pendingTap = true;
         }

         this.editView.detector.release();
      } else {
         FaceDetectTool.extractContour2(this.editView, this.editView.selectedFace);
      }

   }
}
