/*
 * Collects and confirms the phone number for the phone tab of sign-in or registration, working
 * inside a parent FragmentLoginSignRegister that supplies the shared StateActivityLogin, the
 * HPLogin helper and this tab's listener. Both the Next button and the phone controller's
 * validation callback go through validateAndContinue. It runs isValidData, copies the selected
 * country and number into the phone state, then asks the user to confirm the number in an alert.
 * Confirming calls moveNext, which starts a phone login or registration through HPLogin depending
 * on the sign method in state. Only one alert exists at a time, tracked in _dialog, and the
 * referral-code callbacks are passed on to the listener.
 */
package com.daltador.alive.ui.grp_login;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.IListenerBase;
import com.daltador.alive.help_classes.activity_data.DataActivityVerifyPhone;
import com.daltador.alive.help_classes.attach_phone.CountryPhoneView;
import com.daltador.alive.help_classes.attach_phone.ExtensionAttachPhone;
import com.daltador.alive.help_classes.catalogs.loaders.CatalogLoader;
import com.daltador.alive.help_classes.catalogs.loaders.ICatalogLoader;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.login.ESignMethod;
import com.daltador.alive.help_classes.login.HPLogin;
import com.daltador.alive.models.ModelCountryPhone;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.ui.view_controller.ViewControllerReferralCode;
import com.daltador.alive.wallet.activate.PhoneInfo;
import com.daltador.alive.wallet.activate.ViewControllerInputPhone;
import com.daltador.alive.wallet.activate.ViewControllerInputPhoneRegistration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

