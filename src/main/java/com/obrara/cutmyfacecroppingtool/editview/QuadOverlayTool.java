package com.obrara.cutmyfacecroppingtool.editview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import display.DisplayUtils;
import app.geometry.ControlPoint;
import app.geometry.FloatPoint;
import app.geometry.TransformMatrix;
import app.editor.overlay.OverlayParam;

/**
 * Rectangular crop tool with four corner handles and four edge handles.
 * State 0: the rectangle is being created; state 1: the rectangle is being adjusted.
 */
public class QuadOverlayTool extends EditTool {
    /**
     * Handles: 0 top left, 1 top right, 2 bottom left, 3 bottom right,
     * 4 left middle, 5 top middle, 6 right middle, 7 bottom middle.
     */
    private static final int NUM_HANDLES = 8;
    /**
     * null until the first touch; when set, it always holds NUM_HANDLES points.
     */
    public ControlPoint[] handles = null;
    public int activeHandle = -1;   // there's no active handle unless touch is down
    public FloatPoint startPoint = null;
    public float handleRadius;
    
    public QuadOverlayTool(Context context, EditView ed) {
        super(context, ed);
        state = 0;
        // Handles are drawn at 0.32 of the touch target size but can be grabbed within the full
        // size.
        handleRadius = DisplayUtils.getTouchTargetSize(context) * 0.32f;
    }
    
    /**
     * Handle start of motion event.
     */
    @Override
    public void onTouchStart() {
        // In adjusting state, every handle returns to the anchor saved when the touch began. While
        // creating, the partial rectangle is dropped.
        activeHandle = -1;
        if (handles != null) {
            if (state == 1) {
                for (int i = 0; i < NUM_HANDLES; i++) {       // undo the unfinished drag
                    ControlPoint p = handles[i];
                    p.x = p.anchorX;
                    p.y = p.anchorY;
                }
            }
            else clear2();
        }
        editView.invalidate();
    }

    /**
     * Handle start of touch event.
     */
    @Override
    public void onTouchMove(FloatPoint position) {
        startPoint = new FloatPoint(position);
        if (handles == null) {                      // if no shape, define it
            handles = new ControlPoint[NUM_HANDLES];
            for (int i = 0; i < NUM_HANDLES; i++) {
                handles[i] = new ControlPoint(startPoint);
                handles[i].saveAnchor();
            }
            // All handles start on the touch point, and dragging the bottom-right corner opens the
            // rectangle from there.
            activeHandle = 3;
        }
        else {                                      // if shape exists, find nearest control point
            float nearestDistance = 1E08f;
            for (int i = 0; i < NUM_HANDLES; i++) {
                ControlPoint p = handles[i];
                // Anchors are saved for all handles, since both dragging and onTouchStart work
                // from positions at touch start.
                p.saveAnchor();
                final float d = FloatPoint.distance(p, startPoint);
                if (d < nearestDistance) {
                    activeHandle = i;
                    nearestDistance = d;
                }
            }
            // Farther than one touch target from every handle means no handle is dragged.
            if (nearestDistance > DisplayUtils.getTouchTargetSize(context)) {   // touching away from all handles
                activeHandle = -1;
            }
        }
        editView.invalidate();
    }
    
    /**
     * Handle movement event: drag the active handle and keep the rectangle consistent.
     */
    @Override
    public void onTouchDown(FloatPoint position) {
        if (activeHandle != -1 && startPoint != null && handles != null) {
            ControlPoint handle = handles[activeHandle];
            FloatPoint delta = FloatPoint.difference(position, startPoint);
            // The position is the anchor plus the total displacement from startPoint, so repeated
            // moves don't accumulate.
            float x = handle.anchorX + delta.x;
            handle.x = x;
            float y = handle.anchorY + delta.y;
            handle.y = y;
            // Each corner shares x with the corner above or below it and y with the one beside it,
            // keeping an axis-aligned rectangle. Edge handles move their two corners along one
            // axis only.
            switch (activeHandle) {
                case 0:
                    handles[2].x = x;
                    handles[1].y = y;
                    break;
                case 1:
                    handles[3].x = x;
                    handles[0].y = y;
                    break;
                case 2:
                    handles[0].x = x;
                    handles[3].y = y;
                    break;
                case 3:
                    handles[1].x = x;
                    handles[2].y = y;
                    break;
                case 4:
                    handles[2].x = x;
                    handles[0].x = x;
                    break;
                case 5:
                    handles[1].y = y;
                    handles[0].y = y;
                    break;
                case 6:
                    handles[3].x = x;
                    handles[1].x = x;
                    break;
                case 7:
                    handles[3].y = y;
                    handles[2].y = y;
                    break;
                default:
                    break;
            }
            // keep the edge handles on the edges, centred
            handles[4].x = handles[0].x;
            handles[6].x = handles[1].x;
            handles[5].y = handles[0].y;
            handles[7].y = handles[2].y;
            handles[5].x = handles[7].x = (handles[4].x + handles[6].x) / 2.0f;
            handles[4].y = handles[6].y = (handles[5].y + handles[7].y) / 2.0f;
            editView.invalidate();
        }
    }
    
