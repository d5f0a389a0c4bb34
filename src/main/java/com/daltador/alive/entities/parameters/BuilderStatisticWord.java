/*
 * Binds the WORD statistics key to ParametersStatisticWord: a registry keyed by getStatKey passes
 * a notifier and a parameter string to create and gets word statistics back.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.interfaces.IBuilderStatistics;
import com.daltador.alive.entities.interfaces.ICustomStatistics;

public class BuilderStatisticWord implements IBuilderStatistics {

  @Override
  public int getStatKey() {
    return Common.EStatKey.WORD.value;
  }

  @Override
  public ICustomStatistics create(INotifier notifier, String parameters) {
    return ParametersStatisticWord.create(notifier, parameters);
  }
}
