package sticker.assets;

import analytics.AppLogger;
import analytics.AppTracker;

/**
 * Static slots shared process-wide; each is null until assigned.
 */
public final class Globals {

    public static AppLogger logger;
    public static AppTracker tracker;

}
