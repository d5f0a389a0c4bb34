/*
 * Adds a checkbox to a catalog row. setModel checks the box when the callback reports the model as
 * selected. A row click toggles the box within the callback's selection limit, and then the base
 * class reports the choice.
 */
package com.daltador.alive.controllers.catalog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public abstract class ViewControllerCatalogCheckable extends ViewControllerCatalog implements View.OnClickListener {

	private CheckBox _checkBox;

	ViewControllerCatalogCheckable(final Context context, View view, IViewControllerCatalogCheckableCallBack callBack) {
		super(context, view, callBack);
		initCheckBox(view);
	}

	private void initCheckBox(View view){
		_checkBox = view.findViewById(R.id.checkBox);
	}
	
	@Override
	public IViewControllerCatalogCheckableCallBack getCallback() {
		return (IViewControllerCatalogCheckableCallBack) super.getCallback();
	}
	
	@Override
	public void setModel(ICatalogModel model) {
		super.setModel(model);
		
		IViewControllerCatalogCheckableCallBack chooseCallBack = getCallback();
		_checkBox.setChecked(chooseCallBack.isSelected(model));
	}
	
	@Override
	public void onClick(View v) {
		IViewControllerCatalogCheckableCallBack callBack = getCallback();
		if (callBack == null) return;
		
		boolean isCheck = _checkBox.isChecked();
		
		// Unchecking is always allowed, while checking needs canSelect; at the limit, a tap on a
		// checked row unchecks it and a tap on an unchecked row shows a toast. In either case the
		// callback is still notified below.
		if (callBack.canSelect() || isCheck) {
			_checkBox.setChecked(!isCheck);
		} else if (!callBack.canSelect()) {
			ContextHelper.showToast(R.string.cannot_select_more_language, Toast.LENGTH_SHORT);
		}
		
		super.onClick(v);
	}
}
