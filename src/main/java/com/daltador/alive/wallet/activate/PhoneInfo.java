/*
 * Immutable phone value built from a country dial code and a local number; FullNumber joins the
 * two as text, so code 44 and number "123456" give "44123456" and the formatted form "+44123456".
 */
package com.daltador.alive.wallet.activate;

import android.text.TextUtils;

import java.util.Locale;

public class PhoneInfo {

    /**
     * EMPTY has no ISO code, so isValid returns false for it, and its FullNumber reads "-1null"
     * because the null number is joined as text.
     */
    public static final PhoneInfo EMPTY = new PhoneInfo(null, -1, null);

    public final String Number;
    public final int CountryCode;
    public final String FullNumber;
    public final String CountryISO2;

    public PhoneInfo(final String number, final int countryCode, final String countryISO2) {
        FullNumber = countryCode + number;
        Number = number;
        CountryCode = countryCode;
        CountryISO2 = countryISO2;
    }

    public String getFormattedNumber() {
        return String.format(Locale.US, "+%s", FullNumber);
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(FullNumber)
                && !TextUtils.isEmpty(CountryISO2) && CountryISO2.length() <= 2
                && !TextUtils.isEmpty(Number) && FullNumber.startsWith(String.valueOf(CountryCode));
    }
}
