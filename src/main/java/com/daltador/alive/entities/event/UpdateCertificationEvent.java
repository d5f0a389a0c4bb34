/*
 * Has only an explicit empty no-argument constructor and no fields, so only its type carries
 * information.
 */
package com.daltador.alive.entities.event;

public class UpdateCertificationEvent {
    public UpdateCertificationEvent() {
    }
}