//---------------------------------------------------------------------------------------
public class FragmentLoginSignRegisterPhone extends Fragment implements View.OnClickListener,
  ViewControllerReferralCode.IViewControllerReferralCodeCallback, FragmentLoginSignRegister.IFragmentLoginSignRegister {

  private HPLogin _hpLogin;
  /**
   * Alert currently on screen. While it is non-null, showDialog shows nothing and isValidData
   * fails. The dismiss listener set in showDialog resets it to null.
   */
  private DialogContainer _dialog;
  private IListener _listener;
  private ICatalogLoader _loader;
  private View _btnNext;
  private CountryPhoneView _viewCountry;
  private View _txtAlreadyHaveSms;
  private ViewControllerInputPhoneRegistration _controllerInputPhone;
  private ViewControllerReferralCode _controllerReferralCode;
  /**
   * Bottom sheet that hosts menu views requested by the phone input controller; each request
   * replaces the previous sheet.
   */
  private BottomSheetDialog _sheetDialog;
  /**
   * Login state shared with the parent fragment; phone number, country and previous-session flag
   * are written here.
   */
  private StateActivityLogin _state;

  //---------------------------------------------------------------------------------------
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_loginsignregisterphone, container, false);
  }

  //---------------------------------------------------------------------------------------
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Casts the parent, so this fragment must be nested in FragmentLoginSignRegister or the cast
    // fails.
    FragmentLoginSignRegister fragmentParent = (FragmentLoginSignRegister) getParentFragment();
    _state = fragmentParent.getState();
    _hpLogin = fragmentParent.getHpLogin();
    _listener = (IListener) fragmentParent.getListener(FragmentLoginSignRegister.ETab.Phone);

    // Order matters: initViews reads _listener, and restoreState needs the controller and link
    // view that initViews creates.
    loadControls();
    initViews(view);
    restoreState();
  }

  //---------------------------------------------------------------------------------------
  private void loadControls() {
    _loader = CatalogLoader.create().createPhoneRegistration(AppServices.getInstance().getCatalogsService());
  }

  //---------------------------------------------------------------------------------------
  private void initViews(View viewRoot) {
    _btnNext = viewRoot.findViewById(R.id.btnNext);

    // The controller reports phone validity, which toggles Next, and requests validation, which
    // takes the same path as the Next button. Its dialog requests are mapped onto the bottom
    // sheet.
    _controllerInputPhone = new ViewControllerInputPhoneRegistration(viewRoot, new ViewControllerInputPhone.IViewControllerInputPhoneCallback() {
      @Override
      public void onPhoneReady(PhoneInfo info) {
        _btnNext.setEnabled(info.isValid());
      }

      @Override
      public void tryValidatePhone() {
        validateAndContinue();
      }

      @Override
      public void showDialog(View dlgView, Bundle dlgParams) {
        showMenuDialog(dlgView);
      }

      @Override
      public void cancelDialog() {
        closeMenuDialog();
      }
    });

    _viewCountry = new CountryPhoneView( viewRoot.findViewById(R.id.pnlCountry), (EditText) viewRoot.findViewById(R.id.txtPhoneCode));
    _txtAlreadyHaveSms = viewRoot.findViewById(R.id.txtAlreadyHaveSms);
    _controllerReferralCode = new ViewControllerReferralCode( viewRoot.findViewById(R.id.colntolInputReferralCode), this);
    // The referral code input is shown only once the listener reports that registration has
    // started.
    _controllerReferralCode.setVisible(_listener.isRegistrationStarted());

    _txtAlreadyHaveSms.setOnClickListener(this);
    _btnNext.setOnClickListener(this);
    // Next starts disabled until onPhoneReady reports a valid number.
    _btnNext.setEnabled(false);
  }

  //---------------------------------------------------------------------------------------
  @Override
  public void onResume() {
    super.onResume();
  }

  //---------------------------------------------------------------------------------------
  @Override
  public void onPause() {
    super.onPause();
  }

  //---------------------------------------------------------------------------------------
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Lets the phone controller store the entered phone data in the saved-state bundle before the
    // fragment is recreated.
    _controllerInputPhone.savePhoneData(outState);
  }

  //---------------------------------------------------------------------------------------
  @Override
  public void onClick(View view) {
    // Every click goes to the phone controller first, so it can react to its own views, before
    // this method checks its two buttons.
    _controllerInputPhone.onClick(view);
    if(view.getId() == _btnNext.getId()) {
      validateAndContinue();
    }else if(view.getId() == _txtAlreadyHaveSms.getId()) {
      // If the phone in state differs from the member in the current verification session, the
      // earlier SMS code can't be reused. Confirming the alert drops the previous-session flag,
      // hides the link, resets the session member and runs validation again. When the phone
      // matches, the existing code is used directly.
      if(!_state.getPhoneState().isEqualsWith(_hpLogin.getPhone().getService().getSession().getMember())) {
        showDialog(null,
          ContextHelper.getString(R.string.about_have_sms_code_and_have_wrong_data),
          ContextHelper.getString(R.string.ok), (dialog, which) -> {
            _state.getPhoneState().setHasPrevSession(false);
            _txtAlreadyHaveSms.setVisibility(View.INVISIBLE);
            _hpLogin.getPhone().getService().getSession().resetMember();
            validateAndContinue();
          }, null, null);
      }else {
        _hpLogin.getPhone().runAlreadyHaveSmsCode();
      }
    }
  }

  //---------------------------------------------------------------------------------------
  private void moveNext() {
    DataActivityVerifyPhone stateP = _state.getPhoneState();

    // A failure to store the priority phone is swallowed, so login or registration still starts.
    try {
      AppConfig.getInstance().setPriorityPhone(_state.getPhoneState().toJEntryPhone());
    }catch (Exception ignored) { }

    // Login goes straight to a phone login. Registration first checks that verification attempts
    // remain for the full number; if none do, it only shows an information alert and stops.
    if(_state.getSignMethod() == ESignMethod.Login) {
      _hpLogin.getPhone().runLoginPhone();
    }else {
      if(!_hpLogin.getPhone().getService().getSession().isExistsAttemptsToVerify(stateP.getPhoneNumberFull())) {
        showDialog(ContextHelper.getString(R.string.phone_number_verification), String.format(ContextHelper.getString(R.string.attempts_count_is_empty_for_right_phone), Integer.valueOf(15)), ContextHelper.getString(R.string.ok), null, null, null);
      }else {
        _hpLogin.getPhone().runRegisterPhone();
      }
    }
  }

  //---------------------------------------------------------------------------------------
  private void showMenuDialog(View dlgView) {
    // A null menu view is ignored, so no empty sheet is shown.
    if(dlgView == null){
      return;
    }
    // Cancels any previous sheet, so only one is shown at a time.
    closeMenuDialog();
    _sheetDialog = new BottomSheetDialog(dlgView.getContext());

    // Forces the sheet into the expanded state as it appears, so its content is fully shown.
    _sheetDialog.setOnShowListener(dialog -> {
      BottomSheetDialog d = (BottomSheetDialog) dialog;
      View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);

      if(bottomSheet != null) {
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
      }
    });

    _sheetDialog.setContentView(dlgView);
    _sheetDialog.show();
  }

  //---------------------------------------------------------------------------------------
  private void closeMenuDialog(){
    if(_sheetDialog != null){
      _sheetDialog.cancel();
    }
  }

  //---------------------------------------------------------------------------------------
  private void restoreState(){
    _controllerInputPhone.restorePhoneData();
    // The link for an already received SMS code is shown only when state records a previous
    // session. INVISIBLE keeps its layout space.
    _txtAlreadyHaveSms.setVisibility(_state.getPhoneState().isHasPrevSession() ? View.VISIBLE : View.INVISIBLE);
  }

  //---------------------------------------------------------------------------------------
  private void validateAndContinue(){
    // On invalid data nothing more happens here; isValidData has already shown its own alert.
    if (isValidData()){
      Object clientTag = _viewCountry.getTag();
      // The country view's tag carries the selected country model; any other tag value leaves the
      // model null.
      ModelCountryPhone modelCountryPhone = clientTag instanceof ModelCountryPhone ? (ModelCountryPhone) clientTag : null;
      String country = null;

      if(modelCountryPhone != null){
        _state.getPhoneState().setCountry(modelCountryPhone.getShortName());
        _state.getPhoneState().setCountryIso2(modelCountryPhone.getCodeISO2());
        // Parses the model's phone code string into the Integer stored in state.
        _state.getPhoneState().setPhoneCode(Integer.valueOf(modelCountryPhone.getPhoneCode()));
        country = modelCountryPhone.getName();
      }
      PhoneInfo phoneInfo = _controllerInputPhone.getResult();

      // The number must be stored before isValidPhoneLength runs, because that method reads it
      // back from state.
      _state.getPhoneState().setPhoneNumber(phoneInfo.Number);

      String header;
      if(!TextUtils.isEmpty(country)){
        // The header is the country name and the formatted number on two lines, or the number
        // alone when there is no name.
        header = String.format("%s\n%s", country, phoneInfo.getFormattedNumber());
      }else {
        header = phoneInfo.getFormattedNumber();
      }
      String msg;

      // Both messages ask for confirmation and the user may still continue. The second variant is
      // used when the number's length matches none of the country's allowed lengths.
      if(isValidPhoneLength()){
        msg = String.format(ContextHelper.getString(R.string.is_this_your_correct_number_mask), header);
      }else {
        msg = String.format(ContextHelper.getString(R.string.is_this_your_correct_number_mask_check_length), header);
      }
      // If the formatted message is empty, moveNext runs without asking for confirmation.
      if( !TextUtils.isEmpty(msg) ){
        showDialog(ContextHelper.getString(R.string.phone_number_verification),
          msg, ContextHelper.getString(R.string.ok), (dialog, which) -> {
            moveNext();
          }, ContextHelper.getString(R.string.app_cancel), null);
      }else {
        moveNext();
      }
    }
  }

  //---------------------------------------------------------------------------------------
  private boolean isValidData() {
    boolean ret = true;
    // Any open alert makes the data invalid, so repeated taps can't stack actions while an alert
    // is showing.
    if (_dialog != null) {
      ret = false;
    } else {
      PhoneInfo phone = _controllerInputPhone.getResult();

      // The checks run in order, and the first one that fails shows its alert and stops the rest.
      // The code from the input must be non-empty, a country must be selected, and the code must
      // equal that country's code.
      String phoneCode = ExtensionAttachPhone.toPhoneNumberString(phone.CountryCode);
      if (TextUtils.isEmpty(phoneCode)) {
        ret = false;
        showDialog(ContextHelper.getString(R.string.phone_number_verification), ContextHelper.getString(R.string.wrong_country_code), ContextHelper.getString(R.string.ok), null, null, null);
      } else if (!(_viewCountry.getTag() instanceof ModelCountryPhone)) {
        ret = false;
        showDialog(ContextHelper.getString(R.string.phone_number_verification), ContextHelper.getString(R.string.wrong_country_code), ContextHelper.getString(R.string.ok), null, null, null);
      } else if (!phoneCode.equals(((ModelCountryPhone) _viewCountry.getTag()).getPhoneCode())) {
        ret = false;
        showDialog(ContextHelper.getString(R.string.phone_number_verification), ContextHelper.getString(R.string.wrong_country_code), ContextHelper.getString(R.string.ok), null, null, null);
      } else if( TextUtils.isEmpty(phone.Number) || phone.CountryCode == 0) {
        ret = false;
        showDialog(ContextHelper.getString(R.string.phone_number_verification), ContextHelper.getString(R.string.you_entered_an_invalid_phone_number), ContextHelper.getString(R.string.ok), null, null, null);
      }
    }

    return ret;
  }

  //---------------------------------------------------------------------------------------
  private void showDialog(String header, String msg, String okText, DialogInterface.OnClickListener okClick, String cancelText, DialogInterface.OnClickListener cancelClick){
    Activity activityContext = ContextHelper.getApplication().getCurrentActivity();
    // The alert is shown only when none is open and a current activity exists. Otherwise the
    // request is dropped and its OK action never runs.
    if(_dialog == null && activityContext != null) {
      _dialog = Dialogs.showAlertDialog(activityContext, header, msg, okText, okClick, null, null, cancelText, cancelClick);
      // Clearing the field on dismiss allows the next alert and lets isValidData pass again.
      _dialog.setOnDismissListener(v -> { _dialog = null; });
    }
  }

  //---------------------------------------------------------------------------------------
  private boolean isValidPhoneLength(){
    Object value = _viewCountry.getTag();
    ModelCountryPhone countryPhone = value instanceof ModelCountryPhone ? (ModelCountryPhone) value : null;
    if(countryPhone == null){
      return false;
    }
    String number = _state.getPhoneState().getPhoneNumber();
    // Checks the number against the country's list of allowed lengths. With lengths {9, 10},
    // "123456789" has length 9 and passes. An empty list or a missing country gives false.
    int[] length = countryPhone.getPhoneLength();
    if(length.length > 0){
      for(int val:length){
        if(number.length() == val){
          return true;
        }
      }
    }
    return false;
  }

