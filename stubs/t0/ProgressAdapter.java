// Stand-in: awebp encoder progress listener that carries the app's export progress listener.
package t0;

import app.encoder.WebpAnimation;

public final class ProgressAdapter implements WebpAnimation.ProgressListener {
    public final Object progressListener;

    public ProgressAdapter(Object progressListener) {
        this.progressListener = progressListener;
    }
}
