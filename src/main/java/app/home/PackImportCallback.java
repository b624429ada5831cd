/*
 * Ends a pack import for HomeFragment. Both outcomes clear App.importInProgress, which
 * HomeFragment.onResume reads, and they hide the progress views only while the fragment still has
 * an activity.
 */
package app.home;

import android.content.Context;
import android.widget.Toast;

import app.listener.ResultListener;
import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.R;

public final class PackImportCallback implements ResultListener {
    public final HomeFragment fragment;

    public PackImportCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        App.importInProgress = false;
        // Only success sets scrollPending and rebuilds the list, so the new pack appears without
        // waiting for onResume.
        App.scrollPending = true;
        if (fragment.getMainActivity() != null) {
            fragment.getMainActivity().hideImportProgress();
            fragment.viewModel.buildPackItems();
        }
        // The app-wide context lets the toast show even when the fragment has no activity.
        Context context = App.appContext;
        if (context != null) {
            Toast.makeText(context,
                    context.getString(R.string.pack_successfully_imported),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    @Override
    public void onFailure() {
        App.importInProgress = false;
        if (fragment.getMainActivity() != null) {
            fragment.getMainActivity().hideImportProgress();
        }
        Context context = App.appContext;
        if (context != null) {
            Toast.makeText(context,
                    context.getString(R.string.pack_import_failed),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
