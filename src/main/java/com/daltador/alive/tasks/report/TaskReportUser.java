/*
 * Sends a report in the background and shows any non-empty string the request returns as a short
 * toast. For a user report, the builder is filled from the entry's reason, sources, opponent id
 * and both genders, then passed to the chat API client. Other report types make no request and
 * return an empty string.
 */
package com.daltador.alive.tasks.report;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.report_user.ReportBuilder;

public class TaskReportUser extends AsyncTask<Void, Void, String> {
    private final IHPAccountEnvironment _environment;
    private final ReportEntry _reportEntry;

    public TaskReportUser(IHPAccountEnvironment client, ReportEntry reportEntry) {
        _environment = client;
        _reportEntry = reportEntry;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            // Any entry not of TypeUser is cast to ReportEntryPostComment; a different subclass
            // throws ClassCastException, which is caught and logged below.
            if (_reportEntry.getType() == ReportEntry.TypeUser) {
                return _environment.getChatApiClient()
                        .reportUser(new ReportBuilder(_environment)
                                .addReason(_reportEntry.getReason())
                                .addReasonSource(_reportEntry.getReasonSource())
                                .addSource(_reportEntry.getSource())
                                .addUserId(_reportEntry.getOpponentUserId())
                                .addOwnGender(_reportEntry.getCurrentUserGender())
                                .addUserGender(_reportEntry.getOpponentUserGender()));
            } else {
                ReportEntryPostComment reportEntryPostComment = (ReportEntryPostComment) _reportEntry;
                if (reportEntryPostComment.getType() != ReportEntry.TypePost) {
                    reportEntryPostComment.getType();
                }
            }
        } catch (Exception excep) {
            // Errors are only logged, and the empty string returned below means no toast is shown.
            LogWriter.e(excep);
        }
        return "";
    }

    @Override
    protected void onPostExecute(String errorMsg) {
        super.onPostExecute(errorMsg);
        // Empty results, including the failure case, show nothing.
        if (!TextUtils.isEmpty(errorMsg)) {
            ContextHelper.showToast(errorMsg, Toast.LENGTH_SHORT);
        }
    }
}
