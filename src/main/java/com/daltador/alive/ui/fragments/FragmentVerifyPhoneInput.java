/*
 * Runs the phone-entry step of phone verification: the user picks a country and types a number,
 * confirms it in a dialog, and the result goes to a host listener. onViewCreated binds the views
 * and builds a ViewControllerInputPhone, which enables Continue through onPhoneReady and can start
 * validation through tryValidatePhone. saveData copies the selected country (kept as the tag of
 * CountryPhoneView) and the typed digits into the DataActivityVerifyPhone given by setData.
 * validateAndContinue then checks that data, shows a confirmation and calls onContinue. At most
 * one alert is open at a time, tracked in _dialog. In developer mode a popup sends a chosen error
 * id through sendDesiredError.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ExtendedLinkMovementMethod;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.activity_data.DataActivityVerifyPhone;
import com.daltador.alive.help_classes.attach_phone.CountryPhoneView;
import com.daltador.alive.help_classes.attach_phone.ExtensionAttachPhone;
import com.daltador.alive.help_classes.catalogs.loaders.CatalogLoader;
import com.daltador.alive.help_classes.catalogs.loaders.ICatalogLoader;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.models.ModelCountryPhone;
import com.daltador.alive.spans.LinkSpan;
import com.daltador.alive.utils.FactoryPrepareLink;
import com.daltador.alive.wallet.activate.PhoneInfo;
import com.daltador.alive.wallet.activate.ViewControllerInputPhone;

import java.util.Locale;

public class FragmentVerifyPhoneInput extends HPFragment implements View.OnClickListener, ViewControllerInputPhone.IViewControllerInputPhoneCallback {
    private View _btnCancel;
    private EditText _txtPhoneCode;
    private EditText _txtPhoneNumber;
    private View _btnDevOption;
    private TextView _txtAbout;
    private View _btnContinue;
    private CountryPhoneView _viewCountry;
    private View _txtAlreadyHaveSms;

    /**
     * Shared verification data supplied by the host; saveData and validateAndContinue write into
     * it and the listener callbacks receive it. While it is null, Continue and the developer popup
     * do nothing.
     */
    private DataActivityVerifyPhone _data;
    /**
     * Non-null while an alert is on screen. showDialog will not open a second one and isValidData
     * returns false, and the dismiss listener set in showDialog clears it.
     */
    private DialogContainer _dialog;
    private IListener _listener;
    private ICatalogLoader _loader;
    /**
     * Set while the developer popup is open and cleared again in onPopupMenuClosed.
     */
    private ContextMenuPopup _contextPopupMenu;
    private ViewControllerInputPhone _controllerInputPhone;

    private void loadControls(View rootView) {
        _txtAbout = (TextView) rootView.findViewById(R.id.txtAbout);
        _btnCancel = rootView.findViewById(R.id.btnCancel);
        _txtPhoneCode = (EditText) rootView.findViewById(R.id.txtPhoneCode);
        _txtPhoneNumber = (EditText) rootView.findViewById(R.id.txtPhoneNumber);
        _btnDevOption = rootView.findViewById(R.id.btnDevOption);
        _btnContinue = rootView.findViewById(R.id.btnContinue);
        // The country panel and the code field are wrapped together, and the chosen country is
        // later read back from this view's tag.
        _viewCountry = new CountryPhoneView(rootView.findViewById(R.id.pnlCountry), _txtPhoneCode);
        _txtAlreadyHaveSms = rootView.findViewById(R.id.txtAlreadyHaveSms);
    }

    private void initControls(View rootView) {
        _btnCancel.setOnClickListener(this);
        _btnContinue.setOnClickListener(this);
        _txtAlreadyHaveSms.setOnClickListener(this);

        // Continue stays disabled until the input controller reports a valid phone through
        // onPhoneReady.
        _btnContinue.setEnabled(false);

        _controllerInputPhone = new ViewControllerInputPhone(rootView.findViewById(R.id.controlInputPhone), getEnvironment(), this);

        initTextAbout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verifyphoneinput, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _loader = CatalogLoader.create().createPhone(getEnvironment());
        loadControls(view);
        initControls(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        saveData();
    }

    /**
     * The _btnCancel check ensures views are bound before they are read. With a catalog country
     * selected, the code comes from that country and a missing ISO2 code is looked up from the
     * numeric code; otherwise the code typed in the code field is parsed.
     */
    private void saveData() {
        if (_data != null && _btnCancel != null) {
            Object country = _viewCountry.getTag();
            if (country instanceof ModelCountryPhone) {
                ModelCountryPhone modelCountry = (ModelCountryPhone) country;
                Integer countryCode = ExtensionAttachPhone.toPhoneNumberInteger(modelCountry.getPhoneCode());
                String codeIso2 = modelCountry.getCodeISO2();
                if (TextUtils.isEmpty(codeIso2))
                    codeIso2 = ExtensionAttachPhone.getIso2CodeByCountryCode(countryCode);

                _data.setCountry(modelCountry.getShortName());
                _data.setCountryIso2(codeIso2);

                _data.setPhoneCode(countryCode);
            } else {
                _data.setPhoneCode(ExtensionAttachPhone.toPhoneNumberInteger(_txtPhoneCode.getText().toString().trim()));
            }

            _data.setPhoneNumber(_txtPhoneNumber.getText().toString().trim());
        }
    }

    /**
     * Returns false without any message when data is missing, an alert is already open or no
     * activity is current. Otherwise it shows the wrong-country-code alert if the saved code is
     * empty, if no catalog country is selected, or if the code differs from the country's code
     * (for example saved 44 against country code "49"). It shows the invalid-number alert if the
     * number is empty, and returns true only when every check passes.
     */
    private boolean isValidData() {
        Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();
        if (_data == null || _dialog != null || currentActivity == null)
            return false;

        String countryCodeDigit = ExtensionAttachPhone.toPhoneNumberString(_data.getPhoneCode());
        if (TextUtils.isEmpty(countryCodeDigit))
            showDialog(ContextHelper.getString(R.string.phone_number_verification), ContextHelper.getString(R.string.wrong_country_code), ContextHelper.getString(R.string.ok), null, null, null);

        else {
            Object country = _viewCountry.getTag();
            if (country instanceof ModelCountryPhone) {
                String countryCode = ((ModelCountryPhone) country).getPhoneCode();
                if (!countryCodeDigit.equals(countryCode))
                    showDialog(ContextHelper.getString(R.string.phone_number_verification), ContextHelper.getString(R.string.wrong_country_code), ContextHelper.getString(R.string.ok), null, null, null);
                else {
                    if (TextUtils.isEmpty(_data.getPhoneNumber()))
                        showDialog(ContextHelper.getString(R.string.phone_number_verification), ContextHelper.getString(R.string.you_entered_an_invalid_phone_number), ContextHelper.getString(R.string.ok), null, null, null);
                    else
                        return true;
                }
            } else
                showDialog(ContextHelper.getString(R.string.phone_number_verification), ContextHelper.getString(R.string.wrong_country_code), ContextHelper.getString(R.string.ok), null, null, null);
        }
        return false;
    }

    /**
     * True only when the number's length equals one of the lengths the selected country lists. For
     * example, lengths {9, 10} with a 10-digit number give true; no country or an empty array
     * gives false.
     */
    private boolean isValidPhoneLength() {
        Object objectTag = _viewCountry.getTag();
        ModelCountryPhone country = objectTag instanceof ModelCountryPhone ? (ModelCountryPhone) objectTag : null;
        if (country == null) return false;

        String phoneNumber = _data.getPhoneNumber();
        int[] phoneLength = country.getPhoneLength();

        if (phoneLength.length > 0) {
            for (int i = 0; i < phoneLength.length; i++) {
                if (phoneNumber.length() == phoneLength[i])
                    return true;
            }
        }
        return false;
    }

    /**
     * Makes the first occurrence of the terms-of-service string inside the sentence clickable. For
     * example, with the link found at index 34 and 5 characters long, startLink becomes 39 and the
     * span covers 34 to 39. If the link text is absent the sentence is shown plain.
     */
    private void initTextAbout() {
        String text = ContextHelper.getString(R.string.by_clicking_continue_i_accept_the_terms_of_service);
        String link = ContextHelper.getString(R.string.terms_of_service);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text + " ");

        int startLink = text.indexOf(link);
        if (startLink != -1) {
            startLink += link.length();

            LinkSpan linkSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange15));
            // The link target is prepared for the current app language and stored on the span, and
            // the click handler reads it back from the span's tag.
            linkSpan.Tag = FactoryPrepareLink.prepare(HPLanguageHelper.getCurrentAppLanguage(getEnvironment()), "http://app-terms.example/terms.php");
            linkSpan.setOnClickListener((span, view) -> {
                String url = ((String) span.Tag);
                My.Device.openInternalBrowser(url);
            });

            ssb.setSpan(linkSpan, startLink - link.length(), startLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without a link movement method the TextView would not pass taps to the span.
        _txtAbout.setMovementMethod(ExtendedLinkMovementMethod.getInstance());
        _txtAbout.setText(ssb);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);

        // The developer button is re-checked on every resume, so it appears or disappears as
        // developer mode changes.
        if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
            _btnDevOption.setOnClickListener(this);
            _btnDevOption.setVisibility(View.VISIBLE);
        } else {
            _btnDevOption.setOnClickListener(null);
            _btnDevOption.setVisibility(View.GONE);
        }
    }

    public void setListener(IListener value) {
        _listener = value;
    }

    public void setData(DataActivityVerifyPhone value) {
        _data = value;
    }

    @Override
    public void onClick(View v) {
        // The input controller sees every click first; after that the click is routed by view id.
        _controllerInputPhone.onClick(v);
        if (v.getId() == _btnCancel.getId()) {
            if (_listener != null)
                _listener.onCancel();

        } else if (v.getId() == _btnDevOption.getId()) {
            showDevOptions();

        } else if (v.getId() == _btnContinue.getId()) {
            if (_data == null || _btnCancel == null)
                return;

            saveData();
            validateAndContinue();
        } else if (v.getId() == _txtAlreadyHaveSms.getId()) {
            // Input is saved first so the comparison below uses what is currently on screen.
            saveData();

            //IF USER INPUT DATA IS DIFFERENT THAN DATA IN SERVER
            if (!_data.isEqualsWith(getEnvironment().attachProfileManager().attachPhone().getSession().getMember())) {
                showDialog(null, ContextHelper.getString(R.string.about_have_sms_code_and_have_wrong_data), ContextHelper.getString(R.string.ok), (dialog, which) -> {
                    _data.setHasPrevSession(false);
                    _txtAlreadyHaveSms.setVisibility(View.GONE);

                    //RESET SESSION MEMBER
                    getEnvironment().attachProfileManager().attachPhone().getSession().resetMember();

                    validateAndContinue();
                }, null, null);

            } else if (_listener != null) {
                _listener.onAlreadyHaveSms(_data);
            }
        }
    }

    private void validateAndContinue() {
        if (isValidData()) {

            //Show Confirmation Dialog
            String country = null;
            Object objectTag = _viewCountry.getTag();
            if (objectTag instanceof ModelCountryPhone) {
                ModelCountryPhone countryCatalog = (ModelCountryPhone) objectTag;
                // A catalog country overrides the saved country and code. isValidData has already
                // required that the code string equals the saved digits, so Integer.valueOf parses
                // a number here.
                _data.setCountry(countryCatalog.getShortName());
                _data.setPhoneCode(Integer.valueOf(countryCatalog.getPhoneCode()));
                country = countryCatalog.getName();
            }

            String value;
            if (!TextUtils.isEmpty(country)) {
                // Country name on one line, then "+code number", for example "Germany\n+49
                // 15112345678".
                value = String.format("%s\n%s", country, getFormattedPhoneNumber());
            } else {
                value = getFormattedPhoneNumber();
            }

            //Save Valid Input As Phone Number
            PhoneInfo phone = _controllerInputPhone.getResult();
            _data.setPhoneNumber(phone.Number);

            String message;
            // A length mismatch only changes the wording to ask the user to check the length;
            // confirming still continues.
            if (isValidPhoneLength()) {
                message = String.format(ContextHelper.getString(R.string.is_this_your_correct_number_mask), value);
            } else {
                message = String.format(ContextHelper.getString(R.string.is_this_your_correct_number_mask_check_length), value);
            }

            showDialog(ContextHelper.getString(R.string.phone_number_verification), message, ContextHelper.getString(R.string.ok), (dialog, which) -> {
                if (_listener != null)
                    _listener.onContinue(_data);

            }, ContextHelper.getString(R.string.app_cancel), null);
        }
    }

    /**
     * Returns an empty string when data or its full number is missing. Otherwise code 44 and
     * number "7700900123" give "+44 7700900123". Locale.US keeps the digits in ASCII.
     */
    private String getFormattedPhoneNumber() {

        if (_data != null && !TextUtils.isEmpty(_data.getPhoneNumberFull())) {
            return String.format(Locale.US, "+%d %s", _data.getPhoneCode(), _data.getPhoneNumber());
        }
        return "";
    }

    /**
     * Does nothing when an alert is already open or no activity is current. Clearing _dialog on
     * dismiss lets the next alert open.
     */
    private void showDialog(String header, String message, String buttonOK, DialogInterface.OnClickListener listenerOK, String buttonCancel, DialogInterface.OnClickListener listenerCancel) {
        Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();
        if (_dialog == null && currentActivity != null) {
            _dialog = Dialogs.showAlertDialog(currentActivity, header, message, buttonOK, listenerOK, null, null, buttonCancel, listenerCancel);
            _dialog.setOnDismissListener(dialog -> _dialog = null);
        }
    }

    private void showDevOptions() {
        // Returns early only when an alert and a popup are both open.
        if (_dialog != null && _contextPopupMenu != null)
            return;

        Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();
        if (currentActivity != null) {
            ContextMenuPopup.IContextMenuListener listener = new ContextMenuPopup.IContextMenuListener() {
                @Override
                public void onContextMenuItemSelected(int id) {
                    if (_data == null || _btnCancel == null)
                        return;

                    // Input is saved so the listener receives the current entry along with the
                    // selected item id.
                    saveData();

                    if (_listener != null) _listener.sendDesiredError(_data, id);
                }

                @Override
                public void onPopupMenuClosed() {
                    _contextPopupMenu = null;
                }
            };

            _contextPopupMenu = new ContextMenuPopup(listener)
                    .setMenuLayout(com.daltador.alive.common.R.layout.layout_context_menu)
                    .setItemLayout(com.daltador.alive.common.R.layout.layout_context_menu_item);

            // Each item id is passed unchanged to sendDesiredError when chosen.
            _contextPopupMenu.addMenuItem(0, null, "Success");
            _contextPopupMenu.addMenuItem(1, null, "Choose Verification Auto");
            _contextPopupMenu.addMenuItem(2, null, "Choose Verification SMS");
            _contextPopupMenu.addMenuItem(3, null, "Verify SMS");
            _contextPopupMenu.addMenuItem(4, null, "Verify SMS With Out Resend");
            _contextPopupMenu.addMenuItem(10, null, "Temp Error");
            _contextPopupMenu.addMenuItem(11, null, "Permanent Error");
            _contextPopupMenu.addMenuItem(12, null, "Service Unavailable");
            _contextPopupMenu.addMenuItem(13, null, "Max Attempt Reached");
            _contextPopupMenu.addMenuItem(14, null, "Time Out");
            _contextPopupMenu.addMenuItem(20, null, "Custom Error");
            _contextPopupMenu.addMenuItem(30, null, "Invalid Phone");
            _contextPopupMenu.addMenuItem(31, null, "Invalid Country Code");
            _contextPopupMenu.addMenuItem(32, null, "Invalid Verify Code");
            _contextPopupMenu.addMenuItem(33, null, "Phone Already Used");
            _contextPopupMenu.addMenuItem(34, null, "Phone Cooldown");
            _contextPopupMenu.addMenuItem(35, null, "Phone Not Trusted");
            _contextPopupMenu.addMenuItem(36, null, "Invalid verify token");
            // A failure to show the popup is logged and not rethrown.
            try {
                _contextPopupMenu.show(currentActivity, _btnDevOption, 0, 0);

            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
    }

    @Override
    public void onPhoneReady(PhoneInfo phoneResult) {
        // Continue follows the controller's validity verdict on every update.
        _btnContinue.setEnabled(phoneResult.isValid());
    }

    @Override
    public void tryValidatePhone() {
        // Validation started by the controller goes through the same save-then-validate sequence
        // as the Continue button.
        saveData();
        validateAndContinue();
    }

    @Override
    public void showDialog(View header, Bundle data) {
        showMenuDialog(header, data);
    }

    @Override
    public void cancelDialog() {
        cancelMenuDialog();
    }

    /**
     * Callbacks to the host for cancel, confirmed continue, the already-have-SMS shortcut and
     * developer error selection.
     */
    public interface IListener {
        void onCancel();

        void onContinue(DataActivityVerifyPhone data);

        boolean onAlreadyHaveSms(DataActivityVerifyPhone data);

        void sendDesiredError(DataActivityVerifyPhone data, int id);
    }

}
