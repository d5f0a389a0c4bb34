/*
 * Holds the state of the phone-verification screen: the chosen country, phone code and local
 * number, and either an SMS code or an auto-verify token, plus wait start times and flags. toJSON
 * and fromJSON turn that state into a string and back. The setters keep two rules: changing the
 * code or number drops the cached full number, and storing a non-empty SMS code or token clears
 * the other one. setCurrentLocation fills a default country and code, and the prepareShow methods
 * copy timing data from an ISessionAttachPhone when its level matches the screen.
 */
package com.daltador.alive.help_classes.activity_data;

import android.text.TextUtils;

import com.daltador.alive.common.data_access_layer.container.common.JEntryPhone;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.attach_phone.ExtensionAttachPhone;
import com.daltador.alive.help_classes.attach_phone.ISessionAttachPhone;
import com.daltador.alive.help_classes.attach_phone.SessionPhone;
import com.daltador.alive.servers.web.entities.JCountryEntry;

import java.util.Locale;

import org.json.JSONObject;

public class DataActivityVerifyPhone {

    /**
     * JSON keys shared by toJSON and fromJSON; renaming one stops a saved string from restoring
     * that field.
     */
    private static final String Country = "country";
    private static final String CountryIso2 = "countryIso2";
    private static final String PCode = "pCode";
    private static final String PNumber = "pNumber";
    private static final String smsCode = "smsCode";
    private static final String AutoAuthToken = "authToken";
    private static final String hasPrevSession = "hasPrevSession";
    private static final String tWaitStartSms = "tWaitStartSms";
    private static final String tWaitStartAuto = "tWaitStartAuto";
    private static final String allowResendSms = "allowResendSms";
    private static final String dataDetected = "dataDetected";

    private String _country;
    private String _countryIso2;
    private Integer _phoneCode;// phone country code
    private String _phoneNumber; // without phone country code
    /**
     * Lazy cache filled by getPhoneNumberFull; null means it must be rebuilt, and setPhoneCode and
     * setPhoneNumber reset it to null.
     */
    private String _phoneNumberFull;// full phone number
    private String _smsCode;
    private String _autoVerifySessionUUID;

    private long _timeStartWaitAuto;
    private long _timeStartWaitSms;
    private boolean _isHasPrevSession;
    private boolean _isAllowResendSms;
    private boolean _isDataDetected;

    public boolean isHasPrevSession() {
        return _isHasPrevSession;
    }

    public void setHasPrevSession(boolean hasPrevSession) {
        _isHasPrevSession = hasPrevSession;
    }

    public String getCountryIso2() {
        return _countryIso2;
    }

    public void setCountryIso2(String countryIso2) {
        _countryIso2 = countryIso2;
    }

    public String getCountry() {
        return _country;
    }

    public void setCountry(String country) {
        _country = country;
    }

    public Integer getPhoneCode() {
        return _phoneCode;
    }

    public void setPhoneCode(Integer phoneCode) {
        this._phoneCode = phoneCode;
        _phoneNumberFull = null;
    }

    public String getPhoneNumber() {
        return _phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this._phoneNumber = phoneNumber;
        _phoneNumberFull = null;
    }

    public String getSmsCode() {
        return _smsCode;
    }

    public void setSmsCode(String sms_code) {
        this._smsCode = sms_code;

        // A non-empty SMS code wipes the auto token so only one verification path holds a value; a
        // null or empty code leaves the token as it is.
        if (!TextUtils.isEmpty(sms_code))
            _autoVerifySessionUUID = null;
    }

    public long getTimeStartWaitSms() {
        return _timeStartWaitSms;
    }

    public long getTimeStartWaitAuto() {
        return _timeStartWaitAuto;
    }

    public boolean isAllowResendSms() {
        return _isAllowResendSms;
    }

    public boolean isDataDetected() {
        return _isDataDetected;
    }

    public void markDataDetected() {
        _isDataDetected = true;
    }

    public String getAutoVerifySessionUUID() {
        return _autoVerifySessionUUID;
    }

    public void setAutoVerifySessionUUID(String auth_token) {
        this._autoVerifySessionUUID = auth_token;

        // Mirrors setSmsCode: a non-empty token wipes the SMS code, while an empty or null token
        // leaves it alone.
        if (!TextUtils.isEmpty(auth_token))
            _smsCode = null;
    }

