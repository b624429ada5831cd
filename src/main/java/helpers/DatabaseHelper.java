package helpers;

/**
 * Database helper kept by MainActivity; the Room database itself is reached through AppDatabase.
 */
public final class DatabaseHelper {
}
