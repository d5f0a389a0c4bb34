/*
 * Location list entry wrapping a geo place model. createInstance(model) returns a new instance of
 * the same type holding that model, and createInstance() returns one with no model. The model can
 * only be set through createInstance.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;
import com.daltador.alive.models.geo_location.ModelGeoPlace;

public class AdvancedModelLocation extends AdvancedModel {
	
	private ModelGeoPlace _model;
	
    public AdvancedModelLocation(int type) {
		super(type);
	}
    
    private AdvancedModelLocation setData(ModelGeoPlace model) {
    	_model = model;
        return this;
    }
    
    public ModelGeoPlace getModel() {
    	return _model;
    }

    @Override
    public AdvancedModelLocation createInstance() {
        return new AdvancedModelLocation(getType());
    }
    
    public AdvancedModelLocation createInstance(ModelGeoPlace model) {
        return new AdvancedModelLocation(getType()).setData(model);
    }
}
