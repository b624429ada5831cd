/*
 * Lets the user cut the image to the outline of a shape picture. The constructor gathers shape
 * images from the "shapes" asset folder and a "shapes" folder in external files, sorts them by
 * numeric name prefix and decodes a preview for each; ShapeParam offers them as options and stores
 * the choice in the static selectedShape, shared by every instance. A tap places ten control
 * points in view coordinates around a rectangle with the shape's aspect ratio. drawOverlay maps
 * the shape bitmap onto its corners with setPolyToPoly, and getOverlayBitmap uses the same mapping
 * in image coordinates to mask and crop a copy of the image.
 */
package app.editor.overlay;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;

import app.geometry.ControlPoint;
import app.geometry.FloatPoint;
import app.geometry.TransformMatrix;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.cutmyfacecroppingtool.editview.CropRotateMode;
import com.obrara.cutmyfacecroppingtool.editview.EditView;

import display.DisplayUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * An overlay that draws a photo shape.
 */
public final class ShapeOverlay extends CropRotateMode {
	/**
	 * A shape bitmap source: its path, display name and whether it is
	 * an asset.
	 */
	public final class ShapeEntry {
		/**
		 * Asset-relative path ("shapes/" plus the listed name) when fromAssets is true, otherwise
		 * an absolute file path; it keeps its extension.
		 */
		public String path;
		public boolean fromAssets;
        /**
         * Starts as the full file name; the constructor strips the last extension after sorting.
         */
        public String name;

        public ShapeEntry(String path, String name, boolean fromAssets) {
            this.path = path;
            this.name = name;
            this.fromAssets = fromAssets;
        }
    }

	/**
	 * Raw Comparator that casts both arguments to ShapeEntry. Ordering by number puts 3_heart
	 * before 10_star, unlike string order; Collections.sort is stable, so equal keys keep their
	 * prior order.
	 */
	public static Comparator NAME_ORDER = new Comparator() {
        // Sort key is the digits before the first "_": "12a_star" gives 12, and a prefix without
        // digits gives 0, as does a name without "_".
        public final int orderOf(String name) {

            int end = name.indexOf("_");
            name = end < 0 ? "" : name.substring(0, end);
            name = name.replaceAll("\\D", "");

            return name.isEmpty() ? 0 : Integer.parseInt(name);
        }

		@Override
		public final int compare(Object lhs, Object rhs) {
            return orderOf(((ShapeEntry) lhs).name) - orderOf(((ShapeEntry) rhs).name);
		}
	};

	/**
	 * DST_OUT erases destination pixels where the drawn shape is opaque; used for the on-screen
	 * preview.
	 */
	public Paint clearPaint;
	/**
	 * DST_IN keeps destination pixels only where the drawn shape is opaque; used to mask the
	 * exported image.
	 */
	public Paint maskPaint;
	public Bitmap shapeBitmap;
	/**
	 * Four corners as x,y pairs ordered top-left, top-right, bottom-left, bottom-right, matching
	 * points[0..3].
	 */
	public float[] srcPoints = new float[8];
	/**
	 * Same layout as srcPoints, filled from points[0..3] by updateDstPoints; the pair feeds the
	 * four-point setPolyToPoly mapping.
	 */
	public float[] dstPoints = new float[8];
	/**
	 * After the constructor, entries and shapePreviews are parallel: preview i belongs to entry i.
	 */
	public ArrayList<ShapeEntry> entries = new ArrayList<>();
	public ArrayList<Bitmap> shapePreviews = new ArrayList<>();

    /**
     * Picker whose options are the entry names in sorted order, so the chosen integer is an index
     * into entries. Options are read when the param is built, which getParams does on every call.
     */
    public final class ShapeParam extends OverlayParam {
		public ShapeParam() {
			String[] options = new String[entries.size()];

			for (int i = 0; i < entries.size(); i++)
				options[i] = entries.get(i).name;

			paramType = 4;
			label = context.getString(R.string.shape_param_name);
            defaultIntValue = 0;
			this.options = options;
			previews = shapePreviews;
		}

		@Override
        public final void setIntValue(int value) {
			// The shape is reloaded and the view redrawn before storeFinalState, so the stored
			// state holds the new choice.
			selectedShape = value;
			loadSelectedShape();
			editView.invalidate();
			editView.storeFinalState();
		}

		@Override
        public final int getIntValue() {
			return selectedShape;
		}
	}

    public static int toolbarHeight;

    /**
     * Static, so the chosen index is shared by every ShapeOverlay and outlives instances;
     * getOverlayBitmap sets it back to 0.
     */
    public static int selectedShape;

