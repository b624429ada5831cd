/*
 * Draws a border or a soft feathered edge around the shape of an image. The constructor copies the
 * image into a larger transparent buffer with equal margins and shows that buffer in the editor.
 * reset traces contours from the buffer, and drawBorder repaints the buffer from those contours
 * and the original image whenever a setting changes. The settings live in static fields shared by
 * every instance, so the three parameter classes and restoreState write them and then redraw.
 * getState and getPoints encode the settings and contours in a form restoreState reads back, and
 * getOverlayBitmap crops the buffer around the contours.
 */
package app.editor.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.cutmyfacecroppingtool.editview.EditView;

import app.drawing.BorderDetector;
import app.geometry.ControlPoint;

import java.util.ArrayList;
import java.util.List;

public final class BorderOverlay extends FreehandOverlay {
   /**
    * Each entry is one contour, a list of ControlPoint in buffer coordinates. reset and
    * restoreState replace the whole list rather than editing it.
    */
   public ArrayList strokes = new ArrayList();
   public Paint strokePaint;
   public Paint blurPaint;
   /**
    * Padded ARGB_8888 bitmap shown in the editor while the overlay is in use. drawBorder repaints
    * it in full, and onActivate recycles it and sets it to null.
    */
   public Bitmap buffer;
   public Canvas bufferCanvas;
   /**
    * The unpadded image taken from the editor at construction. It is redrawn into the buffer on
    * every drawBorder and is what getImage returns.
    */
   public Bitmap sourceBitmap;
   public Paint bitmapPaint;
   /**
    * These settings are static, so mode, width ratio and colour carry over to the next
    * BorderOverlay. maxSize, padding, featherWidth and strokeWidth are recomputed from each new
    * image in the constructor.
    */
   public static int borderMode;
   public static float maxSize;
   public static float widthRatio;
   public static float strokeWidth;
   public static float defaultWidthRatio;
   public static float featherWidth;
   public static float featherRatio;
   public static int borderColor;
   public static float padding;

   static {
      // With basePadding at 5 this gives 5 * 2 / 100 = 0.1, a stroke one tenth of the image's
      // longer side.
      defaultWidthRatio = OverlayConstants.basePadding * 2.0F / 100.0F;
      widthRatio = defaultWidthRatio;
      borderColor = OverlayConstants.defaultColor;
   }

   public BorderOverlay(Context context, EditView view) {
      super(context, view);
      this.type = 5;
      this.name = this.context.getString(R.string.border_overlay_name);
      this.actionLabel = this.context.getString(R.string.border_overlay_op);
      float width = (float)this.editView.image.getWidth();
      float height = (float)this.editView.image.getHeight();
      // The longer side drives every size below. A 1000 x 800 image gives maxSize 1000, padding
      // 400 and, at the default ratio, strokeWidth 100.
      maxSize = Math.max(width, height);
      featherRatio = 40.0F / 100.0F;
      featherWidth = 8.0F / maxSize * featherRatio;
      padding = maxSize * featherRatio;
      strokeWidth = widthRatio * maxSize;
      this.strokePaint = new Paint();
      this.strokePaint.setAntiAlias(true);
      this.strokePaint.setDither(true);
      this.strokePaint.setColor(borderColor);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
      this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
      this.blurPaint = new Paint();
      this.blurPaint.setAntiAlias(true);
      this.blurPaint.setDither(true);
      // DST_IN keeps destination pixels only in proportion to the source alpha. With a fully
      // transparent colour, this stroke removes the image pixels it covers, and the blur mask set
      // in updateStrokeWidth softens that edge.
      this.blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      this.blurPaint.setColor(0);
      this.blurPaint.setStyle(Paint.Style.STROKE);
      this.blurPaint.setStrokeJoin(Paint.Join.ROUND);
      this.blurPaint.setStrokeCap(Paint.Cap.ROUND);
      this.bitmapPaint = new Paint();
      // The paints keep their own copy of the width, so this must run once they exist and again
      // whenever strokeWidth changes.
      this.updateStrokeWidth();
      this.editView.setDrawMode(2);
      this.sourceBitmap = this.editView.image;
      // Each side grows by padding plus 10 pixels. For 1000 x 800 and padding 400 the buffer is
      // 1410 x 1210, and the offset of 205 leaves 205 pixels on every side.
      int bufferWidth = (int)Math.ceil((double)((float)this.sourceBitmap.getWidth() + padding)) + 10;
      int bufferHeight = (int)Math.ceil((double)((float)this.sourceBitmap.getHeight() + padding)) + 10;
      this.buffer = Bitmap.createBitmap(bufferWidth, bufferHeight, Bitmap.Config.ARGB_8888);
      this.buffer.setHasAlpha(true);
      this.bufferCanvas = new Canvas(this.buffer);
      // The source image sits centred inside the padded buffer.
      float offset = 5.0F + padding / 2.0F;
      this.bufferCanvas.drawBitmap(this.sourceBitmap, offset, offset, this.bitmapPaint);
      // From here editView.image is the buffer, so reset traces contours in buffer coordinates and
      // getOverlayBitmap can crop the buffer with them.
      this.editView.setImage(this.buffer);
   }

