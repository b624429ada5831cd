/*
 * Lets the user outline a crop region by hand and then reshape it, moving through three values of
 * the inherited state field: 0 drawing, 1 deforming, 2 cleared. In drawing, onTouchMove opens a
 * segment in points2 only if no stroke exists or the touch is within 55 pixels of either stroke
 * end. onTouchDown then appends points that are over 10 apart and cross nothing, and onTouchEnd
 * merges the segment into strokePoints, smoothing it and switching to deforming once the two ends
 * are within 55. In deforming, onTouchMove picks the stroke point nearest the touch and gathers
 * samples on both sides, onTouchDown displaces them by a falloff curve and smooths them, and
 * onTouchEnd runs smoothStroke. getOverlayBitmap cuts the region out and sets the cleared state;
 * reset2 clears and returns to drawing after 250 ms.
 */
package com.obrara.cutmyfacecroppingtool.editview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.TypedValue;


import com.obrara.animatext.stickers_maker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.geometry.CircularIndexer;
import app.geometry.ControlPoint;
import app.geometry.FloatPoint;
import app.geometry.TransformMatrix;
import app.editor.overlay.FreehandOverlay;
import app.editor.overlay.OverlayParam;

/**
 * Free-hand crop tool: the user draws a closed stroke, which can then be deformed by dragging.
 * State 0 = drawing, 1 = deforming, 2 = cleared.
 */
public class FreeFormOverlayTool extends FreehandOverlay {
    /**
     * Value of the falloff curve 2/(e^x + e^-x) at x = 4, about 0.0366; applyWarp subtracts it so
     * the weight reaches exactly 0 at the far end of the deformable range.
     */
    public static final float sigmoidOffset;
    /**
     * Rescales the shifted curve so the weight at x = 0 stays exactly 1, since (1 - sigmoidOffset)
     * * sigmoidScale = 1; about 1.038.
     */
    public static final float sigmoidScale;
    
    static {
        double one = Math.pow(Math.E, 4.0);
        double zero = Math.pow(Math.E, -4.0);
        sigmoidOffset = (float) (2.0 / (one + zero));
        sigmoidScale = 1.0f / (1 - sigmoidOffset);
    }
    
    public List<ControlPoint> strokePoints;                    // points of the stroke
    /**
     * Segment being drawn in the current touch; null when no segment is open, which makes
     * onTouchDown ignore movement. It holds ControlPoint objects and becomes strokePoints itself
     * when it is the first segment.
     */
    public ArrayList points2;                               // points being drawn
    public Path path;                                // path built from the stroke
    /**
     * Touch position where the current drag began; null means no point was close enough to grab,
     * so onTouchDown does nothing in state 1.
     */
    public FloatPoint anchor = null;
    /**
     * Total displacement from anchor to the latest touch, read by applyWarp; each move recomputes
     * it from the start of the drag, not from the previous move.
     */
    public FloatPoint offset = null;
    /**
     * Index in strokePoints of the point nearest the anchor.
     */
    public int nearestIndex = -1;
    /**
     * Number of deformable points found by findExtent on each side of the grabbed point.
     */
    public int leftCount, rightCount;
    /**
     * Sample counts per side: the deformable points plus 16 extra, 8 before the grabbed point and
     * 8 beyond the deformable ones, capped at the 10000-element array size.
     */
    public int leftLimit, rightLimit;
    /**
     * Sized to match the 10000 cap in onTouchMove, so filling up to leftLimit or rightLimit stays
     * in bounds.
     */
    public final ControlPoint[] leftSamples = new ControlPoint[10 * 1000];     // control points on either side of
    public final ControlPoint[] rightSamples = new ControlPoint[10 * 1000];   //  anchor point
    /**
     * Move events in the current drag; smoothPoint does nothing before the third and widens its
     * neighbourhood as the count grows.
     */
    public int pressCount = 0;
    
    public FreeFormOverlayTool(Context context, EditView editView) {
        super(context, editView);
        // Starts in the drawing state.
        type = 1;
        name = context.getString(R.string.free_form_overlay_name);
        actionLabel = this.context.getString(R.string.free_form_overlay_op);
        state = 0;
        this.editView.setPaintStyle(0);
    }
    
