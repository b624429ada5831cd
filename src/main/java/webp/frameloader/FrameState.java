package webp.frameloader;

/**
 * Position in an animation: the frame now due, each frame's display time, and how its decoded
 * bitmaps are cached. It is also the model the frame requests load from.
 */
public final class FrameState {
    public final int[] delays;
    public final CacheStrategy cacheStrategy;
    public int currentIndex = -1;

    public FrameState(int[] delays, CacheStrategy cacheStrategy) {
        this.delays = delays;
        this.cacheStrategy = cacheStrategy;
    }

    /** Display time in ms of the current frame (0 before the first advance). */
    public int getDelay() {
        return currentIndex < 0 || delays.length == 0 ? 0 : delays[currentIndex];
    }

    /** Moves to the next frame, wrapping to the first after the last. */
    public void advance() {
        currentIndex = delays.length == 0 ? 0 : (currentIndex + 1) % delays.length;
    }
}
