/*
 * Image view that keeps one active editing tool over a zoomable picture, forwards gestures and
 * drawing to that tool, and records undo and redo snapshots. getStateInfo builds each snapshot as
 * an OverlayState from the image, the base class's matrices and scales, and the tool's points.
 * restoreState writes the same fields back and recreates the tool. Snapshots live in the shared
 * HistoryManager.instance, which this view clears when constructed. A typical run is pickOverlay
 * to start a tool, commit to make its result the new image, then undo or redo to walk the stored
 * states.
 */
package com.obrara.cutmyfacecroppingtool.editview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import res.EditViewStyleable;

import app.editor.overlay.BorderOverlay;
import app.editor.overlay.FilterOverlay;
import app.editor.overlay.OvalOverlay;
import app.editor.overlay.OverlayConstants;
import app.editor.overlay.OverlayParam;
import app.editor.overlay.OverlayState;
import app.editor.overlay.RectangleOverlay;
import app.editor.overlay.ResourceWarmup;
import app.editor.overlay.ShapeOverlay;
import app.editor.overlay.TouchImageView;

import app.geometry.FloatPoint;
import app.geometry.TransformMatrix;
import app.history.HistoryManager;

import display.DisplayUtils;

public class EditView extends TouchImageView {
	public int paintStyle = 0;
	public Paint outlinePaint = null;
	public Paint shapePaint = null;
	public Paint fillPaint = null;
	public Paint handlePaint = null;
	public Paint handleStrokePaint = null;
	public Paint highlightPaint = null;
	public Paint debugPaint = null;
	
	/**
	 * Defaults come from OverlayConstants; layout attributes read in the constructor can override
	 * them.
	 */
	public int outlineColor = OverlayConstants.primaryColor;
	public int shapeColor = OverlayConstants.secondaryColor;
	public int fillColor = Color.argb(130, 200, 200, 200);
	public int handleColor = Color.argb(255, 212, 147, 48);
	
	public EditTool overlay = null;
	public EditViewListener listener = null;
	public HistoryManager history = null;
	
	/**
	 * lineWidth is a multiplier kept between 0.1 and 4, and updateStrokeWidths recomputes
	 * strokeWidth from it on every draw.
	 */
	public float lineWidth = OverlayConstants.defaultScale;
	public float baseStrokeWidth = OverlayConstants.defaultScale;
	public float strokeWidth = OverlayConstants.defaultScale;
	
	/**
	 * When set, the next onDraw pushes one snapshot and clears the flag.
	 */
	public boolean pendingStore = false;
	public String debugText = null;

	public ResourceWarmup resourceWarmup = null;
	
	public static interface EditViewListener {
		void onTouchStart();
		void onCommitted(Bitmap overlayBitmap);
		void onFinalized();
		void onEdited();
		void onMessage(String string);
	}

	public EditView(Context context, AttributeSet attr) {
		super(context, attr);

		if (attr != null) {
			final TypedArray a = getContext().obtainStyledAttributes(attr, EditViewStyleable.STYLEABLE_ATTRS, 0, 0);
			// Attribute values are also written back into the static OverlayConstants, so views
			// and tools created later start from them. A line-width attribute of 6 is clamped to
			// 4.0, and one of 0.05 is raised to 0.1.
			OverlayConstants.primaryColor = outlineColor = a.getColor(3, OverlayConstants.primaryColor);
			OverlayConstants.secondaryColor = shapeColor =a.getColor(4, OverlayConstants.secondaryColor);
			OverlayConstants.defaultScale = lineWidth = Math.min(4.0f, Math.max(0.1f, a.getFloat(2, OverlayConstants.defaultScale)));
			OverlayConstants.defaultColor = a.getColor(0, OverlayConstants.defaultColor);
		}
		
		// initPaints copies the colours into the paints, so it has to run after the attributes are
		// read.
		initPaints();
 
		// The history is a shared singleton, so clearing it here drops any states left by an
		// earlier EditView.
		if (HistoryManager.instance == null) {
			HistoryManager.instance = new HistoryManager(this.context);
		}
		history = HistoryManager.instance;
		history.clear();
		
		resourceWarmup = new ResourceWarmup(this.context);
	}

	@Override
	public final void onDetachedFromWindow() {
		if (resourceWarmup != null) {
			resourceWarmup.warmUp();
		}
		super.onDetachedFromWindow();
	}
	
