/*
 * Sends ping requests to several endpoints in parallel and returns the first one that answered.
 * execute starts one PingTask per endpoint on its own fixed pool, then takes finished tasks in
 * completion order until one yields an endpoint or all have been consumed. Failures fold into a
 * single outcome, where a maintenance rule from any task takes precedence over a plain timeout.
 * Each PingTask repeats its request count times and fills the endpoint through applyResult on
 * success.
 */
package com.daltador.alive.tasks.ping;

import com.daltador.alive.common.exceptions.MaintenanceException;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.rest.request.HPRequestPing;
import com.daltador.alive.rest.response.HPResponsePing;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

public class HPConcurrentPing<T extends IHPPingEndpoint> {
    private final T[] _points;
    private final int _count;
    private final boolean _isAdvancedConnection;

    /**
     * count is the number of requests each task sends; points must not be null, or execute throws
     * IllegalArgumentException.
     */
    public HPConcurrentPing(int count, boolean isAdvanced, T... points) {
        _count = count;
        _points = points;
        _isAdvancedConnection = isAdvanced;
    }

    public T execute() throws MaintenanceException, TimeoutException {
        if (_points == null) {
            throw new IllegalArgumentException();
        }
        // One thread per endpoint, so all requests start together.
        ExecutorService executor = Executors.newFixedThreadPool(_points.length);
        CompletionService<T> ecs = new ExecutorCompletionService<>(executor);
        for (IHPPingEndpoint pingEndpoint : _points) {
            TagCont.TagLog.i(" ", this.getClass(), "points=" + pingEndpoint);
            ecs.submit(new PingTask(pingEndpoint, _count, _isAdvancedConnection));
        }
        // already submitted tasks keep running; the pool threads end once they are done
        executor.shutdown();
        // Counts the remaining futures; each take uses one up whether it succeeded, failed or was
        // interrupted, so the loop never waits for more futures than were submitted.
        int criterion = _points.length;
        T endpoint = null;
        IMaintenanceRule maintRule = null;
        while (criterion > 0) {
            try {
                Future<T> future = ecs.take();
                if (future != null) {
                    endpoint = future.get();
                    // The first non-null endpoint wins; slower tasks keep running, but their
                    // results are ignored.
                    if (endpoint != null) {
                        break;
                    }
                }
            } catch (InterruptedException interExcep) {
            } catch (ExecutionException exec) {
                Throwable cause = exec.getCause();
                if (cause instanceof MaintenanceException) {
                    // Only the most recent maintenance rule is kept. With three points where the
                    // first fails with a rule, the second times out and the third succeeds, the
                    // third endpoint is returned; had the third also timed out, the rule would be
                    // thrown as a MaintenanceException.
                    maintRule = ((MaintenanceException) cause).getRule();
                }
            } catch (Exception excep) {
                LogWriter.e(excep);
            }
            criterion--;
        }
        if (endpoint == null) {
            if (maintRule != null) {
                throw new MaintenanceException(maintRule);
            }
            // No endpoint and no maintenance rule, for example when every task timed out, becomes
            // a TimeoutException.
            throw new TimeoutException();
        }
        return endpoint;
    }

    private class PingTask<T extends IHPPingEndpoint> implements Callable<T> {
        private final T _endpoint;
        private final int _count;
        private final boolean _isAdvancedConnection;

        public PingTask(T endpoint, int count, boolean isAdvanced) {
            _endpoint = endpoint;
            _count = count;
            _isAdvancedConnection = isAdvanced;
        }

        /**
         * Runs exactly _count requests unless a maintenance rule stops it early. A successful
         * response or an HTTP 302 is applied to the endpoint and marks it as the result. An error
         * response carrying a maintenance rule throws at once, even if an earlier round succeeded.
         * With _count 1, one failed request ends in a TimeoutException.
         */
        @Override
        public T call() throws Exception {
            int criterion = _count;
            T result = null;
            while (criterion > 0) {
                HPResponsePing response = new HPRequestPing(_endpoint, _isAdvancedConnection).execute();
                if (response != null) {
                    if (response.isSuccessful() || response.getStatus() == 302) {
                        _endpoint.applyResult(response);
                        result = _endpoint;
                    } else if (response.withError()) {
                        IMaintenanceRule rule = response.getMaintenance();
                        if (rule != null) {
                            throw new MaintenanceException(rule);
                        }
                    }
                }
                criterion--;
            }
            if (result == null) {
                throw new TimeoutException();
            }
            return result;
        }
    }
}
