/*
 * Lets the user pick a language sticker pack and downloads its parts one after another, updating a
 * progress bar and status texts as it goes. onCreateView binds the layout's views by hand, and
 * onViewCreated loads the language list into a RecyclerView and wires the listeners. startDownload
 * builds a PackDownloader and calls downloadPack, which starts one thread per pack URL pair. From
 * the result listener handed to that thread's task, downloadPack calls itself with the next index
 * until the list is exhausted or App.isDownloading is cleared. updateButtons switches the screen
 * among idle, downloading and finished states, reading the static App.isDownloading flag and the
 * accumulated statusText.
 */
package app.language;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.h0_2;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.ScrollToTopRunnable;

import content.ContextColors;
import databinding.FragmentDefaultStickersBinding;
import app.download.DownloadCallback;
import app.download.PackDownloadTask;
import app.download.PackDownloader;
import app.listener.ResultListener;
import observer.ProgressObserver;
import app.language.picker.LanguageAdapter;
import views.ViewFinder;

import java.util.List;

public class DefaultStickersFragment extends o_2  {
    public static DefaultStickersFragment instance;

    /**
     * Built in onCreateView. Most methods here dereference it without a null check, and only
     * downloadCallback tests it, so they must not run before the view is created.
     */
    public FragmentDefaultStickersBinding binding;
    public PackLanguageViewModel viewModel;
    public LanguageAdapter adapter;
    /**
     * Replaced with a new instance on each startDownload; downloadPack sets its urls and
     * downloadThread once per pack.
     */
    public PackDownloader downloader;
    /**
     * Collects failure messages across one download run, or the success message if none failed.
     * startDownload clears it, and updateButtons(true) compares it with the success string.
     */
    public StringBuilder statusText = new StringBuilder();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider scoped to this fragment returns the same instance across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(PackLanguageViewModel.class);

        View view = inflater.inflate(R.layout.fragment_default_stickers, container, false);