    /**
     * Handle end of motion event.
     */
    @Override
    public void onTouchEnd() {
        activeHandle = -1;
        // A diagonal shorter than 0.4 of the touch target counts as a tap.
        if (FloatPoint.distance(handles[0], handles[3]) < DisplayUtils.getTouchTargetSize(context) * 0.4f) {        // if too small a rectangle,
            clear2();                               // discard it
        }
        else {
            if (state == 0) {
                FloatPoint center = FloatPoint.midpoint(handles[0], handles[3]);
                // radius is the longer side. Zoom only increases, making that side fill half the
                // smaller view side. A 1080-wide view and a 270-wide rectangle give 540 / 270 = 2.
                float radius = Math.max(Math.abs(handles[1].x - handles[0].x), Math.abs(handles[2].y - handles[0].y));
                final FloatPoint winCenter = new FloatPoint(editView.getWidth() / 2, editView.getHeight() / 2);
                FloatPoint farther = FloatPoint.difference(winCenter, center);
                float scaling = Math.min(editView.getWidth(), editView.getHeight()) / 2 / radius;
                if (scaling > 1.0f) {
                    editView.zoomBy(farther, scaling, winCenter);   // zoom in on the new rectangle
                }
            }
            state = 1;      // switch to adjusting state
            editView.storeFinalState();
            if (listener != null) {
                listener.onEdited();
            }
        }
        editView.invalidate();
    }

    /**
     * Draw the path using outlinePaint while creating, shapePaint otherwise.
     *
     * @param canvas is the drawing context.
     * @param path   is the path to draw.
     */
    public final void drawPath(Canvas canvas, Path path) {
        path.setFillType(Path.FillType.WINDING);
        Paint paint = state == 0 ? editView.outlinePaint : editView.shapePaint;
        canvas.drawPath(path, paint);
    }
    
    /**
     * Draw the handles using fillPaint.
     *
     * @param canvas is the drawing context.
     */
    public final void drawHandles(Canvas canvas) {
        for (int i = 0; i < NUM_HANDLES; i++) {
            final ControlPoint h = handles[i];
            canvas.drawCircle(h.x, h.y, handleRadius, editView.fillPaint);
        }
    }
    
    /**
     * Draw the area outside the crop.
     *
     * @param canvas is the drawing context.
     * @param path   is the path outlining the crop.
     */
    public final void drawOutside(Canvas canvas, Path path) {
        canvas.save();
        canvas.clipRect(editView.mappedRect);
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawRect(editView.mappedRect, editView.highlightPaint);
        canvas.restore();
    }
    
    /**
     * Return the current bounds.
     */
    public final RectF getBounds() {
        return new RectF(handles[0].x, handles[0].y, handles[3].x, handles[3].y);
    }
    
    @Override
    public boolean isFreehand() {
        return state == 1;
    }
    
    @Override
    public void clear2() {
        handles = null;
        state = 0;
        if (listener != null) {
            listener.onEdited();
        }
    }
    
    @Override
    public void onMatrixChanged(TransformMatrix oldH, TransformMatrix newH) {
        if (handles != null && oldH != null) {
            TransformMatrix canvas_to_selection = new TransformMatrix();
            oldH.invert(canvas_to_selection);
            canvas_to_selection.postConcat(newH);
            canvas_to_selection.transformPoints(handles, ensurePointBuffer(handles.length * 2));
        }
    }
    
    @Override
    public float[] getPoints() {
        if (handles != null) {
            float[] coords = new float[handles.length * 2];
            ControlPoint.writePointsToArray(handles, coords);
            return coords;
        }
        else {
            return null;
        }
    }
    
    @Override
    public OverlayParam[] getParams() {
        OverlayParam[] params = new OverlayParam[3];
        params[0] = new LineWidthParam();
        params[1] = new OutlineColorParam();
        params[2] = new ShapeColorParam();
        return params;
    }
    
    @Override
    public void restoreState(int[] stateFlags, float[] stateParams) {
        // Expects 8 x, y pairs as getPoints writes them, and restores into adjusting state. With
        // null params, handles and state are left unchanged.
        if (stateParams != null) {
            handles = new ControlPoint[NUM_HANDLES];
            for (int i = 0; i < NUM_HANDLES; i++) {
                handles[i] = new ControlPoint();
            }
            ControlPoint.readPointsFromArray(handles, stateParams);
            state = 1;
        }
        activeHandle = -1;
    }
}
