/*
 * Integer property whose no-argument constructor starts at 0; its other constructors pass straight
 * to AbstractProperty.
 */
package com.daltador.alive.common.properties;

public class IntegerProperty extends AbstractProperty<Integer> {

    public IntegerProperty(){
        this(0);
    }

    public IntegerProperty(Integer value) {
        super(value);
    }

    public IntegerProperty(Integer value, IPropertyListener<Integer> listener) {
        super(value, listener);
    }
}
