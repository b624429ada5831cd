/*
 * Implements an interactive, rotatable crop box over EditView. With no box, a press creates one
 * that the following drag pulls out; later presses pick a corner, an edge midpoint, the rotation
 * handle or the box interior, and the drag resizes, rotates or moves it. Ten control points share
 * one array: four corners, four edge midpoints derived from them, a rotation handle set off
 * midpoint 5, and the center. onTouchMove must run at the start of each gesture because it saves
 * anchors and sets selectedIndex; onTouchDown recomputes positions from those anchors, and
 * onTouchEnd finalizes through finishDrag. state is 0 until a box is finalized and 1 afterwards.
 */
package com.obrara.cutmyfacecroppingtool.editview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;

import app.geometry.ControlPoint;
import app.geometry.FloatPoint;
import app.geometry.TransformMatrix;
import display.DisplayUtils;

public class CropRotateMode extends EditTool {
    /**
     * Distance from midpoint 5 to the rotation handle, four handle radii.
     */
    public float handleOffset;
    public float handleRadius;
    /**
     * Angle in degrees from straight up to the touch direction when a rotation-handle drag began;
     * later move events subtract it to get the swept angle.
     */
    public float startAngle;
    /**
     * Rotation at the start of the current gesture; rotation drags add their delta to it, and
     * onTouchStart puts rotation back to it.
     */
    public float previousRotation;
    /**
     * -1 means nothing is grabbed, 0–3 a corner, 4–7 an edge midpoint, 8 the rotation handle and 9
     * the whole box, which is also the center point's index.
     */
    public int selectedIndex;
    /**
     * Center captured when the gesture starts, used as the rotation pivot so the pivot doesn't
     * move with the points.
     */
    public FloatPoint centerPoint;
    /**
     * Ratio dist(0,1)/dist(0,2), which constrainPoint enforces; corner drags keep it and only
     * edge-midpoint drags recompute it.
     */
    public float scale = 1.0f;
    public float rotation = 0.0f;
    /**
     * Corners 0 and 3 are opposite, 1 shares 0's row and 2 shares 0's column in the box frame; 4–7
     * are edge midpoints, 8 the rotation handle and 9 the center.
     */
    public ControlPoint[] points = null;
    /**
     * Scratch points for rotation drags, so the anchors in points are not overwritten while
     * rotating.
     */
    public ControlPoint[] tempPoints = null;
    public FloatPoint downPoint = null;
    /**
     * Total displacement from downPoint in the current drag.
     */
    public FloatPoint dragOffset = null;

    @Override
    public final void clear2() {
        // Dropping points makes the next onTouchMove start a new box; scale is not reset, so the
        // new box keeps the last ratio.
        this.points = null;
        this.state = 0;
        if (this.listener != null) {
            this.listener.onFinalized();
        }
    }

    @Override
    public final void onTouchStart() {
        this.selectedIndex = -1;
        this.rotation = this.previousRotation;
        if (this.points != null) {
            // Cancels the gesture: a finalized box returns to its anchors, and an unfinished one
            // is discarded.
            if (this.state == 1) {
                for (int i = 0; i < 10; i++) {
                    ControlPoint p = this.points[i];
                    p.x = p.handleX;
                    p.y = p.handleY;
                }
            } else {
                clear2();
            }
        }
        this.editView.invalidate();
    }

