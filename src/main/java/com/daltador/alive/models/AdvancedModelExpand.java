/*
 * List entry holding prototypes to show on expansion. createInstance returns a new instance of the
 * same type with no expand items, so they have to be set again through setExpandItems.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;
import com.daltador.alive.common.models.IModelPrototype;

import java.util.List;

public class AdvancedModelExpand extends AdvancedModel {
	
	private List<IModelPrototype> _expandItems;
	
    public AdvancedModelExpand(int type) {
		super(type);
	}
    
    public void setExpandItems(List<IModelPrototype> items) {
    	_expandItems = items;
    }
    
    public List<IModelPrototype> getExpandItems() {
    	return _expandItems;
    }

    @Override
    public AdvancedModelExpand createInstance() {
        return new AdvancedModelExpand(getType());
    }
}
