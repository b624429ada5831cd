/*
 * Shows image-position choices in a three-column grid and routes taps on them into the editor.
 * onCreateView fetches the view model, inflates the layout and wraps the required list view in a
 * binding. onViewCreated depends on both, so it must run afterwards. It attaches the adapter and
 * layout manager, observes positions and installs an ItemSelectListener that reads this fragment's
 * viewModel.
 */
package app.imageposition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.o_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;

import app.adapter.ImagePositionAdapter;
import app.databinding.ImagePositionBinding;
import app.observers.IndexedObserver;
import views.ViewFinder;

public class ImagePositionFragment extends o_2 {

    public ImagePositionViewModel viewModel;
    public ImagePositionAdapter adapter;
    public ImagePositionBinding binding;

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ImagePositionViewModel.class);
        View view = inflater.inflate(R.layout.fragment_image_position, container, false);
        RecyclerView imagePositionRv = (RecyclerView) ViewFinder.findChildView(view, R.id.image_position_rv);
        // Fails at once with the missing ID's resource name rather than with a later null
        // dereference in onViewCreated.
        if (imagePositionRv == null) {
            String resourceName = view.getResources().getResourceName(R.id.image_position_rv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Assumes the layout root is a FrameLayout; any other root throws ClassCastException.
        FrameLayout root = (FrameLayout) view;
        binding = new ImagePositionBinding(root, imagePositionRv);
        return root;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adapter = new ImagePositionAdapter();
        binding.imagePositionRv.setLayoutManager(new GridLayoutManager(b0(), 3));
        binding.imagePositionRv.setAdapter(adapter);

        viewModel.positions.observe(x(), new IndexedObserver(this, 2));
        adapter.listener = new ItemSelectListener(this);
    }
}
