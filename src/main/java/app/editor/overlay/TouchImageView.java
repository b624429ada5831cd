package app.editor.overlay;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import display.DisplayUtils;
import facedetection.DetectedFace;
import facedetection.FaceDetector;
import app.geometry.FloatPoint;
import app.geometry.TransformMatrix;

import java.util.List;

/**
 * A view that draws a bitmap through a transformation matrix. It handles one-finger drags, taps and two-finger pinch zooms, and
 * lets subclasses paint overlay graphics into an overlay bitmap that is drawn together with the image.
 */
public class TouchImageView extends View {

  public static final String TAG = TouchImageView.class.getSimpleName();

  public Context context;
  public TouchState gestureTracker;
  public RectF viewRect, mappedRect, imageRect;
  public Paint bitmapPaint;
  // Green stroke paint
  public Paint outlinePaint;

  /** Draw mode: 0 draws the image and then the overlay, 1 draws the overlay and then the image, 2 draws only the image */
  public int drawMode = 0;

  // Bitmap that receives the overlay graphics
  public Bitmap overlayBitmap;

  // The bitmap of the image being edited
  public Bitmap image;
  // Canvas drawing into the overlay bitmap
  public Canvas overlayCanvas;
  // The base scale, screen dimension divided by the larger image side
  public float baseScale;
  // The minimum scale for image operations
  public float minScale;
  // The maximum scale for image operations
  public float maxScale;
  public float pendingScale;
  // The scale to fit image to view window
  public float fitScale;
  // Current image scale relative to the base scale
  public float relativeScale=1;
  // Extra zoom applied on top of the fit matrix
  public float zoomScale=1;

  // The current transformation matrix of the image, and the previous one while a change is in progress
  public volatile TransformMatrix imageMatrix, savedMatrix;
  // The matrix that fits the image into the view
  public TransformMatrix fitMatrix;
  // Optional matrix pre-concatenated onto the image matrix when drawing
  public volatile TransformMatrix extraMatrix=null;

  // If set, the image is zoomed to fit on the next draw
  public boolean needsRefit = false;
  // Tap-to-fit setting
  public boolean tapFit=false;

  // Set to true if a face detection was done on the image and faces were found
  public boolean faceFound=false;

  public GestureCallback gestureCallback = new GestureCallback();


  /**
   * Create an ImageView
   *
   * @param context
   * @param attrs
   */
  public TouchImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;

    bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bitmapPaint.setFilterBitmap(true);
    bitmapPaint.setDither(true);

    outlinePaint = new Paint();
    outlinePaint.setColor(Color.GREEN);
    outlinePaint.setStrokeWidth(3);
    outlinePaint.setStyle(Paint.Style.STROKE);

    viewRect = new RectF();
    imageRect = new RectF();
    mappedRect = new RectF();

    gestureTracker = new TouchState(this.context, gestureCallback);

