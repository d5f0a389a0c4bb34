/*
 * Int constants for a pals result: completed, in progress, not joined; the class cannot be
 * instantiated.
 */
package com.daltador.alive.servers.central;

public class PalsResultState {
    public static final int COMPLETED = 0;
    public static final int IN_PROGRESS = 1;
    public static final int NOT_JOINED = 2;

    private PalsResultState() {}
}
