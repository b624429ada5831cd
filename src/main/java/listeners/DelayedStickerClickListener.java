/*
 * On click, turns off clicking on MainActivity's navigation items, then posts a RunnableTask built
 * with the activity and 1 to the activity's handler after delayMillis. Other navigation items
 * therefore cannot be clicked while the delayed task is pending.
 */
package listeners;

import android.view.View;

import com.obrara.animatext.stickers_maker.RunnableTask;
import com.obrara.animatext.stickers_maker.ui.MainActivity;

public final class DelayedStickerClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final long delayMillis;
    public DelayedStickerClickListener(MainActivity activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }
    @Override
    public final void onClick(View view) {
        int initialFlag = MainActivity.initialFlag;
        activity.setNavItemsClickable(false);
        activity.handler.postDelayed(new RunnableTask(activity, 1), delayMillis);
    }
}
