/*
 * Reports the image type of a file held by a ParcelFileDescriptorRewinder. It opens a
 * FileInputStream on the rewound descriptor and wraps it in a w_2 together with the pool b. It
 * hands that stream to the parser, then calls g() on it and rewinds the descriptor again.
 */
package com.bumptech.glide.load;

import a3.w_2;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

public final class a_2 implements c_2.b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final u2.b_2 b;

    public a_2(ParcelFileDescriptorRewinder rewinder,
                             u2.b_2 byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    @Override
    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser)
            throws IOException {
        w_2 is = null;
        try {
            is = new w_2(
                    new FileInputStream(a.rewindAndGet().getFileDescriptor()),
                    b);
            return parser.getType(is);
        } finally {
            if (is != null) {
                is.g();
            }
            // The rewind sits in finally, so the descriptor is back at offset zero for the next
            // reader even when getType throws.
            a.rewindAndGet();
        }
    }
}
