/*
 * Builds single-choice catalog row controllers for a list. getViewType reads the numeric type from
 * each ICatalogModel, and create maps that number to an inflated row layout and a matching
 * controller. Each controller gets the parent's context, its row view and the callback given at
 * construction, so all rows report to one listener.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.catalog.IViewControllerCatalog;
import com.daltador.alive.controllers.catalog.IViewControllerCatalogCallBack;
import com.daltador.alive.controllers.catalog.ViewControllerCatalogCountry;
import com.daltador.alive.controllers.catalog.ViewControllerCatalogInterest;
import com.daltador.alive.controllers.catalog.ViewControllerCatalogLanguage;
import com.daltador.alive.controllers.catalog.ViewControllerCatalogPhone;
import com.daltador.alive.hellpal.ViewControllerHelpCategory;

public class ViewFactoryCatalog implements IViewFactoryCatalog {

	/**
	 * View type ids. ICatalogModel.getViewType values must match these for create to build a row,
	 * and ViewFactoryCatalogMultiply reuses 1 to 3 as plain literals.
	 */
	public static final int VIEW_TYPE_CATALOG_INTEREST = 1;
	public static final int VIEW_TYPE_CATALOG_LANGUAGE = 2;
	public static final int VIEW_TYPE_CATALOG_COUNTRY = 3;
	public static final int VIEW_TYPE_CATALOG_COUNTRY_PHONE = 4;
	public static final int VIEW_TYPE_HELP_CATEGORY = 5;
	public static final int VIEW_TYPE_HELP_SUBCATEGORY = 6;


	/**
	 * Shared by every controller this factory builds; it is not checked for null here.
	 */
	private IViewControllerCatalogCallBack _callback;

	public ViewFactoryCatalog(IViewControllerCatalogCallBack callback) {
		_callback = callback;
	}

	@Override
	public IViewControllerCatalog create(ViewGroup parent, int type) {
		Context context = parent.getContext();
		// Rows are inflated with attachToRoot false, so the list container, not the inflater, adds
		// each row to the parent.
		switch (type) {
			case VIEW_TYPE_CATALOG_INTEREST:
				View subView1 = LayoutInflater.from(context).inflate(R.layout.control_text, parent, false);
				return new ViewControllerCatalogInterest(context, subView1, _callback);
			// Language and country rows use the same icon-and-text layout and differ only in their
			// controller class.
			case VIEW_TYPE_CATALOG_LANGUAGE:
				View subView2 = LayoutInflater.from(context).inflate(R.layout.control_icontext, parent, false);
				return new ViewControllerCatalogLanguage(context, subView2, _callback);
			case VIEW_TYPE_CATALOG_COUNTRY:
				View subView3 = LayoutInflater.from(context).inflate(R.layout.control_icontext, parent, false);
				return new ViewControllerCatalogCountry(context, subView3, _callback);
			case VIEW_TYPE_CATALOG_COUNTRY_PHONE:
				View subView4 = LayoutInflater.from(context).inflate(R.layout.layout_countryphone, parent, false);
				return new ViewControllerCatalogPhone(context, subView4, _callback);
			// Category and subcategory share one layout and one controller, so the type number
			// alone does not set them apart here.
			case VIEW_TYPE_HELP_SUBCATEGORY:
			case VIEW_TYPE_HELP_CATEGORY:
				View subView5 = LayoutInflater.from(context).inflate(R.layout.layout_cell_help_category, parent, false);
				return new ViewControllerHelpCategory(context, subView5, _callback);

		}
		// Any other type, for example 7, falls through the switch and null is returned.
		return null;
	}

	@Override
	public int getViewType(ICatalogModel item) {
		return item.getViewType();
	}

}