    @Override
    public final void onTouchDown(FloatPoint newClickPoint) {
        Log.d("e", "doDrag()");
        // A press that hit nothing, or no prior onTouchMove, leaves everything as it was.
        if (this.selectedIndex == -1 || this.downPoint == null || this.points == null) {
            return;
        }
        ControlPoint target = this.points[this.selectedIndex];
        // Positions below are anchor plus this offset, so each event recomputes from the gesture
        // start instead of accumulating.
        this.dragOffset = FloatPoint.difference(newClickPoint, this.downPoint);
        if (this.selectedIndex == 8) {
            // rotation handle: rotate all points around the center
            FloatPoint reallyStupid1 = this.centerPoint;
            // The reference vector is (0, -1000) for any center, since dx is zero and dy2 is
            // -1000, so stupidUnit becomes (0, -1), straight up on screen.
            float dx = reallyStupid1.x - reallyStupid1.x;
            float dy = reallyStupid1.y - 1000.0f;
            float dy2 = dy - reallyStupid1.y;
            FloatPoint delta2 = newClickPoint.subtract(this.centerPoint);
            FloatPoint stupidUnit = new FloatPoint();
            float stupidLength = (float) Math.sqrt((dx * dx) + (dy2 * dy2));
            if (stupidLength != 0.0f) {
                stupidUnit.x = dx / stupidLength;
                stupidUnit.y = dy2 / stupidLength;
            }
            FloatPoint deltaUnit = delta2.normalized();
            // atan2 of cross and dot gives the signed angle from up to the touch; a touch right of
            // center gives cross 0·0 − (−1)·1 = 1 and dot 0, so 90°.
            float signedAngle = (float) Math.toDegrees((float) Math.atan2((stupidUnit.x * deltaUnit.y) - (stupidUnit.y * deltaUnit.x), stupidUnit.dot(deltaUnit)));
            float deltaAngle = signedAngle - this.startAngle;
            float rawNewAngle = this.previousRotation + deltaAngle;
            // Wraps into (-180, 180]: 170 + 30 = 200 becomes -160, and -200 becomes 160.
            float mappedNewAngle = ((rawNewAngle % 360.0f) + 360.0f) % 360.0f;
            if (mappedNewAngle > 180.0f) {
                mappedNewAngle -= 360.0f;
            }
            this.rotation = mappedNewAngle;
            FloatPoint center2 = this.centerPoint;
            TransformMatrix rot2 = new TransformMatrix();
            // Only the change since the gesture began is applied, and it is applied to anchor
            // positions, so sweeping back and forth leaves no drift.
            rot2.setRotate(mappedNewAngle - this.previousRotation, center2.x, center2.y);
            for (int i = 0; i < 10; i++) {
                ControlPoint controlPoint = this.tempPoints[i];
                controlPoint.x = this.points[i].handleX;
                controlPoint.y = this.points[i].handleY;
            }
            rot2.transformPoints(this.tempPoints, ensurePointBuffer(this.tempPoints.length * 2));
            for (int i2 = 0; i2 < 10; i2++) {
                this.points[i2].copyFrom(this.tempPoints[i2]);
            }
        } else if (this.selectedIndex == 9) {
            // move the whole box
            for (ControlPoint point : this.points) {
                point.x = point.handleX + this.dragOffset.x;
                point.y = point.handleY + this.dragOffset.y;
            }
        } else {
            // The grabbed handle follows the finger, then the points that depend on it are fitted
            // around it.
            target.x = target.handleX + this.dragOffset.x;
            target.y = target.handleY + this.dragOffset.y;
            if (this.points != null) {
                switch (this.selectedIndex) {
                    case 0:
                        // For a corner, the ratio is fitted against the opposite corner; then the
                        // row neighbour slides along its vertical to the corner's row and the
                        // column neighbour along its horizontal to its column.
                        constrainPoint(target, this.points[3]);
                        snapToYAxis(this.points[1], this.rotation, target);
                        snapToXAxis(this.points[2], this.rotation, target);
                        break;
                    case 1:
                        constrainPoint(target, this.points[2]);
                        snapToYAxis(this.points[0], this.rotation, target);
                        snapToXAxis(this.points[3], this.rotation, target);
                        break;
                    case 2:
                        constrainPoint(target, this.points[1]);
                        snapToYAxis(this.points[3], this.rotation, target);
                        snapToXAxis(this.points[0], this.rotation, target);
                        break;
                    case 3:
                        constrainPoint(target, this.points[0]);
                        snapToYAxis(this.points[2], this.rotation, target);
                        snapToXAxis(this.points[1], this.rotation, target);
                        break;
                    case 4:
                        // For an edge midpoint, that edge's two corners slide to the finger (4 and
                        // 6 horizontally, 5 and 7 vertically in the box frame); the proportions
                        // change, so scale is recomputed.
                        snapToXAxis(this.points[0], this.rotation, target);
                        snapToXAxis(this.points[2], this.rotation, target);
                        updateScale();
                        break;
                    case 5:
                        snapToYAxis(this.points[0], this.rotation, target);
                        snapToYAxis(this.points[1], this.rotation, target);
                        updateScale();
                        break;
                    case 6:
                        snapToXAxis(this.points[1], this.rotation, target);
                        snapToXAxis(this.points[3], this.rotation, target);
                        updateScale();
                        break;
                    case 7:
                        snapToYAxis(this.points[2], this.rotation, target);
                        snapToYAxis(this.points[3], this.rotation, target);
                        updateScale();
                        break;
                }
                // Midpoints, center and handle are all derived from the corners, and
                // updateRotateHandle needs the new center, so they are rebuilt in this order.
                updateMidpoints();
                FloatPoint center = this.points[9];
                FloatPoint center2 = getCenter();
                center.x = center2.x;
                center.y = center2.y;
                updateRotateHandle();
            }
        }
        this.editView.invalidate();
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        float adjRadius;
        if (this.points != null) {
            adjRadius = (float) (this.handleRadius * 0.75d);
            // Only indices 0–8 get circles; the center is not drawn and is reached through the
            // inside-box test.
            for (int i = 0; i < 9; i++) {
                FloatPoint point = this.points[i];
                canvas.drawCircle(point.x, point.y, adjRadius, this.editView.fillPaint);
                canvas.drawCircle(point.x, point.y, adjRadius, this.editView.handleStrokePaint);
            }
        }
    }

