/*
 * Rectangle tool built on QuadOverlayTool: four handles define a closed outline that is drawn over
 * the view and, for export, cut out of the image by extractRegion. Handles are kept in view
 * coordinates, and getOverlayBitmap maps them into image coordinates only while building the path.
 */
package app.editor.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

import app.geometry.TransformMatrix;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.cutmyfacecroppingtool.editview.EditView;
import com.obrara.cutmyfacecroppingtool.editview.QuadOverlayTool;

/**
 * A rectangle drawing overlay.
 */
public final class RectangleOverlay extends QuadOverlayTool {

    public RectangleOverlay(Context context, EditView editView) {
        super(context, editView);

        type = 3;
        name = context.getString(R.string.rectangle_overlay_name);
        actionLabel = this.context.getString(R.string.rectangle_overlay_op);

        this.editView.setPaintStyle(1);
    }

    public final Path buildPath() {
        Path path = new Path();

        // The path joins handles 0, 1, 3, 2 and back to 0, so 0 and 3 are treated as opposite
        // corners, as are 1 and 2.
        path.moveTo(handles[0].x, handles[0].y);
        path.lineTo(handles[1].x, handles[1].y);
        path.lineTo(handles[3].x, handles[3].y);
        path.lineTo(handles[2].x, handles[2].y);
        path.lineTo(handles[0].x, handles[0].y);

        return path;
    }

    @Override
 	public final void drawOverlay(Canvas canvas) {
    	if (handles == null)
    		return;

    	Path path = buildPath();

    	// Whichever of handles and outline is wider is drawn first, so the thinner one stays
    	// visible on top; shading outside the path and the handles appear only while state is 1.
    	if (state == 1)
    		drawOutside(canvas, path);

    	if (handleRadius < editView.strokeWidth)
    		drawPath(canvas, path);

    	if (state == 1)
    		drawHandles(canvas);

    	if (handleRadius >= editView.strokeWidth)
    		drawPath(canvas, path);
	}

    @Override
	public final Bitmap getOverlayBitmap() {
		if (handles == null)
			return null;

		TransformMatrix inverse = new TransformMatrix();
		// Handles are mapped into image coordinates just long enough to build the path, then
		// mapped back with imageMatrix so on-screen drawing keeps using view coordinates.
		editView.imageMatrix.invert(inverse);
	    inverse.transformPoints(handles, ensurePointBuffer(2 * handles.length));
		Path path = buildPath();
	    editView.imageMatrix.transformPoints(handles, ensurePointBuffer(2 * handles.length));

		return extractRegion(path);
	}

}
