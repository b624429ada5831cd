/*
 * Reports the EXIF orientation of a file held by a ParcelFileDescriptorRewinder. It uses the same
 * steps as the type reader: rewind, wrap a FileInputStream in a w_2 with the pool b, parse, call
 * g(), and rewind again.
 */
package com.bumptech.glide.load;

import a3.w_2;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

public final class b_2 implements c_2.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final u2.b_2 b;

    public b_2(ParcelFileDescriptorRewinder factory,
                                    u2.b_2 byteArrayPool) {
        this.a = factory;
        this.b = byteArrayPool;
    }

    @Override
    public final int a(ImageHeaderParser parser) throws IOException {
        w_2 is = null;
        try {
            is = new w_2(
                    new FileInputStream(a.rewindAndGet().getFileDescriptor()),
                            b);
            // The pool is passed to getOrientation as well as to the stream wrapper.
            return parser.getOrientation(is, b);
        } finally {
            if (is != null) {
                is.g();
            }
            // Rewinding in finally leaves the descriptor at its start whether parsing succeeded or
            // threw.
            a.rewindAndGet();
        }
    }
}
