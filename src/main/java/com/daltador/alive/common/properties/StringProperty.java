/*
 * String property with an emptiness test that passes the current value to StringHelper.isEmpty.
 */
package com.daltador.alive.common.properties;

import com.daltador.alive.common.help_classes.StringHelper;

public class StringProperty extends AbstractProperty<String> {
    public StringProperty(String value) {
        super(value);
    }

    public boolean isEmpty() {
        return StringHelper.isEmpty(get());
    }
}