	public ShapeOverlay(Context context, EditView editView) {
		super(context, editView);

		type = 4;
		name = this.context.getString(R.string.shape_overlay_name);
		actionLabel = this.context.getString(R.string.shape_overlay_op);
		this.context.getResources();

		clearPaint = new Paint();
		clearPaint.setAntiAlias(true);
		clearPaint.setDither(true);
		clearPaint.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		maskPaint = new Paint();
		maskPaint.setAntiAlias(true);
		maskPaint.setDither(true);
		maskPaint.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

		// A failed asset listing is only logged; file entries below are still added.
		try {
			String[] files =
                    this.context.getAssets().list("shapes");

			shapePreviews.clear();
			
			for (String path: files) {
				entries.add(new ShapeEntry(
                        "shapes/" + path, path, true));

				Log.d("l", "shapes/" + path);
			}
			
			Collections.sort(entries, NAME_ORDER);
			
			for (ShapeEntry entry: entries)
				shapePreviews.add(loadAssetBitmap(entry.path));
		} catch (IOException e) {
			Log.e("l", "listAssets", e);
		}

        // The folder is created when missing so listFiles has a directory to read; files found
        // there join the asset shapes.
        File folder = new File(this.context.getExternalFilesDir(null), "shapes");

		if (!folder.exists())
			folder.mkdirs();

		File[] files = folder.listFiles();

		for (File file: files) {
			entries.add(new ShapeEntry(
                    file.getAbsolutePath(), file.getName(), false));

			Log.d("l", file.getAbsolutePath());
		}

		// Sorts again so asset and file entries interleave by numeric prefix; the stable sort
		// keeps assets ahead of files with the same key.
		Collections.sort(entries, NAME_ORDER);

		// Previews are rebuilt from scratch to match the final entry order.
		shapePreviews.clear();

		for (ShapeEntry entry: entries)
			shapePreviews.add(entry.fromAssets ? loadAssetBitmap(entry.path)
					: BitmapFactory.decodeFile(entry.path));

		// Remove extensions from filenames
		if (entries != null) {
			// Runs after sorting, so NAME_ORDER sees full file names and path keeps the extension;
			// a name without "." is kept whole.
			for (ShapeEntry entry: entries) {
				String name = entry.name;
				int dot = name.lastIndexOf(".");
				if (dot >= 0)
					entry.name = name.substring(0, dot);
			}
		}
	}

	@Override
	public final int[] getState() {
		return new int[] {selectedShape};
	}

	@Override
	public final OverlayParam[] getParams() {
		return new OverlayParam[] {new ShapeParam()};
	}

	@Override
    public final void restoreState(int[] indices, float[] values) {
		super.restoreState(indices, values);
        if (indices != null)
		    selectedShape = indices[0];
		loadSelectedShape();
	}

	/**
	 * Returns null if the asset cannot be opened; the stream is closed in finally even when
	 * decoding throws.
	 */
	public final Bitmap loadAssetBitmap(String assetName) {
		AssetManager assets = context.getAssets();
		Bitmap bitmap = null;

		try {
			InputStream in = assets.open(assetName);
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.e("l", "getBitmapFromAsset", e);
		}

		return bitmap;
	}
	
