/*
 * Shows a country phone row with the model's image and name, plus a dialling code prefixed with
 * "+".
 */
package com.daltador.alive.controllers.catalog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.models.ModelCountryPhone;

public class ViewControllerCatalogPhone extends ViewControllerCatalog {

	private ImageView _image;
	private TextView _title;
	private TextView _txtCode;

	public ViewControllerCatalogPhone(Context context, View view, IViewControllerCatalogCallBack callBack) {
		super(context, view, callBack);
	}

	@Override
	protected void loadControls(View view) {
		super.loadControls(view);
		_image = view.findViewById(R.id.imgValue);
		_title = view.findViewById(R.id.txtValue);
		// setModel relies on these three lookups having run first.
		_txtCode = view.findViewById(R.id.txtCode);
	}

	@Override
	public void setModel(ICatalogModel model) {
		super.setModel(model);

		model.bindImage(_image);
		_title.setText(model.getName());

		// The model is cast to ModelCountryPhone to reach the code; a code of 44 shows as +44. Any
		// failure in the cast or the getter chain is logged and leaves the code label unchanged.
		try {
			String text = "+" + ((ModelCountryPhone)model).getItem().getData().getPhone().getCode();
			_txtCode.setText(text);
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}
}