    setClickable(false);
  }

  /**
   * Sets up the scales and the fit matrix when the view size changes or no image matrix exists yet.
   */
  public final void fitImage(float vw, float vh) {
    if (image != null) {
      if (baseScale == 0) {
        // Computed once per image, because loadImage resets baseScale to 0. The zoom range is ten
        // times either way. A screen dimension of 1080 with a 4000 px image side gives a base of
        // 0.27, a range from 0.027 to 2.7.
        baseScale = DisplayUtils.screenDimension(context) / Math.max(imageRect.width(), imageRect.height());
        maxScale = baseScale * 10;
        minScale = baseScale / 10;
      }

      // scale the image view to fit the screen
      if (vw != viewRect.width() || vh != viewRect.height() || imageMatrix == null) {
        // The old size is read before viewRect is overwritten so clampMatrix can shift the image
        // by half the size change. A view that grows from 1000 to 1200 px wide moves the image 100
        // px right.
        float oldw = viewRect.width();
        float oldh = viewRect.height();
        viewRect.set(0, 0, vw, vh);

        // create a bitmap to hold overlay graphics
        overlayBitmap = Bitmap.createBitmap(Math.round(vw), Math.round(vh), Bitmap.Config.ARGB_8888);
        overlayBitmap.setHasAlpha(true);
        overlayCanvas = new Canvas(overlayBitmap);

        // transformation to fit the image into the view
        fitMatrix = new TransformMatrix();
        fitMatrix.setRectToRect(imageRect, viewRect, Matrix.ScaleToFit.CENTER);
        if (zoomScale != 1) {
          // The extra zoom is applied about the view center, so the fitted image stays centered.
          fitMatrix.postScale(zoomScale, zoomScale, vw / 2, vh / 2);
        }
        fitScale = fitMatrix.getScale();

        if (imageMatrix == null) {
          imageMatrix = new TransformMatrix(fitMatrix);
          savedMatrix = null;
          relativeScale = imageMatrix.getScale() / baseScale;
        }
        else {
          // savedMatrix holds the pre-clamp matrix only while onMatrixChanged runs, then it is
          // cleared.
          savedMatrix = new TransformMatrix(imageMatrix);
          // old width x height
          clampMatrix(true, oldw, oldh);
          onMatrixChanged(savedMatrix, imageMatrix);
          savedMatrix = null;
        }
      }
    }
  }

  /**
   * Fits the image to the canvas, then draws the image and the overlay according to the draw mode.
   */
  @Override
  public void onDraw(Canvas canvas) {
    fitImage(canvas.getWidth(), canvas.getHeight());

    // paint it
    if (image != null && imageMatrix != null && overlayBitmap != null) {
      // Cleared every frame so overlay graphics from earlier draws do not accumulate.
      overlayBitmap.eraseColor(Color.TRANSPARENT);

      if (needsRefit) {
        // The flag is cleared before zooming, and fitScale is already set by the code above.
        needsRefit = false;
        zoomToFit();
      }

      // Draw the image
      switch (drawMode) {

        case 0:
          drawImage(canvas);
          drawOverlay(overlayCanvas);
          canvas.drawBitmap(overlayBitmap, 0, 0, bitmapPaint);
          break;

        case 1:
          drawOverlay(overlayCanvas);
          canvas.drawBitmap(overlayBitmap, 0, 0, bitmapPaint);
          drawImage(canvas);
          break;

        case 2:
          drawImage(canvas);
          break;

      }
    }
  }

  /**
   * Touch state management. Tracks one-finger presses, drags and taps and two-finger pinches in the {@link TouchState} and
   * passes the recognized gestures to its callback.
   * @param event Context motion event
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    TouchState tracker = gestureTracker;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_POINTER_DOWN:
        if (event.getPointerCount() == 1) {
          // single finger: start a drag
          tracker.downEvent = MotionEvent.obtain(event);
          tracker.mode = 2;
          tracker.downPoint = new FloatPoint(event.getX(0), event.getY(0));
          if (tracker.callback != null) {
            tracker.callback.onPressDown(tracker.downPoint);
          }
        } else {
          // more fingers: start a pinch
          if (tracker.mode == 2 && tracker.callback != null) {
            tracker.callback.onPressEnd();
          }
          tracker.mode = 1;
          tracker.startPoint1 = new FloatPoint(event.getX(0), event.getY(0));
          tracker.startPoint2 = new FloatPoint(event.getX(1), event.getY(1));
          tracker.currentPoint2 = null;
          tracker.currentPoint1 = null;
          tracker.midPoint = FloatPoint.midpoint(tracker.startPoint1, tracker.startPoint2);
          tracker.reset();
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (event.getPointerCount() == 1) {
          if (tracker.mode == 2) {
            FloatPoint point = new FloatPoint(event.getX(0), event.getY(0));
            if (tracker.callback != null) {
              tracker.callback.onDrag(point);
            }
          }
          break;
        }
        if (tracker.mode == 1) {
          if (tracker.startPoint1 != null) {
            tracker.currentPoint1 = new FloatPoint(event.getX(0), event.getY(0));
            tracker.currentPoint2 = new FloatPoint(event.getX(1), event.getY(1));
            // The ratio compares the current finger distance with the previous reading, not with
            // the pinch start, because the start points move forward below. Fingers 200 px apart
            // that move to 220 px give 1.1 for this event only.
            tracker.scaleRatio = FloatPoint.distance(tracker.currentPoint1, tracker.currentPoint2)
                / FloatPoint.distance(tracker.startPoint1, tracker.startPoint2);
            FloatPoint midPoint = FloatPoint.midpoint(tracker.currentPoint1, tracker.currentPoint2);
            tracker.translation = FloatPoint.difference(midPoint, tracker.midPoint);
            tracker.midPoint = midPoint;

            // smooth the scale over the last readings
            float sum = 0;
            for (int i = 0; i < 3; i++) {
              sum += tracker.scaleHistory[i];
            }
            // The new ratio is averaged with the three stored values. A ratio of 1.1 with a
            // history of 1, 1, 1 gives 1.025.
            tracker.smoothedScale = (tracker.scaleRatio + sum) / 4;
            for (int i = 1; i >= 0; i--) {
              tracker.scaleHistory[i + 1] = tracker.scaleHistory[i];
            }
            tracker.scaleHistory[0] = tracker.smoothedScale;

            if (tracker.callback != null) {
              tracker.callback.onMapZoom(tracker.translation, tracker.smoothedScale, tracker.midPoint);
            }
            // Moving the start points forward makes every callback scale relative to the previous
            // event rather than cumulative.
            tracker.startPoint1 = tracker.currentPoint1;
            tracker.startPoint2 = tracker.currentPoint2;
          } else {
            tracker.startPoint1 = new FloatPoint(event.getX(0), event.getY(0));
            tracker.startPoint2 = new FloatPoint(event.getX(1), event.getY(1));
            tracker.midPoint = FloatPoint.midpoint(tracker.startPoint1, tracker.startPoint2);
            tracker.reset();
          }
          tracker.currentPoint2 = null;
          tracker.currentPoint1 = null;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_POINTER_UP:
        tracker.currentPoint2 = null;
        tracker.currentPoint1 = null;
        tracker.startPoint2 = null;
        tracker.startPoint1 = null;

        // a short press that barely moved is a tap
        if (tracker.downEvent != null && event.getEventTime() - tracker.downEvent.getEventTime() < 200
            && Math.abs(event.getX() - tracker.downEvent.getX()) < tracker.touchSlop
            && Math.abs(event.getY() - tracker.downEvent.getY()) < tracker.touchSlop) {
          if (tracker.callback != null) {
            tracker.callback.onPressEnd();
            tracker.callback.onTap(tracker.downPoint);
          }
          tracker.downEvent = null;
          break;
        }

        tracker.reset();
        int mode = tracker.mode;
        if (mode != 0) {
          // onGestureEnd fires only after a drag, never after a pinch (mode 1).
          if (tracker.callback != null && mode != 1) {
            tracker.callback.onGestureEnd();
          }
          tracker.mode = 0;
        }
        break;
    }
    // Returning true consumes ACTION_DOWN, so the view keeps receiving the rest of the gesture.
    return true;
  }

  /**
   * Return current draw mode
   * @return Draw mode, 0, 1 or 2 (see {@link #setDrawMode(int)})
   */
  public int getDrawMode() {
    return drawMode;
  }

  /**
   * Set the draw mode
   * <li>0: draw the image, then call the overlay callback and draw the overlay bitmap on top
   * <li>1: call the overlay callback and draw the overlay bitmap, then draw the image on top
   * <li>2: draw just the image, the overlay callback isn't called
   *
   * @param drawMode Draw mode, 0, 1 or 2
   */
  public void setDrawMode(int drawMode) {
    this.drawMode = drawMode;
  }

  /**
   * Return current image being drawn
   * @return Image as a Bitmap
   */
  public Bitmap getImage() {
    return image;
  }

  /**
   * Sets the image to be drawn by the view
   * @param bm Image as a Bitmap
   */
  public void setImage(Bitmap bm) {
    loadImage(bm, 1f);
  }

  /**
   * Load bitmap as view image. The matrices are rebuilt at once in a view drawn before, otherwise on the first draw, and face
   * detection runs afterwards.
   *
   * @param bm        Image as a Bitmap
   * @param zoomScale Extra zoom applied on top of the fit matrix
   */
  public void loadImage(Bitmap bm, float zoomScale) {
    image = bm;
    imageRect.set(0, 0, bm.getWidth(), image.getHeight());
    this.zoomScale = zoomScale;

    savedMatrix = null;
    // Clearing the matrix and the base scale makes fitImage rebuild both for the new image, here for
    // the size of the last draw, so a tool set up before the next draw has a matrix.
    imageMatrix = null;
    baseScale = 0;
    if (!viewRect.isEmpty()) fitImage(viewRect.width(), viewRect.height());

    // Run face detection later on the UI thread
    post(new Runnable() {
      @Override
      public void run() {
        detectFaces();
      }
    });
  }

  /**
   * @return Whether tap-to-fit is enabled
   */
  public boolean getTapFit() {
    return tapFit;
  }

  /**
   * Set the tap-to-fit setting
   *
   * @param tapFit Tap-to-fit setting
   */
  public void setTapFit(boolean tapFit) {
    this.tapFit = tapFit;
  }

  /**
   * Sets an extra matrix that gets pre-concatenated onto the image matrix before drawing.
   *
   * @param m Extra matrix, can be null.
   */
  public void setAddMatrix(TransformMatrix m) {
    Log.d(TAG, "setAddMatrix() - Matrix:" + (m == null ? "null" : "valid"));
    extraMatrix = m;
  }

  /**
   * Called when the matrix used to draw the image is modified.
   * @param oldMatrix Old matrix, just before the changes
   * @param newMatrix New matrix, after changes
   */
  public void onMatrixChanged(TransformMatrix oldMatrix, TransformMatrix newMatrix) {}

  /**
   * Called during {@link #onDraw(Canvas)} to paint the overlay graphics, in draw modes 0 and 1.
   *
   * @param canvas Canvas to receive the overlay
   */
  public void drawOverlay(Canvas canvas) {}

  /**
   * Called when the user drags one finger over the screen
   * @param point Position of the drag
   */
  public void onDrag(FloatPoint point) { }

  /**
   * Called when a single finger touches the screen
   * @param point Position of the press
   */
  public void onPressDown(FloatPoint point) {}

  /**
   * Called when a tap is recognized
   * @param point Position where the finger went down
   */
  public void onTap(FloatPoint point) { }

  /**
   * Called when a press ends as a tap, or when a second finger goes down during a drag.
   */
  public void onPressEnd() { }

  /**
   * Called when the finger is lifted after a drag that was not a tap.
   */
  public void onGestureEnd() { }

  /**
   * Called when the face detection finishes, whatever its result.
   */
  public void onDetectionFinished() { }


  /**
   * Clamps the image matrix scale between the minimum and maximum scale, then moves the image so it is centered where it is
   * smaller than the view and touches the view edges where it is larger.
   *
   * @param resize If true, first shift the image by half the difference between the view size and cx/cy.
   * @param cx Previous view width
   * @param cy Previous view height
   */
  public final void clampMatrix(boolean resize, float cx, float cy) {
    // Works on imageMatrix in place, so the image matrix must exist and both rectangles must be
    // set.
    TransformMatrix matrix = imageMatrix;
    float scale = matrix.getScale();
    float scaleTo = 0;
    float right, left, bottom, top;

    // clamp the scale between the minimum and maximum
    if (scale > maxScale) scaleTo = maxScale / scale;
    else if (scale < minScale) scaleTo = minScale / scale;

    if (scaleTo != 0) {
      matrix.postScale(scaleTo, scaleTo);
      // The previous view size is scaled with the image so the resize offset matches the clamped
      // scale.
      cx *= scaleTo;
      cy *= scaleTo;
    }
    // translate the image
    matrix.mapRect(mappedRect, imageRect);
    if (resize) {
      // center image since we're just resizing
      float transx = (viewRect.width() - cx) / 2;
      float transy = (viewRect.height() - cy) / 2;
      mappedRect.left += transx;
      mappedRect.top += transy;
      mappedRect.right += transx;
      mappedRect.bottom += transy;
    }

    // half of the free space around the image, positive if the image is smaller than the view
    float x = (viewRect.width() - mappedRect.width()) / 2;
    float y = (viewRect.height() - mappedRect.height()) / 2;

    // Fit to view
    RectF mapped = new RectF(mappedRect);
    if (x > 0) {  // image is smaller than view, center it along x
      mapped.left = x;
      mapped.right = x + mappedRect.width();
    } else if (mappedRect.left > 0) {     // left edge is inside the view, so move it back to the edge
      mapped.left = 0;
      mapped.right = mappedRect.width();
    } else {
      right = mappedRect.right;
      left = viewRect.right;
      if (right < left) {  // right edge is inside the view, so move it back to the edge
        mapped.right = left;
        mapped.left = viewRect.right - mappedRect.width();
      }
    }

    if (y > 0) { // image is smaller than view, center it along y
      mapped.top = y;
      mapped.bottom = y + mappedRect.height();
    } else if (mappedRect.top > 0) { // top edge is inside the view, so move it back to the edge
      mapped.top = 0;
      mapped.bottom = mappedRect.height();
    } else {  // bottom edge is inside the view, so move it back to the edge
      bottom = mappedRect.bottom;
      top = viewRect.bottom;
      if (bottom < top) {
        mapped.bottom = top;
        mapped.top = viewRect.bottom - mappedRect.height();
      }
    }

    mappedRect.set(mapped);

    // Put the transformed rectangle into the matrix
    matrix.setRectToRect(imageRect, mappedRect, Matrix.ScaleToFit.FILL);
    relativeScale = matrix.getScale() / baseScale;
  }

  /**
   * Clamps the image matrix without a resize offset.
   */
  public final void recenter() {
    clampMatrix(false, 0, 0);
  }


  /**
   * Draw the image
   *
   * @param canvas Canvas on which it is drawn
   */
  public final void drawImage(Canvas canvas) {
    if (image != null) {
      // The matrix is copied so the extra matrix never accumulates in imageMatrix.
      Matrix m = new TransformMatrix(imageMatrix);

      if (extraMatrix != null) {
        // preConcat applies the extra matrix in image coordinates, before the image matrix maps
        // them to the view.
        m.preConcat(extraMatrix);
      }

      canvas.drawBitmap(image, m, bitmapPaint);
    }
  }

  /**
   * Receives the gestures recognized by the {@link TouchState} and passes them to the view.
   */
  public class GestureCallback implements TouchState.TouchCallback {

    /**
     * Pinch zoom. The scale is limited so the image scale stays between the minimum and maximum scale.
     * @param translation Movement of the center between the fingers
     * @param scale Scale to apply to the image
     * @param pivotPoint Center between the two fingers
     */
    @Override
    public void onMapZoom(FloatPoint translation, float scale, FloatPoint pivotPoint) {
      if (imageMatrix != null) {
        float curScale = imageMatrix.getScale();
        // The pinch scale is trimmed so the result lands exactly on the limit. A current scale of
        // 2.5 with a pinch of 1.2 and a maximum of 2.7 becomes 1.08.
        float scaleTo = curScale * scale;
        if (scaleTo > maxScale) {
          scale = maxScale / curScale;
        } else if (scaleTo < minScale) {
          scale = minScale / curScale;
        }
        savedMatrix = new TransformMatrix(imageMatrix);
        // Scale, then translate, then clamp back into the view before listeners see the new
        // matrix.
        imageMatrix.postScale(scale, scale, pivotPoint.x, pivotPoint.y);
        imageMatrix.postTranslate(translation.x, translation.y);
        recenter();
        onMatrixChanged(savedMatrix, imageMatrix);
        savedMatrix = null;
        invalidate();
      }
    }

    @Override
    public void onGestureEnd() {
      // Call the subclass version of the function
      TouchImageView.this.onGestureEnd();
    }

    @Override
    public void onDrag(FloatPoint dragPoint) {
      // Call the subclass version of the function
      TouchImageView.this.onDrag(dragPoint);
    }

    @Override
    public void onPressDown(FloatPoint point) {
      TouchImageView.this.onPressDown(point);
    }

    @Override
    public void onTap(FloatPoint point) {
      // Call the subclass version of the function
      TouchImageView.this.onTap(point);
    }

    @Override
    public void onPressEnd() {
      // Call the subclass version of the function
      TouchImageView.this.onPressEnd();
    }
  }

  /**
   * Scales the image to the fit scale and clamps it into the view.
   */
  public final void zoomToFit() {
    // Keep the previous matrix for the change callback
    savedMatrix = new TransformMatrix(imageMatrix);
    float curScale = imageMatrix.getScale();
    // A current scale of 0.5 with a fit scale of 0.27 gives 0.54. The offset is left to recenter.
    float scaleTo = fitScale / curScale;
    imageMatrix.postScale(scaleTo, scaleTo);
    recenter();

    // Call any matrix change functions and cleanup
    onMatrixChanged(savedMatrix, imageMatrix);
    savedMatrix = null;
  }

  /**
   * Moves the image and zooms it about a pivot point, keeping the resulting scale between the fit scale and the maximum scale.
   * @param point Translation to apply
   * @param scale Amount to scale (relative to the current view, not absolute magnitude)
   * @param pivotPoint Absolute position of pivot to scale about
   */
  public final void zoomBy(FloatPoint point, float scale, FloatPoint pivotPoint) {
    savedMatrix = new TransformMatrix(imageMatrix);
    float curScale = imageMatrix.getScale();
    float scaleTo = curScale * scale;

    if (scaleTo > maxScale) scaleTo = maxScale;
    // The lower limit here is the fit scale, not minScale, so zoomBy never shrinks the image below
    // the fitted size.
    if (scaleTo < fitScale) scaleTo = fitScale;

    float Matrix_ScaleTo = scaleTo / imageMatrix.getScale();
    // Apply the new matrix
    imageMatrix.postTranslate(point.x, point.y);
    imageMatrix.postScale(Matrix_ScaleTo, Matrix_ScaleTo, pivotPoint.x, pivotPoint.y);

    // Update the relative scale and set up the image recentering
    recenter();

    // Call any matrix change functions and cleanup
    onMatrixChanged(savedMatrix, imageMatrix);
    savedMatrix = null;
    invalidate();
  }

  /** Invalidates the view after a short delay */
  public final void scheduleRedraw() {
    // The redraw is delayed 500 ms so it runs after the configuration change has been applied.
    postDelayed(new Runnable() {
      @Override
      public void run() {
        invalidate();
      }
    }, 500);
  }

  public final void detectFaces() {
    // Cleared first so canDetectFace reports false while detection runs.
    faceFound=false;

    if(image == null) {
      return;
    }

    // One detector instance is shared, so the callback set below replaces the callback of any
    // earlier caller.
    if (FaceDetector.instance == null) {
      FaceDetector.instance = new FaceDetector();
    }
    final FaceDetector faceDetector = FaceDetector.instance;
    final long startTime = System.currentTimeMillis();
    // Any earlier detection is stopped and the busy flag cleared before a new one starts.
    faceDetector.stop();
    faceDetector.busy = false;
    // Every outcome stops the detector and then calls onDetectionFinished, after faceFound has
    // been set.
    faceDetector.callback = new FaceDetector.FaceDetectorCallback() {
      @Override
      public void onNoFaces() {
        faceFound = false;
        long elapsed = System.currentTimeMillis() - startTime;
        Log.d(TAG, String.format("No faces detected - %d ms", elapsed));
        faceDetector.stop();
        if (faceDetector.callback == this) faceDetector.callback = null;
        onDetectionFinished();
      }

      @Override
      public void onFacesFound(List<DetectedFace> faces, int rotateAngle) {
        faceFound = true;
        long elapsed = System.currentTimeMillis() - startTime;
        Log.d(TAG, String.format("%d faces found - %d ms", faces.size(), elapsed));
        faceDetector.stop();
        if (faceDetector.callback == this) faceDetector.callback = null;
        onDetectionFinished();
      }

      @Override
      public void onNotInstalled() {
        faceFound = false;
        long elapsed = System.currentTimeMillis() - startTime;
        Log.d(TAG, String.format("Face detection not installed - %d ms", elapsed));
        faceDetector.stop();
        if (faceDetector.callback == this) faceDetector.callback = null;
        onDetectionFinished();
      }
    };
    faceDetector.prepare();
    faceDetector.detect(image);
  }

  public final boolean canDetectFace() {
    Log.d(TAG, "canDetectFace() - " + faceFound);
    return faceFound;
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Keep the current matrix
    savedMatrix = new TransformMatrix(imageMatrix);

    scheduleRedraw();
  }


}
