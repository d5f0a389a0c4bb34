/*
 * Base for override views that find the storage preset for a setting through the parent
 * OverriderPreset, using the setting's identifier and always asking for IPreset.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.entities.OverriderPreset;
import com.daltador.alive.entities.interfaces.IPreset;

public abstract class OverrideParametersBase {
  private final OverriderPreset _parent;
  final Class<IPreset> _parentClass;

  protected OverrideParametersBase(OverriderPreset parent) {
    _parent = parent;
    _parentClass = IPreset.class;
  }

  OverriderPreset getParent() {
    return _parent;
  }

  protected IPreset getStorage(String identificator) {
    return getParent().getStorage(_parentClass, identificator);
  }
}
