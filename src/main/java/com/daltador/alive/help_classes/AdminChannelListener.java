/*
 * Shared listener that mirrors an integer property into the static AbstractRequest.ADMIN_CHANNEL
 * flag on every change: a value above zero turns the flag on, and zero or a negative value turns
 * it off.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.properties.AbstractProperty;
import com.daltador.alive.common.properties.IPropertyListener;
import com.daltador.alive.common.rest.request.AbstractRequest;

public class AdminChannelListener implements IPropertyListener<Integer> {
    public static final AdminChannelListener INSTANCE = new AdminChannelListener();

    @Override
    public void onPropertyChanged(AbstractProperty<Integer> property, Integer oldValue, Integer newValue) {
        AbstractRequest.ADMIN_CHANNEL = newValue > 0;
    }
}
