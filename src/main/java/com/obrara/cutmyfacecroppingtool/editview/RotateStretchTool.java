/*
 * Rotates and stretches the editor's image about the centre of a square work canvas, then bakes
 * the result into a cropped bitmap. The constructor draws the source into the middle of a square
 * bitmap as wide as the source's diagonal, so any rotation fits inside it. It also places handles
 * on the source's corners and edge midpoints. Touches and the param classes change only
 * rotationAngle and stretchScale, and updateMatrix rebuilds displayMatrix from them. The edit view
 * receives displayMatrix as a preview matrix. getOverlayBitmap draws the same transform into the
 * work bitmap and crops it. onActivate recycles the work bitmap and shows the source again, so
 * getOverlayBitmap has to run before it.
 */
package com.obrara.cutmyfacecroppingtool.editview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.obrara.animatext.stickers_maker.R;

import java.util.ArrayList;
import java.util.List;

import display.DisplayUtils;
import app.drawing.BorderDetector;
import app.geometry.ControlPoint;
import app.geometry.FloatPoint;
import app.geometry.TransformMatrix;
import app.editor.overlay.OverlayParam;

public final class RotateStretchTool extends QuadOverlayTool{
	public final class AngleParam extends OverlayParam {
		public AngleParam() {
			paramType = 1;
			label = context.getString(R.string.rotate_stretch_angle_param_name);
			minValue = 180;
			maxValue = -180;
			defaultFloatValue = 0f;
		}
		
		@Override
		public final float getFloatValue() {
			return rotationAngle;
		}
		
		@Override
		public final void setFloatValue(float val) {
			// normalizeAngle maps any angle into (-180, 180], so the slider value stays in the
			// range it shows.
			rotationAngle = normalizeAngle(val);
			updateMatrix();
			editView.setAddMatrix(displayMatrix);
			editView.invalidate();
		}
	}
	
	/**
	 * A button-style param (type 5): reset turns the image to the next multiple of 90 degrees
	 * clockwise and reports the change as finalized.
	 */
	public final class RightRotateParam extends OverlayParam {
		public RightRotateParam() {
			paramType = 5;
			label = context.getString(R.string.rotate_stretch_right_param_name);
		}
	
		@Override
		public final void reset() {
			// Always moves strictly past the current angle. 30 gives floor(120/90)*90 = 90, and 90
			// gives 180.
			rotationAngle = (float)Math.floor((rotationAngle + 90)/90)*90;
			rotationAngle = normalizeAngle(rotationAngle);
			updateMatrix();
			editView.setAddMatrix(displayMatrix);
			editView.invalidate();
			editView.listener.onFinalized();
		}
	}
	
	public final class LeftRotateParam extends OverlayParam {
		public LeftRotateParam() {
			paramType = 5;
			label = context.getString(R.string.rotate_stretch_left_param_name);
		}
		
		@Override
		public final void reset() {
			// The mirror of the right step, always moving strictly below. 30 gives ceil(-60/90)*90
			// = 0, 0 gives -90, and -180 gives -270, which normalizes to 90.
			rotationAngle = (float)Math.ceil((rotationAngle - 90)/90)*90;
			rotationAngle = normalizeAngle(rotationAngle);
			updateMatrix();
			editView.setAddMatrix(displayMatrix);
			editView.invalidate();
			editView.listener.onFinalized();
		}
	}
	
	public final class WidthParam extends OverlayParam {
		public WidthParam() {
			paramType = 1;
			label = context.getString(R.string.rotate_stretch_width_param_name);
			minValue = 2.5f;
			maxValue = -2.5f;
			defaultFloatValue = 1;
		}
		
		@Override
		public final float getFloatValue() {
			return stretchScale.x;
		}
		
		@Override
		public final void setFloatValue(float val) {
			// The value goes into the shared stretchScale, and applyScale clamps it to ±2.5. A
			// negative value mirrors the image along this axis.
			stretchScale.x = val;
			applyScale(stretchScale);
		}
	}
	
	public final class HeightParam extends OverlayParam {
		public HeightParam() {
			paramType = 1;
			label = context.getString(R.string.rotate_stretch_height_param_name);
			minValue = 2.5f;
			maxValue = -2.5f;
			defaultFloatValue = 1;
		}
		
		@Override
		public final float getFloatValue() {
			return stretchScale.y;
		}
		
		@Override
		public final void setFloatValue(float val) {
			stretchScale.y = val;
			applyScale(stretchScale);
		}
	}
	
