/*
 * Serializes API stream work onto one private single-thread scheduler, and tracks at most one
 * scheduled or polling task for cancellation. Each public entry point hands its job to the shared
 * ExecutorHolder.EXECUTOR. That job then holds the scheduler's monitor, cancels the tracked future
 * and schedules or runs the new runnable. open and the two poll methods store the new
 * ScheduledFuture in _futureStream, while executeAsync and execute do not, and execute also blocks
 * its caller until the runnable has run.
 */
package com.daltador.alive.servers.api_client;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.chat.api_client.IAppApiDispatcher;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ApiDispatcher implements IAppApiDispatcher {
    /**
     * Future of the last task scheduled by open or a poll method; cancel resets it to null.
     */
    private ScheduledFuture<?> _futureStream;
    /**
     * A single worker thread, so scheduled, polled and directly executed runnables never run at
     * the same time as each other.
     */
    private final ScheduledExecutorService _streamExecutor = Executors.newSingleThreadScheduledExecutor();


    @Override
    public void open(Runnable open) {
        ExecutorHolder.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (_streamExecutor) {
                    cancel();
                    // Runs open once, after a 100 ms delay.
                    _futureStream = _streamExecutor.schedule(open, 100, TimeUnit.MILLISECONDS);
                }
            }
        });
    }


    @Override
    public void executeAsync(Runnable method) {
        ExecutorHolder.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (_streamExecutor) {
                    cancel();
                    _streamExecutor.execute(method);
                }
            }
        });
    }

    @Override
    public void execute(Runnable close) {
        // waitResult blocks the calling thread until the outer task finishes, and that task in
        // turn waits for close to finish on the stream thread, so close has completed, or failed
        // and been logged, when execute returns.
        waitResult(ExecutorHolder.EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (_streamExecutor) {
                    cancel();
                    waitResult(_streamExecutor.submit(close));
                }
            }
        }));
    }

    /**
     * Returns the future's value, or logs and returns null when get throws, for example on
     * interruption or when the task itself threw.
     */
    private <T> T waitResult(Future<T> future) {
        try {
            return future.get();
        } catch (Exception e) {
            LogWriter.e(e);
            return null;
        }
    }

    @Override
    public void pollWithRate(Runnable poll) {
        ExecutorHolder.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (_streamExecutor) {
                    cancel();
                    // First run after 100 ms, then every 1000 ms counted from one start to the
                    // next.
                    _futureStream = _streamExecutor.scheduleAtFixedRate(poll, 100, 1000, TimeUnit.MILLISECONDS);
                }
            }
        });
    }

    @Override
    public void pollWithDelay(Runnable poll, final long initialDelay, final long delay) {
        ExecutorHolder.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (_streamExecutor) {
                    cancel();
                    // Both times are in milliseconds, and the delay counts from the end of one run
                    // to the start of the next.
                    _futureStream = _streamExecutor.scheduleWithFixedDelay(poll, initialDelay, delay, TimeUnit.MILLISECONDS);
                }
            }
        });
    }

    @Override
    public synchronized void cancel() {
        // cancel(false) lets a run already in progress finish and only stops later runs.
        if (_futureStream != null) {
            _futureStream.cancel(false);
            _futureStream = null;
        }
    }
}
