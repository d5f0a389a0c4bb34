/*
 * Game parameters that add a set of EConstraint flags and separate play modes for the question and
 * the answer.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.parameters.game.IParametersGameBase;

import java.util.EnumSet;

public interface IParametersGameChoice extends IParametersGameBase {

    /**
     * Adding and removing take an EnumSet, so several constraints change in one call. isConstraint
     * tests a single value.
     */
    void addConstraint(EnumSet<Common.EConstraint> action);
    void removeConstraint(EnumSet<Common.EConstraint> action);
    EnumSet<Common.EConstraint> getConstraints();

    IParametersPlayMode getModeQuestion();
    /**
     * Redeclared here with the IParametersPlayMode return type.
     */
    @Override
    IParametersPlayMode getModeAnswer();

    boolean isConstraint(Common.EConstraint value);
}
