/*
 * Checked exception carrying an integer status that tells why a moment task failed, with constants
 * for none, action limit and violation.
 */
package com.daltador.moment.tasks;

public class TaskMomentException extends Exception {

    public static final int STATUS_NONE         = 0;
    public static final int STATUS_ACTION_LIMIT = 1;
    public static final int STATUS_VIOLATION    = 2;

    public final int Status;

    public TaskMomentException() {
        // The no-argument form uses status zero, the same value as STATUS_NONE.
        this(0);
    }

    public TaskMomentException(int status) {
        this.Status = status;
    }

    public int getStatus() {
        return Status;
    }

    public static TaskMomentException followLimit() {
        return new TaskMomentException(STATUS_ACTION_LIMIT);
    }
}
