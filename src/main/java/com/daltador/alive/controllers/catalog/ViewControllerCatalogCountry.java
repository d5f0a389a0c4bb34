/*
 * Shows a country row with the model's image and name in the row's image and text views.
 */
package com.daltador.alive.controllers.catalog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;

public class ViewControllerCatalogCountry extends ViewControllerCatalog {

	private ImageView _image;
	private TextView _title;
	
	public ViewControllerCatalogCountry(Context context, View view, IViewControllerCatalogCallBack callBack) {
		super(context, view, callBack);
	}

	@Override
	protected void loadControls(View view) {
		super.loadControls(view);
		_image = view.findViewById(R.id.imgValue);
		_title = view.findViewById(R.id.txtValue);
	}

	@Override
	public void setModel(ICatalogModel model) {
		super.setModel(model);
		
		// Relies on loadControls having already set _image and _title.
		model.bindImage(_image);
		_title.setText(model.getName());
	}

}
