/*
 * Shows a checkable language row with the model's image and name next to the checkbox.
 */
package com.daltador.alive.controllers.catalog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;

public class ViewControllerCatalogLanguageCheckable extends ViewControllerCatalogCheckable {

	private ImageView _image;
	private TextView _title;

	public ViewControllerCatalogLanguageCheckable(Context context, View view, IViewControllerCatalogCheckableCallBack callBack) {
		super(context, view, callBack);
	}

	@Override
	protected void loadControls(View view) {
		super.loadControls(view);
		_image = view.findViewById(R.id.imgValue);
		_title = view.findViewById(R.id.txtValue);

		// The image is made visible explicitly here, which the plain language row does not do.
		_image.setVisibility(View.VISIBLE);
	}

	@Override
	public void setModel(ICatalogModel model) {
		super.setModel(model);

		model.bindImage(_image);
		_title.setText(model.getName());
	}

}
