/*
 * Serves as the base catalog row controller. It stores the given callback and routes clicks on its
 * root view to itself. When that root view is clicked, it reports the current model to the
 * callback through onChooseCatalogItem. Subclasses fill in the row widgets.
 */
package com.daltador.alive.controllers.catalog;

import android.content.Context;
import android.view.View;

import com.daltador.alive.ui.view_controller.ViewControllerBase;

public abstract class ViewControllerCatalog extends ViewControllerBase<ICatalogModel> implements IViewControllerCatalog, IViewControllerCatalogMultiply, View.OnClickListener {
	
	public ViewControllerCatalog(Context context, View view, IViewControllerCatalogCallBack callback) {
		super(context, view);
		this.setCallback(callback);
		view.setOnClickListener(this);
	}
	
	@Override
	public IViewControllerCatalogCallBack getCallback() {
		return (IViewControllerCatalogCallBack) super.getCallback();
	}
	
	@Override
	public void onClick(View v) {
		IViewControllerCatalogCallBack callBack = getCallback();
		
		// Only clicks on the root view are forwarded, and a null callback turns the click into a
		// no-op.
		if (callBack != null && v != null && v == getView())
			callBack.onChooseCatalogItem(getModel());
	}
}
