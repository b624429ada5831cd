/*
 * On click, makes MainActivity's navigation items unclickable, then posts an ActivityTask built
 * with the activity and 2 to the activity's handler after delayMillis. Disabling comes first so
 * that other navigation items cannot be clicked during the delay.
 */
package listeners;

import android.view.View;

import com.obrara.animatext.stickers_maker.ui.MainActivity;

import tasks.ActivityTask;

public final class DelayedClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final long delayMillis;
    public DelayedClickListener(MainActivity activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }
    @Override
    public final void onClick(View view) {
        int initialFlag = MainActivity.initialFlag;
        activity.setNavItemsClickable(false);
        activity.handler.postDelayed(new ActivityTask(activity, 2), delayMillis);
    }
}
