/*
 * Adapts a single target object to five unrelated callback interfaces, and each callback casts the
 * shared target to its own type. A given instance is therefore usable only through the callback
 * that matches the object passed to the constructor; the others would fail the cast. A JS-bridge
 * boolean result pushes dash settings into the editor web view, and a LiveData pack list refreshes
 * the home screen. A JS-bridge integer result (a movie duration) builds the frame-capture
 * schedule, a cursor of events records them as dropped, and a Task continuation forwards the
 * outcome to a TaskCompletionSource.
 */
package eventstore;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.PackItem;
import com.obrara.animatext.stickers_maker.data.model.animation.Dash;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.editor2.WebTextPresenter;
import executors.ExecutorHolder;
import app.home.HomeFragment;
import logging.AppLogger;
import metrics.DroppedEvent;
import packs.PackAdapter;
import web.js.JsBridge;
import app.webpreview.FrameCapturer;

public final class CallbackAdapter implements EventStoreDatabase.DatabaseFunction, Continuation, JsBridge.BoolResultListener, androidx.lifecycle.Observer, JsBridge.IntResultListener {
    /**
     * Set once at construction; its runtime type decides which callback method can be used.
     */
    public final Object target;

    /**
     * The name argument is only logged; dash settings are applied only when the bridge reports
     * true and the view model holds a current dash, otherwise nothing changes.
     */
    @Override public final void onResult(String str, boolean value) {
        WebTextPresenter presenter = (WebTextPresenter) this.target;
        Objects.requireNonNull(presenter);
        AppLogger.logger.info("onFunctionExists name: " + str + " exists: " + value);
        if (value) {
            Dash dash = presenter.viewModel.settings.currentDash();
            if (dash != null) {
                int gap = dash.getGap();
                int length = dash.getLength();
                int width = dash.getWidth();
                presenter.webView.setDashGap(gap);
                presenter.webView.setDashLength(length);
                presenter.webView.setDashWidth(width);
            }
        }
    }


    /**
     * An empty list only swaps visibility to show the empty view and leaves the previous items in
     * the fragment and adapter; a non-empty list replaces both and redraws the whole adapter.
     */
    @Override public final void onChanged(Object obj) {
        HomeFragment fragment = (HomeFragment) this.target;
        List packItems = (List) obj;
        int defaultFlag = HomeFragment.DEFAULT_FLAG;
        Objects.requireNonNull(fragment);
        if (!packItems.isEmpty()) {
            fragment.packItems = packItems;
            PackAdapter packAdapter = fragment.adapter;
            packAdapter.items = packItems;
            packAdapter.notifyDataSetChanged();
            // Ad rows are excluded from the shown count: six items with two ads give a quantity of
            // 4 for the plural string.
            int actualPacksNo = 0;
            for (int index = 0; index < packItems.size(); index++) {
                if (!((PackItem) packItems.get(index)).isAdsItem) {
                    actualPacksNo++;
                }
            }
            String stickerPack = fragment.getResources().getQuantityString(R.plurals.plurals_sticker_pack, actualPacksNo, actualPacksNo);
            fragment.binding.packCountText.setText(stickerPack);
            fragment.binding.emptyView.setVisibility(View.GONE);
            fragment.binding.packCountText.setVisibility(View.VISIBLE);
            fragment.binding.packList.setVisibility(View.VISIBLE);
            // App.scrollPending is shared static state, and clearing it right after scrolling
            // means only the first non-empty update after it is set jumps to the last item.
            if (App.scrollPending) {
                fragment.binding.packList.smoothScrollToPosition(packItems.size() - 1);
                App.scrollPending = false;
            }
        } else {
            fragment.binding.packCountText.setVisibility(View.GONE);
            fragment.binding.packList.setVisibility(View.GONE);
            fragment.binding.emptyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The integer is the movie duration in milliseconds and is stored as the frame delay. Progress
     * is captureFps * 1000 / duration, so 5 fps over 2000 ms gives 2.5.
     */
    @Override public final void onValue(int intValue) {
        FrameCapturer capturer = (FrameCapturer) this.target;
        int defaultFlag = FrameCapturer.DEFAULT_FLAG;
        Objects.requireNonNull(capturer);
        Log.d("a", "getDurationMovie : " + intValue);
        capturer.frameDelayMs = intValue;
        float duration = intValue;
        capturer.framePercents = new ArrayList();
        capturer.progress = (capturer.captureFps * 1000.0f) / duration;
        int frame = 0;
        // The loop reads captureFps on each pass, and once the percent list is full it resets the
        // index, step count and bitmap before starting capture with advanceFrame.
        while (true) {
            int frameCount = capturer.captureFps;
            if (frame >= frameCount) {
                capturer.frameIndex = 0;
                capturer.stepCount = 0;
                capturer.frameBitmap = null;
                capturer.advanceFrame();
                return;
            }
            // Duration cancels out, so each entry is frame * 100 / (captureFps - 1); with 5 fps
            // the list is 0, 25, 50, 75, 100.
            capturer.framePercents.add(Float.valueOf((((frame * duration) / (frameCount - 1)) * 100.0f) / duration));
            frame++;
        }
    }


    /**
     * Each row gives an event id in column 0 and a string in column 1, and every row is recorded
     * as dropped with reason MAX_RETRIES_REACHED. The return value is always null.
     */
    @Override public final Object apply(Object obj) {
        EventStoreDatabase store = (EventStoreDatabase) this.target;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            int eventId = cursor.getInt(0);
            store.recordDropped(eventId, DroppedEvent.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    /**
     * On success the result is forwarded, and on failure the exception is forwarded. A failed task
     * with no exception, such as a cancelled one, leaves the source incomplete. The try variants
     * do not throw when the source is already complete.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        ExecutorService executor = ExecutorHolder.executor;
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            taskCompletionSource.trySetException(task.getException());
            return null;
        }
    }
}