	public final void initPaints () {
		
		outlinePaint = new Paint();
		outlinePaint.setAntiAlias(true);
		outlinePaint.setDither(true);
		outlinePaint.setColor(outlineColor);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(strokeWidth);
		
		shapePaint = new Paint();
		shapePaint.setAntiAlias(true);
		shapePaint.setDither(true);
		shapePaint.setColor(shapeColor);
		shapePaint.setStyle(Paint.Style.STROKE);
		shapePaint.setStrokeWidth(strokeWidth);
		
		// setPaintStyle changes outlinePaint and shapePaint, so it can only run after both exist.
		setPaintStyle(paintStyle);
		
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setDither(true);
		fillPaint.setColor(fillColor);
		fillPaint.setStyle(Paint.Style.FILL);
		
		handlePaint = new Paint();
		handlePaint.setAntiAlias(true);
		handlePaint.setDither(true);
		handlePaint.setColor(handleColor);
		handlePaint.setStyle(Paint.Style.STROKE);
		handlePaint.setStrokeWidth(DisplayUtils.getDensity(context) * 0.05f);

		handleStrokePaint = new Paint();
		handleStrokePaint.setAntiAlias(true);
		handleStrokePaint.setDither(true);
		handleStrokePaint.setColor(handleColor);
		handleStrokePaint.setStyle(Paint.Style.STROKE);
		handleStrokePaint.setStrokeWidth(DisplayUtils.getDensity(context) * 0.05f);

		
		highlightPaint = new Paint();
		highlightPaint.setColor(Color.WHITE);
		highlightPaint.setAlpha(100);
		highlightPaint.setAntiAlias(true);
		highlightPaint.setDither(true);
		
		
		debugPaint = new Paint();
		debugPaint.setColor(Color.GREEN);
		debugPaint.setTextSize(35.0f);
		debugPaint.setTextAlign(Paint.Align.LEFT);
		
		Paint rp = new Paint();
		rp.setColor(Color.GREEN);
		Paint bp = new Paint();
		bp.setColor(Color.BLUE);
		Paint pp = new Paint();
		pp.setColor(Color.MAGENTA);

	}

	/**
	 * The alpha argument is not used: the image is always loaded at 1.0, and the current tool is
	 * reset afterwards.
	 */
	@Override
	public final void loadImage (Bitmap bitmap, float alpha) {
		super.loadImage(bitmap, 1.0f);
		if (overlay != null) {
			overlay.reset();
		}
	}

	/**
	 * Starts a new history. States are cleared, and the first snapshot of the new picture is taken
	 * on the next onDraw.
	 */
	public final void replaceImage(Bitmap bitmap) {	
		history.clear();
		pendingStore = true;
		setImage(bitmap);
	}	
	
	@Override
	public void setImage(Bitmap bitmap) {	
		super.loadImage(bitmap, 1.0f);
		if (overlay != null) {
			overlay.reset();
		}
	}	
	
	
	public final void pickOverlay (int type) {
		Log.d("EditView", "pickOverlay()");
		// Step back past the states recorded while an overlay was active.
		if (history.states.size() > history.currentIndex) {
			while (history.currentIndex >= 0 && ((OverlayState) history.states.get(history.currentIndex)).mode != 0) {
				history.currentIndex--;
			}
		}
		history.discardRedo();
		setAddMatrix(null);
		createOverlay (type, true, true);
		// The pushed state keeps the tool type but sets indices and values to null, so restoring
		// it rebuilds that tool type without saved points; brush tools are marked visible.
		if (!history.isCurrentLocked()) {
			OverlayState state = getStateInfo(); 
			state.indices = null;
			state.values = null;
			if (overlay != null && overlay.isBrushTool()) {
				state.visible = true;
			}
			history.pushState2(state);
			history.shiftIndex(1);
		}
		Log.d("EditView", history.toString());
	}
	
