/*
 * Implements a property listener for a list of LanguageUser values; on each change it reads the
 * size of the new list when that list is not null, and uses no other value.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.properties.AbstractProperty;
import com.daltador.alive.common.properties.IPropertyListener;
import com.daltador.alive.help_classes.LanguageUser;

import java.util.List;

/**
 * Listens for changes of the phrasebook languages list.
 */
public class PhrasebookLanguageListener implements IPropertyListener<List<LanguageUser>> {

    @Override
    public void onPropertyChanged(AbstractProperty<List<LanguageUser>> property, List<LanguageUser> oldValue, final List<LanguageUser> newValue) {
        if(newValue != null) {
            newValue.size();
        }
    }
}