	/**
	 * workBitmap is the square diagonal-sized canvas shown while the tool is active. offsetX and
	 * offsetY place the unrotated source centred inside it.
	 */
	public Bitmap workBitmap;
	public Bitmap sourceBitmap;
	public TransformMatrix displayMatrix;
	public float offsetX, offsetY;
	/**
	 * Screen positions of the handles. drawOverlay recomputes them and onTouchMove hit-tests them,
	 * so the hit-test uses the last drawn frame.
	 */
	public ControlPoint[] transformedHandles = null;
	public float rotationAngle = 0f;
	public Canvas workCanvas;
	public float diagonal;
	public Paint paint;
	public float sourceWidth, sourceHeight;
	
	public FloatPoint stretchScale = new FloatPoint(1, 1);
	public ControlPoint center;
	/**
	 * baseMatrix is a snapshot of displayMatrix taken when a handle is grabbed. Drag maths maps
	 * through it, so it is unaffected by the changes the drag itself makes.
	 */
	public TransformMatrix baseMatrix;
	public FloatPoint startScale;
	public float grabAngle;
	public float baseRotation;
	public FloatPoint grabPoint;
	/**
	 * Makes listener.onFinalized fire only on the first updateMatrix after construction or clear2.
	 */
	public boolean notified = false;

	public RotateStretchTool(Context c, EditView v) {
		super(c, v);
		type = 6;
		name = c.getString(R.string.rotate_stretch_overlay_name);
		actionLabel = context.getString(R.string.rotate_stretch_overlay_op);
		
		editView.setPaintStyle(0);
		editView.setDrawMode(0);
		
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		state = 0;
		sourceBitmap = editView.image;
		sourceWidth = sourceBitmap.getWidth();
		sourceHeight = sourceBitmap.getHeight();
		// Any rotation of a square of side max(w,h) fits inside its diagonal. A 1000x600 source
		// gives 1414, offsetX 207 and offsetY 407.
		diagonal = Math.max(sourceWidth, sourceHeight)*1.41421f;
		diagonal = Math.round(diagonal);
		workBitmap = Bitmap.createBitmap(
				(int)diagonal, (int)diagonal,
				Bitmap.Config.ARGB_8888);
		workBitmap.setHasAlpha(true);
		workCanvas = new Canvas(workBitmap);
		offsetX = (diagonal-sourceWidth)/2;
		offsetY = (diagonal-sourceHeight)/2;
		center = new ControlPoint(diagonal/2, diagonal/2);
		
		// 0-3: corner handles (rotation), 4-7: edge handles (stretch)
		handles = new ControlPoint[8];
		transformedHandles = new ControlPoint[8];
		handles[0] = new ControlPoint(offsetX, offsetY);
		handles[1] = new ControlPoint(offsetX+sourceWidth, offsetY);
		handles[2] = new ControlPoint(offsetX, offsetY+sourceHeight);
		handles[3] = new ControlPoint(offsetX+sourceWidth, offsetY+sourceHeight);
		handles[4] = new ControlPoint(offsetX, offsetY + sourceHeight/2);
		handles[5] = new ControlPoint(offsetX + sourceWidth/2, offsetY);
		handles[6] = new ControlPoint(offsetX + sourceWidth, offsetY + sourceHeight/2);
		handles[7] = new ControlPoint(offsetX + sourceWidth/2, offsetY + sourceHeight);
		
		// Corner handles 0-3 are locked and drive rotation. Edge handles 4-7 stay unlocked and
		// drive stretching.
		for (int i = 0; i < 8; ++i) {
			if (i < 4)
				handles[i].locked = true;
			transformedHandles[i] = new ControlPoint(handles[i]);
		}
		
		workBitmap.eraseColor(Color.TRANSPARENT);
		workCanvas.drawBitmap(sourceBitmap, offsetX, offsetY, paint);
		updateMatrix();
		// Reset after the constructor's own updateMatrix, so the first real change still notifies.
		notified = false;
		editView.setImage(workBitmap);
	}
	
	public final float normalizeAngle(float val) {
		// Java's % keeps the dividend's sign, so the second step shifts into [0, 360). Then 270
		// becomes -90, and -540 becomes 180.
		float ret = val % 360f;
		ret = (ret + 360)%360;
		if (ret > 180f) {
			ret -= 360f;
		}
		return ret;
	}
	
