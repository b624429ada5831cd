package callbacks;

/**
 * Result of a background conversion or export, delivered on the UI thread: the result (a Bitmap,
 * bytes, frames or a file path, as the task says) or a failure.
 */
public interface BitmapCallback<T> {
    void onSuccess(T result);

    void onFailure();
}