//---------------------------------------------------------------------------------------
  @Override
  public void showInputCodeDialog() {
    // Input-code requests from the referral controller are forwarded to the listener.
    _listener.showInputCodeDialog();
  }

  //---------------------------------------------------------------------------------------
  @Override
  public void resetCode() {
    _listener.resetCode();
  }

  //---------------------------------------------------------------------------------------
  @Override
  public String getSavedCode() {
    return _listener.getSavedCode();
  }

  //---------------------------------------------------------------------------------------
  @Override
  public void updateReferredCode(String code) {
    // Null checks cover callbacks that arrive before initViews has created the referral
    // controller.
    if(_controllerReferralCode != null) {
      _controllerReferralCode.setCode(code);
    }
  }

//---------------------------------------------------------------------------------------
  @Override
  public void startProgressCheckReferralCode() {
    if(_controllerReferralCode != null) {
      _controllerReferralCode.startProgress();
    }
  }

//---------------------------------------------------------------------------------------
  @Override
  public void stopProgressCheckReferralCode(boolean success) {
    if(_controllerReferralCode != null) {
      _controllerReferralCode.stopProgress(success);
    }
  }

//---------------------------------------------------------------------------------------
  public interface IListener extends IListenerBase{

    /**
     * Operations the host supplies for this tab; isRegistrationStarted decides whether the
     * referral input is shown.
     */
    void showInputCodeDialog();
    void resetCode();
    String getSavedCode();
    boolean isRegistrationStarted();
  }
}
