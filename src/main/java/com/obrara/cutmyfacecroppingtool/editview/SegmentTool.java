/*
 * Runs image segmentation on the edit view's image, turns the per-pixel probabilities into a
 * selection mask using a shared threshold, and lets the user either cut the masked pixels out or
 * turn the mask into an editable outline. reset and restoreState start segment2, whose success
 * callback fills probabilities; computeMask and buildOverlayPixels then produce the mask and the
 * tinted overlayBitmap that drawOverlay paints over the image. ThresholdOption rebuilds both while
 * that preview exists. ShapeOption traces the largest mask contour, widens it, stores it as
 * strokePoints and clears overlayBitmap. The other methods test whether overlayBitmap is null to
 * tell a pending preview from a traced shape.
 */
package com.obrara.cutmyfacecroppingtool.editview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import ba.h_2;

import app.drawing.BorderDetector;
import app.editor.overlay.OverlayParam;
import app.editor.overlay.OverlayState;
import app.geometry.ControlPoint;
import app.geometry.TransformMatrix;
import app.history.HistoryManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;
import com.obrara.animatext.stickers_maker.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class SegmentTool extends FreeFormOverlayTool {
    private static final String TAG = "g";

    /**
     * Static, so every SegmentTool instance shares it: ThresholdOption writes it and computeMask
     * reads it. A probability must exceed it strictly, so at 0.5 a pixel of exactly 0.5 is left
     * out.
     */
    public static float threshold = 0.5f;

    /**
     * Pairs a contour with the area of its axis-aligned bounding box, not the area the contour
     * encloses; area stays 0 when the contour is empty.
     */
    public final class ShapeCandidate {
        public List<ControlPoint> points;
        public float area;
    }

    public final class ShapeOption extends OverlayParam {
        public ShapeOption() {
            paramType = 5;
            label = "Shape";
        }

        @Override
        public void reset() {
            // Nothing happens until a segmentation result has produced a mask. Contours are traced
            // on the width by height mask grid, and those coordinates are later treated as image
            // pixels.
            if (mask != null) {
                List<List<ControlPoint>> contours = BorderDetector.traceContours(mask, width, height);
                if (!contours.isEmpty()) {
                    ShapeCandidate maxArea = null;
                    for (List<ControlPoint> contour : contours) {
                        ShapeCandidate c = new ShapeCandidate();
                        c.points = contour;
                        if (!contour.isEmpty()) {
                            float maxX = 0;
                            // The minimums start at 100000000 so that the first point replaces
                            // them.
                            float minX = 100000000;
                            float maxY = 0;
                            float minY = 100000000;
                            for (ControlPoint cp : contour) {
                                if (cp.x > maxX) {
                                    maxX = cp.x;
                                }
                                if (cp.x < minX) {
                                    minX = cp.x;
                                }
                                if (cp.y > maxY) {
                                    maxY = cp.y;
                                }
                                if (cp.y < minY) {
                                    minY = cp.y;
                                }
                            }
                            // Example: points spanning x 10 to 30 and y 5 to 15 give (15 - 5) *
                            // (30 - 10) = 200.
                            c.area = (maxY - minY) * (maxX - minX);
                        }
                        // Candidates with a bounding area of 8 or less are ignored, which also
                        // drops empty contours. If none qualify, maxArea stays null and reset
                        // leaves the tool unchanged.
                        if (c.area > 8) {
                            if (maxArea == null || c.area > maxArea.area) {
                                maxArea = c;
                            }
                        }
                    }
                    List<ControlPoint> points = maxArea == null ? null : maxArea.points;

                    if (points != null) {
                        float[] pointBuffer = ensurePointBuffer(points.size() * 2);
                        // Maps the contour into view coordinates, so the spacing below is measured
                        // on screen.
                        editView.imageMatrix.transformPointList(points, pointBuffer);
                        // The floor is 3: sampleSpacing 2 gives 3 at relativeScale 1 and 8 at
                        // relativeScale 4.
                        float spacing = Math.max(3.0f, sampleSpacing * editView.relativeScale);
                        removeClose(points, spacing);

                        // The inverse transform works on copies, so points keeps its thinned
                        // view-space outline for the fallback below.
                        List<ControlPoint> expandPoints = new ArrayList<>();
                        for (ControlPoint gp : points) {
                            expandPoints.add(new ControlPoint(gp));
                        }
                        TransformMatrix inverse = new TransformMatrix();
                        editView.imageMatrix.invert(inverse);
                        pointBuffer = ensurePointBuffer(expandPoints.size() * 2);
                        inverse.transformPointList(expandPoints, pointBuffer);

                        Path path = buildPath(expandPoints);
                        // Dividing by relativeScale keeps the widening constant on screen, because
                        // the path is drawn in image pixels.
                        float strokeWidth = editView.baseStrokeWidth / editView.relativeScale;
                        // The scratch layer has the image's size, so the path, now in image
                        // coordinates, lands on the matching pixels.
                        Bitmap tempLayer = Bitmap.createBitmap(
                                editView.image.getWidth(),
                                editView.image.getHeight(),
                                Bitmap.Config.ARGB_8888
                        );
                        tempLayer.setHasAlpha(true);
                        Canvas tempCanvas = new Canvas(tempLayer);
                        tempCanvas.drawColor(Color.TRANSPARENT);
                        Paint paint = new Paint();
                        paint.setColor(Color.BLACK);
                        paint.setStrokeWidth(strokeWidth);
                        paint.setAntiAlias(true);
                        paint.setDither(true);
                        paint.setStrokeJoin(Paint.Join.ROUND);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        // FILL_AND_STROKE fills the outline and also paints half the stroke width
                        // outside it; this enlarges the shape before its border is traced again.
                        paint.setStyle(Paint.Style.FILL_AND_STROKE);

                        tempCanvas.drawPath(path, paint);
                        // Only the first contour returned is used; 64 is passed through as given.
                        List<List<ControlPoint>> extractContours = BorderDetector.extractContours(
                                tempLayer,
                                64
                        );
                        List<ControlPoint> expandBorderPoints = !extractContours.isEmpty() ? extractContours.get(0) : null;
                        if (expandBorderPoints != null && !expandBorderPoints.isEmpty()) {
                            pointBuffer = ensurePointBuffer(expandBorderPoints.size() * 2);
                            editView.imageMatrix.transformPointList(expandBorderPoints, pointBuffer);
                        }
                        // If no widened border was traced, the thinned outline from earlier is
                        // kept, so a shape is still committed but it is neither widened nor
                        // smoothed.
                        if (expandBorderPoints == null || expandBorderPoints.isEmpty()) {
                            Log.w(TAG, "detectShape() - expand points failed");
                            strokePoints = points;
                        } else {
                            points = expandBorderPoints;
                            // The widened border is thinned at smoothDistance and smoothed before
                            // it becomes strokePoints.
                            removeClose(points, smoothDistance);
                            smoothWindow(points);
                            strokePoints = points;
                        }
                        // Clearing overlayBitmap ends the preview: drawOverlay stops painting the
                        // tint, getOverlayBitmap defers to the base class, and threshold changes
                        // no longer rebuild anything.
                        state = 1;
                        overlayBitmap = null;
                        // The state is stored only after strokePoints and state are set, so the
                        // saved entry holds the traced shape.
                        editView.storeFinalState();
                        editView.invalidate();
                    }

                }
            }
        }
    }

    public final class ThresholdOption extends OverlayParam {
        public ThresholdOption() {
            paramType = 1;
            label = SegmentTool.this.context.getString(
                    R.string.segment_threshold_param_name
            );
            // The slider range is 0.2 to 0.9, with a default that matches the initial value of
            // threshold.
            maxValue = 0.9f;
            minValue = 0.2f;
            defaultFloatValue = 0.5f;
        }

        @Override
        public void setFloatValue(float floatValue) {
            // The value is stored even when there is no preview, so it takes effect when the next
            // segmentation result arrives.
            threshold = floatValue;
            if (overlayBitmap != null) {
                // computeMask must run before buildOverlayPixels, which reads the mask it writes.
                // A new bitmap is then built at mask size.
                computeMask(SegmentTool.this);
                buildOverlayPixels(SegmentTool.this);
                if (overlayPixels != null) {
                    overlayBitmap = Bitmap.createBitmap(
                            overlayPixels,
                            width,
                            height,
                            Bitmap.Config.ARGB_8888
                    );
                }
                editView.invalidate();
            }
        }

        @Override
        public float getFloatValue() {
            return threshold;
        }
    }

    /**
     * A mask-sized preview tinted outside the selection. It is non-null only between a
     * segmentation result and the moment ShapeOption turns the mask into a shape.
     */
    public Bitmap overlayBitmap;
    public int[] overlayPixels;

    /**
     * probabilities, mask and overlayPixels are each indexed row by row over width by height, and
     * pixelCount is their shared length.
     */
    public float[] probabilities;
    public byte[] mask;
    public int width, height, pixelCount;

    /**
     * Created once in the constructor and reused by each segment2 call.
     */
    public SegmenterImpl segmenter;

    public SegmentTool(Context ctx, EditView editView) {
        super(ctx, editView);
        type = 7;
        name = context.getString(R.string.segment_overlay_name);
        actionLabel = context.getString(R.string.segment_overlay_op);
        // segmenter options with detector mode 2
        la.a_2.a_3 optionsBuilder = new la.a_2.a_3();
        optionsBuilder.a = 2;
        la.a_2 segmenterOptions = new la.a_2(optionsBuilder);
        segmenter = new SegmenterImpl(h_2.c(), segmenterOptions);
    }

    @Override
    public final OverlayParam[] getParams() {
        // New option objects are made on each call; their actions read and write this tool's
        // fields and the shared threshold.
        return new OverlayParam[] {
                new ShapeOption(),
                new ThresholdOption(),
                new LineWidthParam(),
        };
    }

    @Override
    public final boolean isBrushTool() {
        return false;
    }

    @Override
    public final boolean isFreehand() {
        // True once a segmentation preview or a traced outline exists.
        return overlayBitmap != null || strokePoints != null;
    }

    @Override
    public final Bitmap getOverlayBitmap() {
        // Only a pending preview is cut out here. After ShapeOption has cleared overlayBitmap, the
        // base class result is returned instead.
        if (overlayBitmap != null) {
            // drop the previous overlay state from the history
            HistoryManager history = editView.history;
            // Removes the entry just below currentIndex and steps the index back; when
            // currentIndex is 0 the history is left unchanged.
            if (history.currentIndex > 0) {
                history.currentIndex--;
                history.states.remove(history.currentIndex);
            }
            Log.d("EditView", "removePreviousOverlayState");
            Log.d("EditView", editView.history.toString());
            int imgWidth = editView.image.getWidth();
            int imgHeight = editView.image.getHeight();
            int pixelCount = imgWidth * imgHeight;
            int[] pixels = new int[pixelCount];
            int[] subImg = new int[pixelCount];
            editView.image.getPixels(
                    pixels,
                    0,
                    imgWidth,
                    0,
                    0,
                    imgWidth,
                    imgHeight
            );
            // The bounds start inverted so that the first selected pixel sets all four.
            int left = 100000000, right = 0, top = 100000000, bottom = 0;
            for (int y = 0, i = 0; y < imgHeight; y++) {
                for (int x = 0; x < imgWidth; x++, i++) {
                    // The pixelCount check stops the mask from being read past its end when the
                    // image has more pixels than the mask; those pixels become transparent.
                    if (i < this.pixelCount && mask[i] == 1) {
                        subImg[i] = pixels[i];
                        if (y < top) {
                            top = y;
                        }
                        if (y > bottom) {
                            bottom = y;
                        }
                        if (x < left) {
                            left = x;
                        }
                        if (x > right) {
                            right = x;
                        }
                    } else {
                        subImg[i] = Color.TRANSPARENT;
                    }
                }
            }
            int layerWidth = right - left;
            int layerHeight = bottom - top;
            // A mask with no selected pixels leaves left at 100000000 and right at 0, so the width
            // is negative and null is returned. A selection only one pixel wide or high also gives
            // null.
            if (layerWidth > 0 && layerHeight > 0) {
                // The offset top * imgWidth + left starts the copy at the corner of the bounding
                // box, and using imgWidth as the stride keeps each row aligned with the full
                // image.
                return Bitmap.createBitmap(
                        subImg,
                        top * imgWidth + left,
                        imgWidth,
                        layerWidth,
                        layerHeight,
                        Bitmap.Config.ARGB_8888
                );
            }
            return null;
        }
        return super.getOverlayBitmap();
    }

    @Override
    public final void drawOverlay(Canvas canvas) {
        super.drawOverlay(canvas);

        if (overlayBitmap != null) {
            // The preview is drawn through the same imageMatrix as the image, so each mask cell
            // lands on its image pixel when the two have the same size.
            canvas.drawBitmap(overlayBitmap, editView.imageMatrix, null);
        }
    }

    @Override
    public final void reset() {
        // Segmentation is asynchronous: state becomes 2 at once, before any result or failure is
        // reported.
        segment2();

        state = 2;
    }

    @Override
    public final void restoreState(int[] prevOverlayState, float[] prevStrokePoints) {
        Log.d(TAG, "restoreState");
        super.restoreState(prevOverlayState, prevStrokePoints);
        // A restored state without stroke points has no traced shape, so the preview is rebuilt by
        // segmenting again.
        if (strokePoints == null) {
            // mark the latest overlay state as not final
            HistoryManager history = editView.history;
            // Hides the entry below currentIndex, which must be an OverlayState or the cast fails.
            if (history.currentIndex > 0) {
                ((OverlayState) history.states.get(history.currentIndex - 1)).visible = false;
            }
            Log.d("EditView", "unFinalOverlayState");
            Log.d("EditView", editView.history.toString());
            segment2();
            state = 2;
        }
    }

    public final void segment2() {
        da.a_2 img = da.a_2.a(this.editView.image);
        // Results arrive through the listeners below; this method returns without waiting for
        // them.
        segmenter.x(img)
                .addOnSuccessListener(
                        new OnSuccessListener<ja.a_2>() {
                            @Override
                            public void onSuccess(ja.a_2 mask) {
                                Log.d(TAG, "segment() - success");
                                // The probability grid takes its size from the result's b and c
                                // fields, not from the image.
                                width = mask.b;
                                height = mask.c;
                                pixelCount = width * height;
                                probabilities = new float[pixelCount];
                                // Reads width * height floats from the buffer's current position
                                // in its byte order, replacing the previous arrays rather than
                                // reusing them.
                                ByteBuffer depths = mask.a;
                                for (int i = 0; i < pixelCount; i++) {
                                    probabilities[i] = depths.getFloat();
                                }

                                computeMask(SegmentTool.this);
                                buildOverlayPixels(SegmentTool.this);
                                if (overlayPixels != null) {
                                    overlayBitmap = Bitmap.createBitmap(
                                            overlayPixels,
                                            width,
                                            height,
                                            Bitmap.Config.ARGB_8888
                                    );
                                }
                                editView.invalidate();
                                // The listener is told only after the preview is built and a
                                // redraw has been requested.
                                if (listener != null) listener.onEdited();
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // On failure any earlier mask and preview are kept, and the user
                                // is shown the error title and message.
                                Log.e(TAG, "segment() - failed", e);
                                String title = context.getString(R.string.segment_alert_error_title);
                                String message = context.getString(R.string.segment_alert_error_message);
                                context.getString(R.string.segment_alert_but_ok);
                                editView.notifyMessage(title, message);
                            }
                        });
    }

    /**
     * Rebuilds mask from probabilities using the shared threshold, and does nothing before the
     * first result. Example: threshold 0.6 turns the probabilities 0.7, 0.6 and 0.3 into 1, 0 and
     * 0.
     */
    public static void computeMask(SegmentTool segmentTool) {
        if (segmentTool.probabilities != null) {
            segmentTool.mask = new byte[segmentTool.pixelCount];
            for (int i = 0; i < segmentTool.pixelCount; i++) {
                segmentTool.mask[i] = segmentTool.probabilities[i] > SegmentTool.threshold ? (byte) 1 : (byte) 0;
            }
        }
    }

    /**
     * Each selected pixel becomes fully transparent so the image shows through, and every other
     * pixel gets a half-transparent tint with alpha 0x80.
     */
    public static void buildOverlayPixels(SegmentTool segmentTool) {
        if (segmentTool.mask != null) {
            segmentTool.overlayPixels = new int[segmentTool.pixelCount];
            for (int i = 0; i < segmentTool.pixelCount; i++) {
                segmentTool.overlayPixels[i] = segmentTool.mask[i] == 1 ? 0x00000000 : 0x80ff00ff;
            }
        }
    }
}
