/*
 * Builds checkable catalog rows for multi-select lists. Type 1 gives an interest row, 2 a language
 * row and 3 a country row; each is inflated from the same check-box text layout and bound to the
 * checkable callback from the constructor. The type comes from the model's own view type, so these
 * literals line up with ViewFactoryCatalog's interest, language and country constants.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.catalog.IViewControllerCatalog;
import com.daltador.alive.controllers.catalog.IViewControllerCatalogCheckableCallBack;
import com.daltador.alive.controllers.catalog.ViewControllerCatalogCountryCheckable;
import com.daltador.alive.controllers.catalog.ViewControllerCatalogInterestCheckable;
import com.daltador.alive.controllers.catalog.ViewControllerCatalogLanguageCheckable;

public class ViewFactoryCatalogMultiply implements IViewFactoryCatalog {

	/**
	 * Every checkable row built here reports to this one callback.
	 */
	private IViewControllerCatalogCheckableCallBack _callback;

	public ViewFactoryCatalogMultiply(IViewControllerCatalogCheckableCallBack callback) {
		_callback = callback;
	}

	@Override
	public IViewControllerCatalog create(ViewGroup parent, int type) {
		// Stays null when type is not 1, 2 or 3, for example 4 for a phone row, so the caller gets
		// null back.
		IViewControllerCatalog result = null;
		Context context = parent.getContext();
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View convertView;
		switch (type) {
			case 1:
				convertView = layoutInflater.inflate(R.layout.control_text_with_check_box, parent, false);
				result = new ViewControllerCatalogInterestCheckable(context, convertView, _callback);
				break;
			case 2:
				convertView = layoutInflater.inflate(R.layout.control_text_with_check_box, parent, false);
				result = new ViewControllerCatalogLanguageCheckable(context, convertView, _callback);
				break;
			case 3:
				convertView = layoutInflater.inflate(R.layout.control_text_with_check_box, parent, false);
				result = new ViewControllerCatalogCountryCheckable(context, convertView, _callback);
				break;
		}
		return result;
	}

	@Override
	public int getViewType(ICatalogModel item) {
		return item.getViewType();
	}
}
