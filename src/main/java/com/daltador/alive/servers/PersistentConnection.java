/*
 * Holds a single-thread scheduled executor created per instance, beside public connect and
 * disconnect methods with empty bodies.
 */
package com.daltador.alive.servers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class PersistentConnection {

    private final ScheduledExecutorService _executor = Executors.newSingleThreadScheduledExecutor();

    public void connect() {

    }

    public void disconnect() {

    }
}
