/*
 * Holds two mutable static references, null until something assigns them.
 */
package sticker.assets;

import review.ReviewLauncher;
import review.ReviewToken;

public final class Globals {

    public static ReviewLauncher logger;
    public static ReviewToken tracker;

}
