/*
 * Checked exception that carries an integer code next to its message. Both constructors pass the
 * message to Preconditions.checkNotEmpty, and the second also keeps a cause as the standard
 * Throwable cause.
 */
package errors;

import checks.Preconditions;

/**
 * Simple custom exception class that provides additional information about an error.
 */
public final class CodedException extends Exception {
    public final int code;

    public CodedException(String message, int code) {
        super(message);

        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");

        this.code = code;
    }

    public CodedException(String message, int code, Throwable cause) {
        super(message, cause);

        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");

        this.code = code;
    }
}
