package enums;

/**
 * The app keeps enum values as 1-based int codes; this gives the 0-based ordinal of a code.
 */
public final class EnumOrdinals {
    public static int ordinal(int code) {
        return code - 1;
    }
}
