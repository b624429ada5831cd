package callbacks;

/**
 * Progress of an export or conversion, from 0 to 1.
 */
public interface ExportProgressListener {
    void onProgress(float progress);
}
