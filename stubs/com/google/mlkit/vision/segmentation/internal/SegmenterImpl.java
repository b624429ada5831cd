// Stand-in: ML Kit selfie segmenter; the model is not available, so every process() task fails
package com.google.mlkit.vision.segmentation.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SegmenterImpl {
    public SegmenterImpl(Object mlKitContext, la.a_2 options) {
    }

    /** process(image). */
    public Task<ja.a_2> x(da.a_2 image) {
        return Tasks.forException(new IllegalStateException("Selfie segmentation model is not available"));
    }
}
