/*
 * Registration variant of the phone input that has no account environment, so the inherited
 * constructor restores nothing. Instead, restorePhoneData() fills the fields from the app config's
 * priority phone, setting the number first and then resolving the country from its dial code.
 */
package com.daltador.alive.wallet.activate;

import android.view.View;

import com.daltador.alive.common.data_access_layer.container.common.JEntryPhone;
import com.daltador.alive.help_classes.attach_phone.ExtensionAttachPhone;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.PhoneService;

public class ViewControllerInputPhoneRegistration extends ViewControllerInputPhone {

    public ViewControllerInputPhoneRegistration(final View rootView, final IViewControllerInputPhoneCallback callback) {
        super(rootView, null, callback);
    }

    @Override
    protected PhoneService getLoader() {
        return CatalogsService.getService(PhoneService.class);
    }

    public void restorePhoneData(){

        JEntryPhone lastPhone = AppConfig.getInstance().getPriorityPhone();

        // With no saved phone, the fields stay empty.
        if (lastPhone != null) {
            String phoneCode = ExtensionAttachPhone.toPhoneNumberString(lastPhone.getCode());

            // The number is set before the country so the final rebuilt result includes both; a
            // blank number is skipped by setPhoneNumber.
            setPhoneNumber(lastPhone.getPhone());
            updateSelectedCountry(phoneCode);
        }
    }
}