    /**
     * Perform line smoothing.
     *
     * @param wasMoved If true, loops and spurs are not removed.
     */
    public final void smoothStroke(boolean wasMoved) {
        // Same three spacing passes as smoothAndRefresh, run before loop detection compares
        // distances against the same smoothDistance.
        insertMidpoints(strokePoints, smoothDistance);
        insertMidpoints(strokePoints, smoothDistance);
        removeClose(strokePoints, smoothDistance);
        // Ends any drag: onTouchDown ignores movement until onTouchMove grabs a point again.
        anchor = null;
        int[] deletePoints = null;
        if (smoothingEnabled && !wasMoved) {            // if appropriate, remove spurs & small loops
            CircularIndexer spin = new CircularIndexer(strokePoints, 0);
            ArrayList<Integer> loopStarts = new ArrayList<>();
            // A loop may span at most a quarter of the stroke and never more than 100 points; with
            // 200 points the search reaches 50 points ahead.
            int maxLoopLength = Math.min(100, strokePoints.size() / 4);
            for (int i = 0; i < strokePoints.size(); i++) {
                ControlPoint p = strokePoints.get(i);
                // The search starts two places after i, so the immediate neighbour of p is not
                // taken for a returning loop.
                int loopStart = i + 2;
                spin.setIndex(loopStart);
                for (int k = 2; k < maxLoopLength; k++) {
                    if (FloatPoint.distance(p, spin.next()) < smoothDistance) {   // stroke comes back close to p
                        loopStarts.add(i);
                        // Removes k - 2 points starting at index i + 2, wrapping to index 0 past
                        // the end since the stroke is treated as closed; position i is kept for
                        // local smoothing afterwards.
                        int removeCount = k - 2;
                        int removeAt = loopStart;
                        for (int n = 0; n < removeCount; n++) {      // cut out the points in between
                            if (removeAt >= strokePoints.size()) {
                                removeAt = 0;
                            }
                            strokePoints.remove(removeAt);
                        }
                        break;
                    }
                }
            }
            if (!loopStarts.isEmpty()) {
                int size = loopStarts.size();
                deletePoints = new int[size];
                for (int i = 0; i < size; i++) {
                    deletePoints[i] = loopStarts.get(i);
                }
            }
            
            // Each recorded position gets two smoothing passes over a window 2 * margin points
            // long centred on it; with relativeScale 2, margin is 10 and the window runs from i -
            // 10 for 20 points.
            if (deletePoints != null && strokePoints.size() > 40) { // only do this to shapes bigger than a grain of rice
                int margin = (int) (20.0 / editView.relativeScale);
                for (int i = 0; i < deletePoints.length; i++) {
                    smoothRange(strokePoints, deletePoints[i] - margin, margin * 2);// one pass for each spur smoothed
                    smoothRange(strokePoints, deletePoints[i] - margin, margin * 2);// one pass for each spur smoothed
                }
            }
        }
        
        // A stroke that shrank below 16 points after cleanup is discarded and the tool cleared.
        if (strokePoints.size() < 16) {
            reset2();
        }
        editView.invalidate();
    }
    
    /**
     * Determine whether line segment P1-P2 intersects any lines joining adjacent pairs of a list of points.
     *
     * @param list is a list of points; segments joining the points are tested for intersection
     * @return true if intersection found.
     */
    public final boolean intersects(FloatPoint p1, FloatPoint p2, List<ControlPoint> list) {
        // No list means nothing to cross.
        if (list == null) {
            return false;
        }
        FloatPoint pPrev = list.get(0);
        // Tests segments list[i-1]-list[i] up to the one ending at the second-to-last point;
        // onTouchDown passes the last point of points2 as p2, so the final segment would share
        // that endpoint and always count as a hit.
        for (int i = 1; i < list.size() - 1; i++) {
            FloatPoint pTest = list.get(i);
            double x1 = p1.x;
            double y1 = p1.y;
            double x2 = p2.x;
            double y2 = p2.y;
            double x3 = pPrev.x;
            double y3 = pPrev.y;
            double x4 = pTest.x;
            double y4 = pTest.y;
            // Straddle test: each segment's endpoints must lie on opposite sides of the other's
            // line. Using <= 0 makes touching or collinear cases count as intersections.
            if (cross(x1, y1, x2, y2, x3, y3) * cross(x1, y1, x2, y2, x4, y4) <= 0
                    && cross(x3, y3, x4, y4, x1, y1) * cross(x3, y3, x4, y4, x2, y2) <= 0) {     // if intersecting
                return true;        // bail out early
            }
            pPrev = pTest;
        }
        return false;
    }
    
