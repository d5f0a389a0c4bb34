/*
 * Shows the list of reasons for reporting a user or a post/comment and turns the tapped row into a
 * report. newInstance stores the environment, report entry and callback on the dialog, and
 * onCreateDialog builds the list. onClick then does one of two things: for the last row it hands
 * the same entry and callback to DetailReasonDialog; for any other row it fills in the source and
 * reason and runs TaskReportUser on the shared executor.
 */
package com.daltador.alive.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.tasks.TaskReportUser;
import com.daltador.moment.interfaces.MomentListener;

public class SelectReasonReportUserDialog extends DialogReport implements DialogInterface.OnClickListener {

    public static final String TAG = "SelectReasonReportUserDialog";
    /**
     * Row index of "other" in reasons; picking it opens the free-text detail dialog instead of
     * sending a fixed reason.
     */
    private static final int OTHER_ORDER = 5;
    /**
     * The reason sent is taken from here by the tapped row's index, so this order has to match the
     * rows of R.array.report_user_reasons shown in the list.
     */
    private static String[] reasons = new String[]{
            "inappropriate avatar",
            "sexual pics",
            "spam",
            "harrasment",
            "fraud",
            "other"
    };

    public static SelectReasonReportUserDialog newInstance(
            IHPAccountEnvironment environment,
            TaskReportUser.ReportEntry reportEntry,
            MomentListener<Object> callback) {
        SelectReasonReportUserDialog dialog = new SelectReasonReportUserDialog();
        dialog.setEnvironment(environment);
        dialog.setArgs(reportEntry);
        dialog.setCallback(callback);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A report type of 0 gets the user title; any other value gets the post/comment title.
        if (getReportType() == 0) {
            builder.setTitle(R.string.report_user_reason_title);
        } else {
            builder.setTitle(R.string.report_post_comment_reason_title);
        }

        builder.setItems(R.array.report_user_reasons, this);
        builder.setNegativeButton(R.string.app_cancel, this);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        TaskReportUser.ReportEntry reportEntry = getReportEntry();
        switch (position) {
            // Cancel only closes the dialog, and nothing is sent.
            case DialogInterface.BUTTON_NEGATIVE:
                return;
            case OTHER_ORDER:
                DetailReasonDialog dialog = DetailReasonDialog.newInstance(_environment, reportEntry, _callback);
                dialog.show(getFragmentManager(), "DetailReasonDialog");
                return;
        }
        // Rows 0 to 4 reach here; e.g. row 2 sends the reason "spam", with the hosting activity's
        // simple class name as the source.
        reportEntry.setSource(this.getActivity().getClass().getSimpleName());
        reportEntry.setReason(reasons[position]);
        TaskReportUser task = new TaskReportUser(_environment, reportEntry, _callback);
        task.executeOnExecutor(ExecutorHolder.EXECUTOR);
    }


}
