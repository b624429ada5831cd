/*
 * Finds faces in the edited image and turns one face contour into the tool's stroke. Detection
 * runs in two passes selected by mode. In mode 0 the whole image is searched; the callback stores
 * the faces, switches the detector to contour mode 1 and posts a StepRunnable. extractContour2
 * crops a padded box around one face and runs detection on that crop. The mode-1 callback then
 * moves the contour into image coordinates for faces[selectedFace], drops near-duplicate contours,
 * optionally scales it outward, and posts a StepAdvanceRunnable. When a face is chosen, by tap
 * when pendingTap is set, refineContour smooths its contour into view coordinates. Apply and clear
 * stay disabled from cancelDetection until a contour is refined or detection ends with an error.
 */
package com.obrara.cutmyfacecroppingtool.editview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.obrara.animatext.stickers_maker.R;

import java.util.ArrayList;
import java.util.List;

import face.DetectedFace;
import face.FaceDetector;
import app.geometry.ControlPoint;
import app.geometry.FloatPoint;
import app.geometry.TransformMatrix;
import app.editor.overlay.OverlayParam;
import app.editor.overlay.StepAdvanceRunnable;
import app.editor.overlay.StepRunnable;

/**
 * Face detection overlay.
 */
public final class FaceDetectTool extends FreeFormOverlayTool {
	/**
	 * 0 means whole-image face detection and 1 means the per-face contour pass; it selects the
	 * branch in both detector callbacks.
	 */
	public int mode = 0;
	public FaceDetector detector = null;
	public FaceDetector.FaceDetectorCallback detectCallback;
	
	/**
	 * Static, so the setting is shared by every instance. ExpandContourParam toggles it, and the
	 * mode-1 callback scales contours outward only while it is true.
	 */
	public static boolean expandContour = true;
	/**
	 * Extra image pixels added to a contour's span when computing the expansion factor; it is only
	 * read during the contour pass.
	 */
	public static int expandPixels;
	// list of faces
	public List<DetectedFace> faces = null;
	// index of the face whose contour is being extracted
	public int selectedFace = 0;
	// temporary variable in contour finding process
	public Bitmap faceBitmap = null;
	// waiting for a tap to pick one of several faces
	public boolean pendingTap = false;
	// multi-face state
	public boolean multipleFaces = false;
	/**
	 * Returned by canApply and canClear; setButtonsEnabled changes both at once.
	 */
	public boolean applyEnabled = true;
	public boolean clearEnabled = true;
	
	/**
	 * The detector is created here with this tool's EventListener as its callback, so every result
	 * comes back through onFacesDetected or onDetectError.
	 */
	public FaceDetectTool(Context context, EditView boss) {
		super(context, boss);
		detectCallback = new EventListener();
		this.type = 8;
		this.name = context.getString(R.string.face_detect_overlay_name);
		this.actionLabel = context.getString(R.string.face_detect_overlay_op);
		detector = new FaceDetector();
		detector.callback = detectCallback;
	}
	
	/**
	 * Both margins are a quarter of the box width. Bounds x 100..200 and y 50..170 give delta 25,
	 * a crop from (75,25) to (225,195) clamped to the image. The crop origin is stored as
	 * face.offset so the callback can shift the crop's contour back into image coordinates.
	 */
	public static void extractContour2(FaceDetectTool tool, int index) {
		DetectedFace face = tool.faces.get(index);
		Rect bounds = face.bounds;
		int delta1 = bounds.width() / 4;
		int delta2 = bounds.width() / 4;
		int sx = Math.max(bounds.left - delta1, 0);
		int sy = Math.max(bounds.top - delta2, 0);
		int cx = Math.min(bounds.right + delta1,
				tool.editView.image.getWidth());
		int cy = Math.min(bounds.bottom + delta2,
				tool.editView.image.getHeight());
		face.offset = new FloatPoint(sx, sy);
		Log.d("b", "extractContour() - box:" + index + " offset:" + sx + "/" + sy);
		tool.faceBitmap = Bitmap.createBitmap(tool.editView.image, sx, sy, cx - sx, cy - sy);
		if (tool.faceBitmap != null && tool.detector != null) {
			tool.detector.detect(tool.faceBitmap);
		}
	}