   /**
    * Joins the contours into one path of open polylines. Contours that are null or have fewer than
    * two points are skipped, and the result is null when none is usable, for example for an empty
    * list.
    */
   public final Path buildContoursPath(List<List<ControlPoint>> contours) {
      Path path = null;

      for(int index = 0; index < contours.size(); ++index) {
         List<ControlPoint> contour = contours.get(index);
         if (contour != null && contour.size() > 1) {
            Path contourPath = new Path();
            contourPath.moveTo(contour.get(0).x, contour.get(0).y);

            for(int pointIndex = 1; pointIndex < contour.size(); ++pointIndex) {
               contourPath.lineTo(contour.get(pointIndex).x, contour.get(pointIndex).y);
            }

            if (path == null) {
               path = contourPath;
            } else {
               path.addPath(contourPath);
            }
         }
      }

      return path;
   }

   /**
    * Rebuilds the buffer from scratch on each call, so any setting change can simply call it
    * again. In colour mode the image, drawn last with normal blending, hides the stroke wherever
    * the image is opaque.
    */
   public final void drawBorder(Canvas canvas) {
      if (this.buffer != null && this.bufferCanvas != null) {
         // Clearing first keeps earlier borders from piling up when the width shrinks or the mode
         // changes.
         this.buffer.eraseColor(0);
         // In feather mode the image is drawn first so the blurred stroke can cut into it.
         if (borderMode == 1) {
            float offset = 5.0F + padding / 2.0F;
            this.bufferCanvas.drawBitmap(this.sourceBitmap, offset, offset, this.bitmapPaint);
         }

         Path path = this.buildContoursPath(this.strokes);
         this.updateStrokeWidth();
         if (path != null) {
            path.setFillType(Path.FillType.WINDING);
            // A width of zero skips the stroke, so the buffer then holds just the image in either
            // mode.
            if (strokeWidth > 0.0F) {
               Paint paint;
               if (borderMode == 0) {
                  paint = this.strokePaint;
               } else {
                  paint = this.blurPaint;
               }

               // The stroke goes to the canvas argument while the image goes to bufferCanvas.
               // Every caller in this class passes bufferCanvas, so both land on the buffer.
               canvas.drawPath(path, paint);
            }
         }

         // In color mode the image is drawn over the stroke.
         if (borderMode == 0) {
            float offset = 5.0F + padding / 2.0F;
            this.bufferCanvas.drawBitmap(this.sourceBitmap, offset, offset, this.bitmapPaint);
         }

      }
   }

   @Override
   public final void reset() {
      // Contours are traced from the buffer currently shown, and each one is then passed through
      // smooth and removeClose.
      this.strokes = (ArrayList)BorderDetector.extractContours(this.editView.image, 64);
      if (!this.strokes.isEmpty()) {
         // The spacing never drops below 3 pixels: a sampleSpacing * relativeScale of 1.2 gives 3,
         // while 6 gives 6.
         float minDistance = Math.max(3.0F, sampleSpacing * this.editView.relativeScale);

         for(List contour : (ArrayList<List>)this.strokes) {
            this.smooth(contour);
            this.removeClose(contour, minDistance);
         }
      }

      // Redraws, then repaints the view and records the result. This runs even when no contour was
      // found.
      this.drawBorder(this.bufferCanvas);
      this.editView.invalidate();
      this.editView.storeFinalState();
   }

