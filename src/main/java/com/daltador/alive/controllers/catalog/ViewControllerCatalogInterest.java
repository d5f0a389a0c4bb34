/*
 * Shows an interest row with the model's name as its only content.
 */
package com.daltador.alive.controllers.catalog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;

public class ViewControllerCatalogInterest extends ViewControllerCatalog {

	private TextView _title;

	public ViewControllerCatalogInterest(Context context, View view, IViewControllerCatalogCallBack callBack) {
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
