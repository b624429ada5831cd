/*
 * Edits a closed freehand outline held as a list of ControlPoint objects. insertMidpoints and
 * smoothRange treat the last point as joined to the first, the latter through the wrap-around
 * pointAt, while removeClose works only forward along the list. All three smoothing methods move
 * the existing point objects in place. fitToView zooms the EditView in so the outline's bounding
 * box reaches half the view's smaller side, and onDeactivate recomputes the two spacing fields
 * from screen size and the view's relativeScale.
 */
package app.editor.overlay;

import android.content.Context;
import android.graphics.RectF;

import app.geometry.CircularIndexer;
import app.geometry.ControlPoint;
import app.geometry.FloatPoint;

import com.obrara.cutmyfacecroppingtool.editview.EditTool;
import com.obrara.cutmyfacecroppingtool.editview.EditView;

import display.DisplayUtils;

import java.util.List;
import java.util.ListIterator;

public class FreehandOverlay extends EditTool {
	/**
	 * Replaced in onDeactivate by half a percent of DisplayUtils.screenSize(context); 10 is only
	 * the starting value.
	 */
	public float sampleSpacing = 10;
	
	/**
	 * Set in onDeactivate to sampleSpacing times the view's relativeScale, never below 3.
	 */
	public float smoothDistance = 10;

	public FreehandOverlay(Context context, EditView editView) {
		super(context, editView);
	}

	/**
	 * Insert a midpoint between neighbouring points that are farther apart
	 * than maxDistance. Returns true if any point was added.
	 */
	public final boolean insertMidpoints(List<ControlPoint> points, float maxDistance) {
		// The list must be non-empty, since points.get(0) below throws otherwise.
		ListIterator<ControlPoint> it;
		FloatPoint p1;
		FloatPoint p2;
		ControlPoint midPoint;
		float cx;
		float cy;
		boolean changed = false;

		// Close the loop so the edge from the last point back to the first
		// is checked too.
		points.add(points.get(0));

		it = points.listIterator();
		// The loop stops one short of the end so p2 always exists. ListIterator.add inserts the
		// midpoint after p1 and steps past it, so the next p1 is the old p2 and a new midpoint is
		// never re-tested: each pass splits an over-long edge once. Example with max 10: A(0,0),
		// B(30,0) becomes [A,B,A], then [A,M,B,A], then [A,M,B,M',A].
		while (it.nextIndex() < points.size() - 1) {
			p1 = it.next();
			p2 = points.get(it.nextIndex());

			if (FloatPoint.distance(p1, p2) > maxDistance) {
				cx = (p1.x + p2.x) / 2;
				cy = (p1.y + p2.y) / 2;
				midPoint = new ControlPoint(cx, cy);

				it.add(midPoint);
				changed = true;
			}
		}

		// Drops the temporary closing copy; a midpoint of the closing edge was inserted before it,
		// so it stays.
		points.remove(points.size() - 1);
		
		return changed;
	}

	/**
	 * Remove control points that are too close.
	 */
	public final void removeClose(List<ControlPoint> points, float minDistance) {
		int a;
		ControlPoint p1;
		
		// The bound is re-read each pass because removals shrink the list; the last two points are
		// never used as p1.
		for (a = 0; a < points.size() - 2; a++) {
			p1 = points.get(a);

			// While the point two ahead lies within minDistance of p1, the one between is dropped
			// and the next slides in. Example: x = 0, 2, 4, 20 with min 5: 4 is within 5 of 0, so
			// 2 goes; 20 is not, so [0, 4, 20] remains.
			while (a + 2 < points.size() &&
	                FloatPoint.distance(p1, points.get(a + 2)) < minDistance)
					points.remove(a + 1);
		}
	}

	/**
	 * Smooth jaggies.
	 */
	public final void smooth(List<ControlPoint> points) {
		smoothRange(points, 0, points.size());
	}
	
