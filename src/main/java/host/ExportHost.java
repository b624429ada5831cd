package host;

/**
 * The screen a GIF export runs for. GifExportTask keeps it with the task; no step reads from it
 * yet, so it carries no state.
 */
public final class ExportHost {
}
