/*
 * Empty marker type giving the different moment content models one common type.
 */
package com.daltador.alive.models.moment;

public interface IModelMomentContent {
}