	/**
	 * Move each point in the range halfway between the average of its
	 * 11-point and its 3-point neighbourhood.
	 */
	public final void smoothRange(List<ControlPoint> points, int from, int length) {
		FloatPoint p0;
		FloatPoint p;
		float cx;
		float cy;
		int a;

		// Points are overwritten as the loop advances, so each later point averages neighbours
		// that are already smoothed; indices outside the list wrap through pointAt.
		for (a = from; a < from + length; a++) {
			p0 = averagePoint(
					pointAt(points, a - 5),
					pointAt(points, a - 4),
					pointAt(points, a - 3),
					pointAt(points, a - 2),
					pointAt(points, a - 1),
					pointAt(points, a),
					pointAt(points, a + 1),
					pointAt(points, a + 2),
					pointAt(points, a + 3),
					pointAt(points, a + 4),
					pointAt(points, a + 5));
			
			p = averagePoint(
					pointAt(points, a - 1),
					pointAt(points, a),
					pointAt(points, a + 1));

			// Combined, each of the three nearest points gets weight 7/33 and each of the eight
			// outer ones 1/22.
			cx = (p.x + p0.x) / 2;
			cy = (p.y + p0.y) / 2;
			pointAt(points, a).x = cx;
			pointAt(points, a).y = cy;
		}
	}

	/**
	 * Get the point at the given index, wrapping around both ends of the
	 * list.
	 */
	public final ControlPoint pointAt(List<ControlPoint> points, int index) {
		// Negative indices wrap from the end: with 5 points, -1 gives (-1 % 5 + 5) % 5 = 4 and -7
		// gives 3; 7 reduces to 2. The list must not be empty.
		if (index < 0)
			index = (index % points.size() + points.size()) % points.size();
		else if (index >= points.size())
			index %= points.size();
		
		if (index >= points.size())
			index = points.size() - 1;
		
		return points.get(index);
	}

	/**
	 * Plain mean of the coordinates, returned as a new ControlPoint; the inputs are not changed.
	 */
	public final ControlPoint averagePoint(ControlPoint... points) {
		float x = 0;
		float y = 0;

		for (FloatPoint point : points) {
			x += point.x;
			y += point.y;
		}

		x /= points.length;
		y /= points.length;
		
		return new ControlPoint(x, y);
	}

	/**
	 * Smooth with a 1-2-3-2-1 weighted average running around the loop.
	 */
	public final void smoothWindow(List<ControlPoint> points) {
		CircularIndexer indexer = new CircularIndexer(points, 0);
		FloatPoint p0 = indexer.next();
		FloatPoint p1 = indexer.next();
		FloatPoint p2 = indexer.next();
		FloatPoint p3 = indexer.next();
		FloatPoint p4;
		int a;

		// p2 is updated in place and the window then slides, so p0 and p1 on later steps hold
		// smoothed values. The loop runs points.size() + 5 times, more than once per point;
		// weights 1, 2, 3, 2, 1 sum to 9.
		for (a = 0; a < points.size() + 5; a++) {
			p4 = indexer.next();
			p2.x = (p0.x + 2 * p1.x + 3 * p2.x + 2 * p3.x + p4.x) / 9;
			p2.y = (p0.y + 2 * p1.y + 3 * p2.y + 2 * p3.y + p4.y) / 9;

			p0 = p1;
			p1 = p2;
			p2 = p3;
			p3 = p4;
		}
	}

	public final void fitToView(List<ControlPoint> points) {
		ControlPoint.Bounds bounds = ControlPoint.boundsOf(points);
		RectF boundingRect = bounds.bounds;
		FloatPoint center = bounds.center;
		float width = boundingRect.width();
		float height = boundingRect.height();
		float factor = Math.max(width, height);
		FloatPoint fulcrum = new FloatPoint(
				editView.getWidth() / 2,
				editView.getHeight() / 2);
		FloatPoint offset = FloatPoint.difference(fulcrum, center);
	    // Scale that makes the box's larger side half the view's smaller side: a 1000 by 800 view
	    // and a 100 by 50 box give 800 / 2 / 100 = 4.
	    factor = Math.min(editView.getWidth(), editView.getHeight()) / 2 / factor;

	    // Only zooms in; an outline already at or above that size keeps its zoom. offset is the
	    // difference between the view centre and the box centre.
	    if (factor > 1) {
		    editView.zoomBy(offset, factor, fulcrum);
	    }
	}

	@Override
	public final void onDeactivate() {
		float scaling = editView.relativeScale;
		sampleSpacing = 0.005f * DisplayUtils.screenSize(context);
		// Example: screenSize 2000 gives spacing 10; at relativeScale 0.2 that is 2, so
		// smoothDistance is raised to 3.
		smoothDistance = Math.max(3, sampleSpacing * scaling);
	}
}
