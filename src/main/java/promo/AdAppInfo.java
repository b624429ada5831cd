/*
 * Immutable record of one promoted app: the constructor sets all six fields once and callers read
 * them directly. Whether the app is installed and its rating are passed in, not looked up here.
 */
package promo;

/**
 * One of the sibling apps promoted in the in-house ad slots.
 */
public final class AdAppInfo {

    public final String title;
    public final String description;
    public final int iconRes;
    public final String packageName;
    public final boolean installed;
    public final float rating;

    public AdAppInfo(String title, String description, int iconRes, String packageName, boolean installed, float rating) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.packageName = packageName;
        this.installed = installed;
        this.rating = rating;
    }
}
