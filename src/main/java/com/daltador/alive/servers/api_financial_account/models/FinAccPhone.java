/*
 * Holds one phone entry as JSON: the number, a numeric country code, a two-letter ISO code, a
 * marker and a desired error code, each under its own key.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.common.serialization.JsonEntry;

public class FinAccPhone extends JsonEntry {

    public void setPhoneNumber(String number) {
        put("phone", number);
    }

    /**
     * Reads back the value stored by setPhoneNumber; FinAccData.setPhone copies it into phone_num.
     */
    public String getPhoneNumber() {
        return optString("phone");
    }

    public void setCountryCode(int code){
        put("countryCode", code);
    }

    public void setCountryISO2(String code) {
        put("code2", code);
    }

    public void setMarker(String marker){
        put("marker", marker);
    }

    public void setDesiredError(int error) {
        put("desiredError", error);
    }

}
