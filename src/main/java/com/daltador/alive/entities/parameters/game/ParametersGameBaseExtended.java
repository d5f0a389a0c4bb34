/*
 * Extends the shared game settings with a question play mode. fill writes it under its own key
 * after all base entries, one compression level deeper. parse restores it at level 1 or falls back
 * to a clone of the prototype's value. copyFrom copies it from another parameter set of the same
 * game.
 */
package com.daltador.alive.entities.parameters.game;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.interfaces.IParametersPlayMode;
import com.daltador.alive.entities.interfaces.IParametersPlaybackGame;
import com.daltador.alive.entities.parameters.ParametersPlayMode;

import java.util.Map;

public abstract class ParametersGameBaseExtended<T extends ParametersGameBaseExtended> extends ParametersGameBase<T> implements IParametersGameBaseExtended {
    private static final String ParamModeQuestion = "ModeQn";
    private ParametersPlayMode _modeQuestion;

    @Override
    public IParametersPlayMode getModeQuestion() {
        return _modeQuestion;
    }

    protected void setModeQuestion(ParametersPlayMode modeQuestion) {
        this._modeQuestion = modeQuestion;
    }

    @Override
    protected void fill(Map<String, String> map, int level, Common.ECompatibility compatibility) {
        super.fill(map, level, compatibility);
        // Local increment, so the question mode is serialized one level deeper, the same as the
        // base class's nested objects.
        level++;
        map.put(ParamModeQuestion, _modeQuestion.getParameters(level, compatibility));
    }

    @Override
    protected void parse(Map<String, String> map, int version) {
        super.parse(map, version);

        // As in the base class, only level 1 is read; the prototype supplies the value when the
        // key is missing.
        if (version == 1) {
            T d = getDefault();
            _modeQuestion = map.containsKey(ParamModeQuestion) ?
                    ParametersPlayMode.create(getNotifier(), map.get(ParamModeQuestion)) :
                    (ParametersPlayMode)d.getModeQuestion().clone();
        }
    }

    @Override
    public void copyFrom(IParametersPlaybackGame parameters, boolean notify) {
        Common.EGame game = getGame();
        Common.EGame otherGame = parameters.getGame();
        if (game != otherGame) return;
        super.copyFrom(parameters, notify);

        // The cast throws ClassCastException if an object of the same game is not a
        // ParametersGameBaseExtended.
        ParametersGameBaseExtended other = (ParametersGameBaseExtended)parameters;

        // Reuses the existing question-mode object when present; otherwise creates one on this
        // object's notifier before copying.
        if (_modeQuestion == null) _modeQuestion = ParametersPlayMode.create(getNotifier());
        _modeQuestion.copy(other.getModeQuestion(), false);
    }

}
