/*
 * Base DialogFragment for report dialogs. Subclasses attach an account environment and a callback
 * through chained setters, store a report entry in the arguments with setArgs, and rebuild that
 * entry later with getReportEntry.
 */
package com.daltador.alive.ui.dialogs;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.tasks.TaskReportUser;
import com.daltador.moment.interfaces.MomentListener;

public class DialogReport extends DialogFragment {

    protected MomentListener<Object> _callback;
    protected IHPAccountEnvironment _environment;

    protected DialogReport setEnvironment(IHPAccountEnvironment environment) {
        _environment = environment;
        return this;
    }

    protected DialogReport setCallback(MomentListener<Object> callback) {
        _callback = callback;
        return this;
    }

    protected void setArgs(TaskReportUser.ReportEntry entry) {
        Bundle args = new Bundle();
        args.putInt("What", entry.getType());
        args.putString("Tag", entry.toJObject().toString());
        setArguments(args);
    }

    protected int getReportType() {
        return getArguments().getInt("What");
    }

    /**
     * Type 0 rebuilds a user report from the "Tag" JSON, and any other type rebuilds a
     * post-comment report. If setArgs was never called, the missing arguments throw inside the
     * try, so the error is logged and null is returned.
     */
    protected TaskReportUser.ReportEntry getReportEntry() {
        try {
            if (getReportType() == 0)
                return new TaskReportUser.ReportEntryUser(getArguments().getString("Tag"));
            return new TaskReportUser.ReportEntryPostComment(getArguments().getString("Tag"));
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return null;
    }
}
