/*
 * Empty marker interface; it declares no methods, so implementing it adds no behavior.
 */
package com.daltador.alive.help_classes;

public interface IListenerBase {
}