   @Override
   public final void restoreState(int[] state, float[] points) {
      // Strokes are always cleared, so null or empty input leaves no border.
      this.strokes = new ArrayList();
      // Settings are read only when both arrays are non-empty. Otherwise the current static
      // settings stay and the border is drawn with no strokes.
      if (state != null && state.length > 0 && points != null && points.length > 0) {
         borderMode = state[0];
         // The width is stored in thousandths: 100 becomes 0.1, which on a 1000-pixel image gives
         // a 100-pixel stroke.
         widthRatio = (float)state[1] / 1000.0F;
         strokeWidth = widthRatio * maxSize;
         this.updateStrokeWidth();
         borderColor = state[2];
         this.strokePaint.setColor(borderColor);
         // state[3] strokes follow, and state[4 + i] is the point count of stroke i. Each point
         // takes two floats in points.
         int strokeCount = state[3];
         int start = 0;

         for(int index = 0; index < strokeCount; ++index) {
            // For counts 3 and 5, the first stroke covers floats 0 to 6 and the second covers
            // floats 6 to 16. start always resumes where the previous stroke stopped.
            int end = state[index + 4] * 2 + start;
            List<ControlPoint> contour = ControlPoint.pointsFromArray(points, start, end);
            this.strokes.add(contour);
            start = end;
         }

      }

      this.drawBorder(this.bufferCanvas);
   }

   /**
    * Pushes the static strokeWidth into both paints. The blur radius is half the width, so a
    * 100-pixel stroke fades over a 50-pixel radius.
    */
   public final void updateStrokeWidth() {
      this.strokePaint.setStrokeWidth(strokeWidth);
      this.blurPaint.setStrokeWidth(strokeWidth);
      this.blurPaint.setMaskFilter(new BlurMaskFilter(strokeWidth / 2.0F, BlurMaskFilter.Blur.NORMAL));
   }

   @Override
   public final boolean isFreehand() {
      // True only while there is at least one contour.
      return this.strokes != null && !this.strokes.isEmpty();
   }

   @Override
   public final Bitmap getOverlayBitmap() {
      RectF bounds = new RectF();
      // halfStroke is how far a colour-mode stroke reaches past the contour line.
      float halfStroke = strokeWidth / 2.0F;
      Path path = this.buildContoursPath(this.strokes);
      path.computeBounds(bounds, true);
      // The bounds get a 5-pixel margin, plus half the stroke in colour mode. For example, contour
      // bounds from 100 to 300 with a 100-pixel stroke become 45 to 355.
      float left = bounds.left - 5.0F;
      float top = bounds.top - 5.0F;
      float right = bounds.right + 5.0F;
      float bottom = bounds.bottom + 5.0F;
      if (borderMode == 0) {
         left -= halfStroke;
         top -= halfStroke;
         right += halfStroke;
         bottom += halfStroke;
      }

      // Clamping keeps the crop inside the buffer, since Bitmap.createBitmap throws when the
      // region falls outside its source.
      bounds.left = Math.max(0.0F, left);
      bounds.top = Math.max(0.0F, top);
      bounds.right = Math.min((float)this.buffer.getWidth(), right);
      bounds.bottom = Math.min((float)this.buffer.getHeight(), bottom);
      int cropX = Math.round(bounds.left);
      int cropY = Math.round(bounds.top);
      int cropWidth = Math.round(bounds.right - bounds.left);
      int cropHeight = Math.round(bounds.bottom - bounds.top);
      Bitmap bitmap = Bitmap.createBitmap(this.buffer, cropX, cropY, cropWidth, cropHeight);
      bitmap.setHasAlpha(true);
      return bitmap;
   }

   @Override
   public final float[] getPoints() {
      if (this.strokes != null) {
         int strokeCount = this.strokes.size();
         if (strokeCount > 0) {
            int pointCount = 0;

            for(int index = 0; index < strokeCount; ++index) {
               pointCount += ((List)this.strokes.get(index)).size();
            }

            // Flattens every contour into x, y pairs in list order, matching the per-stroke counts
            // that getState writes, so restoreState can split them again. Returns null when there
            // are no strokes.
            float[] points = new float[2 * pointCount];
            int offset = 0;

            for(int index = 0; index < strokeCount; ++index) {
               List contour = (List)this.strokes.get(index);
               ControlPoint.writeListToArray(contour, points, offset);
               offset += contour.size() * 2;
            }

            return points;
         }
      }

      return null;
   }

