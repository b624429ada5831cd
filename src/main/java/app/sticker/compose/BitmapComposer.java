/*
 * Gathers unrelated helpers in one class: guards that throw on a bad argument, state or reference,
 * a routine that resumes a continuation directly, through its dispatcher, through the thread's
 * event loop or inline, sticker compositing, a form-error logger, and bulk registration of classes
 * with their encoders. For compositing, applyStickerPosition picks a square size and vertical
 * offsets from the ImagePosition, fitIntoSquare scales and centres the extra image into that
 * square, and composeStickerPair paints both onto a new 512x512 ARGB_8888 bitmap. The class
 * declares no instance fields, so its methods share no mutable state.
 */
package app.sticker.compose;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_mediapipe.l6_2;
import com.google.android.gms.internal.mlkit_vision_mediapipe.m6_2;
import com.obrara.animatext.stickers_maker.data.model.ImagePosition;

import app.info.bj0;
import app.info.zl0;

import java.util.concurrent.CancellationException;

import k6.b6_2;
import k6.wc_2;
import k6.y4_2;

import m6.a0_2;
import m6.a1_2;
import m6.a2_2;
import m6.a3_2;
import m6.a4_2;
import m6.a5_2;
import m6.a6_2;
import m6.a7_2;
import m6.a8_2;
import m6.a9_2;
import m6.b1_2;
import m6.b2_2;
import m6.b3_2;
import m6.b4_2;
import m6.b5_2;
import m6.b7_2;
import m6.b8_2;
import m6.b9_2;
import m6.c0_2;
import m6.c1_2;
import m6.c2_2;
import m6.c3_2;
import m6.c4_2;
import m6.c5_2;
import m6.c6_2;
import m6.c7_2;
import m6.c8_2;
import m6.c9_2;
import m6.d0;
import m6.d1_2;
import m6.d2_2;
import m6.d3_2;
import m6.d4_2;
import m6.d5_2;
import m6.d6_2;
import m6.d7_2;
import m6.d8_2;
import m6.e0_2;
import m6.e1_2;
import m6.e2_2;
import m6.e3_2;
import m6.e4_2;
import m6.e5_2;
import m6.e7_2;
import m6.e8_2;
import m6.f0_2;
import m6.f1_2;
import m6.f2_2;
import m6.f3_2;
import m6.f4_2;
import m6.f5_2;
import m6.f6_2;
import m6.f7_2;
import m6.f8_2;
import m6.g0_2;
import m6.g1_2;
import m6.g2_2;
import m6.g3_2;
import m6.g4_2;
import m6.g5_2;
import m6.g6_2;
import m6.g7_2;
import m6.g8_2;
import m6.h0_2;
import m6.h1_2;
import m6.h2_2;
import m6.h3_2;
import m6.h4_2;
import m6.h5_2;
import m6.h6_2;
import m6.h7_2;
import m6.h8_2;
import m6.i0_2;
import m6.i1_2;
import m6.i2_2;
import m6.i3_2;
import m6.i4_2;
import m6.i5_2;
import m6.i7_2;
import m6.i8_2;
import m6.j0_2;
import m6.j1_2;
import m6.j2_2;
import m6.j3_2;
import m6.j4_2;
import m6.j5_2;
import m6.j7_2;
import m6.k1;
import m6.k2_2;
import m6.k3_2;
import m6.k4_2;
import m6.k5_2;
import m6.k6_2;
import m6.k7_2;
import m6.k8_2;
import m6.l1_2;
import m6.l2_2;
import m6.l3_2;
import m6.l4_2;
import m6.l5_2;
import m6.l7_2;
import m6.l8_2;
import m6.m0_2;
import m6.m1_2;
import m6.m2_2;
import m6.m3_2;
import m6.m4_2;
import m6.m5_2;
import m6.m7_2;
import m6.m8_2;
import m6.n0_2;
import m6.n1_2;
import m6.n2_2;
import m6.n3_2;
import m6.n4_2;
import m6.n5_2;
import m6.n6_2;
import m6.n7_2;
import m6.n8_2;
import m6.o0_2;
import m6.o1_2;
import m6.o2_2;
import m6.o3_2;
import m6.o4_2;
import m6.o5_2;
import m6.o6_2;
import m6.o7_2;
import m6.o8_2;
import m6.p0_2;
import m6.p1_2;
import m6.p2_2;
import m6.p3_2;
import m6.p4_2;
import m6.p5_2;
import m6.p7_2;
import m6.p8_2;
import m6.q0_2;
import m6.q1_2;
import m6.q2_2;
import m6.q3_2;
import m6.q4_2;
import m6.q5_2;
import m6.q6_2;
import m6.q7_2;
import m6.q8_2;
import m6.r0_2;
import m6.r1_2;
import m6.r2_2;
import m6.r3_2;
import m6.r4_2;
import m6.r5_2;
import m6.r6_2;
import m6.r7_2;
import m6.r8_2;
import m6.s0_2;
import m6.s1_2;
import m6.s2_2;
import m6.s3_2;
import m6.s4_2;
import m6.s5_2;
import m6.s6_2;
import m6.s7_2;
import m6.s8_2;
import m6.t0_2;
import m6.t1_2;
import m6.t2_2;
import m6.t3_2;
import m6.t4_2;
import m6.t5_2;
import m6.t6_2;
import m6.t7_2;
import m6.t8_2;
import m6.t_2;
import m6.u0_2;
import m6.u1_2;
import m6.u2_2;
import m6.u3_2;
import m6.u4_2;
import m6.u5_2;
import m6.u6_2;
import m6.u7_2;
import m6.u8_2;
import m6.u_2;
import m6.v1_2;
import m6.v2_2;
import m6.v3_2;
import m6.v4_2;
import m6.v5_2;
import m6.v6_2;
import m6.v7_2;
import m6.v8_2;
import m6.v_2;
import m6.w0_2;
import m6.w2_2;
import m6.w3_2;
import m6.w4_2;
import m6.w5_2;
import m6.w6;
import m6.w7_2;
import m6.w8_2;
import m6.w_2;
import m6.x3_2;
import m6.x4_2;
import m6.x5_2;
import m6.x6_2;
import m6.x7_2;
import m6.x8_2;
import m6.x_2;
import m6.y0;
import m6.y2_2;
import m6.y3_2;
import m6.y5_2;
import m6.y6_2;
import m6.y7_2;
import m6.y8_2;
import m6.y_2;
import m6.z0_2;
import m6.z1_2;
import m6.z2_2;
import m6.z3_2;
import m6.z4_2;
import m6.z5_2;
import m6.z6_2;
import m6.z7_2;
import m6.z8_2;
import m6.z_2;

