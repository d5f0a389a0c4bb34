/*
 * Wraps an existing account-connect view. The constructor finds the header, the two info lines and
 * the connect button at once, and the setters change their text, the button background and the
 * visibility of the whole view. A tap on the connect button is forwarded to the listener's
 * onClickLogin, or ignored when no listener is set.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;

public class ControllerConnectAccount implements View.OnClickListener {

    public interface IControllerConnectAccountListener {
        void onClickLogin();
    }

    private TextView _txtHeader;
    private TextView _txtInfo1;
    private TextView _txtInfo2;
    private TextView _btnConnect;
    private View _view;

    private IControllerConnectAccountListener _listener;

    public ControllerConnectAccount(View view) {
        super();
        _view = view;
        loadControls();
        initControls();
    }

    public void setListener(IControllerConnectAccountListener listener) {
        _listener = listener;
    }

    public void loadControls() {
        _txtHeader = (TextView) _view.findViewById(R.id.txtHeader);
        _txtInfo1 = (TextView) _view.findViewById(R.id.txtInfo1);
        _txtInfo2 = (TextView) _view.findViewById(R.id.txtInfo2);
        _btnConnect = (TextView) _view.findViewById(R.id.btnConnect);
    }

    public void initControls() {
        _btnConnect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The check compares ids, so it relies on the button's id differing from any other view
        // that uses this listener.
        if (v.getId() == _btnConnect.getId()) {
            if (_listener != null) {
                _listener.onClickLogin();
            }
        }
    }

    public void setTextHeader(String text) {
        _txtHeader.setText(text);
    }

    public void setTextInfo1(String text) {
        _txtInfo1.setText(text);
    }

    public void setTextInfo2(String text) {
        _txtInfo2.setText(text);
    }

    public void setTextBtnConnect(String text) {
        _btnConnect.setText(text);
    }

    public void setBackgroundButtonConnect(int resId) {
        _btnConnect.setBackgroundResource(resId);
    }

    /**
     * false uses GONE, so the hidden view takes no layout space.
     */
    public void setVisibility(boolean visibility) {
        _view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
