/*
 * Shows an interest's name in the icon-text row layout with the icon hidden, and stores the
 * controller as the view's tag. The constructor and colour setter are package-private, so only
 * code in this package creates and tints these rows.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.ModelInterest;

public class ControllerInterest {
	
	private View _view;
	private TextView _txt;
	
	ControllerInterest(Context context) { 
		_view = View.inflate(context, R.layout.control_icontext, null);
		_view.setTag(this);
		_txt = (TextView) _view.findViewById(R.id.txtValue);
		_view.findViewById(R.id.imgValue).setVisibility(View.GONE);
	}
	
	void applyColor(int color) { 
		_txt.setTextColor(color);
	}

	public View getView() {
		return _view;
	}

	public void setModel(ModelInterest model) {
		// A null model leaves the previous text in place.
		if(model!=null)
			_txt.setText(model.getName());
	}	
}
