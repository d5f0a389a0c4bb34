/*
 * Binds a dial-code field, a number field and a country picker into one phone entry, and reports
 * each change to a callback. Typing a code looks up the matching country in the phone catalog.
 * Picking a country writes its code back into the code field with the code watcher detached. After
 * every change the current input is rebuilt into a PhoneInfo, stored, and passed to onPhoneReady.
 * Dialogs are shown and closed only through the callback. The constructor must find the views,
 * attach listeners and then restore data in that order, because restoring writes into the fields.
 */
package com.daltador.alive.wallet.activate;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSimpleCategory2;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.ControllerCountry;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IProfilePhone;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.attach_phone.CountryPhoneView;
import com.daltador.alive.help_classes.attach_phone.ExtensionAttachPhone;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.help_classes.refactor.service.PhoneService;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelCountryPhone;
import com.daltador.alive.servers.web.entities.JCountryEntry;
import com.daltador.alive.ui.view.view_controller.ViewControllerSimpleList;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryCatalog;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public class ViewControllerInputPhone implements View.OnClickListener {

    private final View _rootView;
    private final IHPAccountEnvironment _environment;
    private final IViewControllerInputPhoneCallback _callback;
    /**
     * Kept in a field so initPhoneCode can detach and reattach this exact watcher when it sets the
     * code itself.
     */
    private SimpleTextWatcher _phoneCodeWatcher;
    private EditText _txtPhoneCode;
    private EditText _txtPhoneNumber;
    private CountryPhoneView _viewCountry;
    /**
     * Starts as EMPTY so getResult never returns null before the first edit.
     */
    private PhoneInfo _phoneResult = PhoneInfo.EMPTY;
    private AdapterSimpleCategory2 _adapterCountryPhone;

    public ViewControllerInputPhone(
            final View rootView,
            final IHPAccountEnvironment environment,
            final IViewControllerInputPhoneCallback callback) {
        _rootView = rootView;
        _environment = environment;
        _callback = callback;

        // Listeners are attached before restoring, so restored values already fire
        // updateCanContinueState, and the callback can be called during construction.
        loadControls(rootView);
        initControls();
        // An empty Bundle yields code 0 and a null number, which sends restorePhoneData to the
        // account and nationality fallback.
        restorePhoneData(new Bundle());
    }

    private void editCountry(){

        if (_rootView == null)
            return;

        final Context context = _rootView.getContext();

        if (context == null)
            return;

        final ViewControllerSimpleList dialog = new ViewControllerSimpleList(
                context, (ViewGroup) _rootView, getAdapterCountryPhone(), R.string.select_country, (eventArgs -> {
            // Only the cancel button closes the dialog here; choosing a country closes it through
            // the adapter's selection handler.
            if (eventArgs.getId() == R.id.btnCancel)
                cancelDialog();
        }));

        showDialog(dialog.getView(), getDialogConfig());
    }

    private AdapterSimpleCategory2 getAdapterCountryPhone() {

        // Created once and reused, so the catalog adapter is not rebuilt each time the picker
        // opens.
        if (_adapterCountryPhone == null) {
            // Selecting a country fills the code field and the country view, publishes a new
            // result, then closes the dialog.
            _adapterCountryPhone = new AdapterSimpleCategory2(getLoader(), new ViewFactoryCatalog((model) -> {
                updateCountryPhoneView((ModelCountryPhone) model);
                updateCanContinueState();
                cancelDialog();
            }));
        }

        return _adapterCountryPhone;
    }

    protected PhoneService getLoader() {
        return CatalogsService.getService(PhoneService.class);
    }

    private Bundle getDialogConfig() {

        final Bundle config = new Bundle();

        config.putInt("State", 3);

        return config;
    }

    private void loadControls(final View rootView) {

        _txtPhoneCode = rootView.findViewById(R.id.txtPhoneCode);
        _txtPhoneNumber = rootView.findViewById(R.id.txtPhoneNumber);
        _viewCountry = new CountryPhoneView(rootView.findViewById(R.id.pnlCountry), _txtPhoneCode);
    }

    private void initControls() {

        // Each edit of the number rebuilds and republishes the result.
        _txtPhoneNumber.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                updateCanContinueState();
            }
        });

        _txtPhoneNumber.setOnEditorActionListener((textView, i, keyEvent) -> {

            // Validation is requested only on the Next action and only when both the code and the
            // number are non-blank.
            if (i == EditorInfo.IME_ACTION_NEXT && _callback != null) {

                if (_txtPhoneNumber != null && _txtPhoneCode != null
                        && !StringHelper.isEmpty(_txtPhoneNumber.getText().toString())
                        && !StringHelper.isEmpty(_txtPhoneCode.getText().toString())) {
                    _callback.tryValidatePhone();
                }
            }

            // Returning false leaves the default keyboard handling of the action in place.
            return false;
        });

        _phoneCodeWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The country is resolved before the result is rebuilt, because createResult reads
                // the country from the view's tag.
                updateSelectedCountry(s);
                updateCanContinueState();
            }
        };
        _txtPhoneCode.addTextChangedListener(_phoneCodeWatcher);
        _viewCountry.setOnClickListener(this);
    }

    public void restorePhoneData(Bundle bundle) {

        // Without an environment, nothing is restored, which is what the registration subclass
        // relies on.
        if (_environment == null)
            return;

        Integer phoneCode = 0;
        String phone = null;

        if (bundle != null) {

            phoneCode = bundle.getInt("Code");
            phone = bundle.getString("Phone");
        }

        // The account is consulted only when the bundle supplied neither a code nor a number.
        if (phoneCode == 0 && TextUtils.isEmpty(phone)) {

            // region Если номер телефона еще не задан, пытаемся получить его из аккаунта.

            IProfilePhone profilePhone = _environment.getAccount().getPhone();

            if (profilePhone == null || profilePhone.isEmpty()) {

                // Для не распределенного аккаунта, проверяем возможный номер телефона на основании
                // национальности.

                JCountryEntry model = CatalogsService.getService(CountryService.class)
                        .getJson(_environment.getAccount().getNationality());

                if (model != null) {
                    // Only the dial code comes from the nationality, so the number stays null and
                    // just the code field is filled.
                    phoneCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(model.getData().getIso2Code());
                }

            } else {

                // Account data is restored only when the account reports phone state 1.
                if (_environment.getAccount().getPhoneState() == 1) {
                    try {
                        // region Восстанавливаем данные из аккаунта

                        phoneCode = PhoneNumberUtil.getInstance()
                                .getCountryCodeForRegion(profilePhone.getCountryCode());

                        // The stored phone includes the dial code, so its leading digits are cut
                        // by the code's length: code 44 and "44123456" give "123456".
                        phone = profilePhone.getPhone().substring(
                                String.valueOf(phoneCode).length());

                        // endregion
                    } catch (Exception e) {
                        // If the code resolved but the substring failed, the code is still applied
                        // below with a null number.
                        LogWriter.e(e);
                    }
                }
            }

            // endregion
        }

        // A code of 0 means nothing was found, and the fields are left untouched.
        if (phoneCode != 0) {
            updateSelectedCountry(ExtensionAttachPhone.toPhoneNumberString(phoneCode));
            _txtPhoneNumber.setText(phone);
        }
    }

    /**
     * Same as restorePhoneData but with no account or nationality fallback, so only values saved
     * in the bundle are applied.
     */
    public void restorePhoneData2(Bundle savedInstanceState) {

        Integer phoneCode = 0;
        String phone = null;

        if (savedInstanceState != null) {
            phoneCode = savedInstanceState.getInt("Code");
            phone = savedInstanceState.getString("Phone");
        }

        if (phoneCode != 0) {
            updateSelectedCountry(ExtensionAttachPhone.toPhoneNumberString(phoneCode));
            _txtPhoneNumber.setText(phone);
        }
    }

    private PhoneInfo createResult() {

        try {
            Object tag = _viewCountry.getTag();

            // The tag holds the chosen country model; without one there is no ISO code and the
            // result is EMPTY.
            if (tag == null)
                return PhoneInfo.EMPTY;

            // A blank or non-numeric code makes parseInt throw, and the catch below turns that
            // into EMPTY.
            return new PhoneInfo(
                    _txtPhoneNumber.getText().toString().trim(),
                    Integer.parseInt(_txtPhoneCode.getText().toString().trim()),
                    ((ModelCountry) tag).getCodeISO2());
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return PhoneInfo.EMPTY;
    }

    /**
     * Writes the same "Code" and "Phone" keys that the restore methods read; a blank field is left
     * out, so restoring sees 0 or null for it.
     */
    public void savePhoneData(Bundle bundleToSave) {

        if (!TextUtils.isEmpty(_txtPhoneCode.getText()))
            bundleToSave.putInt(
                    "Code",
                    Integer.parseInt(_txtPhoneCode.getText().toString()));

        if (!TextUtils.isEmpty(_txtPhoneNumber.getText()))
            bundleToSave.putString(
                    "Phone",
                    String.valueOf(_txtPhoneNumber.getText()));
    }

    public void savePhoneData(
            final Functions.IAction1<Integer> onCode,
            final Functions.IAction1<String> onNumber) {

        // Like the Bundle overload, a blank code field is skipped so parseInt is not reached.
        if (!TextUtils.isEmpty(_txtPhoneCode.getText()))
            onCode.run(Integer.parseInt(_txtPhoneCode.getText().toString()));
        // The number is always delivered, even when the field is empty.
        onNumber.run(String.valueOf(_txtPhoneNumber.getText()));
    }

    void setPhoneNumber(final String phoneNumber) {
        // A blank value is ignored, so existing text is kept.
        if (_txtPhoneNumber != null && !StringHelper.isEmpty(phoneNumber))
            _txtPhoneNumber.setText(phoneNumber);
    }

    void updateSelectedCountry(final CharSequence phoneCode) {

        // Whitespace-only text counts as blank and clears the selected country.
        if (!TextUtils.isEmpty(phoneCode.toString().toLowerCase().trim())) {

            if (getLoader().getModel() == null) {
                // While the catalog is not loaded, a reserve copy is fetched and matched
                // asynchronously; on failure the country view is left unchanged.
                getLoader().getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(IModelCatalogs model) {

                        if (!model.isEmpty()) {
                            // Matching compares the catalog's phone code with the typed text
                            // exactly, so "44" matches but " 44" does not.
                            ModelCountryPhone phone = (ModelCountryPhone) Functions.find(
                                    model.getItems(),
                                    (item) -> (((ModelCountryPhone) item)
                                            .getPhoneCode().contentEquals(phoneCode)));

                            updateCountryPhoneView(phone);
                        }
                    }

                    @Override
                    public void onFailure(Throwable caught) {

                    }
                });
            } else {

                ModelCountryPhone phone = (ModelCountryPhone) Functions.find(
                        getLoader().getModel().getItems(),
                        (item) -> (((ModelCountryPhone) item)
                                .getPhoneCode().contentEquals(phoneCode)));

                updateCountryPhoneView(phone);
            }
        } else {
            // The tag is cleared so createResult returns EMPTY until a country is chosen.
            _viewCountry.setTag(null);
            _viewCountry.setCustomViewValue(null);
        }
    }

    private void updateCountryPhoneView(ModelCountryPhone model) {

        // A null model, such as no catalog match, clears both the view and the tag.
        if (model != null) {
            View view = ControllerCountry.newInstance(_rootView.getContext(), R.layout.control_icontext, model).getView();

            // Writing the code with the watcher detached stops updateSelectedCountry from running
            // again for text this method set itself.
            initPhoneCode(model.getPhoneCode());
            updateCursorPosition();

            _viewCountry.setCustomViewValue(view);
            // The tag is set before updateCanContinueState so the rebuilt result includes this
            // country's ISO code.
            _viewCountry.setTag(model);

            updateCanContinueState();
        } else {
            _viewCountry.setCustomViewValue(null);
            _viewCountry.setTag(null);
        }
    }

    private void initPhoneCode(final String phoneCode){
        _txtPhoneCode.removeTextChangedListener(_phoneCodeWatcher);
        _txtPhoneCode.setText(phoneCode);
        _txtPhoneCode.addTextChangedListener(_phoneCodeWatcher);
    }

    private void updateCanContinueState(){

        // Every input change funnels through here, so the stored result and the callback always
        // get the same value.
        _phoneResult = createResult();

        if (_callback != null)
            _callback.onPhoneReady(_phoneResult);
    }

    public PhoneInfo getResult() {
        return _phoneResult;
    }

    private void showDialog(final View dialogView, final Bundle config) {
        if (_callback != null)
            _callback.showDialog(dialogView, config);
    }

    private void cancelDialog() {
        if (_callback != null)
            _callback.cancelDialog();
    }

    private void updateCursorPosition() {

        // Focus goes to the code field while it is empty, otherwise to the number field, with the
        // caret at the end of the text.
        if (TextUtils.isEmpty(_txtPhoneCode.getText())) {
            _txtPhoneCode.requestFocus();
            _txtPhoneCode.setSelection(_txtPhoneCode.getText().toString().length());
        } else {
            _txtPhoneNumber.requestFocus();
            _txtPhoneNumber.setSelection(_txtPhoneNumber.getText().toString().length());
        }
    }

    @Override
    public void onClick(View v) {

        // Only clicks on the country view open the picker.
        if (v.getId() == _viewCountry.getId())
            editCountry();
    }

    /**
     * The host supplies dialog display, result delivery and validation; every call from this
     * controller first checks that the callback is non-null.
     */
    public interface IViewControllerInputPhoneCallback {

        void showDialog(View dialogView, Bundle config);

        void cancelDialog();

        void onPhoneReady(PhoneInfo phoneInfo);

        void tryValidatePhone();
    }
}