	/**
	 * Load the selected shape entry.
	 */
	public final void loadSelectedShape() {
		Bitmap bitmap;
		ControlPoint center;

		Log.d("l", "loadShape, index: " + selectedShape);
		// selectedShape must be a valid index into entries.
		ShapeEntry entry = entries.get(selectedShape);

		if (entry.fromAssets)
			bitmap = loadAssetBitmap(entry.path);
		else {
			// Files are decoded with ARGB_8888 requested; assets go through loadAssetBitmap with
			// default options.
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFile(entry.path, opts);
		}

		bitmap.hasAlpha();
		shapeBitmap = bitmap;
		
		// Source polygon: the corners of the shape bitmap.
		float width = bitmap.getWidth();
		float height = shapeBitmap.getHeight();
		srcPoints[0] = 0;
		srcPoints[1] = 0;
		srcPoints[2] = width;
		srcPoints[3] = 0;
		srcPoints[4] = 0;
		srcPoints[5] = height;
		srcPoints[6] = width;
		srcPoints[7] = height;
		// Aspect ratio of the shape, width over height: a 200 by 100 image gives 2. onTap and the
		// block below fit the selection to it.
		scale = (float) bitmap.getWidth() /
				(float) bitmap.getHeight();

		// Keep the ratio as much as possible.
		if (points != null) {
			// Centre is the midpoint of corners 0 and 3, which are diagonal in the corner order of
			// srcPoints.
			center = new ControlPoint(
					(points[0].x + points[3].x) / 2,
					(points[0].y + points[3].y) / 2);
			TransformMatrix m = new TransformMatrix();

            // Undoing the rotation about that centre makes the corners axis-aligned, so r0 below
            // is the selection's width over height.
            m.setRotate(-rotation, center.x, center.y);
            m.transformPoints(points, ensurePointBuffer(2 * points.length));

			// Example with scale 2: a 300 by 100 selection has r0 = 3 and is stretched by 1.5
			// vertically to 300 by 150; a 100 by 200 one has r0 = 0.5 and is stretched by 4
			// horizontally to 400 by 200. Both end at ratio 2.
			float r0 = Math.abs(points[1].x - points[0].x) /
					Math.abs(points[2].y - points[0].y);

			// Compress to match aspect ratio
			if (r0 > 1)
				m.setScale(1, r0 / scale, center.x, center.y);
			else
				m.setScale(scale / r0, 1, center.x, center.y);

		    // setScale and setRotate replace the matrix rather than combining with it, so each
		    // transformPoints call applies one step: unrotate, scale, rotate back.
		    m.transformPoints(points, ensurePointBuffer(2 * points.length));
            m.setRotate(rotation, center.x, center.y);
            m.transformPoints(points, ensurePointBuffer(2 * points.length));
		}

		updateRotateHandle();
		editView.invalidate();
	}

	@Override
	public final void onTap(FloatPoint pos) {
		// Only places a selection when none exists; later taps leave it alone.
		if (points != null)
			return;

		float rightBound = editView.image.getWidth();
		float bottomBound = editView.image.getHeight();
		FloatPoint imagePos;
		RectF rect;
        FloatPoint center;
		TransformMatrix inverse = new TransformMatrix();
		editView.imageMatrix.invert(inverse);
		imagePos = inverse.mapPoint(pos);
		// The view's top-left and bottom-right corners mapped into image coordinates, to limit the
		// selection to the part of the image on screen.
		float[] polygon = new float[4];
		polygon[0] = 0;
		polygon[1] = 0;
		polygon[2] = editView.getWidth();
		polygon[3] = editView.getHeight();
		inverse.mapPoints(polygon);
		float leftBound = polygon[0];
		float topBound = polygon[1];
		float viewRightBound = polygon[2];
		float viewBottomBound = polygon[3];

		leftBound = Math.max(0, leftBound);
		topBound = Math.max(0, topBound);
		rightBound = Math.min(rightBound, viewRightBound);
		bottomBound = Math.min(bottomBound, viewBottomBound);

		// Ignore taps too close to the visible image edges
		if (imagePos.x < leftBound + 10 ||
				imagePos.y < topBound + 10 ||
				imagePos.x > rightBound - 10 ||
				imagePos.y > bottomBound - 10)
			return;

		// Distance from the tap to the nearest visible edge on each axis, so a rectangle centred
		// on the tap fits.
		float xRadius = Math.min(
                Math.abs(imagePos.x - leftBound),
				Math.abs(rightBound - imagePos.x));
		float yRadius = Math.min(
                Math.abs(imagePos.y - topBound),
				Math.abs(bottomBound - imagePos.y));

		// Limit dimensions to match aspect ratio
		if (xRadius / yRadius < scale)
			yRadius = xRadius / scale;
		else
			xRadius = yRadius * scale;

		rotation = 0;
		rect = new RectF(
                imagePos.x - xRadius, imagePos.y - yRadius,
				imagePos.x + xRadius, imagePos.y + yRadius);
		// Ten points are allocated; 0 to 3 get the corners in srcPoints order and 9 gets the
		// selection centre below.
		points = new ControlPoint[10];

		for (int a = 0; a < 10; a++)
			points[a] = new ControlPoint();

		if (points != null) {
			points[0].x = rect.left;
			points[0].y = rect.top;
			points[1].x = rect.right;
			points[1].y = rect.top;
			points[2].x = rect.left;
			points[2].y = rect.bottom;
			points[3].x = rect.right;
			points[3].y = rect.bottom;
			updateMidpoints();
		}

		// The rectangle was built in image coordinates; all ten points move into view coordinates
		// here.
		editView.imageMatrix.transformPoints(points, ensurePointBuffer(2 * points.length));

		// Calc center handle, update rotate handle
		center = points[9];
		FloatPoint selectionCenter = getCenter();
		center.x = selectionCenter.x;
		center.y = selectionCenter.y;
		updateRotateHandle();
		finishDrag(false);
	}

