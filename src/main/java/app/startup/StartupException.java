/*
 * A runtime exception used both to wrap startup failures and to report an error at a span of an
 * input string. The static factories build a message that brackets the span and shows a short
 * excerpt around it, and set errorType to 1; the wrapping and no-argument constructors set 0.
 */
package app.startup;

public final class StartupException extends RuntimeException {
    public final int errorType;

    public StartupException(Throwable throwable) {
        super(throwable);
        this.errorType = 0;
    }

    /**
     * An end below zero makes the span run to the end of input. For message "Bad", input
     * "abcdefghijklmnop", start 10 and end 11: start exceeds 8, so "..." and the five characters
     * before start are added, then "[k]"; only 5 characters follow, so all are kept, giving "Bad:
     * ...fghij[k]lmnop".
     */
    public static String buildMessage(String message, String input, int start, int end) {
        String str;
        int prefixStart;
        if (end < 0) {
            end = input.length();
        }
        StringBuilder builder = new StringBuilder(message);
        builder.append(": ");
        if (start > 8) {
            str = "...";
            builder.append(str);
            prefixStart = start - 5;
        } else {
            prefixStart = 0;
        }
        builder.append(input, prefixStart, start);
        builder.append('[');
        builder.append(input.substring(start, end));
        builder.append(']');
        if (input.length() - end > 8) {
            builder.append(input, end, end + 5);
            str = "...";
        } else {
            str = input.substring(end, input.length()) ;
        }
        builder.append(str);
        return builder.toString();
    }

    public static StartupException ofPosition(String message, String input, int position) {
        return new StartupException(buildMessage(message, input, position, position + 1), input);
    }

    public static StartupException ofRange(String message, String input, int start, int end) {
        return new StartupException(buildMessage(message, input, start, end), input);
    }

    public static StartupException ofTail(String message, String input, int position) {
        return new StartupException(buildMessage(message, input, position, -1), input);
    }

    public StartupException() {
        super("Context cannot be null");
        this.errorType = 0;
    }

    // Message-only errors skip capturing a stack trace
    @Override
    public final synchronized Throwable fillInStackTrace() {
        if (errorType == 1) {
            return this;
        }
        return super.fillInStackTrace();
    }

    public StartupException(String message, String input) {
        super(message);
        this.errorType = 1;
    }
}
