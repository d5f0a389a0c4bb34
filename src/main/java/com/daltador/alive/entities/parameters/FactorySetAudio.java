/*
 * Picks the parameters implementation for an audio set by its type. GAME gets game parameters and
 * every other type gets the none variant, and both are built from the same notifier and parameter
 * string.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.SetAudio;
import com.daltador.alive.entities.interfaces.IParametersSetAudio;

public class FactorySetAudio {
  public static IParametersSetAudio create(INotifier notifier, SetAudio.EType eType) {
    // Passes an empty parameter string when the caller supplies none.
    return create(notifier, "", eType);
  }

  public static IParametersSetAudio create(INotifier notifier, String parameters, SetAudio.EType eType) {
    ParametersSetAudio parameter = null;
    switch (eType) {
      case GAME: {
        parameter = ParametersSetAudioGame.create(notifier, parameters);
        break;
      }
      default: {
        parameter = ParametersSetAudioNone.create(notifier, parameters);
        break;
      }
    }
    return parameter;
  }

}