	public final FloatPoint keepAspect(FloatPoint val) {
		float x, y;
		// Divides the scale by its larger magnitude, keeping signs. (2, 1) gives (1, 0.5). Only
		// the aspect ratio survives, so the larger axis is rendered at source size.
		if (Math.abs(val.x) > Math.abs(val.y)) {
			final float aspect = Math.abs(stretchScale.y/stretchScale.x);
			x = Math.signum(stretchScale.x);
			y = Math.signum(stretchScale.y)*aspect;
		} else {
			final float aspect = Math.abs(stretchScale.x/stretchScale.y);
			x = Math.signum(stretchScale.x)*aspect;
			y = Math.signum(stretchScale.y);
		}
		return new FloatPoint(x, y);
	}
	
	public final void clampScale() {
		if (stretchScale.x > 2.5f)
			stretchScale.x = 2.5f;
		else if (stretchScale.x < -2.5f)
			stretchScale.x = -2.5f;
		if (stretchScale.y > 2.5f)
			stretchScale.y = 2.5f;
		else if (stretchScale.y < -2.5f)
			stretchScale.y = -2.5f;
	}
	
	/**
	 * Params pass stretchScale itself, so this assignment usually keeps the same object.
	 */
	public final void applyScale(FloatPoint val) {
		stretchScale = val;
		clampScale();
		updateMatrix();
		editView.setAddMatrix(displayMatrix);
		editView.invalidate();
	}
	
	public final void updateMatrix() {
		displayMatrix = new TransformMatrix();
		displayMatrix.setRotate(rotationAngle,
				center.x, center.y);
		// preScale after setRotate means points are scaled first, then rotated. Both happen about
		// the work canvas centre, so the centre itself never moves.
		displayMatrix.preScale(stretchScale.x, stretchScale.y, center.x, center.y);
		final boolean notifyListener = !notified;
		notified = true;
		if (notifyListener && listener != null)
			listener.onFinalized();
	}

	@Override
	public final void onMatrixChanged(TransformMatrix matrix, TransformMatrix delta) {
	}

	@Override
	public final void onTouchDown(FloatPoint touchPos) {
		// Handles dragging. State 0 means nothing is grabbed, 1 means rotating from a corner, and
		// 2 means stretching from an edge.
		if (state == 0)
			return;
		else if (state == 1) {
			final ControlPoint dp = center;
			TransformMatrix matrix = new TransformMatrix(editView.imageMatrix);
			matrix.preConcat(baseMatrix);
			FloatPoint center = matrix.mapPoint(dp);
			// reference direction: straight up from the mapped centre
			final float upX = center.x - center.x;
			final float upY = center.y - 1000 - center.y;
			FloatPoint grabPos = touchPos;
			FloatPoint grabDir = grabPos.subtract(center);
			FloatPoint centerDir = new FloatPoint();
			final float len = (float)Math.sqrt(upY*upY + upX*upX);
			if (len != 0) {
				centerDir.x = upX/len;
				centerDir.y = upY/len;
			}
			grabDir = grabDir.normalized();
			final float sin = centerDir.x*grabDir.y - centerDir.y*grabDir.x;
			final float cos = centerDir.dot(grabDir);
			final float angle = (float)Math.toDegrees((float)Math.atan2(sin, cos)) - grabAngle;
			rotationAngle = normalizeAngle(baseRotation + angle);
		} else {
			// grabPoint is the touch's offset from the handle at grab time, so removing it gives
			// where the handle should now sit. Inverting image matrix × baseMatrix brings that
			// point back to unscaled, unrotated work coordinates.
			FloatPoint grabPos = FloatPoint.difference(touchPos, grabPoint);
			TransformMatrix matrix = new TransformMatrix(editView.imageMatrix);
			matrix.preConcat(baseMatrix);
			TransformMatrix invMatrix = new TransformMatrix();
			matrix.invert(invMatrix);
			grabPos = invMatrix.mapPoint(grabPos);
			
			FloatPoint scale = new FloatPoint(1, 1);
			switch (activeHandle) {
			case 4:
				// Distance from the centre over half the source size gives the factor. With width
				// 1000, dragging handle 6 to centre.x+750 gives 1.5. Crossing the centre gives a
				// negative factor, which mirrors the image.
				scale.x = (center.x-grabPos.x)/(sourceWidth/2);
				break;
			case 6:
				scale.x = (grabPos.x-center.x)/(sourceWidth/2);
				break;
			case 5:
				scale.y = (center.y-grabPos.y)/(sourceHeight/2);
				break;
			case 7:
				scale.y = (grabPos.y-center.y)/(sourceHeight/2);
				break;
			}
			// grabPos was measured against baseMatrix, which already holds startScale, so the
			// factors multiply onto it.
			stretchScale.x = startScale.x*scale.x;
			stretchScale.y = startScale.y*scale.y;
			clampScale();
		}
		updateMatrix();
		editView.setAddMatrix(displayMatrix);
		editView.invalidate();
	}