    @Override
    public final void onTouchStart() {
        // Runs when a new touch begins: in drawing it drops any open segment, in deforming it
        // re-smooths the stroke while keeping its loops.
        switch (state) {
            case 0:                     // drawing state
                points2 = null;      // discard the stroke in progress
                editView.invalidate();
                break;
            case 1:                     // grab-and-drag state
                smoothStroke(true);     // smooth without removing loops
                break;
            case 2:
            default:
                break;
        }
    }
    
    /**
     * Handle start of touch event.
     */
    @Override
    public final void onTouchMove(FloatPoint point) {
        switch (state) {
            case 0: {                    // in drawing state, start a new line at the cursor
                points2 = null;
                double minSeparation = 55;
                // With a stroke already present, a new segment must start within 55 pixels of
                // either end; otherwise points2 stays null and this whole touch is ignored. The
                // same 55 is the radius of the end circles drawn in drawOverlay.
                if (strokePoints != null && !(FloatPoint.distance(point, strokePoints.get(0)) <= minSeparation)
                        && !(FloatPoint.distance(point, strokePoints.get(strokePoints.size() - 1)) <= minSeparation)) {
                    return;                 // starting point too far from both ends of the existing stroke
                }
                points2 = new ArrayList();
                points2.add(new ControlPoint(point.x, point.y));
                editView.invalidate();
                break;
            }
            case 1: {                   // grab and drag state
                anchor = new FloatPoint(point);         // store initial touch point
                nearestIndex = 0;
                pressCount = 0;
                float nearestDistance = 100 * 1000 * 1000;
                for (int i = 0; i < strokePoints.size(); i++) {
                    ControlPoint p = strokePoints.get(i);
                    // Every point records its current position as anchor, so applyWarp always
                    // offsets from where points were when the drag began.
                    p.saveAnchor();
                    float dist = FloatPoint.distance(p, anchor);
                    if (dist < nearestDistance) {
                        nearestIndex = i;
                        nearestDistance = dist;
                    }
                }
                
                float w = Math.min(editView.getWidth(), editView.getHeight());
                // DTarget is 10 mm in pixels. The gap from the touch to the stroke edge sets the
                // reach: under 3 mm it is a fifth of the view's smaller side, under 15 mm a third,
                // beyond that nothing is grabbed. On a 1080-wide portrait view, reaches are 216
                // and 360 pixels.
                float DTarget = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 10.0f,
                        context.getResources().getDisplayMetrics());
                
                if (nearestDistance - editView.strokeWidth / 2.0f < .3 * DTarget)
                    w /= 5f;
                else if (nearestDistance - editView.strokeWidth / 2.0f < 1.5 * DTarget)
                    w /= 3f;
                else {
                    anchor = null;
                    break;
                }
                
                // Counts how many points on each side fall within reach w along the curve.
                leftCount = findExtent(strokePoints, nearestIndex, w, true);
                rightCount = findExtent(strokePoints, nearestIndex, w, false);
                leftLimit = Math.min(10000, leftCount + 16);        // add 8 tail points on each side
                rightLimit = Math.min(10000, rightCount + 16);      //  for smoothing
                // Brings the counts back in line with the capped limits, so counts never exceed
                // 9984.
                leftCount = leftLimit - 16;
                rightCount = rightLimit - 16;
                // rightSamples is filled walking forward from 8 points before the grabbed point,
                // leftSamples walking backward from 8 after it; onTouchDown treats index 8 of each
                // as the grabbed point.
                CircularIndexer loop1 = new CircularIndexer(strokePoints, nearestIndex - 8);
                for (int i = 0; i < rightLimit; i++) {
                    rightSamples[i] = loop1.next();
                }
                loop1.setIndex(nearestIndex + 8);
                for (int i = 0; i < leftLimit; i++) {
                    leftSamples[i] = loop1.previous();
                }
                break;
            }
            case 2:
            default:
                break;
        }
    }
    
    /**
     * Moves a sample from its saved anchor by offset, scaled by a bell-shaped weight of its
     * distance i in samples from the grabbed point. x runs from 0 to 4 as i goes from 0 to count,
     * and the shifted, rescaled weight falls from 1 to 0. With count 10 and i 5, x is 2, the raw
     * weight 0.266 and the final weight about 0.238.
     */
    public final void applyWarp(ControlPoint pt, int i, int count) {
        float weight;
        float x = (float) i / count * 4.0f;
        double a = Math.pow(Math.E, x);
        double b = Math.pow(Math.E, -x);
        weight = (float) (2 / (a + b));
        weight = (weight - sigmoidOffset) * sigmoidScale;
        pt.x = pt.anchorX + weight * offset.x;
        pt.y = pt.anchorY + weight * offset.y;
    }
    
    /**
     * Handle movement event.
     */
    @Override
    public final void onTouchDown(FloatPoint position) {
        switch (state) {
            case 0: {                    // in drawing state, add point to stroke
                // No open segment, because the touch started too far from the stroke, so movement
                // is ignored.
                if (points2 == null) {
                    return;
                }
                FloatPoint lastPoint = (FloatPoint) points2.get(points2.size() - 1);
                double minSeparation = 10;
                // Adds a point only after 10 pixels of movement and only if the new segment
                // crosses neither the points drawn so far nor the existing stroke; while the
                // segment has fewer than 3 points, both crossing checks are skipped.
                if (FloatPoint.distance(lastPoint, position) > minSeparation) {
                    lastPoint = (FloatPoint) points2.get(points2.size() - 1);
                    if (points2.size() < 3 || (!intersects(position, lastPoint, points2)) &&
                            !intersects(position, lastPoint, strokePoints)) {
                        points2.add(new ControlPoint(position.x, position.y));
                        editView.invalidate();
                    }
                }
                break;
            }
            case 1: {                   // grab and drag state
                if (anchor == null) {
                    return;
                }
                offset = FloatPoint.difference(position, anchor); // calculate displacement
                pressCount++;
                int k = 0;
                // Warps the grabbed point (k = 0) and rightCount further points; the tail points
                // past them keep their positions but are snapshotted too, since smoothPoint reads
                // neighbours' handleX and handleY.
                for (int i = 8; i < rightLimit; i++) {      // for deformable points to the right of anchor:
                    if (i <= rightCount + 8) {
                        applyWarp(rightSamples[i], k, rightCount);      // calculate displacement
                        k++;
                    }
                    rightSamples[i].handleX = rightSamples[i].x;    // snapshot for smoothPoint()
                    rightSamples[i].handleY = rightSamples[i].y;
                }
                // The left pass starts at index 9 with k = 1 because index 8 is the grabbed point
                // already warped by the right pass.
                k = 1;
                for (int i = 9; i < leftLimit; i++) {     // for deformable control points to the left of anchor:
                    if (i <= leftCount + 8) {
                        applyWarp(leftSamples[i], k, leftCount);    // calculate displacement
                        k++;
                    }
                    leftSamples[i].handleX = leftSamples[i].x;    // snapshot for smoothPoint()
                    leftSamples[i].handleY = leftSamples[i].y;
                }
                // Smoothing covers the grabbed point and rightCount + 4 more, with strength fading
                // linearly to 0 at endOfTransition; it reads only the snapshots, so the order of
                // points does not change the result.
                int endOfTransition = rightCount + 4;
                for (int i = 0; i <= endOfTransition; i++) {
                    smoothPoint(rightSamples[i + 8], rightSamples, i, endOfTransition, rightLimit);
                }
                endOfTransition = leftCount + 4;
                // Starts at 1 so the grabbed point, at index 8, is smoothed only once.
                for (int i = 1; i <= endOfTransition; i++) {
                    smoothPoint(leftSamples[i + 8], leftSamples, i, endOfTransition, leftLimit);
                }
                editView.invalidate();
                break;
            }
            case 2:
            default:
                break;
        }
    }
    
    /**
     * Handle end-of-touch event.
     */
    @Override
    public final void onTouchEnd() {
        switch (state) {
            case 0: {                    // in drawing state, modify stroke
                if (points2 != null) {
                    // Segments of 4 points or fewer are dropped.
                    if (points2.size() <= 4) {
                        points2 = null;
                    } else {
                        if (strokePoints == null) {
                            strokePoints = points2;
                        } else {
                            // A segment that started near the stroke's start is joined by
                            // reversing the stroke first, so the stroke's end meets the new
                            // segment before appending.
                            if (FloatPoint.distance((FloatPoint) points2.get(0), strokePoints.get(0)) <= 55) // if new line starts at the start of the stroke
                                Collections.reverse(strokePoints);  // swap endpoints
                            strokePoints.addAll(points2);
                        }
                        points2 = null;
                        if (listener != null) {
                            listener.onEdited();
                        }
                        // Ends within 55 pixels close the outline: two smoothing rounds, then
                        // either clearing when under 16 points remain or switching to deforming
                        // and fitting the shape to the view.
                        if (FloatPoint.distance(strokePoints.get(0), strokePoints.get(strokePoints.size() - 1)) <= 55) // if ends are close together
                        {
                            smoothAndRefresh();                 // smooth the stroke
                            smoothAndRefresh();                 // smooth the stroke
                            if (strokePoints.size() < 16) {
                                reset2();
                            } else {
                                state = 1;                          // and switch to deformation state
                                if (listener != null) {
                                    listener.onEdited();
                                }
                                fitToView(strokePoints);
                            }
                        }
                    }
                    editView.invalidate();
                }
                // Saves the final state only when a stroke exists.
                if (strokePoints == null || strokePoints.size() <= 0) {
                    return;
                }
                editView.storeFinalState();
                break;
            }
            case 1: {                   // grab and drag state
                // Smooths with loop and spur removal at the end of a drag, which may also clear a
                // stroke left with under 16 points.
                smoothStroke(false);
                if (strokePoints == null || strokePoints.size() <= 0) {
                    return;
                }
                editView.storeFinalState();
                break;
            }
            case 2:
            default:
                break;
        }
    }
    
    @Override
    public void drawOverlay(Canvas canvas) {
        switch (state) {
            case 0:
                if (points2 != null) {
                    // draw start indicator if this is first stroke
                    if (strokePoints == null) {
                        FloatPoint startOfStroke = (FloatPoint) points2.get(0);
                        // Circle of radius 55 marks the zone where ending the stroke closes it,
                        // matching the threshold in onTouchEnd.
                        canvas.drawCircle(startOfStroke.x, startOfStroke.y, 55.0f, editView.fillPaint);
                    }
                    if (points2.size() > 1) {
                        Path path = buildSmoothPath(points2);
                        drawStroke(points2, canvas, path, editView.outlinePaint);
                    }
                }
                
                if (strokePoints != null && strokePoints.size() > 1) {
                    FloatPoint startOfStroke = (ControlPoint) strokePoints.get(0);
                    // Circles at both ends mark where a new segment may start, matching the
                    // 55-pixel test in onTouchMove.
                    canvas.drawCircle(startOfStroke.x, startOfStroke.y, 55.0f, editView.fillPaint);
                    FloatPoint endOfStroke = (ControlPoint) strokePoints.get(strokePoints.size() - 1);
                    canvas.drawCircle(endOfStroke.x, endOfStroke.y, 55.0f, editView.fillPaint);
                    path = buildSmoothPath(strokePoints);
                    drawStroke(strokePoints, canvas, path, editView.outlinePaint);
                }
                break;
            case 1:
                if (strokePoints != null && strokePoints.size() > 1) {
                    path = buildPath(strokePoints);
                    canvas.save();
                    // Shades everything in the image rectangle outside the outline, then restores
                    // the clip before drawing the outline itself.
                    canvas.clipRect(editView.mappedRect);
                    canvas.clipPath(path, Region.Op.DIFFERENCE);
                    canvas.drawRect(editView.mappedRect, editView.highlightPaint);
                    canvas.restore();
                    path.setFillType(Path.FillType.WINDING);
                    Paint paint = editView.shapePaint;
                    canvas.drawPath(path, paint);
                    if (strokePoints.size() > 1) {
                        FloatPoint first = strokePoints.get(0);
                        FloatPoint last = strokePoints.get(strokePoints.size() - 1);
                        canvas.drawLine(first.x, first.y, last.x, last.y, paint);     // close the outline
                    }
                }
                break;
            case 2:
                break;
        }
        Paint debugPaint = editView.debugPaint;
    }
    
    /**
     * Draw the stroke.
     *
     * @param list   is control points for the stroke
     * @param canvas is the drawing context
     * @param path   is the path to draw on
     * @param paint  is the paint to use for drawing
     */
    public final void drawStroke(List<ControlPoint> list, Canvas canvas, Path path, Paint paint) {
        canvas.drawPath(path, paint);
        if (list.size() > 1) {
            FloatPoint p0 = (FloatPoint) list.get(list.size() - 2);
            FloatPoint p1 = (FloatPoint) list.get(list.size() - 1);
            canvas.drawLine(p0.x, p0.y, p1.x, p1.y, paint);     // draw the last segment as well
        }
    }
    
    /**
     * Walks along the curve from centerIndex in one direction and returns how many points lie
     * within reach. The first two steps fix the initial direction; the walk stops at a point
     * farther than radius in a straight line from the first step, or, past radius / 4 steps, at a
     * segment heading against that direction. It stops at a quarter of strokePoints and returns at
     * least 2. With radius 216, the direction test starts after 54 steps.
     */
    public final int findExtent(List<ControlPoint> list, int centerIndex, float radius, boolean doLeft) {
        CircularIndexer spin = new CircularIndexer(list, centerIndex);
        ControlPoint p0 = doLeft ? spin.previous() : spin.next();
        FloatPoint pA = doLeft ? spin.previous() : spin.next();
        FloatPoint vector = pA.subtract(p0);    // vector forward along curve
        int i = 2;
        while (i < strokePoints.size() / 4) {
            FloatPoint p = doLeft ? spin.previous() : spin.next();
            if (i > radius / 4.0f) {
                FloatPoint segment = p.subtract(pA);
                if (segment.dot(vector) < 0) {             // segments don't pull in the same direction
                    break;
                }
            }
            if (FloatPoint.distance(p, p0) > radius) {
                break;
            }
            i++;
            pA = p;
        }
        return i;
    }
    
    /**
     * Restore state from preferences.
     *
     * @param stateFlags   is state information
     * @param stateParams  is parameters defining state
     */
    @Override
    public void restoreState(int[] stateFlags, float[] stateParams) {
        // The float array is turned back into stroke points; the state defaults to drawing when no
        // flags are given.
        strokePoints = stateParams == null ? null : ControlPoint.pointsFromArray(stateParams, 0, stateParams.length);
        
        state = (stateFlags != null ? stateFlags[0] : 0);
    }
    
    /**
     * Smooth the stroke.
     */
    public final void smoothAndRefresh() {
        // Spacing passes, then smooth; onTouchEnd calls this twice when the outline closes.
        insertMidpoints(strokePoints, smoothDistance);
        insertMidpoints(strokePoints, smoothDistance);
        removeClose(strokePoints, smoothDistance);
        smooth(strokePoints);
    }
    
    /**
     * Pull a dragged point toward the average of its neighbours; the range grows with the number of drag events.
     */
    public final void smoothPoint(ControlPoint pt, ControlPoint[] samples, int i, int maxSmoothing, int limit) {
        // Smoothing is skipped for the first two move events of a drag.
        if (pressCount < 3) {
            return;
        }
        int range;
        if (pressCount < 6) {
            range = 1;
        } else if (pressCount < 10) {
            range = 2;
        } else {
            range = 3;
        }
        // The range is divided by relativeScale and kept at least 1; at pressCount 7 and
        // relativeScale 1 it is 2.
        range = (int) Math.max(1.0f, range / editView.relativeScale);
        float strength = 1 - (float) i / maxSmoothing;
        // The offset 8 maps i to the sample array, where index 8 is the grabbed point; the window
        // is then clamped to 0 through limit - 1.
        int first = i + 8 - range;
        int last = i + 8 + range;
        if (first < 0) {
            first = 0;
        }
        if (last >= limit) {
            last = limit - 1;
        }
        int count = last - first + 1;
        float xSum = 0;
        float ySum = 0;
        // Since pt's own term is zero, the sum divided by count is the window's mean snapshot
        // position minus pt's snapshot, so with strength 1 the point moves to that mean. Example:
        // range 2 and i 0 give a window from 6 to 10 with count 5.
        for (int j = first; j <= last; j++) {
            xSum += samples[j].handleX - pt.handleX;    // relative displacement
            ySum += samples[j].handleY - pt.handleY;
        }
        pt.x += xSum / count * strength;
        pt.y += ySum / count * strength;
    }
    
    /**
     * Static, so the DeloopToggle of any instance turns loop removal on or off for all of them;
     * smoothStroke reads it.
     */
    public static boolean smoothingEnabled = true;
    
    @Override
    public OverlayParam[] getParams() {
        // Loop removal toggle first, then the line width, outline colour and shape colour settings
        // from EditTool.
        OverlayParam[] params = new OverlayParam[4];
        params[0] = new DeloopToggle();
        params[1] = new EditTool.LineWidthParam();
        params[2] = new EditTool.OutlineColorParam();
        params[3] = new EditTool.ShapeColorParam();
        return params;
    }
    
    /**
     * Exposes smoothingEnabled as an on/off setting with a label from resources.
     */
    public final class DeloopToggle extends OverlayParam {
        public DeloopToggle() {
            paramType = 2;
            label = FreeFormOverlayTool.this.context.getString(R.string.deloop_param_name);
            visible = true;
        }
        
        @Override
        public final boolean isEnabled() {
            return smoothingEnabled;
        }
        
        @Override
        public final void setEnabled(boolean b) {
            smoothingEnabled = b;
        }
    }
    
    @Override
    public boolean isFreehand() {
        // Reports freehand only while deforming.
        return state == 1;
    }
    
    @Override
    public int[] getState() {
        // Saves just the state; restoreState reads it back from the first element.
        return new int[]{state};
    }
    
    @Override
    public final void onMatrixChanged(TransformMatrix oldH, TransformMatrix newH) {
        // Maps points from old screen coordinates to new ones with the inverse of oldH followed by
        // newH, updating both lists in place; skipped when cleared or when there is no previous
        // matrix.
        if (state != 2 && oldH != null) {
            TransformMatrix canvas_to_selection = new TransformMatrix();
            oldH.invert(canvas_to_selection);
            canvas_to_selection.postConcat(newH);
            if (points2 != null) {
                canvas_to_selection.transformPointList(points2, ensurePointBuffer(points2.size() * 2));
            }
            if (strokePoints != null) {
                canvas_to_selection.transformPointList(strokePoints, ensurePointBuffer(strokePoints.size() * 2));
            }
        }
    }
    
    @Override
    public Bitmap getOverlayBitmap() {
        if (strokePoints == null)
            return null;
        TransformMatrix canvas_to_selection = new TransformMatrix();
        // Maps the stroke into image coordinates through the inverse of imageMatrix and builds the
        // cut path there; the next call maps the points back so the on-screen stroke is unchanged.
        editView.imageMatrix.invert(canvas_to_selection);
        canvas_to_selection.transformPointList(strokePoints, ensurePointBuffer(strokePoints.size() * 2));
        Path path = buildPath(strokePoints);
        //convert back to canvas coordinates
        editView.imageMatrix.transformPointList(strokePoints, ensurePointBuffer(strokePoints.size() * 2));

        // Set state to cleared so the current crop outline isn't rendered any more.
        state = 2;
        // Returns the image region inside the path; with no stroke the method returns null
        // instead.
        return extractRegion(path);
        
    }
    
    @Override
    public void clear2() {
        reset2();
    }
    
    /**
     * While state is 2 every touch handler does nothing, so touches during the next 250 ms are
     * ignored before drawing resumes.
     */
    public final void reset2() {
        points2 = null;
        strokePoints = null;
        state = 2;                  // nothing is drawn while cleared
        if (listener != null) {
            listener.onEdited();
        }
        // return to drawing state shortly afterwards
        editView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                state = 0;
            }
        }, 250);
    }
    
    @Override
    public final float[] getPoints() {
        if (strokePoints == null) {
            return null;
        }
        // Two floats per point; null when there is no stroke.
        float[] coords = new float[strokePoints.size() * 2];
        ControlPoint.writeListToArray(strokePoints, coords, 0);
        return coords;
    }

    /** Cross product of (p2 - p1) and (p3 - p1); its sign tells on which side of the line p1-p2 the point p3 lies. */
    private static double cross(double x1, double y1, double x2, double y2, double x3, double y3) {
        // Zero means p3 lies on the line, which intersects counts as a hit.
        return (x2 - x1) * (y3 - y1) - (y2 - y1) * (x3 - x1);
    }
}