        // Look up every required child view; the first one missing aborts with its resource name
        int id;
        bindViews: {
            id = R.id.download_btn;
            LinearLayout downloadBtn = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if(downloadBtn == null)
                break bindViews;
            id = R.id.download_tv;
            TextView downloadTv = (TextView) ViewFinder.findChildViewById(view, id);
            if(downloadTv == null)
                break bindViews;
            id = R.id.file_size_tv;
            TextView fileSizeTv = (TextView) ViewFinder.findChildViewById(view, id);
            if(fileSizeTv == null)
                break bindViews;
            id = R.id.logo;
            ImageView logo = (ImageView) ViewFinder.findChildViewById(view, id);
            if(logo == null)
                break bindViews;
            id = R.id.progress;
            LinearProgressIndicator progress = (LinearProgressIndicator) ViewFinder.findChildViewById(view, id);
            if(progress == null)
                break bindViews;
            id = R.id.progress_bar;
            LinearLayout progressBar = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if(progressBar == null)
                break bindViews;
            id = R.id.progress_tv;
            TextView progressTv = (TextView) ViewFinder.findChildViewById(view, id);
            if(progressTv == null)
                break bindViews;
            id = R.id.recycler_language;
            RecyclerView recyclerLanguage = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if(recyclerLanguage == null)
                break bindViews;
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, id);
            if(scrollView == null)
                break bindViews;
            id = R.id.select_language_back_btn;
            ImageView selectLanguageBackBtn = (ImageView) ViewFinder.findChildViewById(view, id);
            if(selectLanguageBackBtn == null)
                break bindViews;
            id = R.id.select_language_layout;
            ConstraintLayout selectLanguageLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if(selectLanguageLayout == null)
                break bindViews;
            // The title view must exist but is not stored in the binding.
            id = R.id.select_language_title;
            if((TextView) ViewFinder.findChildViewById(view, id) == null)
                break bindViews;
            id = R.id.selected_language_layout;
            ConstraintLayout selectedLanguageLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if(selectedLanguageLayout == null)
                break bindViews;
            id = R.id.selected_language_tv;
            TextView selectedLanguageTv = (TextView) ViewFinder.findChildViewById(view, id);
            if(selectedLanguageTv == null)
                break bindViews;
            id = R.id.skip_btn;
            TextView skipBtn = (TextView) ViewFinder.findChildViewById(view, id);
            if(skipBtn == null)
                break bindViews;
            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewFinder.findChildViewById(view, id);
            if(subtitle == null)
                break bindViews;
            id = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(view, id);
            if(title == null)
                break bindViews;

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new FragmentDefaultStickersBinding(root, downloadBtn, downloadTv, fileSizeTv, logo,
                    progress, progressBar, progressTv, recyclerLanguage, scrollView, selectLanguageBackBtn,
                    selectLanguageLayout, selectedLanguageLayout, selectedLanguageTv, skipBtn, subtitle, title);
            return root;
        }
        // Reached only through a break, so id still holds the ID of the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Languages are requested before the observers attach; LiveData still delivers the latest
        // value to an observer added later.
        viewModel.loadLanguages();

        adapter = new LanguageAdapter();
        binding.recyclerLanguage.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerLanguage.setAdapter(adapter);

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // even if the fragment lives on.
        viewModel.languagePacks.observe(getViewLifecycleOwner(), new ProgressObserver(this));
        viewModel.selectedPack.observe(getViewLifecycleOwner(), new h0_2(this));

        binding.selectedLanguageLayout.setOnClickListener(new MultiActionClickListener(this, 0));
        binding.selectLanguageBackBtn.setOnClickListener(new FragmentActionClickListener(this, 0));
        adapter.selectionListener = new FragmentListenerAdapter(this);
        binding.skipBtn.setOnClickListener(new EditorClickListener(this, 0));
        binding.downloadBtn.setOnClickListener(new ToolbarClickListener(this, 0));
        // Shows the idle state, unless the static App.isDownloading is still true from a running
        // download, in which case the downloading state is shown.
        updateButtons(false);
    }

    /**
     * Downloads packUrls[index], then recurses to index + 1 through the result listener whether
     * that pack succeeded or failed, so one failed pack does not stop the rest. An index equal to
     * the list size ends the run.
     */
    public final void downloadPack(List<Pair<String, String>> packUrls, int index) {
        // Finishing step; with an empty list this runs at once and reports success.
        if(index >= packUrls.size()) {
            App.isDownloading = false;
            // An empty status means no pack failed, so the success message is used.
            if(statusText.length() == 0)
                statusText.append(App.instance.getString(R.string.language_pack_successfully_installed));

            // A toast reports the result only when the fragment is not attached to its activity.
            if(!isAdded())
                Toast.makeText(App.instance, statusText.toString(), Toast.LENGTH_SHORT).show();
            updateButtons(true);
            App.adIdsA.get().clear();
            return;
        }

        // Stop once downloading has been switched off
        if(!App.isDownloading)
            return;

        // One-based pack number for display; with three packs, index 0 passes 1 and 3 to
        // downloading_pack.
        int i = index + 1;
        binding.progressTv.setText(App.instance.getString(R.string.downloading_pack, i, packUrls.size()));
        // Resets the bar without animation before the new pack reports progress.
        binding.progress.setProgressCompat(0, false);
        downloader.urls = packUrls.get(index);
        ResultListener resultListener = new ResultListener() {
            @Override
            public void onSuccess(Object multiObject) {
                downloadPack(packUrls, index + 1);
            }
            @Override
            public void onFailure() {
                // Failures are separated by newlines. If packs 1 and 3 fail, statusText holds the
                // message for 1, a newline, then the message for 3. No leading newline is added
                // because statusText is still empty at the first failure.
                if(index != 0 && statusText.length() != 0)
                    statusText.append("\n");
                statusText.append(App.instance.getString(R.string.failed_to_download_pack, i));
                downloadPack(packUrls, index + 1);
            }
        };
        // Each pack gets its own thread, and the next pack starts only from the previous pack's
        // listener, so packs download one at a time.
        downloader.downloadThread = new Thread(new PackDownloadTask(downloader, resultListener));
        downloader.downloadThread.start();
    }

    /**
     * Registered as the downloader's listener in startDownload. The percent goes straight to the
     * bar with animation, and updates are skipped while binding is null.
     */
    public DownloadCallback downloadCallback = new DownloadCallback() {
        @Override
        public void onProgress(int percent) {
            if (binding != null) {
                binding.progress.setProgressCompat(percent, true);
            }
        }
    } ;

    /**
     * Starts a run only when the button reads download, which is the idle state. After a finished
     * run it reads download_another_one, and a click only returns the screen to idle through
     * updateButtons(false). selectedPack must hold a value, since getValue() is dereferenced
     * directly.
     */
    public static void startDownload(DefaultStickersFragment fragment) {
        if(fragment.binding.downloadTv.getText().equals(fragment.getString(R.string.download))) {
            List<Pair<String, String>> packUrls = fragment.viewModel.selectedPack.getValue().getPackUrls();

            // Reset the status from any earlier download
            fragment.statusText.setLength(0);
            // Set before updateButtons so it draws the downloading state, and before downloadPack,
            // which returns at once while the flag is false.
            App.isDownloading = true;
            fragment.updateButtons(false);
            fragment.downloader = new PackDownloader();
            // The activity and listener are set here because downloadPack only fills in urls.
            fragment.downloader.activity = fragment.requireActivity();
            fragment.downloader.listener = fragment.downloadCallback;
            fragment.downloadPack(packUrls,0);
        } else {
            fragment.updateButtons(false);
        }
    }

    /**
     * Shows the size as given; 12 becomes "(12 MB)".
     */
    public static void updateSize(DefaultStickersFragment fragment, long size) {
        fragment.binding.fileSizeTv.setText("(" + size + " MB)");
    }

    /**
     * Hides the language selection layout.
     */
    public final void hideProgressLayout() {
        binding.selectLanguageLayout.setVisibility(View.GONE);
    }

    /**
     * When App.isDownloading is true the downloading state is shown regardless of the argument;
     * otherwise downloadFinished picks the finished or idle state.
     */
    public final void updateButtons(boolean downloadFinished) {
        if(App.isDownloading) {
            binding.progressBar.setVisibility(View.VISIBLE);

            binding.skipBtn.setText(R.string.cancel);
            if(App.instance != null) {
                binding.skipBtn.setTextColor(ContextColors.getColor(App.instance, R.color.red));
            }

            binding.downloadBtn.setEnabled(false);
            // Posted so the scroll runs after the newly visible progress bar has been laid out.
            binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // The progress bar sits below the language choice, so it is scrolled into view.
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        } else {
            if(downloadFinished) {
                // The status equals the success message only when no pack failed, since any
                // failure text makes statusText non-empty before downloadPack's emptiness check.
                // After a partial failure the collected messages go into the subtitle instead.
                if(statusText.toString().equals(App.instance.getString(R.string.language_pack_successfully_installed))) {
                    binding.logo.setImageResource(R.drawable.ic_default_stickers_success);
                    binding.subtitle.setVisibility(View.GONE);
                    binding.title.setText(statusText.toString());
                } else {
                    binding.logo.setImageResource(R.drawable.ic_default_stickers_logo);
                    binding.subtitle.setVisibility(View.VISIBLE);
                    binding.subtitle.setText(statusText.toString());
                }
                binding.selectedLanguageLayout.setVisibility(View.GONE);
                if(App.instance != null) {
                    binding.skipBtn.setTextColor(ContextColors.getColor(App.instance, R.color.black_text));
                }

                binding.skipBtn.setText(R.string.go_to_home_page);
                binding.fileSizeTv.setVisibility(View.GONE);
                // With this text, the next click in startDownload resets the screen to idle
                // instead of starting a download.
                binding.downloadTv.setText(R.string.download_another_one);
            } else {
                binding.scrollView.post(new ScrollToTopRunnable(this));

                binding.logo.setImageResource(R.drawable.ic_default_stickers_logo);
                binding.title.setVisibility(View.VISIBLE);
                binding.title.setText(R.string.stickers_in_your_language);
                binding.subtitle.setVisibility(View.VISIBLE);
                binding.subtitle.setText(R.string.select_language_to_start_download);

                binding.selectedLanguageLayout.setVisibility(View.VISIBLE);
                binding.skipBtn.setText(R.string.skip);
                if(App.instance != null) {
                    binding.skipBtn.setTextColor(ContextColors.getColor(App.instance, R.color.black_text));
                }

                binding.fileSizeTv.setVisibility(View.VISIBLE);
                binding.downloadTv.setText(R.string.download);
            }

            // Both non-downloading states hide the progress bar and re-enable the download button.
            binding.progressBar.setVisibility(View.GONE);

            binding.downloadBtn.setEnabled(true);
        }
    }
}
