/*
 * Builds one editor widget per overlay parameter inside an inflated layout that also holds a reset
 * button. setParams clears the parameter container. For each OverlayParam it then picks a
 * ParamView subclass from paramType, hands it the parameter and adds it in input order, and
 * paramViews keeps the widgets at the same indices. Reset clicks go to an EditControlClickListener
 * built with this view.
 */
package com.obrara.cutmyfacecroppingtool.edit_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrara.animatext.stickers_maker.R;

import app.param.view.ActionParamView;
import app.param.view.BoolParamView;
import app.param.view.ChoiceParamView;
import app.param.view.ColorParamView;
import app.param.view.EditControlClickListener;
import app.param.view.FloatParamView;
import app.param.view.IntParamView;
import app.param.view.ParamView;

import app.editor.overlay.OverlayParam;

public class EditControlView extends RelativeLayout
{
	public Context context = null;
	public Button resetButton = null;
	public LinearLayout paramLayout = null;
	public ParamView[] paramViews = null;

	public EditControlView(Context context, AttributeSet attr)
	{
		super(context, attr);
		this.context = context;

		// Inflating with attachToRoot true makes the layout's views children of this
		// RelativeLayout, so the lookups below search that tree.
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.view_edit_control, this, true);

		resetButton = (Button) v.findViewById(R.id.but_reset);
		paramLayout = v.findViewById(R.id.layout_param);
		
		resetButton.setOnClickListener(new EditControlClickListener(this));
	}

	public void setParams(OverlayParam[] params) 
	{
		// Old widgets are removed even when params is null, which leaves an empty panel.
		paramLayout.removeAllViews();

		if (params == null) {
			return;
		}
		paramViews = new ParamView[params.length];
		
		int i = 0;
		for (OverlayParam p : params)
		{
			// paramType 0 through 5 select the int, float, bool, colour, choice and action widgets
			// in that order. Any other value leaves view null, so that slot of paramViews stays
			// null and nothing is shown, while i still advances to keep indices aligned with
			// params.
			ParamView view = null;

			switch (p.paramType) {
				case 0:
					view = new IntParamView(context);
					break;

				case 1:
					view = new FloatParamView(context);
					break;

				case 2:
					view = new BoolParamView(context);
					break;

				case 3:
					view = new ColorParamView(context);
					break;

				case 4:
					view = new ChoiceParamView(context);
					break;
					
				case 5:
					view = new ActionParamView(context);
					break;
			}

			if (view != null) {
				view.setParam(p);
				paramViews[i] = view;
				paramLayout.addView(view);
			}
			i++;
		}
		
	}

}
