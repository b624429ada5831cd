package app.download;

/**
 * Receives the download size of a language pack; the size runnables hand it to their adapter.
 */
public interface SizeCallback {
}