	@Override
	public final void onTouchStart() {
		// Restores the values saved at grab time and drops the drag. A null baseMatrix means no
		// handle was ever grabbed.
		if (baseMatrix == null)
			return;
		if (state == 1) {
			rotationAngle = baseRotation;
		} else if (state == 2) {
			stretchScale = new FloatPoint(startScale);
		}
		updateMatrix();
		editView.setAddMatrix(displayMatrix);
		editView.invalidate();
		state = 0;
	}

	@Override
	public final void onTouchEnd() {
		// Keeps the current angle and scale and lets the edit view store them.
		state = 0;
		editView.storeFinalState();
	}

	@Override
	public final void onTouchMove(FloatPoint touchPos) {
		// Picks the nearest handle within the touch radius and records the starting values for the
		// drag.
		final float snapRange = DisplayUtils.getTouchRadius(context);
		state = 0;
		baseMatrix = new TransformMatrix(displayMatrix);
		int firstHandle = 0;
		// When the on-screen corners 0 and 3 nearly coincide, corners are skipped so the edge
		// handles stay reachable.
		if (FloatPoint.distance(transformedHandles[0],
				transformedHandles[3]) < snapRange)
			firstHandle = 4;
		int index = 0; float distance = 100000000;
		for (int i = firstHandle; i < 8; ++i) {
			float dist = FloatPoint.distance(transformedHandles[i],
					touchPos);
			if (dist < distance) {
				index = i;
				distance = dist;
			}
		}
		// No handle is in range. State stays 0, so the following drags do nothing.
		if (distance > snapRange) {
			activeHandle = -1;
			return;
		}
		if (handles[index].locked) {
			state = 1;
			baseRotation = rotationAngle;
			ControlPoint dp = center;
			TransformMatrix matrix = new TransformMatrix(editView.imageMatrix);
			matrix.preConcat(baseMatrix);
			FloatPoint center = matrix.mapPoint(dp);
			FloatPoint grabPos = touchPos;
			FloatPoint grabDir = grabPos.subtract(center);
			// reference direction: straight up from the mapped centre
			FloatPoint centerDir = new FloatPoint(center.x - center.x, center.y - 1000 - center.y);
			grabDir = grabDir.normalized();
			centerDir = centerDir.normalized();
			final float sin = centerDir.x*grabDir.y - centerDir.y*grabDir.x;
			final float cos = centerDir.dot(grabDir);
			// This is the touch's starting angle from vertical. onTouchDown subtracts it so that
			// rotation is relative.
			grabAngle = (float)Math.toDegrees((float)Math.atan2(sin, cos));
		} else {
			state = 2;
			startScale = new FloatPoint(stretchScale);
			// Stretching starts from the current scale, saved so it can be multiplied or restored.
			grabPoint = FloatPoint.difference(touchPos, transformedHandles[index]);
		}
		activeHandle = index;
	}
	
	@Override
	public final void drawOverlay(Canvas c) {
		if (displayMatrix != null) {
			for (int i = 0; i < 8; ++i)
				transformedHandles[i].copyFrom(handles[i]);
			// Handles are kept in work-bitmap coordinates. Each frame maps them through image
			// matrix × displayMatrix to the screen.
			TransformMatrix matrix = new TransformMatrix(editView.imageMatrix);
			matrix.preConcat(displayMatrix);
			matrix.transformPoints(transformedHandles,
					ensurePointBuffer(transformedHandles.length*2));
		}
		float radius = (float)(handleRadius*0.75);
		for (int i = 0; i < 8; ++i) {
			ControlPoint cp = transformedHandles[i];
			// Corner handles are filled with the handle paint. Edge handles get a fill plus an
			// outline.
			c.drawCircle((float)cp.x, (float)cp.y, radius,
					cp.locked ? editView.handlePaint : editView.fillPaint);
			if (!cp.locked) {
				c.drawCircle((float)cp.x, (float)cp.y,
						radius, editView.handleStrokePaint);
			}
		}
	}

	@Override
	public final boolean isFreehand() {
		return true;
	}

	@Override
	public final void onDeactivate() {
	}

	@Override
	public final void clear2() {
		rotationAngle = 0f;
		// Captured before applyScale, whose updateMatrix sets notified. The listener hears the
		// reset only if an earlier change had notified it.
		final boolean notify = notified;
		applyScale(new FloatPoint(1, 1));
		notified = false;
		if (notify && listener != null)
			listener.onFinalized();
	}

