/*
 * An empty class with no state; only its type carries any information.
 */
package com.daltador.alive.entities.event;

public class ShowRechargeDialogEvent {
}