    @Override
    public final void onTouchEnd() {
        // Passing true lets the first finalization zoom in on a small box.
        finishDrag(true);
    }

    @Override
    public final void onTouchMove(FloatPoint newClickPoint) {
        // Runs at the start of each gesture: it records the press, saves every anchor and decides
        // what is grabbed.
        this.downPoint = new FloatPoint(newClickPoint);
        if (this.points == null) {
            this.rotation = 0.0f;
            // All ten points start at the press and corner 3 is selected, so the drag pulls the
            // box out from corner 0.
            this.points = new ControlPoint[10];
            for (int i = 0; i < 10; i++) {
                this.points[i] = new ControlPoint(this.downPoint);
                this.points[i].saveAnchor();
            }
            this.selectedIndex = 3;
        } else {
            // Finds the nearest of all ten points, saving each anchor for the drag.
            float minDist = 1.0E8f;
            for (int i2 = 0; i2 < 10; i2++) {
                ControlPoint p = this.points[i2];
                p.saveAnchor();
                float dist = FloatPoint.distance(p, this.downPoint);
                if (dist < minDist) {
                    this.selectedIndex = i2;
                    minDist = dist;
                }
            }
            // If no handle is within touch size, the press counts as inside when its projections
            // on edge 0→1 and edge 1→3 both fall within those edges' lengths, which works at any
            // rotation.
            if (minDist > DisplayUtils.getTouchSize(this.context)) {
                // no handle hit: check whether the touch is inside the box
                ControlPoint p0 = this.points[0];
                FloatPoint p1 = this.points[1];
                FloatPoint p3 = this.points[3];
                FloatPoint u = p1.subtract(p0);
                FloatPoint v = p3.subtract(p1);
                FloatPoint pu = newClickPoint.subtract(p0);
                FloatPoint pv = newClickPoint.subtract(p1);
                float udu = u.dot(pu);
                float uuu = u.dot(u);
                float vdv = v.dot(pv);
                float vvv = v.dot(v);
                boolean inRect = 0.0f <= udu && udu <= uuu && 0.0f <= vdv && vdv < vvv;
                this.selectedIndex = inRect ? 9 : -1;
            }
        }
        // Baseline for this gesture: rotation drags add to previousRotation and turn around
        // centerPoint.
        this.previousRotation = this.rotation;
        this.centerPoint = getCenter();
        // Same angle computation as in onTouchDown; the result becomes the zero point for this
        // drag.
        if (this.selectedIndex == 8) {
            FloatPoint center = this.centerPoint;
            float dx = center.x - center.x;
            float dy = center.y - 1000.0f;
            float dy2 = dy - center.y;
            FloatPoint delta = newClickPoint.subtract(center);
            FloatPoint stupidUnit = new FloatPoint();
            float stupidLength = (float) Math.sqrt((dx * dx) + (dy2 * dy2));
            if (stupidLength != 0.0f) {
                stupidUnit.x = dx / stupidLength;
                stupidUnit.y = dy2 / stupidLength;
            }
            FloatPoint deltaUnit = delta.normalized();
            float signedAngle = (float) Math.toDegrees((float) Math.atan2((stupidUnit.x * deltaUnit.y) - (stupidUnit.y * deltaUnit.x), stupidUnit.dot(deltaUnit)));
            this.startAngle = signedAngle;
        }
        this.editView.invalidate();
    }

    @Override
    public final void onMatrixChanged(TransformMatrix oldMatrix, TransformMatrix newMatrix) {
        if (this.points != null && oldMatrix != null) {
            TransformMatrix invertMatrix = new TransformMatrix();
            // The inverse of the old matrix followed by the new one maps points as placed under
            // the old transform to their place under the new one.
            oldMatrix.invert(invertMatrix);
            invertMatrix.postConcat(newMatrix);
            invertMatrix.transformPoints(this.points, ensurePointBuffer(this.points.length * 2));
            // The handle sits at a fixed screen distance from midpoint 5, so it is rebuilt instead
            // of keeping its mapped position.
            updateRotateHandle();
        }
    }