	/**
	 * Refines contour.
	 * @param face detected face
	 */
	public final void refineContour(DetectedFace face) {
		// The copy leaves face.contour untouched, so another face or the same one can be refined
		// later.
		List<ControlPoint> cont = new ArrayList<ControlPoint>();
		for (ControlPoint p : face.contour) {
			cont.add(new ControlPoint(p));
		}
		// The spacing is the tool's smoothDistance capped at 3, and insertMidpoints is repeated
		// until it returns false.
		float refSpace = smoothDistance;
		refSpace = Math.min(3f, refSpace);
		while (insertMidpoints(cont, refSpace)) {}
		smoothWindow(cont);
		smoothRange(cont, 0, cont.size());
		// ---- final changes ----
		editView.imageMatrix.transformPointList(cont, ensurePointBuffer(cont.size() * 2));
		removeClose(cont, smoothDistance);
		cont.remove(cont.size() - 1);
		strokePoints = cont;
		fitToView(strokePoints);
		state = 1;
		editView.invalidate();
		// With several faces the result is stored through storeFinalState; with a single face
		// forceFinalState is used instead.
		if (multipleFaces) {
			editView.storeFinalState();
		} else {
			editView.forceFinalState();
		}
		setButtonsEnabled(true);
		editView.listener.onEdited();
	}

	@Override
	public final void clear2() {
		Log.d("b", "clear()");
		if (!multipleFaces) {
			faces = null;
			pendingTap = false;
			reset2();
		} else {
			state = 2;
			if (faces == null || faces.size() <= 1) {
				reset2();
				cancelDetection();
			} else {
				pendingTap = true;
				reset2();
			}
			if (listener != null) listener.onEdited();
		}
	}

	@Override
	public final void drawOverlay(Canvas canvas) {
		// Boxes are drawn only before a contour is chosen, and only for faces that have one. The
		// two corners are mapped to view space and padded by half the stroke width rounded up
		// (stroke 5 gives d=3), so the outline sits outside the face. Miter joins and square caps
		// give sharp corners, and round ones are restored afterwards.
		if (strokePoints == null && faces != null) {
			editView.outlinePaint.setStrokeJoin(Paint.Join.MITER);
			editView.outlinePaint.setStrokeCap(Paint.Cap.SQUARE);
			for (DetectedFace face : faces) {
				if (face.contour != null) {
					// map the face box to view coordinates
					Matrix matrix = editView.imageMatrix;
					Rect bounds = face.bounds;
					float[] corners = {bounds.left, bounds.top, bounds.right, bounds.bottom};
					matrix.mapPoints(corners);
					Rect fb = new Rect();
					fb.left = Math.round(corners[0]);
					fb.top = Math.round(corners[1]);
					fb.right = Math.round(corners[2]);
					fb.bottom = Math.round(corners[3]);
					int d = (int) Math.ceil(editView.strokeWidth / 2f);
					canvas.drawRect(new Rect(fb.left - d, fb.top - d,
							fb.right + d, fb.bottom + d), editView.outlinePaint);
				}
			}
			editView.outlinePaint.setStrokeJoin(Paint.Join.ROUND);
			editView.outlinePaint.setStrokeCap(Paint.Cap.ROUND);
		}
		super.drawOverlay(canvas);
	}

	/**
	 * Releasing the cache, leaving multi-face mode and disabling the buttons happen at once.
	 * Clearing faces and rerunning whole-image detection in mode 0 are posted to the view. The
	 * null check covers release() having run before the posted code.
	 */
	public final void cancelDetection() {
		editView.releaseCache();
		multipleFaces = false;
		setButtonsEnabled(false);
		editView.post(new Runnable() {
			@Override
			public final void run() {
				faces = null;
				if (detector == null) {
					return;
				}
				detector.stop();
				mode = 0;
				detector.contourMode = false;
				detector.refresh();
				detector.detect(editView.image);
			}
		});
	}

	/**
	 * listener.onFinalized is the cue for the owner to read canApply and canClear again.
	 */
	public final void setButtonsEnabled(boolean on) {
		clearEnabled = on;
		applyEnabled = on;
		// refresh buttons
		if (listener != null) {
			listener.onFinalized();
		}
	}

