/*
 * On click, makes MainActivity's navigation items unclickable and then posts an EffectTask built
 * with the activity and 1 to the activity's handler, to run after delayMillis. Clicks on other
 * items are blocked while it waits.
 */
package listeners;

import android.view.View;

import com.obrara.animatext.stickers_maker.ui.MainActivity;

import effects.EffectTask;

public final class DelayedEffectClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final long delayMillis;
    public DelayedEffectClickListener(MainActivity activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }
    @Override
    public final void onClick(View view) {
        int initialFlag = MainActivity.initialFlag;
        activity.setNavItemsClickable(false);
        activity.handler.postDelayed(new EffectTask(activity, 1), delayMillis);
    }
}
