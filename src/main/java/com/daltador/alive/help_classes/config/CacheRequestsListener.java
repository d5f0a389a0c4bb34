/*
 * Implements the integer property listener with an empty callback, so registering it reacts to no
 * change.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.properties.AbstractProperty;
import com.daltador.alive.common.properties.IPropertyListener;

public class CacheRequestsListener implements IPropertyListener<Integer>
{
	@Override
	public void onPropertyChanged(AbstractProperty<Integer> property, Integer oldValue, Integer newValue)
	{
	}
}
