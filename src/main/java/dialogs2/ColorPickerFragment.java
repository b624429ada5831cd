/*
 * Shows a color picker in a dialog whose window fills the screen, with its content at the bottom.
 * H inflates the layout and builds the binding; S reads that binding, sets up the window, the
 * picker and both buttons, and then loads the starting color. The listener must already be a
 * ColorDialogListener when S runs. Both buttons use listeners of type 0, which read this
 * fragment's colorPicker, listener and dialog.
 */
package dialogs2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m_2;

import animationsettings.ColorDialogListener;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.ui.widget.color_picker.ColorPickerView;

import databinding.FragmentColorPickerBinding;

import picker.ColorPickerListener;

import java.util.Objects;

public class ColorPickerFragment extends m_2
{
	/**
	 * It is cast to ColorDialogListener here and again on save, so any other implementation throws
	 * ClassCastException.
	 */
	public ColorSelectionListener listener;
	public FragmentColorPickerBinding binding;
	public ColorPickerView colorPicker;
	/**
	 * When true, the add button shows the save_changes text instead.
	 */
	public boolean saveChanges;

    @Override
    public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_color_picker, container, false);
        // missingId always holds the view about to be looked up, so the exception names the first
        // view that is absent. For example, if only colorPicker is absent, the message reports
        // R.id.colorPicker.
        int missingId = R.id.addSave;
        AppCompatButton addSave = (AppCompatButton) views.ViewFinder.findChildViewById(view, R.id.addSave);
        if(addSave != null)
        {
            missingId = R.id.bottomControlButtons;
            if((LinearLayoutCompat) views.ViewFinder.findChildViewById(view, R.id.bottomControlButtons) != null)
            {
                missingId = R.id.cancel;
                AppCompatButton cancel = (AppCompatButton) views.ViewFinder.findChildViewById(view, R.id.cancel);
                if(cancel != null)
                {
                    missingId = R.id.colorPicker;
                    ColorPickerView pickerView = (ColorPickerView) views.ViewFinder.findChildViewById(view, R.id.colorPicker);
                    if(pickerView != null)
                    {
                        // The root view is cast to ConstraintLayout, so any other root type throws
                        // ClassCastException.
                        binding = new FragmentColorPickerBinding(
                                (ConstraintLayout) view, //root
                                addSave,
                                cancel,
                                pickerView
                        );
                        Dialog dialog = this.y0;
                        Objects.requireNonNull(dialog);
                        // Color 0 makes the window background transparent. The window is anchored
                        // to the bottom, and the screen behind it is dimmed to 0.9.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        this.y0.getWindow().setGravity(Gravity.BOTTOM);
                        this.y0.getWindow().setDimAmount(0.9f);
                        return binding.root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void S(View view, Bundle savedInstanceState)
    {
        Dialog dialog = this.y0;
        Objects.requireNonNull(dialog);
        // -1 is MATCH_PARENT, so the window fills both the width and the height.
        dialog.getWindow().setLayout(-1, -1);
        Dialog dialog2 = this.y0;
        Objects.requireNonNull(dialog2);
        dialog2.setCanceledOnTouchOutside(false);
        colorPicker = binding.colorPicker;
        colorPicker.setMinMode(false);
        colorPicker.initPresenter();
        if(saveChanges)
        {
            binding.addSave.setText(R.string.save_changes);
        }
        // Type 0 picks the cancel branch of MultiClickListener and the color-save branch of
        // PickerSaveClickListener.
        binding.cancel.setOnClickListener(new MultiClickListener(this, 0));
        binding.addSave.setOnClickListener(new PickerSaveClickListener(this, 0));
        colorPicker.setListener(new ColorPickerListener() {});
        String color = ((ColorDialogListener) listener).color.getHexColor();
		ef.a_2.a.a("listener.getInitialColor: %s", new Object[]{color});
		colorPicker.applyColorString(color);
    }

    public interface ColorSelectionListener{

    }
}
