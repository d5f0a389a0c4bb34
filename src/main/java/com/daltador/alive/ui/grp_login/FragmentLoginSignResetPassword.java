/*
 * Offers the choice of resetting the password by email or by SMS during a phone login, hosted
 * directly in ActivityLogin, which supplies HPLogin, the shared state and the listener. The email
 * option appears only when the state holds a reset email mask, and the check runs again on each
 * resume. Both reset buttons delegate to HPLogin's phone helper, and the back button and the
 * hardware back key both go to the listener.
 */
package com.daltador.alive.ui.grp_login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.IListenerBase;
import com.daltador.alive.help_classes.login.HPLogin;

//---------------------------------------------------------------------------------------
public class FragmentLoginSignResetPassword extends Fragment implements IKeyDownHandler, View.OnClickListener {
  private HPLogin _hpLogin;
  private IListener _listener;
  private View _btnBack;
  private TextView _btnResetByEmail;
  private TextView _btnResetBySms;
  private TextView _txtHeader;
  private StateActivityLogin _state;

//---------------------------------------------------------------------------------------
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_loginsignressetpassword, container, false);
  }

//---------------------------------------------------------------------------------------
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ActivityLogin activityLogin = (ActivityLogin) getActivity();

    _hpLogin = activityLogin.getHpLogin();
    _state = activityLogin.getState();
    // The listener registered for this fragment in the activity is cast to this fragment's
    // interface.
    _listener = (IListener) activityLogin.getListener(ActivityLogin.EFragment.SignPhoneResetPassword);
    initViews(view);
  }

//---------------------------------------------------------------------------------------
  private void initViews(View view) {
    _btnBack = view.findViewById(R.id.btnBack);
    _txtHeader = view.findViewById(R.id.txtHeader);
    _btnResetByEmail = view.findViewById(R.id.btnResetByEmail);
    _btnResetBySms = view.findViewById(R.id.btnResetBySms);

    _btnBack.setOnClickListener(this);
    _btnResetByEmail.setOnClickListener(this);
    _btnResetBySms.setOnClickListener(this);
  }

//---------------------------------------------------------------------------------------
  @Override
  public void onResume() {
    super.onResume();
    // Checked in onResume so a mask set while this screen was paused is shown. With no mask, the
    // email button is hidden but keeps its space.
    if(TextUtils.isEmpty(_state.getResetEmailMask())){
      _btnResetByEmail.setVisibility(View.INVISIBLE);
    } else {
      // The button label has two lines: the reset-by-email text, then the masked email.
      _btnResetByEmail.setText( String.format("%s\n%s", ContextHelper.getString(R.string.reset_by_email), _state.getResetEmailMask()));
      _btnResetByEmail.setVisibility(View.VISIBLE);
    }
  }

//---------------------------------------------------------------------------------------
  @Override
  public void onClick(View v) {
    if(v.getId() == _btnBack.getId()) {
      onClickBack();
    }else if(v.getId() == _btnResetByEmail.getId()) {
      _hpLogin.getPhone().resetPasswordByEmail();
    }else if(v.getId() == _btnResetBySms.getId()) {
      _hpLogin.getPhone().runResetPasswordBySms();
    }
  }

//---------------------------------------------------------------------------------------
  private void onClickBack() {
    // Back is ignored when no listener is registered.
    if(_listener != null) {
      _listener.onClickBack();
    }
  }

//---------------------------------------------------------------------------------------
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Consumes only the back key by returning true; every other key returns false so the host
    // handles it.
    if(keyCode == KeyEvent.KEYCODE_BACK) {
      onClickBack();
      return true;
    }
    return false;
  }

//---------------------------------------------------------------------------------------
  public interface IListener extends IListenerBase {

      void onClickBack();
  }
}
