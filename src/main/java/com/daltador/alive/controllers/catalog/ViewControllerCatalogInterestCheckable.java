/*
 * Shows a checkable interest row with the model's name next to the checkbox.
 */
package com.daltador.alive.controllers.catalog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;

public class ViewControllerCatalogInterestCheckable extends ViewControllerCatalogCheckable {

	private TextView _title;

	public ViewControllerCatalogInterestCheckable(Context context, View view, IViewControllerCatalogCheckableCallBack callBack) {
		super(context, view, callBack);
	}

	@Override
	protected void loadControls(View view) {
		super.loadControls(view);
		// setModel relies on this lookup having run first.
		_title = view.findViewById(R.id.txtValue);

	}

	@Override
	public void setModel(ICatalogModel model) {
		super.setModel(model);

		_title.setText(model.getName());
	}

}
