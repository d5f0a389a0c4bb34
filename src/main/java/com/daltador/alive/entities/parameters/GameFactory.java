/*
 * Chooses the parameters class for a game type and builds it. Each concrete class reads the same
 * notifier and parameter string through its own create.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.interfaces.IParametersPlaybackGame;
import com.daltador.alive.entities.parameters.game.ParametersGameBase;
import com.daltador.alive.entities.parameters.game.ParametersGameChineseIntonation;
import com.daltador.alive.entities.parameters.game.ParametersGameChoice;
import com.daltador.alive.entities.parameters.game.ParametersGamePinyin;
import com.daltador.alive.entities.parameters.game.ParametersGameQuiz;

public class GameFactory {

  public static IParametersPlaybackGame create(INotifier notifier, Common.EGame gameType) {
    // Passes an empty parameter string to the full overload.
    return create(notifier, "", gameType);
  }

  public static IParametersPlaybackGame create(INotifier notifier, String parameters,
      Common.EGame gameType) {
    // Declared as the shared base type so that each branch can assign its own concrete class; it
    // is returned as IParametersPlaybackGame.
    ParametersGameBase parameter = null;
    // Only CHOICE, PINYIN, CHINESE_INTONATION and QUIZ have cases; any other game type leaves
    // parameter null, and null is returned.
    switch (gameType) {
      case CHOICE: {
        parameter = ParametersGameChoice.create(notifier, parameters);
        break;
      }
      case PINYIN: {
        parameter = ParametersGamePinyin.create(notifier, parameters);
        break;
      }
      case CHINESE_INTONATION: {
        parameter = ParametersGameChineseIntonation.create(notifier, parameters);
        break;
      }
      case QUIZ: {
        parameter = ParametersGameQuiz.create(notifier, parameters);
        break;
      }

    }
    return parameter;
  }

}