   @Override
   public final int[] getState() {
      if (this.strokes != null) {
         int strokeCount = this.strokes.size();
         if (strokeCount > 0) {
            // Mode, width ratio in thousandths, color, stroke count, then the point count of each stroke.
            int[] state = new int[strokeCount + 4];
            state[0] = borderMode;
            state[1] = Math.round(widthRatio * 1000.0F);
            state[2] = borderColor;
            state[3] = strokeCount;

            for(int index = 0; index < strokeCount; ++index) {
               state[index + 4] = ((List)this.strokes.get(index)).size();
            }

            return state;
         }
      }

      return null;
   }

   @Override
   public final OverlayParam[] getParams() {
      // Each call builds new parameter objects. They read and write the static fields, so they
      // need no stored values of their own.
      return new OverlayParam[]{new BorderOverlay.BorderModeParam(), new BorderOverlay.BorderWidthParam(), new BorderOverlay.BorderColorParam()};
   }

   @Override
   public final Bitmap getImage() {
      // Returns the unpadded image, not the buffer being shown.
      return this.sourceBitmap;
   }

   @Override
   public final void onActivate() {
      // Frees the buffer and shows the original again. drawBorder does nothing while the buffer
      // is null.
      this.buffer.recycle();
      this.buffer = null;
      this.editView.setImage(this.sourceBitmap);
   }

   /**
    * Colour setting: writes the static colour and the stroke paint, then redraws. The new colour
    * shows only in colour mode, since feather mode paints with blurPaint.
    */
   public final class BorderColorParam extends OverlayParam {
      public BorderColorParam() {
         this.paramType = 3;
         this.label = BorderOverlay.this.context.getString(R.string.border_color_param_name);
         this.defaultIntValue = OverlayConstants.defaultColor;
      }

      @Override
      public final int getIntValue() {
         return BorderOverlay.borderColor;
      }

      @Override
      public final void setIntValue(int color) {
         BorderOverlay.borderColor = color;
         BorderOverlay.this.strokePaint.setColor(color);
         BorderOverlay.this.drawBorder(BorderOverlay.this.bufferCanvas);
         BorderOverlay.this.editView.invalidate();
         BorderOverlay.this.editView.storeFinalState();
      }
   }

   /**
    * Mode setting with two options. Index 0 selects the coloured stroke in drawBorder, and index 1
    * the blurred, erasing stroke.
    */
   public final class BorderModeParam extends OverlayParam {
      public BorderModeParam() {
         this.paramType = 4;
         this.label = BorderOverlay.this.context.getString(R.string.border_mode_param_name);
         this.options = new String[]{BorderOverlay.this.context.getString(R.string.border_color_mode), BorderOverlay.this.context.getString(R.string.border_feather_mode)};
         this.defaultIntValue = 0;
      }

      @Override
      public final int getIntValue() {
         return BorderOverlay.borderMode;
      }

      @Override
      public final void setIntValue(int mode) {
         BorderOverlay.borderMode = mode;
         BorderOverlay.this.drawBorder(BorderOverlay.this.bufferCanvas);
         BorderOverlay.this.editView.invalidate();
         BorderOverlay.this.editView.storeFinalState();
      }
   }

   /**
    * Width setting, as a fraction of the image's longer side.
    */
   public final class BorderWidthParam extends OverlayParam {
      public BorderWidthParam() {
         this.paramType = 1;
         this.label = BorderOverlay.this.context.getString(R.string.border_width_param_name);
         this.minValue = BorderOverlay.featherRatio;
         this.maxValue = BorderOverlay.featherWidth;
         this.defaultFloatValue = BorderOverlay.defaultWidthRatio;
      }

      @Override
      public final float getFloatValue() {
         return BorderOverlay.widthRatio;
      }

      @Override
      public final void setFloatValue(float ratio) {
         // setFloatValue converts the ratio to pixels, for example 0.05 on a 1000-pixel image
         // gives a 50-pixel stroke. strokeWidth must be set before updateStrokeWidth, which copies
         // it into the paints.
         BorderOverlay.widthRatio = ratio;
         BorderOverlay.strokeWidth = ratio * BorderOverlay.maxSize;
         BorderOverlay.this.updateStrokeWidth();
         BorderOverlay.this.drawBorder(BorderOverlay.this.bufferCanvas);
         BorderOverlay.this.editView.invalidate();
         BorderOverlay.this.editView.storeFinalState();
      }
   }
}
