/*
 * Empty marker interface for moment data, declaring no members.
 */
package com.daltador.alive.models;

public interface IModelMomentData {

}
