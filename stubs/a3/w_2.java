// Stand-in: Glide RecyclableBufferedInputStream under its obfuscated name; g() releases its buffer to the pool
package a3;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

public class w_2 extends RecyclableBufferedInputStream {
    public w_2(InputStream in, ArrayPool byteArrayPool) {
        super(in, byteArrayPool);
    }

    /** release */
    public void g() {
        release();
    }
}
