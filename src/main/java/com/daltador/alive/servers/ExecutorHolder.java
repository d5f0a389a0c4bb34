/*
 * Holds process-wide thread pools in static fields and hands them out through getters. The general
 * pool and two single-thread executors are built when the class loads; the rest are built on first
 * request and then reused. A single-thread executor runs its tasks one at a time in submission
 * order, so tasks sent to the same one never overlap.
 */
package com.daltador.alive.servers;

import com.daltador.alive.common.help_classes.My;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {

    public static final ExecutorService SEARCH_EXECUTOR;
    public static final ExecutorService EXECUTOR;
    private static ExecutorService UPLOAD_EXECUTOR;
    private static ExecutorService CHAT_UPDATES_EXECUTOR;
    private static ExecutorService NOTIFICATION_EXECUTOR;
    private static ExecutorService PRODUCTS_EXECUTOR;
    private static ExecutorService GAME_EXECUTOR;
    public static ExecutorService MEDIA_DISPATCHER;
    private static ExecutorService CALL_EXECUTOR;
    /**
     * Lower bound for the general pool's core size, so devices with few cores still get five
     * threads.
     */
    private static final int CORE_POOL_SIZE = 5;

    static {
        int corePoolSize = getCorePoolSize();
        // Core threads stay alive; the zero keep-alive applies only to threads above the core.
        // Because the queue is unbounded, extra tasks wait in the queue rather than growing the
        // pool toward the maximum.
        EXECUTOR = new ThreadPoolExecutor(corePoolSize, getPoolSize(corePoolSize), 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        SEARCH_EXECUTOR = Executors.newSingleThreadExecutor();
        MEDIA_DISPATCHER = Executors.newSingleThreadExecutor();
    }

    /**
     * Returns the larger of the core count and CORE_POOL_SIZE: 8 cores gives 8, while 4 cores
     * gives 5.
     */
    private static int getCorePoolSize() {
        int numCores = My.Device.getNumCores();
        return numCores <= CORE_POOL_SIZE ? CORE_POOL_SIZE : numCores;
    }

    /**
     * Each lazy getter holds the class lock, so concurrent first calls build one executor and
     * every later call returns that same instance.
     */
    public static synchronized ExecutorService getChatUpdatesExecutor() {
        if (CHAT_UPDATES_EXECUTOR == null) {
            CHAT_UPDATES_EXECUTOR = Executors.newSingleThreadExecutor();
        }
        return CHAT_UPDATES_EXECUTOR;
    }

    public static synchronized ExecutorService getProductsExecutor() {
        if (PRODUCTS_EXECUTOR == null) {
            // Two threads, so up to two product tasks run at once.
            PRODUCTS_EXECUTOR = Executors.newFixedThreadPool(2);
        }
        return PRODUCTS_EXECUTOR;
    }

    public static synchronized ExecutorService getNotificationExecutor() {
        if (NOTIFICATION_EXECUTOR == null) {
            NOTIFICATION_EXECUTOR = Executors.newSingleThreadExecutor();
        }
        return NOTIFICATION_EXECUTOR;
    }

    public static synchronized ExecutorService getGameExecutor() {
        if (GAME_EXECUTOR == null) {
            GAME_EXECUTOR = Executors.newSingleThreadExecutor();
        }
        return GAME_EXECUTOR;
    }

    public static synchronized ExecutorService getUploadExecutor() {
        if (UPLOAD_EXECUTOR == null) {
            UPLOAD_EXECUTOR = Executors.newSingleThreadExecutor();
        }
        return UPLOAD_EXECUTOR;
    }

    public static synchronized ExecutorService getCallExecutor() {
        if (CALL_EXECUTOR == null) {
            CALL_EXECUTOR = Executors.newSingleThreadExecutor();
        }
        return CALL_EXECUTOR;
    }

    /**
     * Maximum size is three times the core size, for example 5 gives 15 and 8 gives 24.
     */
    private static int getPoolSize(int corePoolSize) {
        return corePoolSize * 3;
    }
}