    @Override
    public final float[] getPoints() {
        if (this.points != null) {
            // Layout is two floats per point, then rotation, then scale; ten points give 22
            // floats, the same layout restoreState reads.
            float[] points = new float[this.points.length * 2 + 2];
            ControlPoint.writePointsToArray(this.points, points);
            points[this.points.length * 2] = this.rotation;
            points[(this.points.length * 2) + 1] = this.scale;
            return points;
        }
        return null;
    }

    @Override
    public void restoreState(int[] ids, float[] values) {
        // The last two values are rotation and scale and the rest is point data; a restored box
        // counts as finalized. With null values only the selection is cleared.
        if (values != null) {
            this.points = new ControlPoint[10];
            for (int i = 0; i < 10; i++) {
                this.points[i] = new ControlPoint();
            }
            int s = values.length - 2;
            float[] pointData = new float[s];
            System.arraycopy(values, 0, pointData, 0, s);
            ControlPoint.readPointsFromArray(this.points, pointData);
            this.rotation = values[s];
            this.scale = values[s + 1];
            this.state = 1;
        }
        this.selectedIndex = -1;
    }

    public CropRotateMode(Context context, EditView editView) {
        super(context, editView);
        this.selectedIndex = -1;
        // Handle size follows the device touch size; handleOffset is 0.32 × 4 = 1.28 touch sizes.
        this.handleRadius = 0.32f * DisplayUtils.getTouchSize(context);
        this.handleOffset = 4.0f * this.handleRadius;
        this.state = 0;
        this.tempPoints = new ControlPoint[10];
        for (int i = 0; i < 10; i++) {
            this.tempPoints[i] = new ControlPoint();
        }
    }

    public final void finishDrag(boolean autoZoom) {
        this.selectedIndex = -1;
        // A box whose diagonal is under 0.4 touch sizes is discarded as an accidental tap.
        if (FloatPoint.distance(this.points[0], this.points[3]) < DisplayUtils.getTouchSize(this.context) * 0.4f) {
            clear2();
        } else {
            // Auto-zoom only happens when a box is finalized for the first time.
            if (this.state == 0 && autoZoom) {
                FloatPoint center = FloatPoint.midpoint(this.points[0], this.points[3]);
                // The larger of the screen-axis width (corner 0 to 1) and height (corner 0 to 2).
                float scale = Math.max(Math.abs(this.points[1].x - this.points[0].x), Math.abs(this.points[2].y - this.points[0].y));
                FloatPoint canvasCenter = new FloatPoint(this.editView.getWidth() / 2, this.editView.getHeight() / 2);
                FloatPoint delta = FloatPoint.difference(canvasCenter, center);
                // On a 1080×1920 view canvasDim is 540; a box 200 wide and 150 tall gives 540/200
                // = 2.7, so the view zooms 2.7× and centers the box; at 540 or more it doesn't
                // zoom.
                int canvasDim = Math.min(this.editView.getWidth(), this.editView.getHeight()) / 2;
                float targetScale = canvasDim / scale;
                if (targetScale > 1.0f) {
                    this.editView.zoomBy(delta, targetScale, canvasCenter);
                }
            }
            this.state = 1;
            // Marks the box finalized, so later onTouchStart calls snap back to anchors instead of
            // discarding it.
            this.editView.storeFinalState();
            if (this.listener != null) {
                this.listener.onFinalized();
            }
        }
        this.editView.invalidate();
    }

    public final void updateMidpoints() {
        // 5 is the 0–1 midpoint that updateRotateHandle offsets from, and 7 the 2–3 midpoint it
        // compares against.
        setMidpoint(this.points[4], this.points[0], this.points[2]);
        setMidpoint(this.points[6], this.points[1], this.points[3]);
        setMidpoint(this.points[5], this.points[0], this.points[1]);
        setMidpoint(this.points[7], this.points[2], this.points[3]);
    }

    public final void updateRotateHandle() {
        if (this.points == null) {
            return;
        }
        // Unrotating 5 and 7 shows which side of the box 5 lies on; a copy of 5 is pushed outward
        // by handleOffset and rotated back around 5, so the handle stays outside edge 0–1 at any
        // rotation.
        FloatPoint center = getCenter();
        FloatPoint currTop = rotatePoint(this.points[5], -this.rotation, center);
        FloatPoint currBot = rotatePoint(this.points[7], -this.rotation, center);
        FloatPoint offsetPoint = new FloatPoint(this.points[5]);
        offsetPoint.y = currTop.y <= currBot.y ? offsetPoint.y - this.handleOffset : offsetPoint.y + this.handleOffset;
        FloatPoint restored = rotatePoint(offsetPoint, this.rotation, this.points[5]);
        this.points[8].x = restored.x;
        this.points[8].y = restored.y;
    }