import s6.w1_2;
import s6.x1_2;
import s6.y1_2;

import ze.b0_2;
import ze.k0_2;
import ze.v0_2;
import ze.x0_2;

public class BitmapComposer implements com.bumptech.glide.manager.n_2, h8.g_2.a_2, w1_2 {

    public static final bj0 UNDEFINED = new bj0("UNDEFINED", 9);

    public static final bj0 REUSABLE_CLAIMED = new bj0("REUSABLE_CLAIMED", 9);

    public static final l6_2 DEFAULT_PARSER = new l6_2();

    public static final m6_2 DEFAULT_WRITER = new m6_2();

    /**
     * INSTANCE, SHARED_INSTANCE and DEFAULT_INSTANCE are three distinct objects; with no instance
     * fields they act alike and differ only by identity.
     */
    public static final BitmapComposer INSTANCE = new BitmapComposer();

    public static final BitmapComposer SHARED_INSTANCE = new BitmapComposer();

    public static final BitmapComposer DEFAULT_INSTANCE = new BitmapComposer();

    /**
     * A null errorMessage still yields an exception, whose message is the text "null" because
     * String.valueOf turns a null object into that string.
     */
    public static void checkArgument(boolean condition, Object errorMessage) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Zero counts as valid and is returned unchanged; any negative value, e.g. -1, throws
     * IllegalArgumentException without a message.
     */
    public static int checkNonNegative(int value) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Same rule as checkNonNegative, but the thrown exception carries the caller's message.
     */
    public static int checkNonNegativeWithMessage(int value, String message) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(message);
    }

    /**
     * Returns the very reference it checked, so callers can validate and assign in one expression;
     * on null the message is built with String.valueOf, as in checkArgument.
     */
    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        y4_2.g(throwable, "<this>");
        y4_2.g(exception, "exception");
        // Attaching a throwable to itself is skipped, so passing the same object twice does
        // nothing.
        if (throwable != exception) {
            oe.b_2.a.a(throwable, exception);
        }
    }

    // Maps a zero-based index to its one-based value; unknown indexes fall back to 1.
    public static int valueForIndex(int index) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int position = 0; position < 6; position++) {
            int value = values[position];
            int valueIndex = value - 1;
            if (value == 0) {
                throw null;
            }
            // A value matches when value - 1 equals index: index 3 gives 4 on the fourth pass,
            // while index 6, -1 or any other out-of-range index finds no match and reaches the
            // fallback of 1, the same result as index 0.
            if (valueIndex == index) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Ordinary continuations are resumed at once through c(value); a
     * ReusableDispatchedContinuation is instead queued on its dispatcher, queued on the current
     * thread's event loop, or run inline on this thread, tried in that order. onCancellation only
     * reaches the state object built for the reusable case.
     */
    public static final void dispatchResume(le.d_2 continuation, Object value, re.l_2 onCancellation) {
        if (!(continuation instanceof ReusableDispatchedContinuation)) {
            continuation.c(value);
            return;
        }
        ReusableDispatchedContinuation reusableDispatchedContinuation = (ReusableDispatchedContinuation) continuation;
        // The value and cancellation handler are packed into one state object, which is what gets
        // stored on the continuation when it is queued rather than run now.
        Object state = b6_2.h(value, onCancellation);
        ze.n_2 dispatcher = reusableDispatchedContinuation.dispatcher;
        reusableDispatchedContinuation.getContext();
        // When the dispatcher's R() reports true, the continuation is handed to the dispatcher
        // with its state stored and label set to 1, and nothing else happens on this thread.
        if (dispatcher.R()) {
            reusableDispatchedContinuation.state = state;
            reusableDispatchedContinuation.label = 1;
            reusableDispatchedContinuation.dispatcher.Q(reusableDispatchedContinuation.getContext(), reusableDispatchedContinuation);
            return;
        }
        v0_2 eventLoops = v0_2.a;
        b0_2 eventLoop = v0_2.a();
        // If the event loop's W() is true, the continuation joins that loop instead of running
        // inline; state and label are set exactly as on the dispatcher path.
        if (eventLoop.W()) {
            reusableDispatchedContinuation.state = state;
            reusableDispatchedContinuation.label = 1;
            eventLoop.U(reusableDispatchedContinuation);
            return;
        }
        // Inline path: V(true) is called on the loop before any work, and every exit below is
        // paired with S(), either after the try block or before rethrowing a fatal error.
        eventLoop.V(true);
        try {
            k0_2 job = reusableDispatchedContinuation.getContext().get(k0_2.b_2.c);
            boolean cancelled = true;
            // A job in the context whose a() is false counts as cancelled: the state's handler,
            // when the state is a ze.k_2, receives the job's cancellation cause, and the
            // continuation is resumed with zl0.d(cause) in place of value.
            if (job != null && !job.a()) {
                CancellationException cause = job.z();
                if (state instanceof ze.k_2) {
                    ((ze.k_2) state).b.invoke(cause);
                }
                reusableDispatchedContinuation.c(zl0.d(cause));
            } else {
                cancelled = false;
            }
            if (!cancelled) {
                le.d_2 delegate = reusableDispatchedContinuation.delegate;
                Object countOrElement = reusableDispatchedContinuation.countOrElement;
                le.f_2 context = delegate.getContext();
                // The thread context is switched to the continuation's countOrElement before the
                // delegate runs and restored in the finally block, so the switch is undone even
                // when the delegate throws.
                Object oldState = ThreadContextUtil.update(context, countOrElement);
                x0_2 completion = oldState != ThreadContextUtil.NO_ELEMENTS ? m8.a_2.a(delegate, context) : null;
                try {
                    reusableDispatchedContinuation.delegate.c(value);
                } finally {
                    if (completion != null) {
                        throw null;
                    }
                    ThreadContextUtil.restore(context, oldState);
                }
            }
            // Calls X() repeatedly until it returns false, before the loop is released with S().
            do {
            } while (eventLoop.X());
        } catch (Throwable e) {
            try {
                reusableDispatchedContinuation.handleFatalException(e, null);
            } catch (Throwable fatal) {
                eventLoop.S();
                throw fatal;
            }
        }
        eventLoop.S();
    }

    /**
     * A null image returns the same bitmap object unchanged. The four TOP/BOTTOM cases split 512
     * rows as 358 + 154: TOP puts the 358 image square at rows 0-357 and bitmap from row 358,
     * TOP_SMALL uses a 154 square and bitmap from row 154, BOTTOM draws bitmap from row 0 and the
     * 358 square from row 154, BOTTOM_SMALL the 154 square from row 358.
     */
    public Bitmap applyStickerPosition(Bitmap bitmap, Bitmap image, ImagePosition position) {
        if (image == null) {
            return bitmap;
        }
        if (position == ImagePosition.TOP) {
            return composeStickerPair(fitIntoSquare(image, 358, 358), bitmap, 0.0f, 358.0f);
        }
        if (position == ImagePosition.TOP_SMALL) {
            return composeStickerPair(fitIntoSquare(image, 154, 154), bitmap, 0.0f, 154.0f);
        }
        if (position == ImagePosition.BOTTOM) {
            return composeStickerPair(fitIntoSquare(image, 358, 358), bitmap, 154.0f, 0.0f);
        }
        if (position == ImagePosition.BOTTOM_SMALL) {
            return composeStickerPair(fitIntoSquare(image, 154, 154), bitmap, 358.0f, 0.0f);
        }
        // GONE ignores image and returns a copy of bitmap scaled to its own width and height.
        if (position == ImagePosition.GONE) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            y4_2.f(scaled, "createScaledBitmap(bitma\u2026dth, bitmap.height, true)");
            return scaled;
        }
        // Any other position, including null, falls through here: image is fitted into a 512
        // square as a backdrop and bitmap is drawn over it at the top-left corner, so the result
        // takes its size and config from the backdrop.
        Bitmap background = fitIntoSquare(image, 512, 512);
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, new Matrix(), null);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        y4_2.f(result, "result");
        return result;
    }

    /**
     * Paints first, then second, so where they overlap second covers first. first is centred
     * horizontally and second sits at the left edge, each at its given top offset on a fresh
     * 512x512 bitmap whatever their own sizes, so anything beyond the canvas is clipped.
     */
    public Bitmap composeStickerPair(Bitmap first, Bitmap second, float firstTop, float secondTop) {
        Bitmap result = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The horizontal offset is computed in integers before widening to float: for a 358-wide
        // first it is (512 - 358) / 2 = 77, for 154 it is 179; an odd difference drops the half
        // pixel.
        canvas.drawBitmap(first, (canvas.getWidth() - first.getWidth()) / 2, firstTop, null);
        canvas.drawBitmap(second, 0.0f, secondTop, null);
        y4_2.f(result, "result");
        return result;
    }

    /**
     * Returns zzc() of the object obtained from wc_2.d.E(); no instance data is involved.
     */
    @Override
    public Object E_2() {
        x1_2 flags = y1_2.b;
        return wc_2.d.E().zzc();
    }

    /**
     * Builds a blank resultWidthPx x resultHeightPx bitmap with the source's config, scales the
     * source with BitmapUtils.scaledDimensions against the larger of the two sides, and centres
     * the scaled copy. Offsets are half the difference between target and scaled size, so a scaled
     * side larger than the target gets a negative offset and is cropped evenly on both edges.
     */
    public Bitmap fitIntoSquare(Bitmap bitmap, int resultWidthPx, int resultHeightPx) {
        Bitmap result = Bitmap.createBitmap(resultWidthPx, resultHeightPx, bitmap.getConfig());
        int[] scaledSize = xd.BitmapUtils.scaledDimensions(bitmap, resultWidthPx > resultHeightPx ? resultWidthPx : resultHeightPx);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledSize[0], scaledSize[1], true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(result, new Matrix(), null);
        // Example: if scaledDimensions returns 358 x 179 for a 358 x 358 target, the copy is drawn
        // at (0.0, 89.5), leaving equal empty bands above and below.
        canvas.drawBitmap(scaled, (float) ((resultWidthPx * 0.5d) - (scaledSize[0] * 0.5d)), (float) ((resultHeightPx * 0.5d) - (scaledSize[1] * 0.5d)), null);
        y4_2.f(result, "result");
        return result;
    }

    /**
     * Only logs the error value from formError.a under the UserMessagingPlatform tag; no retry or
     * rethrow follows.
     */
    @Override
    public void a(h8.f_2 formError) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(formError.a)));
    }

    /**
     * Both form callbacks ignore their flag and do nothing.
     */
    public void onFormDismissed(boolean z) {
    }

    public void onFormShown(boolean z) {
    }

    /**
     * Registers each class with the shared a instance of its paired class, one builder.a call per
     * pair. Several m6 types are written fully qualified because the same simple name is already
     * imported from another package, for example m6.w1_2 against s6.w1_2, m6.k0_2 against ze.k0_2
     * and m6.l6_2 against the mlkit l6_2.
     */
    public void registerEncoders(f9.a_2 builder) {
        builder.a(q6_2.class, y2_2.a);
        builder.a(k8_2.class, x4_2.a);
        builder.a(r6_2.class, z2_2.a);
        builder.a(u6_2.class, b3_2.a);
        builder.a(s6_2.class, a3_2.a);
        builder.a(t6_2.class, c3_2.a);
        builder.a(z5_2.class, g2_2.a);
        builder.a(y5_2.class, f2_2.a);
        builder.a(h6_2.class, q2_2.a);
        builder.a(f8_2.class, p4_2.a);
        builder.a(x5_2.class, e2_2.a);
        builder.a(w5_2.class, d2_2.a);
        builder.a(d7_2.class, n3_2.a);
        builder.a(c9_2.class, m2_2.a);
        builder.a(f6_2.class, o2_2.a);
        builder.a(d6_2.class, l2_2.a);
        builder.a(e7_2.class, o3_2.a);
        builder.a(c8_2.class, m4_2.a);
        builder.a(d8_2.class, n4_2.a);
        builder.a(b8_2.class, l4_2.a);
        builder.a(y6_2.class, i3_2.a);
        builder.a(b9_2.class, n1_2.a);
        builder.a(z6_2.class, j3_2.a);
        builder.a(f7_2.class, p3_2.a);
        builder.a(i7_2.class, s3_2.a);
        builder.a(h7_2.class, r3_2.a);
        builder.a(g7_2.class, q3_2.a);
        builder.a(n7_2.class, x3_2.a);
        builder.a(o7_2.class, y3_2.a);
        builder.a(q7_2.class, a4_2.a);
        builder.a(p7_2.class, z3_2.a);
        builder.a(x6_2.class, h3_2.a);
        builder.a(r7_2.class, b4_2.a);
        builder.a(s7_2.class, c4_2.a);
        builder.a(t7_2.class, d4_2.a);
        builder.a(u7_2.class, e4_2.a);
        builder.a(a8_2.class, j4_2.a);
        builder.a(z7_2.class, k4_2.a);
        builder.a(m7_2.class, t3_2.a);
        builder.a(n6_2.class, v2_2.a);
        builder.a(k7_2.class, v3_2.a);
        builder.a(j7_2.class, u3_2.a);
        builder.a(l7_2.class, w3_2.a);
        builder.a(e8_2.class, o4_2.a);
        builder.a(o8_2.class, c5_2.a);
        builder.a(l5_2.class, s1_2.a);
        builder.a(j5_2.class, q1_2.a);
        builder.a(i5_2.class, p1_2.a);
        builder.a(k5_2.class, r1_2.a);
        builder.a(n5_2.class, u1_2.a);
        builder.a(m5_2.class, t1_2.a);
        builder.a(o5_2.class, v1_2.a);
        builder.a(p5_2.class, m6.w1_2.a);
        builder.a(q5_2.class, m6.x1_2.a);
        builder.a(r5_2.class, m6.y1_2.a);
        builder.a(s5_2.class, z1_2.a);
        builder.a(i0_2.class, j1_2.a);
        builder.a(m6.k0_2.class, l1_2.a);
        builder.a(j0_2.class, k1.a);
        builder.a(m6.l6_2.class, t2_2.a);
        builder.a(a6_2.class, h2_2.a);
        builder.a(m6.n_2.class, n0_2.a);
        builder.a(m6.m_2.class, o0_2.a);
        builder.a(m6.b6_2.class, j2_2.a);
        builder.a(m6.p.class, p0_2.a);
        builder.a(m6.o_2.class, q0_2.a);
        builder.a(v_2.class, m6.v0_2.a);
        builder.a(u_2.class, w0_2.a);
        builder.a(m6.r.class, r0_2.a);
        builder.a(m6.q_2.class, s0_2.a);
        builder.a(x_2.class, m6.x0_2.a);
        builder.a(w_2.class, y0.a);
        builder.a(z_2.class, z0_2.a);
        builder.a(y_2.class, a1_2.a);
        builder.a(h0_2.class, h1_2.a);
        builder.a(g0_2.class, i1_2.a);
        builder.a(m6.b0_2.class, b1_2.a);
        builder.a(a0_2.class, c1_2.a);
        builder.a(d0.class, d1_2.a);
        builder.a(c0_2.class, e1_2.a);
        builder.a(w8_2.class, s4_2.a);
        builder.a(p8_2.class, i2_2.a);
        builder.a(t8_2.class, g3_2.a);
        builder.a(s8_2.class, f3_2.a);
        builder.a(q8_2.class, n2_2.a);
        builder.a(v8_2.class, r4_2.a);
        builder.a(u8_2.class, q4_2.a);
        builder.a(x8_2.class, t4_2.a);
        builder.a(r8_2.class, r2_2.a);
        builder.a(a9_2.class, e5_2.a);
        builder.a(z8_2.class, f5_2.a);
        builder.a(y8_2.class, d5_2.a);
        builder.a(g8_2.class, u4_2.a);
        builder.a(k6_2.class, s2_2.a);
        builder.a(o6_2.class, w2_2.a);
        builder.a(h5_2.class, o1_2.a);
        builder.a(g6_2.class, p2_2.a);
        builder.a(m6.m6_2.class, u2_2.a);
        builder.a(c6_2.class, k2_2.a);
        builder.a(w6.class, e3_2.a);
        builder.a(v6_2.class, d3_2.a);
        builder.a(m6.l_2.class, m0_2.a);
        builder.a(l8_2.class, z4_2.a);
        builder.a(n8_2.class, b5_2.a);
        builder.a(m8_2.class, a5_2.a);
        builder.a(g5_2.class, m1_2.a);
        builder.a(v5_2.class, c2_2.a);
        builder.a(u5_2.class, b2_2.a);
        builder.a(t5_2.class, a2_2.a);
        builder.a(a7_2.class, k3_2.a);
        builder.a(c7_2.class, m3_2.a);
        builder.a(b7_2.class, l3_2.a);
        builder.a(t_2.class, t0_2.a);
        builder.a(m6.s_2.class, u0_2.a);
        builder.a(v7_2.class, f4_2.a);
        builder.a(y7_2.class, i4_2.a);
        builder.a(w7_2.class, g4_2.a);
        builder.a(x7_2.class, h4_2.a);
        builder.a(f0_2.class, f1_2.a);
        builder.a(e0_2.class, g1_2.a);
        builder.a(i8_2.class, w4_2.a);
        builder.a(h8_2.class, v4_2.a);
    }
}
