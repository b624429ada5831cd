package view.ext;

/**
 * File name helpers.
 */
public final class StringUtils {
    /** Swaps a trailing oldSuffix for newSuffix; other names come back unchanged. */
    public static String replaceSuffix(String name, String oldSuffix, String newSuffix) {
        if (name.endsWith(oldSuffix)) {
            return name.substring(0, name.length() - oldSuffix.length()) + newSuffix;
        }
        return name;
    }
}
