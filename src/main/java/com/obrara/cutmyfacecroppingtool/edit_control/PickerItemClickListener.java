/*
 * Turns a tap on the picker list into an overlay type and hands it to the edit view of the
 * activity behind the picker's listener.
 */
package com.obrara.cutmyfacecroppingtool.edit_control;

import android.view.View;
import android.widget.AdapterView;

import com.obrara.cutmyfacecroppingtool.CropPhotoActivity;

public final class PickerItemClickListener implements AdapterView.OnItemClickListener
{
    public final EditPickerView picker;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j)
    {
        EditPickerView.PickerListener listener = picker.listener;
        // A tap is ignored when there is no listener, when the position falls outside
        // overlayTypes, or when it is the last row while face detection is off; with six types,
        // position 5 needs faceDetectEnabled.
        if(listener != null && i >= 0 && i < EditPickerView.overlayTypes.length && (i != EditPickerView.overlayTypes.length - 1 || picker.faceDetectEnabled))
        {
            int k = EditPickerView.overlayTypes[i];
            // A PickerListener of any other class fails this cast with ClassCastException.
            CropPhotoActivity.PickerListener pickerlistener = (CropPhotoActivity.PickerListener)listener;
            pickerlistener.activity.editView.pickOverlay(k);
            pickerlistener.activity.hideControls();
            pickerlistener.activity.refreshControls();
        }
    }

    public PickerItemClickListener(EditPickerView editpickerview)
    {
        super();
        picker = editpickerview;
    }
}
