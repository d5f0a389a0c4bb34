/*
 * Drives a referral-code block with three states: a prompt text that opens an input dialog, a
 * panel showing a saved code with a reset button, and a progress panel. The callback supplies the
 * saved code at construction and handles dialog and reset requests. Owners move between the states
 * with setCode, startProgress, stopProgress and reset.
 */
package com.daltador.alive.ui.view_controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;

public class ViewControllerReferralCode implements View.OnClickListener {

    public interface IViewControllerReferralCodeCallback {
        void showInputCodeDialog();

        void resetCode();

        String getSavedCode();
    }

    private TextView _txtReferralCode;
    private View _btnReset;
    private final View _rootView;
    private View _pnlReferralCode;
    private TextView _txtReferralCodeValue;
    private View _pnlProgress;
    private final IViewControllerReferralCodeCallback _callback;

    public ViewControllerReferralCode(View view, IViewControllerReferralCodeCallback callback) {
        _rootView = view;
        _callback = callback;

        loadControls(_rootView);
        // Controls must be loaded before initControls, which attaches the listeners and may show
        // the saved code.
        initControls();
    }

    private void loadControls(View v) {
        _txtReferralCode = v.findViewById(R.id.txtReferralCode);
        _btnReset = v.findViewById(R.id.btnReset);
        _pnlReferralCode = v.findViewById(R.id.pnlReferralCode);
        _txtReferralCodeValue = v.findViewById(R.id.txtReferralCodeValue);
        _pnlProgress = v.findViewById(R.id.pnlProgress);
    }

    private void initControls() {
        _txtReferralCode.setOnClickListener(this);
        _btnReset.setOnClickListener(this);

        // A null callback is accepted; the block then keeps its layout's initial state, and a
        // reset click only switches back to the prompt.
        if (_callback != null) {
            String code = _callback.getSavedCode();
            setCode(code);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _txtReferralCode.getId()) {
            if (_callback != null) {
                _callback.showInputCodeDialog();
            }
        } else if (v.getId() == _btnReset.getId()) {
            if (_callback != null) {
                _callback.resetCode();
            }

            // The view goes back to the prompt even when there is no callback.
            reset();
        }
    }

    /**
     * Hides the code panel and shows the prompt; the old code text stays in txtReferralCodeValue
     * until setCode replaces it.
     */
    public void reset() {
        _pnlReferralCode.setVisibility(View.GONE);
        _txtReferralCode.setVisibility(View.VISIBLE);

    }

    public void setCode(CharSequence code) {
        // Null or empty codes are ignored, leaving the current state unchanged.
        if (!TextUtils.isEmpty(code)) {
            _txtReferralCodeValue.setText(code);

            _txtReferralCode.setVisibility(View.GONE);
            _pnlReferralCode.setVisibility(View.VISIBLE);
        }
    }

    public void setVisible(boolean visible) {
        if (visible) {
            _rootView.setVisibility(View.VISIBLE);
        } else {
            _rootView.setVisibility(View.GONE);
        }
    }

    public void startProgress() {
        _txtReferralCode.setVisibility(View.GONE);
        _pnlReferralCode.setVisibility(View.GONE);
        _pnlProgress.setVisibility(View.VISIBLE);
    }

    public void stopProgress(boolean addSuccess) {
        _pnlProgress.setVisibility(View.GONE);
        // On failure the prompt is shown again; on success both the prompt and the code panel stay
        // hidden until setCode is called.
        if (!addSuccess) {
            reset();
        }
    }
}
