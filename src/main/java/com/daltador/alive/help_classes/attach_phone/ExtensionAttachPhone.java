/*
 * Holds the attach-phone constants, namely reply codes and request step values, plus static
 * helpers that convert and format phone numbers. formatPhoneNumber first tries libphonenumber by
 * ISO region, then by dialing code. It keeps that result only if its digits match the input, and
 * otherwise falls back to fixed patterns chosen by length. The enums name session fault types,
 * levels and level types.
 */
package com.daltador.alive.help_classes.attach_phone;

import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExtensionAttachPhone {
    /**
     * Attach-phone reply codes; HPAttachPhone builds a CODE_CHOOSE_VERIFICATION_SMS reply locally
     * when its request after automatic verification throws.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_CHOOSE_VERIFICATION_AUTO = 1;
    public static final int CODE_CHOOSE_VERIFICATION_SMS = 2;
    public static final int CODE_VERIFY_SMS = 3;
    public static final int CODE_VERIFY_SMS_WITHOUT_RESEND = 4;
    public static final int CODE_CUSTOM_ERROR = 20;
    public static final int CODE_INVALID_COUNTRY_CODE = 31;
    public static final int CODE_INVALID_PHONE = 30;
    public static final int CODE_INVALID_VERIFY_CODE = 32;
    public static final int CODE_PHONE_ALREADY_USED = 33;
    public static final int CODE_PHONE_COOLDOWN = 34;
    public static final int CODE_PHONE_NOT_TRUSTED = 35;
    public static final int CODE_INVALID_VERIFY_TOKEN = 36;
    public static final int CODE_PHONE_NOT_FOUND = 16;
    public static final int CODE_BAD_REQUEST = 15;
    public static final int CODE_TIME_OUT = 14;
    public static final int CODE_MAX_ATTEMPTS_REACHED = 13;
    public static final int CODE_SERVICE_UNAVAILABLE = 12;
    public static final int CODE_PERMANENT_ERROR = 11;
    public static final int CODE_TEMP_ERROR = 10;

    /**
     * Step values that HPAttachPhone forwards as the request's step; a null step leaves that field
     * unset.
     */
    public static final int STEP_NONE = 0;
    public static final int STEP_SEND_SMS = 1;
    public static final int STEP_SEND_SMS_AGAIN = 2;

    /**
     * Keeps only digit characters and parses them, so "+1 (555) 123" becomes 1555123. Returns null
     * for empty input, for input with no digits, or for digits above Integer.MAX_VALUE:
     * "5551234567" overflows, and the NumberFormatException is logged and swallowed.
     */
    public static Integer toPhoneNumberInteger(String phoneNumberString){
        if(TextUtils.isEmpty(phoneNumberString))
            return null;
        try {
            StringBuilder sb = new StringBuilder();
            for(int i = 0; i < phoneNumberString.length(); i++) {
                char digit = phoneNumberString.charAt(i);
                if(Character.isDigit(digit))
                    sb.append(digit);
            }
            if(sb.length() > 0)
                return Integer.valueOf(sb.toString());

            return null;
        }
        catch (Exception ex) {
            LogWriter.e(ex);
            return null;
        }
    }

    /**
     * Turns the integer back into text, with null mapping to an empty string; leading zeros lost
     * in the integer form are not restored.
     */
    public static String toPhoneNumberString(Integer phoneNumberInteger) {
        if(phoneNumberInteger == null)
            return "";
        try {
            return String.valueOf(phoneNumberInteger);
        }
        catch (Exception ex) {
            LogWriter.e(ex);
            return "";
        }
    }

    /**
     * Maps a dialing code to libphonenumber's region code, for example 1 to "US"; a thrown
     * exception is logged and yields null.
     */
    public static String getIso2CodeByCountryCode (int countryCode) {
        try {
            return PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(countryCode);
        }
        catch (Exception ex) {
            LogWriter.e(ex);
            return null;
        }
    }

    /**
     * code2 is an ISO region that is tried first; countryCode, a dialing code, is turned into a
     * region only when that attempt yields nothing. Empty or null input returns an empty string.
     */
    public static String formatPhoneNumber(Integer countryCode, String phoneNumberFull, String code2) {
        if(TextUtils.isEmpty(phoneNumberFull))
            return "";

        String formattedNumber = null;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        boolean isByCode2 = !TextUtils.isEmpty(code2);
        if(isByCode2) {
            try {
                PhoneNumber number = phoneUtil.parse(phoneNumberFull, code2);
                formattedNumber = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }

        if(formattedNumber == null && countryCode != null) {
            String iso2Number = phoneUtil.getRegionCodeForCountryCode(countryCode);
            if(!TextUtils.isEmpty(iso2Number)) {
                try {
                    PhoneNumber numberProto = phoneUtil.parse(phoneNumberFull, iso2Number);
                    formattedNumber = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            }
        }

        // Discard the formatted result unless its digits match the source digits exactly
        if(!TextUtils.isEmpty(formattedNumber)) {
            Pattern PATTERN = Pattern.compile("[0-9]");
            Matcher matcherSrc = PATTERN.matcher(phoneNumberFull);
            Matcher matcherDes = PATTERN.matcher(formattedNumber);
            boolean searchSrc;
            boolean searchDest;
            boolean isAllCorrect = true;
            // Walks the digits of both strings in step. For "15551234567" formatted as "+1
            // 555-123-4567", all eleven pairs match and then both finds fail together, so the
            // result is kept. For input "5551234567" the library adds a leading 1, the first pair
            // is 5 against 1, and the result is dropped.
            while (true) {
                searchSrc = matcherSrc.find();
                searchDest = matcherDes.find();

                if (!(searchSrc & searchDest)) break;

                if (!matcherSrc.group().equals(matcherDes.group())) {
                    isAllCorrect = false;
                    break;
                }
            }
            // Unequal find results mean one side has extra digits, which also discards the result.
            if(!isAllCorrect || searchSrc != searchDest)
                formattedNumber = null;
        }

        if(formattedNumber != null)
            return formattedNumber;

        // Fallback patterns chosen by raw length, with no digit check, so "5551234567" becomes
        // "+(555) 123-4567"; other lengths fall through to a plain "+" prefix.
        try {
            switch (phoneNumberFull.length()) {
                case 10: // +(XXX) XXX-XXXX
                    formattedNumber = String.format("+(%s) %s-%s", phoneNumberFull.substring(0, 3), phoneNumberFull.substring(3, 6), phoneNumberFull.substring(6, 10));
                    break;
                case 11: // +X (XXX) XXX-XXXX
                    formattedNumber = String.format("+%s (%s) %s-%s", phoneNumberFull.substring(0, 1), phoneNumberFull.substring(1, 4), phoneNumberFull.substring(4, 7), phoneNumberFull.substring(7, 11));
                    break;
                case 12: // +XX (XXX) XXX-XXXX
                    formattedNumber = String.format("+%s (%s) %s-%s", phoneNumberFull.substring(0, 2), phoneNumberFull.substring(2, 5), phoneNumberFull.substring(5, 8), phoneNumberFull.substring(8, 12));
                    break;
                case 7: // +XXX-XXXX
                    formattedNumber = String.format("+%s-%s", phoneNumberFull.substring(0, 3), phoneNumberFull.substring(3, 7));
                    break;
            }
        }
        catch (Exception ex) {
            LogWriter.e(ex);
        }

        if(formattedNumber == null)
            formattedNumber = String.format("+%s", phoneNumberFull);
        return formattedNumber;
    }

    /**
     * Fault kinds recorded on the session: HPAttachPhone uses ResponseError for a missing or
     * unsuccessful response and EmptyAnswer for a reply equal to AttachPhoneInstructions.EMPTY.
     */
    enum ESessionInfoFaultType {
        Default,
        ResponseError,
        EmptyAnswer
    }

    public enum ESessionLevel {
        Input,
        Auto,
        SmsCode,
        Result
    }

    public enum ESessionLevelType {
        Default,
        Unexpected
    }
}
