/*
 * Product row model that holds a ModelProduct and forwards view binding to it. Only
 * createInstance(ModelProduct) supplies data, copying this prototype's view type.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;

public class AdvancedModelProduct extends AdvancedModel {

	private ModelProduct _model;

	public AdvancedModelProduct(int viewType) {
		super(viewType);
	}

	private AdvancedModelProduct setData(ModelProduct model) {		
		_model = model;
		return this;
	}

	public ModelProduct getModel() {
		return _model;
	}

	@Override
	public AdvancedModelProduct createInstance() {
		return new AdvancedModelProduct(getType());
	}

	public AdvancedModelProduct createInstance(ModelProduct model) {		
		return new AdvancedModelProduct(getType()).setData(model);
	}

	/**
	 * Both view methods reach the model directly, so an instance from plain createInstance has no
	 * model to forward to.
	 */
	public void compareAndResetView(IViewProduct view) {
		getModel().compareAndResetView(view);

	}

	public void setView(IViewProduct view) {
		getModel().setView(view);		
	}	
}
