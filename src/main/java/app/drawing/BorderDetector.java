/*
 * Turns a bitmap into lists of contour points. extractContours marks opaque pixels as 1 in a byte
 * grid, and traceContours repeatedly runs a ContourTracer over that same grid. After each trace it
 * erases the traced runs from the grid and keeps contours longer than 32 points. The class also
 * serves as a Provider and Descriptor, with two shared instances.
 */
package app.drawing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AdapterHolder;

import app.geometry.ControlPoint;
import app.logging.EventLogBootstrap;

import app.registry.ProviderRegistry;

import app.component.AnnotationHolder;
import app.component.Descriptor;
import app.component.Request;

import app.provider.KeyConstants;
import app.provider.Provider;
import app.provider.ResolverKey;

import app.contour.Contour;
import app.contour.ContourStep;
import app.contour.ContourTracer;

import com.google.android.material.shape.ShapePath;

public class BorderDetector implements Provider, Descriptor {

    public static final BorderDetector DEFAULT = new BorderDetector();

    public static final BorderDetector SECONDARY = new BorderDetector();

    @Override
    public Object resolveProvider() {
        ResolverKey key = KeyConstants.DEFAULT_KEY;
        return ProviderRegistry.DEFAULT.getProvider().getValue();
    }

    @Override
    public Object wrapRequest(Request request) {
        return new AdapterHolder.Adapter(((AnnotationHolder)
                request).get(EventLogBootstrap.class));
    }

    /**
     * Only the first argument is used; the path gets a line to (a, 0).
     */
    public void drawPoint(float a, float b, float a2, ShapePath shapeCanvas) {
        shapeCanvas.lineTo(a, 0);
    }

    /**
     * Mutates range in place; the caller's array loses every traced run.
     */
    public static List traceContours(byte[] range, int width, int height) {
        Contour contour;
        boolean fail;
        ArrayList contours;
        ContourTracer tracer;
        int i;
        boolean success;

        fail = true;
        contours = new ArrayList();
        contour = null;
        i = 0;
        // The loop runs at most 10 passes, and fail really means "keep going": it stays true only
        // while a trace succeeds and returns a contour.
        while (i < 10 && fail == true) {
            // A fresh tracer is built over the same array each pass, so it sees the erasures made
            // in the previous pass.
            tracer = new ContourTracer(width, height, range);
            try {
                contour = tracer.trace();
            } catch (Exception e) {
                Log.w("e", "marching squares", e);
                fail = false;
            }

            if (fail == true && contour != null) {
                success = true;
            } else {
                success = false;
            }

            fail = success;

            if (fail == true) {
                Log.i("e", "detectBorder() - contour found");
                // the contour is stored as a start point followed by relative steps
                int pointX = contour.startX;
                // The start Y is negated, while step deltas are added unchanged.
                int pointY = -contour.startY;
                List<ContourStep> freemans = contour.steps;
                ArrayList ctrlPoints = new ArrayList();
                ctrlPoints.add(new ControlPoint(pointX, pointY));

                for (int k = 0; k < freemans.size(); ++k) {

                    ContourStep step = freemans.get(k);
                    pointX += step.dx;
                    pointY += step.dy;

                    ctrlPoints.add(new ControlPoint(pointX, pointY));
                }

                // trim contour:
                int size = range.length;

                // For each point, the run of nonzero cells through it on its row is cleared. For
                // example, with width 10 and point (3,2), index 23 is zeroed, then cells down to
                // 20 and up to 29 until a zero is met.
                for (int k = 0; k < ctrlPoints.size(); ++k) {
                    ControlPoint p = (ControlPoint) ctrlPoints.get(k);
                    int x = Math.round(p.x);
                    int y = Math.round(p.y);
                    int titx = x + y * width;
                    int rowStart = y * width;
                    int rss = (y * width) + width;

                    // An index outside the array is skipped, but the left and right scans still
                    // run, each bounded by its row and the array.
                    if (titx >= 0 && titx < size) {
                        range[titx] = 0;
                    }
                    for (int left = titx - 1; left >= rowStart && left >= 0 && left < size && range[left] != 0; left--) {
                        range[left] = 0;
                    }
                    for (int right = titx + 1; right < rss && right >= 0 && right < size && range[right] != 0; right++) {
                        range[right] = 0;
                    }
                }


                // 1 << 5 is 32, so only contours of 33 or more points are kept. Shorter ones are
                // still erased from the grid.
                if (ctrlPoints.size() > 1 << 5) {
                    contours.add(ctrlPoints);
                }
            }
            if (fail == false) {
                break;
            } else {
                ++i;
            }
        }

        return contours;
    }

    public static List extractContours(Bitmap input, int alphaThreshold) {
        int width = input.getWidth();
        int height = input.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        byte[] range = new byte[pixelCount];
        input.getPixels(pixels, 0, width, 0, 0, width, height);

        // 1 marks pixels that are opaque enough to belong to a shape
        for (int i = 0; i < pixelCount; i++) {

            // An alpha equal to the threshold counts as opaque; a threshold of 0 marks every pixel
            // 1.
            range[i] = (byte) (Color.alpha(pixels[i]) < alphaThreshold ? 0 : 1);
        }

        return traceContours(range, input.getWidth(), input.getHeight());
    }

}
