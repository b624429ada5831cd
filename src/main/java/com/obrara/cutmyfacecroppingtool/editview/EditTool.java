/*
 * Provides the shared base for tools that work on an EditView's image. The constructor puts the
 * view in draw mode 0 with no added matrix. The touch, tap and matrix hooks do nothing here;
 * subclasses override the ones they need. setup runs reset, so activating a tool restarts whatever
 * state its reset rebuilds. The final helpers turn a list of ControlPoints into a closed or
 * smoothed Path and cut the region inside a path out of the view's image. The inner parameter
 * classes tie an OverlayParam to the view's line width or colours, and each setter redraws the
 * view.
 */
package com.obrara.cutmyfacecroppingtool.editview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.obrara.animatext.stickers_maker.R;

import java.util.List;

import app.geometry.ControlPoint;
import app.geometry.FloatPoint;
import app.geometry.TransformMatrix;
import app.editor.overlay.BorderOverlay;
import app.editor.overlay.FilterOverlay;
import app.editor.overlay.OverlayConstants;
import app.editor.overlay.OverlayParam;

/**
 * Base class for editing tools.
 */
public class EditTool {
	// overlay type
	public int type = 0;
	// name of overlay
	public String name = "";
	// action label in overlay list
	public String actionLabel = "Apply";
	/**
	 * Tool-specific status code that the base class never reads; FaceDetectTool stores 0, 1 or 2
	 * here and reports it through getState.
	 */
	public int state;
	// owner listener
	public EditView.EditViewListener listener = null;
	/** Reference to view */
	public EditView editView;
	/** Reference to context */
	public Context context;
	/** Stroke point buffer */
	public float[] points = new float[10000];
	
	/**
	 * Standard constructor.
	 * @param context associated context
	 * @param editView associated view
	 */
	public EditTool(Context context, EditView editView) {
		this.context = context;
		this.editView = editView;
		// Each new tool leaves the view in draw mode 0 with no added matrix, whatever the previous
		// tool had set.
		editView.setDrawMode(0);
		this.editView.setAddMatrix(null);
	}
	
	public boolean isFreehand() {
		return this instanceof FilterOverlay;
	}
	
	public boolean isBrushTool() {
		return this instanceof BorderOverlay;
	}
	public void onTouchDown(FloatPoint touch) {}
	public void onTouchStart() {}
	public void onTouchEnd() {}
	public void onTouchMove(FloatPoint touch) {}
	/**
	 * Notify of change in transform matrix.
	 * @param old current matrix
	 * @param next target matrix
	 */
	public void onMatrixChanged(TransformMatrix old, TransformMatrix next) {}
	/**
	 * Notify of <b>tap</b> on screen.
	 * @param touch point on screen
	 */
	public void onTap(FloatPoint touch) { }
	public void drawOverlay(Canvas canvas) {}
	/**
	 * `throw null` raises a NullPointerException, so any tool that is asked for an overlay bitmap,
	 * parameters or a restore must override that method.
	 */
	public Bitmap getOverlayBitmap() { throw null; }
	
	public void reset() {}
	/** Called when the tool is activated by the view; starts the tool from its initial state. */
	public void setup() {
		// Subclass reset logic runs here too; FaceDetectTool's reset restarts face detection.
		reset();
	}
	/**
	 * A null result from either getter means the tool has no stored points or state to save.
	 */
	public float[] getPoints() { return null; }
	public int[] getState() { return null; }
	public void restoreState(int[] sstate, float[] spoints) { throw null; }
	/**
	 * Check if the tool supports clear operation.
	 * @return true for clearable tool
	 */
	public boolean canClear() {
		return true;
	}
	public void clear2() {}
	/**
	 * Check if the tool supports apply (accept) operation.
	 * @return true for applicable tool
	 */
	public boolean canApply() {
		return true;
	}
	/**
	 * Get editing parameters.
	 */
	public OverlayParam[] getParams() { throw null; }
	public void onActivate() {}
	public void onDeactivate() {}
	public void release() {}
	/** Retrieves the image being edited.*/
	public Bitmap getImage() {
		return editView.image;
	}
	/** Ensure an extended capacity of stroke point buffer.*/
	public final float[] ensurePointBuffer(int size) {
		// The buffer grows only when it is too small, and it gets 2000 floats of slack; e.g.
		// length 10000 and a request for 12000 give a new array of 14000. Old contents are not
		// copied, so callers must refill it.
		if (points.length >= size) {
			return points;
		}
		points = new float[size + 2000];
		return points;
	}

	/**
	 * Draws straight segments through each point in order and a final segment back to the first
	 * point, closing the outline. An empty list fails at get(0).
	 */
	public final Path buildPath(List<ControlPoint> stroke) {
		Path path = new Path();
		path.moveTo(stroke.get(0).x, stroke.get(0).y);
		for (int k = 1; k < stroke.size(); k++) {
			path.lineTo(stroke.get(k).x, stroke.get(k).y);
		}
		path.lineTo(stroke.get(0).x, stroke.get(0).y);
		return path;
	}

