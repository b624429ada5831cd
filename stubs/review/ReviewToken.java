// Stand-in: Play In-App Review ReviewInfo; never obtained here
package review;

import android.app.PendingIntent;

public abstract class ReviewToken {
    public abstract boolean isUnavailable();

    public abstract PendingIntent getConfirmationIntent();
}
