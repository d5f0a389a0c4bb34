/*
 * Int codes for how far a user's registration has gone.
 */
package com.daltador.alive.common.servers.central;

public class RegistrationState {
    public static final int NOT_REGISTERED = 0;
    public static final int COMPLETED = 1;
    public static final int SHORT_COMPLETED = 2;
}