	@Override
	public final float[] getPoints() {
		// Stored as angle plus the aspect-only scale from keepAspect, so restoreState gets back
		// (1, 0.5) rather than (2, 1).
		FloatPoint scale = keepAspect(stretchScale);
		return new float[] { rotationAngle, scale.x, scale.y };
	}

	@Override
	public final int[] getState() {
		return null;
	}

	@Override
	public final OverlayParam[] getParams() {
		return new OverlayParam[] {
				new AngleParam(),
				new RightRotateParam(),
				new LeftRotateParam(),
				new WidthParam(),
				new HeightParam(),
		};
	}

	@Override
	public final Bitmap getOverlayBitmap() {
		FloatPoint scale = keepAspect(stretchScale);
		TransformMatrix matrix = new TransformMatrix();
		// Applied to a source pixel, this translates by the offset first, then scales and rotates
		// about the canvas centre. That matches the preview matrix applied to the centred copy.
		matrix.setScale(scale.x, scale.y, center.x, center.y);
		matrix.postRotate(rotationAngle, center.x, center.y);
		matrix.preTranslate(offsetX, offsetY);
		workBitmap.eraseColor(Color.TRANSPARENT);
		workCanvas.drawBitmap(sourceBitmap, matrix, paint);
		RectF br = null;
		// The crop box is the bounding box of every contour point found in the rendered pixels.
		ArrayList<List<ControlPoint>> contours = (ArrayList) BorderDetector.extractContours(workBitmap,
				16);
		if (contours.isEmpty() == false) {
			// The max values start at 0, which holds because contour points lie inside the bitmap.
			float minX = 100000000, maxX = 0, minY = 100000000, maxY = 0;
			for (List<ControlPoint> cont : contours) {
				for (ControlPoint cp : cont) {
					if (cp.x < minX)
						minX = cp.x;
					if (cp.x > maxX)
						maxX = cp.x;
					if (cp.y < minY)
						minY = cp.y;
					if (cp.y > maxY)
						maxY = cp.y;
				}
			}
			br = new RectF(minX, minY, maxX, maxY);
		} else {
			// When no contour is found, the source's four corners are mapped through the same
			// matrix and their bounds are used instead.
			ArrayList<ControlPoint> boundingBox = new ArrayList<ControlPoint>();
			boundingBox.add(new ControlPoint(0, 0));
			boundingBox.add(new ControlPoint(sourceWidth, 0));
			boundingBox.add(new ControlPoint(0, sourceHeight));
			boundingBox.add(new ControlPoint(sourceWidth, sourceHeight));
			matrix.transformPointList(boundingBox,
					ensurePointBuffer(boundingBox.size()*2));
			float minX = 100000000, maxX = 0, minY = 100000000, maxY = 0;
			for (ControlPoint cp : boundingBox) {
				if (cp.x < minX)
					minX = cp.x;
				if (cp.x > maxX)
					maxX = cp.x;
				if (cp.y < minY)
					minY = cp.y;
				if (cp.y > maxY)
					maxY = cp.y;
			}
			br = new RectF(minX, minY, maxX, maxY);
		}
		
		// Rounding can trim a pixel at the edges. The preview matrix is cleared because the
		// transform is now baked into the result.
		int left = Math.round(br.left);
		int top = Math.round(br.top);
		int width = Math.round(br.width());
		int height = Math.round(br.height());
		Bitmap ret = Bitmap.createBitmap(workBitmap,
				left,
				top,
				width,
				height);
		ret.setHasAlpha(true);
		editView.setAddMatrix(null);
		return ret;
	}

	@Override
	public final Bitmap getImage() {
		// Returns the untouched source, not the padded work bitmap.
		return sourceBitmap;
	}

	@Override
	public final void restoreState(int[] is, float[] fs) {
		// Needs at least three floats and ignores the int array. The angle is used as stored,
		// without normalizing.
		if (fs == null || fs.length < 3)
			return;
		rotationAngle = fs[0];
		stretchScale = new FloatPoint(fs[1], fs[2]);
		updateMatrix();
		editView.setAddMatrix(displayMatrix);
		editView.invalidate();
	}

	@Override
	public final void onActivate() {
		// After this the tool has no work bitmap, and the edit view shows the source without a
		// preview matrix.
		workBitmap.recycle();
		workBitmap = null;
		editView.setAddMatrix(null);
		editView.setImage(sourceBitmap);
	}
}
