/*
 * Header list entry with text and color. createInstance(text, color) returns a new instance of the
 * same type with both set, while createInstance() returns one with null text and color 0.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;

public class AdvancedModelHeader extends AdvancedModel {
	
	private String _text;
	private int    _color;
	
    public AdvancedModelHeader(int type) {
		super(type);
	}
    
    private AdvancedModelHeader setData(String text, int color) {
    	_text  = text;
    	_color = color;
        return this;
    }
    
    public int getColor() {
    	return _color;
    }

    public String getText() {
    	return _text;
    }

    @Override
    public AdvancedModelHeader createInstance() {
        return new AdvancedModelHeader(getType());
    }
    
    public AdvancedModelHeader createInstance(String text, int color) {
        return new AdvancedModelHeader(getType()).setData(text, color);
    }
}
