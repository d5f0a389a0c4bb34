/*
 * Declares no members, so it can only serve as a marker type.
 */
package com.daltador.alive.entities.interfaces;

public interface IOverrideStorage {

}
