/*
 * List row model with no data; createInstance only copies this prototype's view type.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;

public class AdvancedModelProgress extends AdvancedModel {
		public AdvancedModelProgress(int viewType) {
		super(viewType);
	}

	@Override
	public AdvancedModelProgress createInstance() {
		return new AdvancedModelProgress(getType());
	}

}