	/**
	 * Types 1 to 9 choose a tool, while 0 or any other value leaves overlay null, which commit
	 * relies on to clear the tool. The previous tool is released first, setup runs only when
	 * activate is true, and the view's listener is passed to the new tool.
	 */
	public final void createOverlay (int type, boolean alwaysCreate, boolean activate) {
		if (overlay != null) {
			overlay.release();
			if (alwaysCreate) {
				overlay.onActivate();
			}
		}
		overlay = null;
		debugText = null;
		switch (type) {
		case 1:
			overlay = new FreeFormOverlayTool (context, this);
			break;
		case 2:
			overlay = new OvalOverlay (context, this);
			break;
		case 3:
			overlay = new RectangleOverlay (context, this);
			break;
		case 4:
			overlay = new ShapeOverlay (context, this);
			break;
		case 5:
			overlay = new BorderOverlay (context, this);
			break;	
		case 6:
			overlay = new RotateStretchTool (context, this);
			break;	
		case 7:
			overlay = new SegmentTool (context, this);
			break;	
		case 8:
			overlay = new FaceDetectTool (context, this);
			break;			
		case 9:
			overlay = new FilterOverlay (context, this);
			break;
		}

		if (this.overlay != null) {
			if (activate) {
				overlay.setup();
			}
			overlay.listener = listener;
		}

		
		scheduleRedraw();
	}
	
	
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The snapshot is taken after the base class has drawn, and only once for each time
		// pendingStore is set.
		if (pendingStore) {
			pendingStore = false;
			history.pushState2(getStateInfo());
			Log.d("EditView", "onDraw()");
			Log.d("EditView", history.toString());
		}
	}
	
	@Override
	public final void onGestureEnd () {
		if (overlay != null) {
			overlay.onTouchEnd();
		}
	}
	
	@Override
	public final void onDetectionFinished() {
		if (listener != null) {
			listener.onFinalized();
		}
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// The listener hears the first finger and every extra finger going down, before the base
		// class handles the event.
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
			if (listener != null) {
				listener.onTouchStart();
			}
		}
			
		super.onTouchEvent(event);
		
		// Returning true for every event keeps the rest of each gesture coming to this view.
		return true;
	}
	
	@Override
	public final void drawOverlay(Canvas canvas) {
		// Widths are refreshed on every draw because relativeScale changes with zoom.
		updateStrokeWidths ();

		outlinePaint.setStrokeWidth(strokeWidth);
		shapePaint.setStrokeWidth(strokeWidth);

		if (overlay != null) {
			overlay.drawOverlay(canvas);
		}
		
		
		if (debugPaint != null && debugText != null) {
			// Multi-line text starts at y 40 and moves down by the 35 px text size for each line:
			// 40, 75, 110.
			if (debugText.contains("\n"))
			{
				int y = 40;
				String lines[] = debugText.split("\n");
				for (String l : lines) {
					canvas.drawText(l, 5, y, debugPaint);
					y = (int) (y + debugPaint.getTextSize());
				}
			}
			else
			{
				canvas.drawText(debugText, 5, 40, debugPaint);
			}
		}
	}
	
	/**
	 * Creates a state object describing the current image and overlay.
	 */
	private OverlayState getStateInfo () {
		// With a tool active, the tool's getImage result is saved; otherwise the current image is.
		Bitmap bitmap = null;
		if (overlay != null) {
			bitmap = overlay.getImage();
		} else {
			bitmap = image;
		}
		OverlayState info = new OverlayState (bitmap, imageMatrix, viewRect, relativeScale);
		// restoreState reads these fields back in the same pairing (baseScale with offsetX,
		// minScale with offsetY and so on), so a change on one side needs the same change on the
		// other.
		info.savedMatrix =  new TransformMatrix(fitMatrix);
		info.offsetX = baseScale;
		info.offsetY = minScale;
		info.pivotX = fitScale;
		info.pivotY = maxScale;
		info.cropWidth = pendingScale;
		info.cropHeight = zoomScale;
		info.layer = drawMode;
		
		// mode, indices and values are only filled while a tool is active; restoreState passes
		// mode to createOverlay.
		if (overlay != null) {
			int type = overlay.type;
			int indices[] = overlay.getState();
			float values[] = overlay.getPoints();
			info.mode = type;
			info.indices = indices;
			info.values = values;
		}
		
		return info;
	}
	
	
	
	
	public final void releaseCache () {
		resourceWarmup.warmUp();
	}
	
	public final void notifyMessage(String action, String message) {
		// With an empty action the message is passed on unchanged; action must not be null.
		String msg = !action.isEmpty() ? com.applovin.exoplayer2.e.e.g_2.b(action, ". ", message) : message;
		listener.onMessage(msg);
	}
	
	public final void restoreState (OverlayState state) {
		if (state != null) {
			// The current bitmap is recycled before the state's bitmap replaces it, so the state
			// must not hold that same Bitmap object.
			if (image != null) {
				image.recycle();
			}
			image = state.bitmap;
			imageRect.set(0.0f, 0.0f, image.getWidth(), image.getHeight());
			savedMatrix = null;
			imageMatrix = null;
			baseScale = 0.0f;
			viewRect.set(state.bounds);
			imageMatrix = new TransformMatrix(state.matrix);
			relativeScale = state.scale;
			fitMatrix = new TransformMatrix(state.savedMatrix);
			baseScale = state.offsetX;
			minScale = state.offsetY;
			fitScale = state.pivotX;
			maxScale = state.pivotY;
			pendingScale = state.cropWidth;
			zoomScale = state.cropHeight;
			drawMode = state.layer;

			// Face detection is posted, so it runs after this restore has finished on the UI
			// thread.
			post(new Runnable () {
				public void run() {
					detectFaces();
				}
			});

			// The tool is rebuilt without setup, then given the saved indices and values.
			createOverlay (state.mode, false, false);
			
			setAddMatrix(null);

			
			if (overlay != null) {
				overlay.restoreState (state.indices, state.values);
			}
				
			
		}
	}
	
	public final void updateStrokeWidths () {
		// Example: a screen width of 1080 with lineWidth 1 gives 8.64, and relativeScale 2 makes
		// that 17.28. lineWidth 0.1 gives 0.864, which is raised to the floor of 3.
		baseStrokeWidth = Math.max(3.0f,  0.008f * DisplayUtils.getScreenWidth(context) * lineWidth);
		strokeWidth = baseStrokeWidth * relativeScale;

		if (overlay != null) {
			overlay.onDeactivate();
		}
	}
	
	/**
	 * This and the following gesture callbacks do nothing while no tool is active.
	 */
	@Override
	public final void onTap(FloatPoint p) { 
		if (overlay != null) {
			overlay.onTap(p);
		}
	}
	
	@Override
	public final void onPressEnd () {
		if (overlay != null) {
			overlay.onTouchStart ();
		}
	}
	
	@Override
	public final void onPressDown(FloatPoint p) {
		if (overlay != null) {
			overlay.onTouchMove(p);
		}
	}
	
	@Override
	public final void onDrag(FloatPoint p) {
		if (overlay != null) {
			overlay.onTouchDown(p);
		}
	}
	
	@Override
	public final void onMatrixChanged (TransformMatrix orig, TransformMatrix matrix) {
		if (overlay != null) {
			overlay.onMatrixChanged(orig, matrix);
		}
	}
	
	/**
	 * Style 1 gives mitred joins and square caps on the outline and shape paints; any other value
	 * gives round joins and caps.
	 */
	public void setPaintStyle (int style) {
		this.paintStyle = style;
		
		if (style == 1) {
			outlinePaint.setStrokeJoin(Paint.Join.MITER);
			outlinePaint.setStrokeCap(Paint.Cap.SQUARE);
			shapePaint.setStrokeJoin(Paint.Join.MITER);
			shapePaint.setStrokeCap(Paint.Cap.SQUARE);
		} else {
			outlinePaint.setStrokeJoin(Paint.Join.ROUND);
			outlinePaint.setStrokeCap(Paint.Cap.ROUND);
			shapePaint.setStrokeJoin(Paint.Join.ROUND);
			shapePaint.setStrokeCap(Paint.Cap.ROUND);
		}
	}
	
	public int getPaintStyle () {
		return paintStyle;
	}
	
	public final boolean canUndo() {
		// Undo needs a state before the current one, as at index 2 of three states, and the active
		// tool's canApply must also allow it.
		boolean canUndo = history.currentIndex > 0 && history.states.size() >= history.currentIndex && (overlay == null || overlay.canApply());
		return canUndo;
	}
	
	public final boolean canRedo () {
		// Redo needs a state after the current one: with three states, index 1 can redo and index
		// 2 cannot. The tool's canClear must also allow it.
		boolean canRedo = history.currentIndex >= 0 && history.states.size() > history.currentIndex + 1 && (overlay == null || overlay.canClear());
		return canRedo;
	}
	
	public final HistoryManager undo() {
		Log.d("EditView", "Undo()");
		if (canUndo()) {
			OverlayState state = history.loadState(history.currentIndex - 1);
			// The state is restored before the index moves; a state not marked visible sets
			// needsRefit.
			restoreState (state);
			history.shiftIndex(-1);
			if (!state.visible) {
				needsRefit = true;
			}
			invalidate();
		}

		Log.d("EditView", history.toString());
		return history;
	}
	
	public final void storeFinalState() {
		// Marks the snapshot visible and drops redo states. An unlocked current entry gets a new
		// entry after it, while a locked one is overwritten, and onFinalized follows 300 ms later.
		OverlayState state = getStateInfo ();
		state.visible = true;
		history.discardRedo();
		if (!history.isCurrentLocked()) {
			history.shiftIndex(1);
			history.pushState2(state);
		}
		else {
			history.replaceCurrent(state);
		}

		Log.d("EditView", "storeFinalOverlayState");
		Log.d("EditView", history.toString());
		
		if (listener != null) {
			postDelayed(new Runnable () {
				public void run() {
					listener.onFinalized();
				}
			}, 300);
		}
	}
	
	public final void forceFinalState() {
		// Same as storeFinalState, except that the current entry is always overwritten.
		OverlayState state = getStateInfo ();
		state.visible = true;
		history.discardRedo();
		history.replaceCurrent(state);
		Log.d("EditView", "forceFinalOverlayState");
		Log.d("EditView", history.toString());
		if (listener != null) {
			postDelayed(new Runnable () {
				public void run() {
					listener.onFinalized();
				}
			}, 300);
		}
	}
	
	public final HistoryManager redo() {
		Log.d("EditView", "Redo()");
		if (canRedo()) {
			OverlayState state = history.loadState(history.currentIndex + 1);
			restoreState (state);
			history.shiftIndex(1);
			if (!state.visible) {
				needsRefit = true;

			}
			invalidate();
		}
		Log.d("EditView", history.toString());
		return history;
	}
	
	public final boolean isOverlayActive() {
		boolean result = (overlay == null ? false : overlay.isFreehand());
		return result;
	}
	
	public final void commit () {
		// Without an image, a matrix or a tool, the listener still gets onCommitted(null).
		if (image == null || imageMatrix == null || overlay == null) {
			if (listener != null) {
				listener.onCommitted(null);
			}
			return;
		}
		
		// The tool's state is stored before its bitmap becomes the new image, so undo can return
		// to it.
		storeFinalState();
		
		Bitmap bitmap = overlay.getOverlayBitmap();
		if (bitmap != null) {
			pendingStore = true;
			history.discardRedo();
			history.shiftIndex(1);

			// super.loadImage skips this class's loadImage, so the tool is not reset and alpha
			// 0.85 is kept; the next onDraw takes the new image's snapshot through pendingStore.
			super.loadImage(bitmap, 0.85f);
			invalidate();

			if (listener != null) {
				int type = overlay.type;
				listener.onCommitted(bitmap);
			}

			// Type 0 creates no tool, so the view has no active overlay after a commit.
			createOverlay(0, false, false);

		} else {
			if (listener != null) {
				listener.onCommitted(bitmap);
			}
		}
	}
	
	public int getOverlayType () {
		return (overlay != null ? overlay.type : 0);
	}
	
	public OverlayParam[] getOverlayParams() {
		return  (overlay != null ? overlay.getParams() : null);
	}
	
	public String getOverlayOpName () {
		return  (overlay != null ? overlay.actionLabel : "");
	}
	
	public String getOverlayName () {
		return  (overlay != null ? overlay.name : "");
	}

	public void setLineWidth(float newLineWidth) {
		// Uses the same 0.1 to 4 range as the layout attribute; for example, 5 becomes 4.
		this.lineWidth = Math.min(Math.max(0.1f, newLineWidth), 4.0f);
		updateStrokeWidths();
	}

	
	public void setOverlay(int type) {
		createOverlay(type, true, true);
	}
	
	
	/**
	 * The colour setters rebuild every paint and reapply the current paint style.
	 */
	public void setOutlineColor(int color) {
		this.outlineColor = color;
		initPaints();
	}
	
	public void setShapeColor(int color) {
		this.shapeColor = color;
		initPaints();
	}
	
	/**
	 * Tools created later get this listener from createOverlay.
	 */
	public void setListener(EditViewListener listener) {
		this.listener = listener;
		if (overlay != null) {
			overlay.listener = listener;
		}
	}
	
	public void setDebugString (String string) {
		// A null string throws NullPointerException; createOverlay clears the text.
		debugText = new String(string);
	}

}
