/*
 * Browser list entry used as a prototype: createInstance copies only the type, and
 * createInstance(url) returns a new instance of the same type that carries the url, leaving the
 * prototype unchanged.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;

public class AdvancedModelBrowser extends AdvancedModel {
	
	private String _url;
	
    public AdvancedModelBrowser(int type) {
		super(type);
	}
    
    private AdvancedModelBrowser setData(String url) {
    	_url = url;
        return this;
    }
    
    public String getUrl() {
    	return _url;
    }

    @Override
    public AdvancedModelBrowser createInstance() {
        return new AdvancedModelBrowser(getType());
    }
    
    public AdvancedModelBrowser createInstance(String url) {
        return new AdvancedModelBrowser(getType()).setData(url);
    }
}
