/*
 * Password step of login for both email and phone, hosted in ActivityLogin and sharing its
 * StateActivityLogin and HPLogin. The typed password is kept in state: it is saved on pause, back,
 * forgot-password and next, and restored on resume, together with a header showing the phone or
 * the email of the active tab. Next is reached from the button or the keyboard's Done action. An
 * email login first stores a SHA-1 hash of the email and password in state, then calls the server
 * helper; a phone login calls the phone helper.
 */
package com.daltador.alive.ui.grp_login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HandlerEditTextCancelable;
import com.daltador.alive.help_classes.HandlerPasswordVisibility;
import com.daltador.alive.help_classes.IListenerBase;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.help_classes.login.ESignMethod;
import com.daltador.alive.help_classes.login.HPLogin;

//---------------------------------------------------------------------------------------
public class FragmentLoginSingPassword extends Fragment implements IKeyDownHandler, View.OnClickListener {
  private View _btnBack;
  private View _btnForgotPassword;
  private View _btnNext;
  private IListener _listener;
  private TextView _txtHeader;
  private EditText _etxtPassword;
  private HPLogin _hpLogin;
  private StateActivityLogin _state;
  /**
   * Done triggers next only when the field is non-empty. Returning false leaves the action marked
   * unhandled, so the default Done behaviour still runs.
   */
  private TextView.OnEditorActionListener _editorActionListener = new TextView.OnEditorActionListener() {
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_DONE &&
          !TextUtils.isEmpty(_etxtPassword.getText())) {
        onClickNext();
      }
      return false;
    }
  };

//---------------------------------------------------------------------------------------
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_loginsignpassword, container, false);
  }

//---------------------------------------------------------------------------------------
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ActivityLogin activityLogin = (ActivityLogin) getActivity();
    _state = activityLogin.getState();
    _hpLogin = activityLogin.getHpLogin();
    // Clears HPLogin's progress before this screen is set up.
    _hpLogin.clearProgress();
    _listener = (IListener) activityLogin.getListener(ActivityLogin.EFragment.SignPassword);

    initViews(view);
  }

//---------------------------------------------------------------------------------------
  private void initViews(View view) {
    _btnBack = view.findViewById(R.id.btnBack);
    _btnForgotPassword = view.findViewById(R.id.btnForgotPassword);
    _btnNext = view.findViewById(R.id.btnNext);
    _txtHeader = view.findViewById(R.id.txtHeader);
    _etxtPassword = getView().findViewById(R.id.etxtPassword);

    _etxtPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
    _etxtPassword.setOnEditorActionListener(_editorActionListener);
    // The helper objects are created only for their effect on the password field; no reference to
    // them is kept.
    new HandlerEditTextCancelable(_etxtPassword, view.findViewById(R.id.btnPasswordCancel));
    new HandlerPasswordVisibility(_etxtPassword, (ImageView) view.findViewById(R.id.btnPasswordEye));

    _btnBack.setOnClickListener(this);
    _btnForgotPassword.setOnClickListener(this);
    _btnNext.setOnClickListener(this);
  }

//---------------------------------------------------------------------------------------
  @Override
  public void onResume() {
    super.onResume();
    // Restoring on resume and saving on pause keeps the password in shared state while the user
    // moves between screens.
    restoreState();
  }

//---------------------------------------------------------------------------------------
  @Override
  public void onPause() {
    super.onPause();
    saveState();
  }

//---------------------------------------------------------------------------------------
  private void restoreState() {
    _etxtPassword.setText(_state.getPassword());
    // The header shows the formatted phone or the email depending on the active tab; for any other
    // tab value it is left unchanged.
    if(_state.getTabSignRegister() == FragmentLoginSignRegister.ETab.Phone) {
      _txtHeader.setText(_state.getPhoneState().getFormattedPhoneNumber());
    }else if(_state.getTabSignRegister() == FragmentLoginSignRegister.ETab.Email) {
      _txtHeader.setText(_state.getEmail());
    }
  }

//---------------------------------------------------------------------------------------
  private void saveState() {
    _state.setPassword(_etxtPassword.getText().toString());
  }

//---------------------------------------------------------------------------------------
  @Override
  public void onClick(View v) {
    if(v.getId() == _btnBack.getId()) {
      onClickBack();
    }else if(v.getId() == _btnNext.getId()) {
      // Only the Next button sets the sign method to Login; the Done key path calls onClickNext
      // with the sign method left as it was.
      _state.setSignMethod(ESignMethod.Login);
      onClickNext();
    }else if(v.getId() == _btnForgotPassword.getId()) {
      onClickForgotPassword();
    }
  }

//---------------------------------------------------------------------------------------
  private void onClickBack() {
    saveState();
    if(_listener != null) {
      _listener.onClickBack();
    }
  }

//---------------------------------------------------------------------------------------
  private void onClickForgotPassword() {
    // On the email tab the password is saved before the server's forgot-password flow starts; the
    // phone path doesn't save it.
    if(_state.getTabSignRegister() == FragmentLoginSignRegister.ETab.Email) {
      saveState();
      _hpLogin.getServer().forgotPassword();
    }else {
      _hpLogin.getPhone().forgotPassword();
    }
  }

//---------------------------------------------------------------------------------------
  private void onClickNext() {
    // Saved before the empty check, so an empty password is stored too.
    saveState();
    if(!StringHelper.isEmpty(_etxtPassword.getText().toString())) {
      if(_state.getTabSignRegister() == FragmentLoginSignRegister.ETab.Email) {
        // The hash is built from the email in state and the typed password, and is stored before
        // loginEmailPassword runs.
        _state.setPasswordHash(StringsHelper.generatePassHashSha1(_state.getEmail(), _etxtPassword.getText().toString()));
        _hpLogin.getServer().loginEmailPassword();
      }else {
        _hpLogin.getPhone().loginPhonePassword();
      }
    }else {
      // An empty password stops the login and shows a short toast.
      ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
    }
  }

//---------------------------------------------------------------------------------------
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back saves the password before the listener is notified; other keys return false for the
    // host to handle.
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