	public final void showContourError() {
		String title, message, ok;
		title = context.getString(R.string.face_detect_alert_contour_title);
		message = context.getString(R.string.face_detect_alert_contour_message);
		ok = context.getString(R.string.face_detect_alert_but_ok);
		editView.notifyMessage(title, message);
	}

	@Override
	public final boolean canClear() {
		return clearEnabled;
	}

	@Override
	public final boolean canApply() {
		return applyEnabled;
	}

	@Override
	public final void release() {
		editView.releaseCache();
		if (detector != null) {
			detector.stop();
			detector = null;
		}
	}

	@Override
	public final void onTap(FloatPoint touch) {
		if (pendingTap == false) {
			return;
		} else if (faces == null || faces.size() == 0) {
			pendingTap = false;
			return;
		}
		TransformMatrix inverse = new TransformMatrix();
		editView.imageMatrix.invert(inverse);
		FloatPoint orgTouch = inverse.mapPoint(touch);
		float minDst = 100 * 1000 * 1000;
		DetectedFace record = null;
		for (DetectedFace f : faces) {
			if (f.contour == null) {
				continue;
			}
			float dst = FloatPoint.distance(orgTouch, f.contourCenter);
			if (dst < minDst) {
				minDst = dst;
				record = f;
			}
		}
		if (record != null) {
			state = 1;
			refineContour(record);
		} else {
			state = 0;
		}
		pendingTap = false;
	}

	@Override
	public final int[] getState() {
		int[] r = new int[2];
		r[0] = state;
		r[1] = (faces != null && faces.size() > 1) ? 1 : 0;
		return r;
	}

	@Override
	public final OverlayParam[] getParams() {
		OverlayParam[] result = new OverlayParam[6];
		
		result[0] = new ExpandContourParam();
		result[1] = new ExpandPixelsParam();
		result[2] = new DeloopToggle();
		result[3] = new LineWidthParam();
		result[4] = new OutlineColorParam();
		result[5] = new ShapeColorParam();
		return result;
	}

	@Override
	public final void reset() {
		cancelDetection();
	}

	@Override
	public final void restoreState(int[] sstate, float[] spoints) {
		super.restoreState(sstate, spoints);
		if (sstate != null) {
			multipleFaces = (sstate[1] == 1);
		}
		// Without stored points there is no contour to show, so detection starts over.
		if (spoints == null) {
			// no stored contour: restart detection
			cancelDetection();
		}
	}

	/**
	 * A boolean parameter (paramType 2) over the static expandContour flag.
	 */
	public final class ExpandContourParam extends OverlayParam {
		public ExpandContourParam() {
			paramType = 2;
			label = context.getString(R.string.face_detect_expand_contour_param_name);
			visible = true;
		}
		@Override
		public final boolean isEnabled() {
			return expandContour;
		}
		@Override
		public final void setEnabled(boolean enabled) {
			expandContour = enabled;
			editView.invalidate();
		}
	}

	/**
	 * An integer parameter (paramType 0). Its setter does not redraw, because the value only
	 * affects contours computed later.
	 */
	public final class ExpandPixelsParam extends OverlayParam {
		public ExpandPixelsParam() {
			paramType = 0;
			label = context.getString(R.string.face_detect_expand_pixels_param_name);
			defaultIntValue = 0;
			drawMode = 0;
			group = 20;
		}
		@Override
		public final int getIntValue() {
			return expandPixels;
		}
		@Override
		public final void setIntValue(int intValue) {
			expandPixels = intValue;
		}
	}