	@Override
	public final void drawOverlay(Canvas canvas) {
		Matrix transform;

		if (points != null) {
			// points, and so dstPoints, are in view coordinates here.
			updateDstPoints();

			// Map the shape image to the destination polygon
			transform = new TransformMatrix();
			transform.setPolyToPoly(srcPoints, 0, dstPoints, 0, 4);

			// The full-canvas highlight is drawn first and the shape then erases it where opaque,
			// so the shape area stands out; handles are drawn afterwards by the superclass.
			canvas.drawRect(0, 0,
					canvas.getWidth(), canvas.getHeight(),
                    editView.highlightPaint);
			canvas.drawBitmap(shapeBitmap, transform, clearPaint);
		}

		super.drawOverlay(canvas);
	}

	@Override
    public final void reset() {
		// Loads first so scale matches the selected shape before onTap sizes the rectangle; onTap
		// does nothing if a selection already exists.
		loadSelectedShape();

        // The tap point is the view centre, in the view coordinates onTap takes.
        float centerX = editView.getWidth() / 2;
        float centerY = editView.getHeight() / 2;

        onTap(new FloatPoint(centerX, centerY));
		editView.invalidate();
		editView.storeFinalState();
	}
	
	/**
	 * Update the destination polygon from the selection corner points.
	 */
	public final void updateDstPoints() {
		// Corners go in the same top-left, top-right, bottom-left, bottom-right order as
		// srcPoints.
		dstPoints[0] = points[0].x;
		dstPoints[1] = points[0].y;
		dstPoints[2] = points[1].x;
		dstPoints[3] = points[1].y;
		dstPoints[4] = points[2].x;
		dstPoints[5] = points[2].y;
		dstPoints[6] = points[3].x;
		dstPoints[7] = points[3].y;
	}

	@Override
 	public final boolean isFreehand() {
		return state == 1;
	}

	@Override
 	public final Bitmap getOverlayBitmap() {
		// Requires a placed selection: points must be non-null.
		float left;
		float right;
		float top;
		float bottom;
		Bitmap croppedBitmap;

		// Copy the image and create an empty layer of the same size for the shape.
		Bitmap base = editView.image.copy(Bitmap.Config.ARGB_8888, true);
		base.setHasAlpha(true);
		Bitmap shapeLayer = Bitmap.createBitmap(
                base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);

		base.setHasAlpha(true);
		TransformMatrix inverse = new TransformMatrix();
		editView.imageMatrix.invert(inverse);
	    // points are in bitmap coordinates only long enough to fill dstPoints, then mapped back
	    // so on-screen handles stay in view coordinates.
	    inverse.transformPoints(points, ensurePointBuffer(2 * points.length));
        updateDstPoints();
	    editView.imageMatrix.transformPoints(points, ensurePointBuffer(2 * points.length));

		// Map the shape image to the destination polygon
		Matrix transform = new TransformMatrix();
		transform.setPolyToPoly(srcPoints, 0, dstPoints, 0, 4);

		// Draw the shape on its own layer.
		Canvas canvas = new Canvas(shapeLayer);
		canvas.drawBitmap(shapeBitmap, transform, null);

		// Keep only the image pixels covered by the shape.
		canvas = new Canvas(base);
		canvas.drawBitmap(shapeLayer, 0, 0, maskPaint);
		shapeLayer.recycle();

		// Crop to the bounds of the destination polygon and return.
		left = 1E08F;
		top = 1E08F;
		right = 0;
		bottom = 0;

		for (int a = 0; a < 8; a += 2) {
			if (dstPoints[a] > right)
				right = dstPoints[a];

			if (dstPoints[a] < left)
				left = dstPoints[a];

			if (dstPoints[a + 1] > bottom)
				bottom = dstPoints[a + 1];

			if (dstPoints[a + 1] < top)
				top = dstPoints[a + 1];
		}

		// Clamped to the image, so a shape partly off the image crops to its part on the image.
		if (left < 0)
			left = 0;

		if (right >= base.getWidth())
			right = base.getWidth() - 1;

		if (top < 0)
			top = 0;

		if (bottom >= base.getHeight())
			bottom = base.getHeight() - 1;

		// Sizes are truncated to whole pixels; a polygon under one pixel wide or tall after
		// clamping returns null.
		int width = (int) (right - left);
		int height = (int) (bottom - top);

		if (width < 1 || height < 1)
			croppedBitmap = null;
		else
			croppedBitmap = Bitmap.createBitmap(base,
                    (int) left, (int) top, width, height);

		base.recycle();
		// Resets the shared selection to the first entry.
		selectedShape = 0;

		return croppedBitmap;
	}
}