    public final FloatPoint getCenter() {
        // Midpoint of diagonal 0–3, which is the center at any rotation.
        float midX = (this.points[0].x + this.points[3].x) / 2.0f;
        float midY = (this.points[0].y + this.points[3].y) / 2.0f;
        return new FloatPoint(midX, midY);
    }

    public final void setMidpoint(FloatPoint midpoint, FloatPoint pt1, FloatPoint pt2) {
        midpoint.x = (pt1.x + pt2.x) / 2.0f;
        midpoint.y = (pt1.y + pt2.y) / 2.0f;
    }

    // keeps the aspect ratio of the box relative to the opposite corner
    public final void constrainPoint(ControlPoint target, ControlPoint opposite) {
        // The box is made axis-aligned around the opposite corner, shrunk to the largest box of
        // ratio scale inside the dragged extent, then turned back. With scale 2, offset (100, 80)
        // gives (100, 50) and (300, 80) gives (160, 80). A zero sign counts as positive; with zero
        // height absX/absY is infinite or NaN, so the else branch runs and the corner lands on
        // opposite.
        TransformMatrix rotInverse = new TransformMatrix();
        rotInverse.setRotate(-this.rotation, opposite.x, opposite.y);
        FloatPoint unrotated = rotInverse.mapPoint(target);
        float delX = unrotated.x - opposite.x;
        float delY = unrotated.y - opposite.y;
        float opX = Math.signum(delX);
        float opY = Math.signum(delY);
        float absX = Math.abs(delX);
        float absY = Math.abs(delY);
        if (opX == 0.0f) {
            opX = 1.0f;
        }
        if (opY == 0.0f) {
            opY = 1.0f;
        }
        float x;
        float y;
        if (absX / absY < this.scale) {
            x = absX * opX;
            y = (absX / this.scale) * opY;
        } else {
            x = (absY * this.scale) * opX;
            y = absY * opY;
        }
        float outX = opposite.x;
        float outY = opposite.y;
        rotInverse.setRotate(this.rotation, outX, outY);
        float[] pair = {outX + x, outY + y};
        rotInverse.mapPoints(pair);
        target.x = pair[0];
        target.y = pair[1];
    }

    // projects pt2 onto the line through proj and pt1, result stored in proj
    public final void projectOntoLine(FloatPoint proj, FloatPoint pt1, FloatPoint pt2) {
        // proj moves by dir·(d·dir)/|dir|², where dir = pt1 − proj and d = pt2 − proj; pt1 must
        // differ from proj, and the snap callers keep it 1000 away, so ll is 1,000,000.
        float x1 = pt1.x - proj.x;
        float y1 = pt1.y - proj.y;
        float dx = pt2.x - proj.x;
        float dy = pt2.y - proj.y;
        float dp = (dy * y1) + (dx * x1);
        float ll = (y1 * y1) + (x1 * x1);
        proj.x = ((x1 * dp) / ll) + proj.x;
        proj.y = ((dp * y1) / ll) + proj.y;
    }

    public final void snapToXAxis(FloatPoint point, float alpha, FloatPoint center) {
        // The line runs through point along x turned by alpha; point moves to the foot of the
        // perpendicular from center, taking center's place along the line.
        FloatPoint target = new FloatPoint(point);
        target.x += 1000.0f;
        FloatPoint rotTar = rotatePoint(target, alpha, point);
        projectOntoLine(point, rotTar, center);
    }

    public final void snapToYAxis(FloatPoint point, float alpha, FloatPoint center) {
        // Same as snapToXAxis but along the turned upward axis, so point takes center's place
        // vertically in the box frame.
        FloatPoint target = new FloatPoint(point);
        target.y -= 1000.0f;
        FloatPoint rotTar = rotatePoint(target, alpha, point);
        projectOntoLine(point, rotTar, center);
    }

    public final void updateScale() {
        if (this.points != null) {
            // The row edge length over the column edge length, read by constrainPoint on later
            // corner drags.
            this.scale = FloatPoint.distance(this.points[0], this.points[1]) / FloatPoint.distance(this.points[0], this.points[2]);
        }
    }

    public final FloatPoint rotatePoint(FloatPoint point, float alpha, FloatPoint center) {
        // Called with -rotation to enter the box frame and with +rotation to leave it.
        TransformMatrix matrix = new TransformMatrix();
        matrix.setRotate(alpha, center.x, center.y);
        FloatPoint result = matrix.mapPoint(point);
        return result;
    }
}