	protected final class EventListener implements FaceDetector.FaceDetectorCallback {
		@Override
		public final void onDetectUnavailable() {
			String title, message, ok;
			title = context.getString(R.string.face_detect_alert_unavailable_title);
			message = context.getString(R.string.face_detect_alert_unavailable_message);
			ok = context.getString(R.string.face_detect_alert_but_ok);
			editView.notifyMessage(title, message);
			setButtonsEnabled(true);
		}
		@Override
		public final void onFacesDetected(List<DetectedFace> face, int num) {
			editView.releaseCache();
			switch (mode) {
				case 0:
					faces = face;
					editView.invalidate();
					// A null or empty face list stops the detector, re-enables the buttons and
					// shows the contour alert.
					if (faces == null || faces.size() <= 0) {
						detector.stop();
						setButtonsEnabled(true);
						showContourError();
						break;
					}
					if (faces.size() > 1) {
						String message;
						message = context.getString(R.string.face_detect_alert_tap_faces);
						context.getString(R.string.face_detect_alert_but_ok);
						editView.notifyMessage("", message);
					}
					// The detector switches to contour mode and processing starts from face 0;
					// contour results are then attributed to faces[selectedFace].
					detector.stop();
					mode = 1;
					detector.contourMode = true;
					detector.refresh();
					selectedFace = 0;
					editView.post(new StepRunnable(FaceDetectTool.this));
					break;
				case 1:
					// Only the first returned face that has a contour is used. If none has one,
					// the labelled break skips the update, but the next step is still posted
					// below.
					itemChanged: if (num > 0) {
						// first detected face that carries a contour
						List<ControlPoint> cp = null;
						for (DetectedFace detected : face) {
							if (detected.contour != null) {
								cp = detected.contour;
								break;
							}
						}
						if (cp == null) {
							break itemChanged;
						}
						// The crop offset moves contour points into full-image coordinates; offset
						// (75,25) turns (10,10) into (85,35).
						DetectedFace df = faces.get(selectedFace);
						df.contour = cp;
						for (ControlPoint c : df.contour) {
							c.x += df.offset.x;
							c.y += df.offset.y;
						}
						ControlPoint.Bounds pb = ControlPoint.boundsOf(df.contour);
						df.box = pb.bounds;
						df.contourCenter = pb.center;
						// A contour counts as a duplicate when its centre lies within one eighth
						// of its larger box side of an earlier face's centre on both axes. A
						// 160x200 box gives delta 25. The duplicate's contour is set to null so
						// taps and drawing skip it.
						float delta = Math.max(df.box.width(), df.box.height()) / 8f;
						boolean duplicate = false;
						for (int k = 0; k < selectedFace; k++) {
							// check the contour has been already detected
							DetectedFace previousItem = faces.get(k);
							if (previousItem.contour != null
									&& Math.abs(df.contourCenter.x - previousItem.contourCenter.x) < delta
									&& Math.abs(df.contourCenter.y - previousItem.contourCenter.y) < delta) {
								df.contour = null;
								duplicate = true;
								break;
							}
						}
						if (!duplicate) {
							// face.bounds is moved by FloatPoint.difference(contourCenter,
							// faceCenter), so the box drawn by drawOverlay follows the contour.
							FloatPoint diff = FloatPoint.difference(df.contourCenter,
									df.faceCenter);
							df.bounds.left += diff.x;
							df.bounds.right += diff.x;
							df.bounds.top += diff.y;
							df.bounds.bottom += diff.y;
							if (expandContour) {
								// inner is the view stroke width in image pixels. With stroke 10,
								// scale 2, span 200 and expandPixels 0, factor = (5.5+200+1.5)/200
								// = 1.035. That scales the contour about its centre so the largest
								// side grows from 200 to 207.
								float inner = editView.strokeWidth
										/ editView.imageMatrix.getScale();
								float span = Math.max(df.box.width(), df.box.height());
								float factor = (inner * 1.1f + span + 1.5f
										+ expandPixels) / span;
								TransformMatrix trans = new TransformMatrix();
								trans.setScale(factor, factor,
										df.contourCenter.x, df.contourCenter.y);
								trans.transformPointList(df.contour, ensurePointBuffer(df.contour.size() * 2));
							}
						}
						editView.invalidate();
					}
					// This runs whether or not a contour was found, so the contour pass keeps
					// going.
					FaceDetectTool.this.editView.post(new StepAdvanceRunnable(FaceDetectTool.this));
					break;
			}
		}

		@Override
		public final void onDetectError() {
			// In mode 0 an error ends detection with an alert and re-enabled buttons. In mode 1 it
			// only posts the next step, as a successful contour result does.
			switch (mode) {
				case 0:
					detector.stop();
					setButtonsEnabled(true);
					String title, message, ok;
					title = context.getString(R.string.face_detect_alert_error_title);
					message = context.getString(R.string.face_detect_alert_error_message);
					ok = context.getString(R.string.face_detect_alert_but_ok);
					editView.notifyMessage(title, message);
					break;
				case 1:
					FaceDetectTool.this.editView.post(new StepAdvanceRunnable(FaceDetectTool.this));
					break;
			}
		}
	}
}
