/*
 * Drives a phone-entry form made of an area-code label with a flag icon and a number field. It
 * picks the country from a bottom-sheet list and can fill the fields from saved Bundle data or the
 * user's account. Every edit or country change rebuilds a PhoneInfo, caches it for getResult and
 * passes it to the optional callback. The selected country is kept as the tag of the area-code
 * container, and only that tag lets the result be built. Bundle state uses the keys "Code"
 * (integer country calling code) and "Phone".
 */
package com.daltador.alive.login;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSimpleCategory2;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IProfilePhone;
import com.daltador.alive.help_classes.LogWriter;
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
import com.daltador.alive.wallet.activate.PhoneInfo;
import com.daltador.alive.wallet.activate.SimpleTextWatcher;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public class ViewControllerAreaPhone  implements View.OnClickListener{
    private BottomSheetDialog _sheetDialog;

    public interface IViewControllerAreaPhoneCallback {
        void onPhoneReady(PhoneInfo phoneInfo);

        void tryValidatePhone();
    }

    private IViewControllerAreaPhoneCallback _callback;
    private final View _rootView;
    private final IHPAccountEnvironment _environment;
    private RelativeLayout rlAreaCode;
    private TextView tvAreaCode;
    private ImageView ivArea;
    private EditText etInputPhone;
    private SimpleTextWatcher _phoneCodeWatcher;

    /**
     * Views must be looked up before listeners are attached. The empty Bundle then reads as code 0
     * and no phone, which triggers the account fallback in restorePhoneData.
     */
    public ViewControllerAreaPhone(View rootView, IHPAccountEnvironment environment) {
        _rootView = rootView;
        _environment = environment;
        loadControls(rootView);
        initControls();
        restorePhoneData(new Bundle());
    }

    /**
     * The callback is set only after the other constructor returns, so results produced while
     * restoring data reach getResult but not the callback.
     */
    public ViewControllerAreaPhone(View rootView, IHPAccountEnvironment environment, IViewControllerAreaPhoneCallback callback){
        this(rootView,environment);
        _callback = callback;
    }

    /**
     * Opens the country list in a bottom sheet; its cancel button just closes the sheet.
     */
    private void editCountry() {
        View rootView = _rootView;
        if (rootView == null) {
            return;
        }
        Context context = rootView.getContext();
        if (context == null) {
            return;
        }
        ViewControllerSimpleList dialog = new ViewControllerSimpleList(context,
                (ViewGroup) _rootView, getAdapterCountryPhone(), R.string.select_country,
                v -> {
                    if (v.getId() == R.id.btnCancel) {
                        cancelDialog();
                    }
                });

        View view = dialog.getView();
        showDialog(view);
    }

    private AdapterSimpleCategory2 _adapterCountryPhone;

    /**
     * Created once and reused. Picking a row selects that country, recomputes the result and
     * closes the sheet.
     */
    private AdapterSimpleCategory2 getAdapterCountryPhone() {
        if (_adapterCountryPhone == null) {
            _adapterCountryPhone = new AdapterSimpleCategory2(getLoader(), new ViewFactoryCatalog(o -> {
                updateCountryPhoneView((ModelCountryPhone) o);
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
        Bundle b = new Bundle();
        b.putInt("State", 3);
        return b;
    }

    private void loadControls(View view) {
        rlAreaCode = view.findViewById(R.id.rlAreaCode);
        tvAreaCode = view.findViewById(R.id.tvAreaCode);
        ivArea = view.findViewById(R.id.ivArea);
        etInputPhone = view.findViewById(R.id.etInputPhone);
    }

    private void initControls() {
        tvAreaCode.setOnClickListener(this);
        ivArea.setOnClickListener(this);
        etInputPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateCanContinueState();
            }
        });

        // Asks for validation on the IME Next action only when a callback exists and both fields
        // have text. Returning false leaves the action unconsumed.
        etInputPhone.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT && _callback != null&&
                    etInputPhone != null && tvAreaCode != null) {
                if(!StringHelper.isEmpty(etInputPhone.getText().toString()) && !StringHelper.isEmpty(tvAreaCode.getText().toString())) {
                    _callback.tryValidatePhone();
                }
            }
            return false;
        });

        // Each change to the area-code text looks the country up again. Setting that text in
        // updateCountryPhoneView also fires this watcher.
        _phoneCodeWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSelectedCountry(s);
                updateCanContinueState();
            }
        };

        tvAreaCode.addTextChangedListener(_phoneCodeWatcher);
        Bundle b = new Bundle();
        b.putInt("Code", 0);
        restorePhoneData2(b);
    }

    /**
     * With code 0 and no phone, falls back to the account. If there is no profile phone, the code
     * comes from the nationality's ISO2 region. If the phone state is 1, the stored number is used
     * minus as many leading characters as the code has digits: code 44 and "4412345" give "12345".
     * If the trim throws, the code is kept and the phone stays null. The fields change only for a
     * nonzero code.
     */
    public void restorePhoneData(Bundle data) {
        if (_environment == null)
            return;
        Integer code = 0;
        String phone = null;
        if (data != null) {
            code = data.getInt("Code");
            phone = data.getString("Phone");
        }
        if (code == 0 && TextUtils.isEmpty(phone)) {
            IProfilePhone profilePhone = _environment.getAccount().getPhone();
            if (profilePhone == null || profilePhone.isEmpty()) {
                JCountryEntry country = CatalogsService.getService(CountryService.class).getJson(_environment.getAccount().getNationality());
                if (country != null) {
                    code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(country.getData().getIso2Code());
                }
            } else {
                if (_environment.getAccount().getPhoneState() == 1) {
                    try {
                        code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(profilePhone.getCountryCode());
                        phone = profilePhone.getPhone().substring(String.valueOf(code).length());
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                }
            }
        }
        if (code != 0) {
            updateSelectedCountry(ExtensionAttachPhone.toPhoneNumberString(code));
            etInputPhone.setText(phone);
        }
    }

    /**
     * Same as restorePhoneData but without the account fallback; code 0 leaves the fields
     * untouched.
     */
    public void restorePhoneData2(Bundle data) {
        Integer code = 0;
        String phone = null;
        if (data != null) {
            code = data.getInt("Code");
            phone = data.getString("Phone");
        }
        if (code != 0) {
            updateSelectedCountry(ExtensionAttachPhone.toPhoneNumberString(code));
            etInputPhone.setText(phone);
        }
    }

    /**
     * Without a selected country this returns PhoneInfo.EMPTY. The area-code text such as "+44"
     * parses as 44 because Integer.parseInt accepts a leading plus. Any parse or cast failure is
     * logged and also gives EMPTY.
     */
    private PhoneInfo createResult() {
        PhoneInfo info;
        try {
            Object object = rlAreaCode.getTag();
            if (object == null) {
                return PhoneInfo.EMPTY;
            }
            info = new PhoneInfo(etInputPhone.getText().toString().trim(),
                    Integer.parseInt(tvAreaCode.getText().toString().trim()),
                    ((ModelCountry) object).getCodeISO2());
        } catch (Exception e) {
            LogWriter.e(e);
            return PhoneInfo.EMPTY;
        }
        return info;
    }

    /**
     * Only non-empty fields are written, so a restore of this Bundle reads code 0 or a null phone
     * for the missing parts.
     */
    public void savePhoneData(Bundle data) {
        if (!TextUtils.isEmpty(tvAreaCode.getText()))
            data.putInt("Code", Integer.parseInt(tvAreaCode.getText().toString()));
        if (!TextUtils.isEmpty(etInputPhone.getText()))
            data.putString("Phone", String.valueOf(etInputPhone.getText()));
    }

    public void savePhoneData(Functions.IAction1<Integer> code, Functions.IAction1<String> phone) {
        // Throws NumberFormatException when the area-code text is empty.
        code.run(Integer.parseInt(tvAreaCode.getText().toString()));
        phone.run(String.valueOf(etInputPhone.getText()));

    }

    void setPhoneNumber(String number) {
        if (etInputPhone != null && !StringHelper.isEmpty(number)) {
            etInputPhone.setText(number);
        }
    }

    /**
     * Blank input clears the selection. If the phone catalog is not loaded yet, it is fetched
     * asynchronously and the match is applied on success; a failure leaves the selection as it
     * was. Otherwise the lookup is synchronous. A null match clears the selection via
     * updateCountryPhoneView.
     */
    void updateSelectedCountry(CharSequence data) {
        if (!TextUtils.isEmpty(data.toString().toLowerCase().trim())) {
            if (getLoader().getModel() == null) {
                getLoader().getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(IModelCatalogs result) {
                        if (!result.isEmpty()) {
                            ModelCountryPhone phone = (ModelCountryPhone) Functions.find(result.getItems(), o -> ((ModelCountryPhone) o).getPhoneCode().contentEquals(data));
                            updateCountryPhoneView(phone);
                        }
                    }

                    @Override
                    public void onFailure(Throwable ex) {

                    }
                });
            } else {
                updateCountryPhoneView((ModelCountryPhone) Functions.find(getLoader().getModel().getItems(), o -> ((ModelCountryPhone) o).getPhoneCode().contentEquals(data)));
            }
        } else {
            rlAreaCode.setTag(null);
        }
    }

    /**
     * Shows the flag and "+code", and stores the country on rlAreaCode, which createResult needs
     * to build a non-empty result. It then moves the caret to the end of the number field.
     */
    private void updateCountryPhoneView(ModelCountryPhone o) {
        if (o != null) {
            ivArea.setVisibility(View.VISIBLE);
            o.bindImage(ivArea);
            tvAreaCode.setText(("+" + o.getPhoneCode()));
            tvAreaCode.setTag(o.getPhoneCode());
            updateCursorPosition();
            rlAreaCode.setTag(o);
            updateCanContinueState();
        } else {
            rlAreaCode.setTag(null);
        }
    }

    //состояние на возможность продолжения
    private void updateCanContinueState() {
        // The cached value is what getResult returns.
        PhoneInfo info = createResult();
        _phoneResult = info;
        if (_callback != null) {
            _callback.onPhoneReady(info);
        }
    }

    private PhoneInfo _phoneResult = PhoneInfo.EMPTY;

    public PhoneInfo getResult() {
        return _phoneResult;
    }

    private void closeMenuDialog() {
    }

    /**
     * A new sheet is created on each call.
     */
    private void showDialog(View view) {
        if (view == null) {
            return;
        }

        closeMenuDialog();
        _sheetDialog = new BottomSheetDialog(view.getContext());
        _sheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                // Forces the sheet fully expanded when shown so the whole list is reachable
                // without dragging it up.
                View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior behaviour = BottomSheetBehavior.from(bottomSheet);
                    behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        _sheetDialog.setContentView(view);
        _sheetDialog.show();
    }


    private void cancelDialog() {
        if (_sheetDialog != null) {
            _sheetDialog.cancel();
        }
    }

    /**
     * Focuses the number field with the caret after its last character, but only once an area code
     * is shown.
     */
    private void updateCursorPosition() {
        if(!TextUtils.isEmpty(tvAreaCode.getText())) {
            etInputPhone.requestFocus();
            etInputPhone.setSelection(etInputPhone.getText().toString().length());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both the area-code text and the flag open the country picker.
        if (id == R.id.tvAreaCode || id == R.id.ivArea) {
            editCountry();
        }
    }
}
