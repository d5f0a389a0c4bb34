/*
 * Button list entry used as a prototype: createInstance returns an empty copy of the same type,
 * and the three-argument createInstance fills id, text and background resource on a new instance
 * through the private setData.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;

public class AdvancedModelButton extends AdvancedModel {
	
	private int    _id;
	private String _text;
	private int    _backgroundResource;
	
    public AdvancedModelButton(int type) {
		super(type);
	}
    
    private AdvancedModelButton setData(int id, String text, int backgroundResource) {
    	_id                 = id;
    	_text               = text;
    	_backgroundResource = backgroundResource;
        return this;
    }
    
    /**
     * Changes this instance in place and returns it for chaining; the background resource can only
     * be set through createInstance.
     */
    public AdvancedModelButton setId(int id) {
    	_id = id;
        return this;
    }
    
    public AdvancedModelButton setText(String text) {
    	_text = text;
        return this;
    }
    
    public int getId() {
    	return _id;
    }

    public String getText() {
    	return _text;
    }
    
    public int getBackgroundResource() {
    	return _backgroundResource;
    }

    @Override
    public AdvancedModelButton createInstance() {
        return new AdvancedModelButton(getType());
    }
    
    public AdvancedModelButton createInstance(int id, String text, int backgroundResource) {
        return new AdvancedModelButton(getType()).setData(id, text, backgroundResource);
    }
}
