/*
 * Finds the first reachable endpoint by pinging all of them in parallel, one pool thread per
 * endpoint. Each PingTask makes up to the configured number of ping requests and returns its
 * endpoint after any success. execute takes results in completion order, returns the first
 * non-null one and interrupts the rest. If nothing succeeds, it rethrows a reported maintenance
 * rule in preference to a plain TimeoutException.
 */
package com.daltador.alive.common.tasks.ping;

import com.daltador.alive.common.exceptions.MaintenanceException;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.common.rest.request.RequestPing;
import com.daltador.alive.common.rest.response.ResponsePing;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

@SuppressWarnings("WeakerAccess")
public class ConcurrentPing<T extends IPingEndpoint> {
    /**
     * Number of ping attempts each endpoint gets.
     */
    private final int _count;
    private final T[] _points;
    private final boolean _isAdvancedConnection;

    public ConcurrentPing(int count, boolean isAdvancedConnection, T... points) {
        _count = count;
        _points = points;
        _isAdvancedConnection = isAdvancedConnection;
    }

    public T execute() throws MaintenanceException, TimeoutException {
        // An empty array also fails, because newFixedThreadPool rejects a pool size of 0 with
        // IllegalArgumentException.
        if (_points == null) throw new IllegalArgumentException();

        IMaintenanceRule failureRule = null;
        T best = null;

        // One thread per endpoint so that every ping runs at the same time.
        ExecutorService executor = Executors.newFixedThreadPool(_points.length);
        ExecutorCompletionService<T> completionService = new ExecutorCompletionService<>(executor);

        for (T point : _points) {
            Callable<T> worker = new PingTask<>(point, _count, _isAdvancedConnection);
            completionService.submit(worker);
        }

        // the first endpoint that answers wins
        for (int i = _points.length; i > 0; i--) {
            // Each iteration consumes one completed task, so take never waits for a task that was
            // not submitted. An interrupted take still uses up one iteration.
            try {
                Future<T> f = completionService.take();
                if (f != null) {
                    best = f.get();
                    // Later completions are ignored once one endpoint has answered.
                    if (best != null) break;
                }
            } catch (InterruptedException ignore) {
            } catch (ExecutionException e) {
                // A task's exception arrives wrapped. Only maintenance rules are kept, and the
                // last one seen wins, while a TimeoutException from a task is dropped.
                final Throwable cause = e.getCause();
                if (cause instanceof MaintenanceException)
                    failureRule = ((MaintenanceException) cause).getRule();
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }

        // Interrupts tasks still pinging and releases the pool's threads.
        executor.shutdownNow();

        if (best == null) {
            // Maintenance is reported ahead of a timeout when no endpoint answered.
            if (failureRule != null) {
                throw new MaintenanceException(failureRule);
            } else {
                throw new TimeoutException();
            }
        }

        return best;
    }

    private static class PingTask<T extends IPingEndpoint> implements Callable<T> {
        private final int _count;
        private final T _endpoint;
        private final boolean _isAdvancedConnection;

        public PingTask(T endpoint, int count, boolean isAdvancedConnection) {
            _endpoint = endpoint;
            _count = count;
            _isAdvancedConnection = isAdvancedConnection;
        }

        @Override
        public T call() throws Exception {
            // Attempts keep going after a success, so each later success applies its response
            // again. With count 3, if the first response is null, the second succeeds and the
            // third fails without a rule, the endpoint is returned. A count of 0 goes straight to
            // TimeoutException.
            int count = _count;
            T best = null;
            while (count > 0) {
                count--;
                RequestPing task = new RequestPing(_endpoint, _isAdvancedConnection);
                ResponsePing response = task.execute();
                // A null response still uses up an attempt.
                if (response == null) continue;
                if (response.isSuccessful()) {
                    _endpoint.applyResult(response);
                    best = _endpoint;
                } else if (response.withError()) {
                    IMaintenanceRule rule = response.getMaintenance();
                    if (rule != null) {
                        // A maintenance rule ends this task at once, even if an earlier attempt
                        // succeeded.
                        throw new MaintenanceException(rule);
                    }
                }
            }
            if (best == null) {
                throw new TimeoutException();
            }
            return best;
        }
    }
}
