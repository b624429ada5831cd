/*
 * Draws an oval fitted to the bounds of the quad tool's handles and cuts that oval out of the
 * image. drawOverlay paints the outline and, in state 1, the outside area and the handles.
 * getOverlayBitmap builds the oval in image space and extracts it.
 */
package app.editor.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.cutmyfacecroppingtool.editview.EditView;
import com.obrara.cutmyfacecroppingtool.editview.QuadOverlayTool;

import app.geometry.ControlPoint;
import app.geometry.TransformMatrix;

public final class OvalOverlay extends QuadOverlayTool {
   public OvalOverlay(Context context, EditView view) {
      super(context, view);
      this.type = 2;
      this.name = context.getString(R.string.oval_overlay_name);
      this.actionLabel = this.context.getString(R.string.oval_overlay_op);
      this.editView.setPaintStyle(0);
   }

   @Override
   public final void drawOverlay(Canvas canvas) {
      if (this.handles != null) {
         Path path = new Path();
         path.addOval(this.getBounds(), Path.Direction.CW);
         // drawOutside runs first so the outline and handles are painted over it.
         if (this.state == 1) {
            this.drawOutside(canvas, path);
         }

         // The outline goes below or above the handles depending on their relative size.
         if (handleRadius < this.editView.strokeWidth) {
            this.drawPath(canvas, path);
         }

         if (this.state == 1) {
            this.drawHandles(canvas);
         }

         if (handleRadius >= this.editView.strokeWidth) {
            this.drawPath(canvas, path);
         }

      }
   }

   @Override
   public final Bitmap getOverlayBitmap() {
      if (this.handles == null) {
         return null;
      } else {
         // The oval is built from the handles in image coordinates, then the handles are mapped back.
         TransformMatrix inverse = new TransformMatrix();
         this.editView.imageMatrix.invert(inverse);
         ControlPoint[] handles = this.handles;
         // The point buffer needs two floats per handle.
         inverse.transformPoints(handles, this.ensurePointBuffer(handles.length * 2));
         Path path = new Path();
         path.addOval(this.getBounds(), Path.Direction.CW);
         TransformMatrix matrix = this.editView.imageMatrix;
         ControlPoint[] points = this.handles;
         // Mapping the handles back with imageMatrix must follow, or later drawOverlay calls would
         // place them in image coordinates.
         matrix.transformPoints(points, this.ensurePointBuffer(points.length * 2));
         return this.extractRegion(path);
      }
   }
}
