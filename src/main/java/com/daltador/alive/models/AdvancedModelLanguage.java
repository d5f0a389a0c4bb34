/*
 * Language list entry wrapping a language model. createInstance(model) builds a new instance of
 * the same type, and the public setData can also change an existing instance in place.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;

public class AdvancedModelLanguage extends AdvancedModel {
	
	private ModelLanguage _model;
	
    public AdvancedModelLanguage(int type) {
		super(type);
	}
    
    public AdvancedModelLanguage setData(ModelLanguage model) {
    	_model = model;
        return this;
    }
    
    public ModelLanguage getModel() {
    	return _model;
    }

    @Override
    public AdvancedModelLanguage createInstance() {
        return new AdvancedModelLanguage(getType());
    }
    
    public AdvancedModelLanguage createInstance(ModelLanguage model) {
        return new AdvancedModelLanguage(getType()).setData(model);
    }
}
