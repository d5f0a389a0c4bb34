/*
 * First step of the report flow: an information dialog that explains reporting, then opens
 * SelectReasonReportUserDialog with the same environment, report entry and callback. The two
 * public factories build either a user entry or a post/comment entry. Both copy the current user's
 * gender from the account and share the private newInstance. Choosing "do not show again" sets a
 * user-config flag; once it is set, onCreate skips this dialog and goes straight to reason
 * selection.
 */
package com.daltador.alive.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.tasks.TaskReportUser;
import com.daltador.moment.interfaces.MomentListener;

public class StartReportDialog extends DialogReport implements DialogInterface.OnClickListener {

    public static final String TAG = "StartReportDialog";

    /**
     * Builds a user report with no callback, since it goes through the two-argument newInstance
     * overload that passes null.
     */
    public static StartReportDialog newInstanceUser(
            IHPAccountEnvironment environment,
            String reasonSource,
            String opponentUserId,
            int opponentUserGender) {
        TaskReportUser.ReportEntryUser reportEntry = new TaskReportUser.ReportEntryUser();
        reportEntry.setReasonSource(reasonSource);
        reportEntry.setOpponentUserId(opponentUserId);
        reportEntry.setOpponentUserGender(opponentUserGender);
        reportEntry.setCurrentUserGender(environment.getAccount().getGender());
        return newInstance(environment, reportEntry);
    }

    /**
     * Adds the type, target and parent ids to the common fields and keeps the callback, which is
     * passed on to the reason step and from there to the report task.
     */
    public static StartReportDialog newInstancePostComment(
            IHPAccountEnvironment environment,
            String reasonSource,
            String opponentUserId,
            int opponentUserGender,
            int type,
            String targetId,
            String parentId,
            MomentListener<Object> callback) {
        TaskReportUser.ReportEntryPostComment reportEntry = new TaskReportUser.ReportEntryPostComment();
        reportEntry.setType(type);
        reportEntry.setParentId(parentId);
        reportEntry.setTargetId(targetId);
        reportEntry.setReasonSource(reasonSource);
        reportEntry.setOpponentUserId(opponentUserId);
        reportEntry.setOpponentUserGender(opponentUserGender);
        reportEntry.setCurrentUserGender(environment.getAccount().getGender());
        return newInstance(environment, reportEntry, callback);
    }

    private static StartReportDialog newInstance(IHPAccountEnvironment environment,
            TaskReportUser.ReportEntry reportEntry) {
        return newInstance(environment, reportEntry, null);
    }

    private static StartReportDialog newInstance(
            IHPAccountEnvironment environment, TaskReportUser.ReportEntry reportEntry,
            MomentListener<Object> callback) {
        StartReportDialog dialog = new StartReportDialog();
        dialog.setEnvironment(environment);
        dialog.setArgs(reportEntry);
        dialog.setCallback(callback);
        return dialog;
    }

    /**
     * Kept in this class's own field by the overridden setEnvironment and read by onCreate,
     * selectReportReason and onClick.
     */
    private IHPAccountEnvironment _environment;

    @Override
    public StartReportDialog setEnvironment(IHPAccountEnvironment environment) {
        _environment = environment;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the flag already set, this dialog is dismissed before it shows and the reason list
        // opens at once.
        if (_environment.getUserConfig().getReportUserDontShowAgain()) {
            this.dismiss();
            selectReportReason();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.information);
        getArguments().getString("Tag");
        // Type 0 is a user report; any other value uses the post/comment message.
        if (getReportType() == 0) {
            builder.setMessage(ContextHelper.getString(R.string.report_user_message));
        } else {
            builder.setMessage(ContextHelper.getString(R.string.report_post_comment_message));
        }
        builder.setPositiveButton(R.string.ok, this);
        builder.setNeutralButton(R.string.do_not_show_again, this);
        builder.setNegativeButton(R.string.app_cancel, this);
        return builder.create();
    }

    /**
     * Passes the stored entry and callback on unchanged, so the reason dialog reports the same
     * target.
     */
    private void selectReportReason() {
        SelectReasonReportUserDialog dialog = SelectReasonReportUserDialog.newInstance(_environment,
                getReportEntry(),
                _callback);
        dialog.show(getFragmentManager(), SelectReasonReportUserDialog.TAG);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        // Cancel has no case here, so it only closes the dialog; OK and "do not show again" both
        // continue to the reason list.
        switch (position) {
            case Dialog.BUTTON_NEUTRAL:
                _environment.getUserConfig().setReportUserDontShowAgain();
                // falls through to continue the report
            case Dialog.BUTTON_POSITIVE:
                selectReportReason();
                break;
        }
    }

}