	/**
	 * Each point becomes the control point of a quadratic curve that ends halfway to the next
	 * point. For (0,0),(10,0),(10,10) the calls are quadTo(0,0,5,0) and then quadTo(10,0,10,5).
	 * The path ends at (10,5) rather than at the last point, and it is not closed.
	 */
	public final Path buildSmoothPath(List<ControlPoint> stroke) {
		Path path = new Path();
		FloatPoint p0 = stroke.get(0);
		float xc = p0.x;
		float yc = p0.y;
		path.moveTo(xc, yc);
		for (int id = 1; id < stroke.size(); id++) {
			FloatPoint pc = stroke.get(id);
			float xnew = (xc + pc.x) / 2f;
			float ynew = (yc + pc.y) / 2f;
			path.quadTo(xc, yc, xnew, ynew);
			xc = pc.x;
			yc = pc.y;
		}
		return path;
	}

	/**
	 * The stroke width w is baseStrokeWidth divided by relativeScale. The path bounds are shrunk
	 * by w/2 on each side and clamped to the image. For example, x bounds 100..300 with w=8 give
	 * left 104 and width 192. When the shrunk width or height rounds below 1, null is returned and
	 * the image is not copied.
	 */
	public final Bitmap extractRegion(Path path) {
		RectF bounds = new RectF();
		path.computeBounds(bounds, true);
		float w = (editView.baseStrokeWidth / editView.relativeScale);
		float outer = w / 2f;
		float left = Math.max(0f, bounds.left + outer);
		float right = bounds.right - outer;
		float top = Math.max(0f, bounds.top + outer);
		float bottom = bounds.bottom - outer;
		left = Math.max(0f, left);
		right = Math.min(editView.image.getWidth(), right);
		top = Math.max(0f, top);
		bottom = Math.min(editView.image.getHeight(), bottom);
		int x = Math.round(left);
		int y = Math.round(top);
		int width = Math.round(right - left);
		int height = Math.round(bottom - top);
		Bitmap bitmap = null;
		if (width >= 1 && height >= 1) {
			bitmap = editView.image.copy(Bitmap.Config.ARGB_8888, true);
			bitmap.setHasAlpha(true);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			// INVERSE_WINDING fills everything outside the path, so the CLEAR mode makes all of it
			// transparent.
			path.setFillType(Path.FillType.INVERSE_WINDING);
			canvas.drawPath(path, paint);
			// With the CLEAR mode the colour has no effect. Stroking the outline at width w also
			// erases a band w/2 wide just inside the path, which matches the bounds shrink above.
			paint.setColor(0x00000000);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(w);
			// Paint style 1 gives square joins and caps; any other style gives round ones.
			if (editView.getPaintStyle() == 1) {
				paint.setStrokeJoin(Paint.Join.MITER);
				paint.setStrokeCap(Paint.Cap.SQUARE);
			} else {
				paint.setStrokeJoin(Paint.Join.ROUND);
				paint.setStrokeCap(Paint.Cap.ROUND);
			}
			// The caller's path is left with WINDING fill after this call.
			path.setFillType(Path.FillType.WINDING);
			canvas.drawPath(path, paint);
			// Crop box example: x=104 gives l=99 and r = min(bitmap width, 99+192+10 = 301).
			int edge = 5; //5 pixel edge around
			int l = Math.max(0, x - edge);
			int t = Math.max(0, y - edge);
			int r = Math.min(bitmap.getWidth(), l + width + 2 * edge);
			int b = Math.min(bitmap.getHeight(), t + height + 2 * edge);
			// The crop becomes the result and the full-size copy is recycled at once.
			Bitmap slice = Bitmap.createBitmap(bitmap, l, t, r - l, b - t);
			bitmap.recycle();
			bitmap = slice;
			bitmap.setHasAlpha(true);
		}
		return bitmap;
	}

	/**
	 * A float parameter (paramType 1) bound to the view's lineWidth. As an inner class it uses the
	 * enclosing tool's context and editView.
	 */
	public final class LineWidthParam extends OverlayParam {
		public LineWidthParam() {
			paramType = 1;
			label = context.getString(R.string.line_width_param_name);
			minValue = 4.0f;
			maxValue = 0.1f;
			defaultFloatValue = OverlayConstants.defaultScale;
		}
		@Override
		public final float getFloatValue() {
			return editView.lineWidth;
		}
		@Override
		public final void setFloatValue(float floatValue) {
			editView.setLineWidth(floatValue);
			editView.invalidate();
		}
	}

	/**
	 * A colour parameter (paramType 3) bound to the view's outlineColor.
	 */
	public final class OutlineColorParam extends OverlayParam {
		public OutlineColorParam() {
			paramType = 3;
			label = context.getString(R.string.outline_color_param_name);
			defaultIntValue = OverlayConstants.primaryColor;
		}
		@Override
		public final int getIntValue() {
			return editView.outlineColor;
		}
		@Override
		public final void setIntValue(int intValue) {
			editView.setOutlineColor(intValue);
			editView.invalidate();
		}
	}

	/**
	 * A colour parameter (paramType 3) bound to the view's shapeColor.
	 */
	public final class ShapeColorParam extends OverlayParam {
		public ShapeColorParam() {
			paramType = 3;
			label = context.getString(R.string.shape_color_param_name);
			defaultIntValue = OverlayConstants.secondaryColor;
		}
		@Override
		public final int getIntValue() {
			return editView.shapeColor;
		}
		@Override
		public final void setIntValue(int intValue) {
			editView.setShapeColor(intValue);
			editView.invalidate();
		}
	}
}
