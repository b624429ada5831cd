/*
 * Holds one snapshot of an overlay as public fields: its bitmap, transform matrices, bounds, crop
 * and pivot values, label, visibility and tool settings. The copy constructor builds new
 * TransformMatrix and RectF objects but shares the bitmap, label and the indices and values arrays
 * with the source.
 */
package app.editor.overlay;

import android.graphics.Bitmap;
import android.graphics.RectF;

import app.geometry.TransformMatrix;

/**
 * Saved state of an overlay: its bitmap, transforms and tool settings.
 */
public final class OverlayState {
	public Bitmap bitmap = null;
	
	public TransformMatrix matrix = null;
	
	public RectF bounds = null;
	
	public int mode = 0;

	public TransformMatrix savedMatrix;

	public float scale;
	
	public float offsetX;
	
	public float offsetY;
	
	public float pivotX;
	
	public float pivotY;
	
	public float cropWidth;
	
	public float cropHeight;
	
	public int layer;

	public String label = null;
	
	public int[] indices = null;
	public float[] values = null;
	
	public boolean visible = false;
	
	public OverlayState(Bitmap bitmap, TransformMatrix matrix,
			RectF bounds, float scale) {
		
		this.bitmap = bitmap;
		// savedMatrix stays null here and mode, layer, offsets and visible keep their defaults;
		// new RectF copies the bounds.
		this.matrix = new TransformMatrix(matrix);
		this.bounds = new RectF(bounds);
		this.scale = scale;
	}
	
	public OverlayState(OverlayState copyFrom) {
		bitmap = copyFrom.bitmap;
		matrix = new TransformMatrix(copyFrom.matrix);
		bounds = new RectF(copyFrom.bounds);
		mode = copyFrom.mode;
		scale = copyFrom.scale;
		savedMatrix = new TransformMatrix(copyFrom.savedMatrix);
		offsetX = copyFrom.offsetX;
		offsetY = copyFrom.offsetY;
		pivotX = copyFrom.pivotX;
		pivotY = copyFrom.pivotY;
		cropWidth = copyFrom.cropWidth;
		cropHeight = copyFrom.cropHeight;
		layer = copyFrom.layer;
		label = copyFrom.label;
		// Arrays are assigned, not cloned: editing an element through either state changes both.
		indices = copyFrom.indices;
		values = copyFrom.values;
		visible = copyFrom.visible;
	}
}