    /**
     * Country and ISO2 are skipped when null or empty, but code, number, SMS code and token are
     * skipped only when null, so an empty number is still written. Flags and times are always
     * written. The cached full number is not stored. If a put throws, the error is logged and the
     * keys written so far are returned.
     */
    public static String toJSON(DataActivityVerifyPhone model) {
        JSONObject obj = new JSONObject();

        try {
            if (!TextUtils.isEmpty(model.getCountry()))
                obj.put(Country, model.getCountry());

            if (!TextUtils.isEmpty(model.getCountryIso2()))
                obj.put(CountryIso2, model.getCountryIso2());

            if (model.getPhoneCode() != null)
                obj.put(PCode, model.getPhoneCode());

            if (model.getPhoneNumber() != null)
                obj.put(PNumber, model.getPhoneNumber());

            if (model.getSmsCode() != null)
                obj.put(smsCode, model.getSmsCode());

            if (model.getAutoVerifySessionUUID() != null)
                obj.put(AutoAuthToken, model.getAutoVerifySessionUUID());

            obj.put(hasPrevSession, model.isHasPrevSession());
            obj.put(tWaitStartSms, model.getTimeStartWaitSms());
            obj.put(tWaitStartAuto, model.getTimeStartWaitAuto());
            obj.put(allowResendSms, model.isAllowResendSms());
            obj.put(dataDetected, model.isDataDetected());
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return obj.toString();
    }

    /**
     * Absent keys leave the string and code fields null, and booleans and times default to false
     * and 0 through optBoolean and optLong. Fields are set directly, so the SMS code and token
     * rules are not applied. If the string is not valid JSON, the error is logged and a blank
     * instance is returned.
     */
    public static DataActivityVerifyPhone fromJSON(String value) {
        DataActivityVerifyPhone res = new DataActivityVerifyPhone();

        try {
            JSONObject obj = new JSONObject(value);

            if (obj.has(Country))
                res._country = obj.optString(Country);

            if (obj.has(CountryIso2))
                res._countryIso2 = obj.optString(CountryIso2);

            // optInt yields 0 when the stored value is not a number.
            if (obj.has(PCode))
                res._phoneCode = obj.optInt(PCode);

            if (obj.has(PNumber))
                res._phoneNumber = obj.optString(PNumber);

            if (obj.has(smsCode))
                res._smsCode = obj.optString(smsCode);

            if (obj.has(AutoAuthToken))
                res._autoVerifySessionUUID = obj.optString(AutoAuthToken);

            res._isHasPrevSession = obj.optBoolean(hasPrevSession);
            res._isAllowResendSms = obj.optBoolean(allowResendSms);
            res._timeStartWaitSms = obj.optLong(tWaitStartSms);
            res._timeStartWaitAuto = obj.optLong(tWaitStartAuto);
            res._isDataDetected = obj.optBoolean(dataDetected);
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return res;
    }

    public void setCurrentLocation(JCountryEntry location) {
        // Fills defaults only when the user has chosen neither a country nor a code, so an earlier
        // choice is never overwritten.
        if (TextUtils.isEmpty(_country) && _phoneCode == null)
            if (location != null && !location.getData().getPhone().isCodeEmpty())
                // only the first code is considered
                for (String code : location.getData().getPhone().getCodes()) {
                    Integer code_int = ExtensionAttachPhone.toPhoneNumberInteger(code);

                    if (code_int != null) {
                        _country = location.getShortName();
                        _phoneCode = code_int;
                    }
                    break;
                }
    }

    public String getPhoneNumberFull() {
        // Example: code 44 and number "7700900123" give "447700900123", with no plus sign. If
        // either part is null, "" is cached, and it stays cached until a setter resets it.
        if (_phoneNumberFull == null) {
            if (_phoneCode != null && _phoneNumber != null)
                try {
                    _phoneNumberFull = String.format(Locale.US, "%d%s", _phoneCode, _phoneNumber);
                } catch (Exception e) {
                    LogWriter.e(e);
                }

            if (_phoneNumberFull == null)
                _phoneNumberFull = "";
        }

        return _phoneNumberFull;
    }

    public void prepareShowAuto(ISessionAttachPhone session) {
        // Leaves the stored time untouched unless the session is at the Auto level.
        if (session.getLevel().getLevel() == ExtensionAttachPhone.ESessionLevel.Auto)
            _timeStartWaitAuto = session.getStartTimeWaitAuto();
    }

    public void prepareShowSmsCode(ISessionAttachPhone session) {
        if (session.getLevel().getLevel() == ExtensionAttachPhone.ESessionLevel.SmsCode) {
            _timeStartWaitSms = session.getStartTimeWaitSms();
            _isAllowResendSms = session.isAllowResendSms();

            // A polled code goes straight into _smsCode, bypassing setSmsCode, so the auto token
            // is not cleared here.
            String code = session.pollSmsCodeAuto();

            if (code != null)
                _smsCode = code;
        }
    }

    /**
     * Compares country, ISO2, code and number. A null or empty member, or a null local code,
     * always yields false.
     */
    public boolean isEqualsWith(SessionPhone.Member member) {
        if (member == null || member.isEmpty())
            return false;

        if (!StringHelper.isSameStrings(_country, member.getCountry()))
            return false;

        if (!StringHelper.isSameStrings(_countryIso2, member.getCountryIso2()))
            return false;

        if (_phoneCode == null || _phoneCode.compareTo(member.getPhoneCode()) != 0)
            return false;

        if (!StringHelper.isSameStrings(_phoneNumber, member.getPhoneNumber()))
            return false;

        return true;
    }

    /**
     * Uses the full number only as a test that both code and number are set. Example: 44 and
     * "7700900123" give "+44 7700900123".
     */
    public String getFormattedPhoneNumber() {
        if (!TextUtils.isEmpty(getPhoneNumberFull()))
            return String.format(Locale.US, "+%d %s", getPhoneCode(), getPhoneNumber());

        return "";
    }

    /**
     * Copies only the four identity fields; the SMS code, token, times and flags are not carried
     * over.
     */
    public JEntryPhone toJEntryPhone() throws Exception {
        JEntryPhone entry = new JEntryPhone();

        entry.setCode(getPhoneCode());
        entry.setCountry(getCountry());
        entry.setPhone(getPhoneNumber());
        entry.setCountryISO2(getCountryIso2());

        return entry;
    }

}
