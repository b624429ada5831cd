/*
 * Shows overlay tool names from a string array resource and maps a tapped row to an overlay type
 * through the overlayTypes table. The adapter greys out the last row until enableFaceDetect2 turns
 * face detection on, and PickerItemClickListener applies the same rule when a row is tapped. The
 * listener stored by setListener is read by that click handler on each tap.
 */
package com.obrara.cutmyfacecroppingtool.edit_control;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrara.animatext.stickers_maker.R;

public class EditPickerView extends RelativeLayout {
	// Overlay type for each list entry; the last entry needs face detection to be enabled.
	public static final int overlayTypes[] = {4, 1, 5, 6, 7, 8};

	
	public ListView list = null;
	public PickerListener listener = null;

	public PickerAdapter adapter = null;
	public Context context = null;
	public boolean faceDetectEnabled = false;
	
	/**
	 * Row positions index both names and overlayTypes, so the resource order has to match the
	 * table; for example, row 1 maps to overlay type 1.
	 */
	public final class PickerAdapter extends BaseAdapter {
		public Context context = null;
		public String names[];
		
		public PickerAdapter(Context context) {
			super();
			this.context = context;
			this.names = context.getResources().getStringArray(R.array.type_list);
		}
		
		@Override
		public final int getCount() {
			return names.length;
		}

		@Override
		public final Object getItem(int position) {
			return names[position];
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View view, ViewGroup parent) {
			// Row views are recycled, so the enabled flag below is set on every call, not only
			// when a row is first inflated.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
			}
			
			TextView textView = (TextView)view.findViewById(android.R.id.text1);
			
			textView.setText(names[position]);
			view.setEnabled(position != names.length-1 ? true : faceDetectEnabled);
			
			return view;
		}		
		
	}

	public EditPickerView(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.view_edit_picker, this, true);
		
		list = (ListView) v.findViewById(R.id.list);
		
		adapter = new PickerAdapter(this.context);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new PickerItemClickListener(this));
	}
	
	/**
	 * notifyDataSetChanged makes the list call getView again, so the last row's enabled state
	 * follows the new flag.
	 */
	public final void enableFaceDetect2(boolean enabled) {
		Log.d("EditPickerView", "enableFaceDetect() - " + enabled);
		this.faceDetectEnabled = enabled;
		adapter.notifyDataSetChanged();
		list.invalidate();
	}

	public void setListener(PickerListener listener) {
		this.listener = listener;
	}

	/**
	 * Declares no methods; PickerItemClickListener casts it to CropPhotoActivity.PickerListener
	 * before using it.
	 */
	public interface PickerListener {
	}
}
