/*
 * Asks for a report reason in an AlertDialog that holds a single EditText limited to MAX_LENGTH
 * characters. The OK button stays disabled while the text is empty: onShow captures the button
 * once it exists, and each text change checks it again. On OK, the typed reason and the host
 * activity's simple class name are written into the report entry. A TaskReportUser is then run on
 * the shared executor with the environment and callback.
 */
package com.daltador.alive.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.tasks.TaskReportUser;
import com.daltador.moment.interfaces.MomentListener;

public class DetailReasonDialog extends DialogReport
        implements DialogInterface.OnClickListener, TextWatcher,
        DialogInterface.OnShowListener {
    public static final String TAG = "DetailReasonDialog";

    /**
     * Enforced by the LengthFilter; for example, pasting 150 characters keeps only the first 100.
     */
    public static final int MAX_LENGTH = 100;

    private EditText _editText;
    private Button _okBtn;

    /**
     * Environment, report entry and callback are given through the inherited setters before the
     * dialog is shown.
     */
    public static DetailReasonDialog newInstance(IHPAccountEnvironment environment,
                                                 TaskReportUser.ReportEntry reportEntry,
                                                 MomentListener<Object> callback) {
        DetailReasonDialog d = new DetailReasonDialog();
        d.setEnvironment(environment);
        d.setArgs(reportEntry);
        d.setCallback(callback);
        return d;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        _editText = new EditText(getActivity());
        _editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(MAX_LENGTH)});
        _editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
        _editText.addTextChangedListener(this);

        builder.setTitle(R.string.input_report_note)
                .setView(_editText)
                .setPositiveButton(R.string.ok, this)
                .setNegativeButton(R.string.app_cancel, this);

        AlertDialog dialog = builder.create();
        // The positive button exists only after the dialog is shown, so it is captured in onShow
        // rather than here.
        dialog.setOnShowListener(this);

        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button does work; the cancel button just lets the AlertDialog close.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                TaskReportUser.ReportEntry reportEntry = getReportEntry();
                reportEntry.setReason(_editText.getText().toString());
                // Needs the fragment to still be attached, because getActivity supplies the source
                // name.
                reportEntry.setSource(getActivity().getClass().getSimpleName());

                TaskReportUser task = new TaskReportUser(_environment, reportEntry, _callback);
                task.executeOnExecutor(ExecutorHolder.EXECUTOR);
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // _okBtn is assigned in onShow, so this path assumes the dialog has already been shown.
        checkReasonText(s);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        _okBtn = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        checkReasonText(_editText.getText());
    }

    private void checkReasonText(CharSequence reason) {
        // TextUtils.isEmpty checks length only, so "" disables the button while a single space
        // enables it.
        _okBtn.setEnabled(!TextUtils.isEmpty(reason));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}
}
