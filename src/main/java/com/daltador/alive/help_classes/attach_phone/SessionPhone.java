/*
 * Tracks one phone-verification session: it holds the chosen country, dialling code and number,
 * collects server instructions, and turns the latest one into a Level that tells the UI which
 * stage is current (Input, SmsCode, Auto or Result) and what title and message to show.
 * calculateLevel runs in the constructor and after each non-null addInstructions call. Each run
 * notifies the listener whether to wait for an SMS, updates the SMS timer and resend flag, and
 * sets or clears a one-shot InfoFault read through pollInfoFault. It then either saves a Member
 * snapshot to user settings or clears it. A PhoneLocker, also kept as JSON in user settings,
 * limits how many distinct numbers can be tried within a 15-minute window.
 */
package com.daltador.alive.help_classes.attach_phone;

import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.attach_phone.ExtensionAttachPhone.ESessionInfoFaultType;
import com.daltador.alive.help_classes.attach_phone.ExtensionAttachPhone.ESessionLevel;
import com.daltador.alive.help_classes.attach_phone.ExtensionAttachPhone.ESessionLevelType;
import com.daltador.alive.help_classes.config.AppConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionPhone implements ISessionAttachPhone {

    private String _marker;
    private Integer _phoneCode;
    private String _iso2Code;
    private String _country;
    private String _phoneNumber;
    private String _phoneNumberFull;
    private String _verifyAutoToken;
    private String _verifySmsCode;
    /**
     * Only the value 1 has an effect here: calculateLevel saves the session member only while the
     * step is 1.
     */
    private Integer _step;
    private boolean _isAllowResendSms;
    /**
     * Set from the instruction for codes 3 and 4, or restored from a saved member by
     * fillWithSessionMember.
     */
    private String _lastCodeDigit;
    private Level _level;
    private IListener _listener;
    private String _autoVerifySessionUUID;
    private long _startTimeWaitSms;
    private long _startTimeWaitAuto;
    private boolean _isInProgress;
    /**
     * Instructions are only appended, and only the last non-null entry decides the level.
     */
    private final List<AttachPhoneInstructions> _instructions;
    private boolean _isVerifyAuto;
    private InfoFault _infoFault;
    private Member _sessionMember;
    private PhoneLocker _phoneLocker;
    /**
     * Holds an automatically captured SMS code until pollSmsCodeAuto hands it out once.
     */
    private String _verifySmsCodeAuto;

    /**
     * calculateLevel runs on the empty list so that _level starts as an Input level with no
     * instruction. Later code dereferences _level without a null check, for example in
     * markLevelAutoVerifyRunning and the 1/2/30-36 branches.
     */
    SessionPhone(String marker) {
        _marker = marker;
        _instructions = new ArrayList<>();
        calculateLevel();
    }

    public SessionPhone setListener(IListener listener) {
        _listener = listener;
        return this;
    }

    /**
     * Parsed lazily from the settings string on first use. createLocker falls back to an empty
     * locker when the JSON cannot be parsed.
     */
    private PhoneLocker getPhoneLocker() {
        if (_phoneLocker == null) {
            _phoneLocker = PhoneLocker.createLocker(AppConfig.getInstance().getSettingsUser().getPhoneLocker());
        }

        return _phoneLocker;
    }

    @Override
    public boolean isExistsAttemptsToVerify(String number) {
        PhoneLocker phonesLocker = getPhoneLocker();
        if (phonesLocker.hasAttempts()) {
            if (phonesLocker.registerPhone(number)) {
                try {
                    // A failure to write the JSON is only logged, so the in-memory locker still
                    // counts the number for the life of this session object.
                    AppConfig.getInstance().getSettingsUser().setPhoneLocker(phonesLocker.toJString());
                } catch (Exception e) { LogWriter.e(e); }
            }

            return true;
        }

        // Numbers already registered stay allowed even when no attempts are left.
        if (phonesLocker.contains(number))
            return true;

        // Once the lock has expired, the locker and the saved setting are cleared and the call
        // returns true, but the number is not registered in this call.
        if (phonesLocker.isObsolete()) {
            phonesLocker.reset();
            AppConfig.getInstance().getSettingsUser().setPhoneLocker("");
            return true;
        }

        return false;
    }

    @Override
    public String getLastCodeDigit() {
        return _lastCodeDigit;
    }

    /**
     * Generated once per session object, so every caller gets the same value.
     */
    String getAutoVerifySessionUUID() {
        if (_autoVerifySessionUUID == null)
            _autoVerifySessionUUID = UUID.randomUUID().toString();

        return _autoVerifySessionUUID;
    }

    /**
     * Restores the session fields from the saved member and throws if none is saved. The cached
     * full number is cleared so it is rebuilt from the restored code and number.
     */
    void fillWithSessionMember() {
        Member member = getMember();
        if (member == null || member.isEmpty())
            throw new IllegalStateException("Member is empty");

        _marker = member.getMarker();
        _phoneNumber = member.getPhoneNumber();
        _phoneCode = member.getPhoneCode();
        _country = member.getCountry();
        _iso2Code = member.getCountryIso2();
        _lastCodeDigit = member.getLastCodeDigit();
        _phoneNumberFull = null;
    }

    @Override
    public Member getMember() {
        // Loaded lazily from settings. If parsing throws, the error is logged, null is returned,
        // and loading is tried again on the next call.
        if (_sessionMember == null) {
            try {
                _sessionMember = new Member(AppConfig.getInstance().getSettingsUser().getVerifyPhoneMember());
            } catch (Exception e) { LogWriter.e(e); }
        }
        return _sessionMember;
    }

    @Override
    public void resetMember() {
        // Clears both the cached member and its saved copy in settings.
        _sessionMember = null;
        AppConfig.getInstance().getSettingsUser().setVerifyPhoneMember("");
    }

    /**
     * The start time records when waiting for automatic verification began, and is reset to 0 when
     * it is turned off.
     */
    void setVerifyAuto(boolean active) {
        _isVerifyAuto = active;
        if (active)
            _startTimeWaitAuto = System.currentTimeMillis();
        else
            _startTimeWaitAuto = 0;
    }

    /**
     * Applies only when the current level is already checked and its instruction has code 1. The
     * level is then replaced by a checked Auto level carrying the same instruction. Because of
     * this, later codes 1, 2 or 36 are accepted at the Auto stage instead of producing an
     * Unexpected level.
     */
    boolean markLevelAutoVerifyRunning() {
        if (_level.isChecked() && _level.getInstruction() != null
                && _level.getInstruction().getCode().equals(1)) {
            _level = new Level(ESessionLevel.Auto, _level.getInstruction());
            _level.markAsChecked();

            return true;
        }

        return false;
    }

    public String getMarker() {
        return _marker;
    }

    Integer getPhoneCode() {
        return _phoneCode;
    }

    void setIso2Code(String iso2Code) {
        _iso2Code = iso2Code;
    }

    String getIso2Code() {
        return _iso2Code;
    }

    void setCountry(String country) {
        _country = country;
    }

    String getCountry() {
        return _country;
    }

    String getVerifyAutoToken() {
        return _verifyAutoToken;
    }

    /**
     * The auto token and the SMS code exclude each other: setting one to a non-null value clears
     * the other, while setting null leaves the other unchanged.
     */
    void setVerifyAutoToken(String verifyAutoToken) {
        _verifyAutoToken = verifyAutoToken;

        if (verifyAutoToken != null) {
            _verifySmsCode = null;
        }
    }

    String getVerifySmsCode() {
        return _verifySmsCode;
    }

    void setVerifySmsCode(String verifySmsCode) {
        _verifySmsCode = verifySmsCode;

        if (verifySmsCode != null) {
            _verifyAutoToken = null;
        }
    }

    /**
     * Stores the code in both fields so that pollSmsCodeAuto can confirm it is still the current
     * SMS code.
     */
    void setVerifySmsCodeAuto(String verifySmsCodeAuto) {
        _verifySmsCodeAuto = verifySmsCodeAuto;
        setVerifySmsCode(verifySmsCodeAuto);
    }

    /**
     * Clears the cached full number so the next getPhoneNumberFull rebuilds it.
     */
    void setPhoneCode(Integer phoneCode) {
        _phoneCode = phoneCode;
        _phoneNumberFull = null;
    }

    String getPhoneNumber() {
        return _phoneNumber;
    }

    void setPhoneNumber(String phoneNumber) {
        _phoneNumber = phoneNumber;
        _phoneNumberFull = null;
    }

    /**
     * Built lazily, for example code 44 and number "7700" give "447700". The result is cached,
     * including the empty result when a part is missing, until setPhoneCode or setPhoneNumber
     * clears it.
     */
    String getPhoneNumberFull() {
        if (_phoneNumberFull == null) {
            _phoneNumberFull = createPhoneFullNumber(_phoneCode, _phoneNumber);
        }

        return _phoneNumberFull;
    }

    /**
     * An empty marker on either side never matches, so two sessions without markers are treated as
     * different.
     */
    boolean isSameSession(String marker) {
        if (TextUtils.isEmpty(_marker) || TextUtils.isEmpty(marker))
            return false;

        return _marker.equals(marker);
    }

    public Integer getStep() {
        return _step;
    }

    public void setStep(Integer step) {
        _step = step;
    }

    @Override
    public boolean isInProgress() {
        return _isInProgress;
    }

    void setInProgress(boolean inProgress) {
        _isInProgress = inProgress;
    }

    @Override
    public long getStartTimeWaitSms() {
        return _startTimeWaitSms;
    }

    @Override
    public long getStartTimeWaitAuto() {
        return _startTimeWaitAuto;
    }

    @Override
    public boolean isAllowResendSms() {
        return _isAllowResendSms;
    }

    @Override
    public boolean isVerifyAuto() {
        return _isVerifyAuto;
    }

    @Override
    public String pollSmsCodeAuto() {
        // Hands out the automatically captured code only if it still equals the current SMS code,
        // and clears it in every case. Example: after setVerifySmsCodeAuto("1234"), the first poll
        // returns "1234" and the second returns null. If setVerifySmsCode("5678") runs in between,
        // the poll returns null.
        String result = _verifySmsCodeAuto;
        if (result != null && _verifySmsCode != null && result.equals(_verifySmsCode)) {
            result = _verifySmsCodeAuto;
            _verifySmsCodeAuto = null;
        }
        else {
            _verifySmsCodeAuto = null;
            result = null;
        }

        return result;
    }

    void setInfoFault(ESessionInfoFaultType type, AttachPhoneInstructions instruction) {
        _infoFault = new InfoFault(type, instruction);
    }

    @Override
    public InfoFault pollInfoFault() {
        // One-shot: the fault is cleared as it is read, so a second call returns null until
        // calculateLevel or setInfoFault sets a new one.
        InfoFault result = _infoFault;
        resetInfoFault();
        return result;
    }

    private void resetInfoFault() {
        _infoFault = null;
    }

    /**
     * Null instructions are ignored, and each added instruction immediately recomputes the level.
     */
    void addInstructions(AttachPhoneInstructions instructions) {
        if (instructions != null) {
            _instructions.add(instructions);
            calculateLevel();
        }
    }

    private Level createUnexpectedLevel(AttachPhoneInstructions instruction) {
        return new Level(ESessionLevelType.Unexpected, ESessionLevel.Result, instruction);
    }

    @Override
    public Level getLevel() {
        return _level;
    }

    private void waitSms(boolean isWait) {
        if (_listener != null)
            _listener.onWaitSms(isWait);
    }

    /**
     * Branches that check the current stage compare against the level from the previous run,
     * because _level is replaced only inside this method.
     */
    private void calculateLevel() {
        if (_instructions.isEmpty()) {
            _level = new Level(ESessionLevel.Input, null);
            return;
        }

        // Walks back from the end to find the most recent non-null instruction.
        AttachPhoneInstructions lastInstruction = null;
        for (int i=(_instructions.size()-1); i >= 0; i--) {
            lastInstruction = _instructions.get(i);
            if (lastInstruction != null)
                break;
        }

        // When no usable instruction is found, the previous level is kept and nothing is saved or
        // cleared.
        if (lastInstruction == null)
            return;

        // Derive the session level from the latest instruction
        switch (lastInstruction.getCode()) {
            // Code 3 means an SMS was sent and a resend is allowed. The SMS wait timer restarts
            // and the last code digit comes from the instruction.
            case 3:
                waitSms(true);

                _lastCodeDigit = lastInstruction.getLastSmsDigit();
                _startTimeWaitSms = System.currentTimeMillis();
                _isAllowResendSms = true;
                _level = new Level(ESessionLevel.SmsCode, lastInstruction);
                resetInfoFault();
                break;
            // Same as code 3, except that a resend is not allowed.
            case 4:
                waitSms(true);

                _lastCodeDigit = lastInstruction.getLastSmsDigit();
                _startTimeWaitSms = System.currentTimeMillis();
                _isAllowResendSms = false;
                _level = new Level(ESessionLevel.SmsCode, lastInstruction);
                resetInfoFault();
                break;

            // These codes end the session with a Result level, either success (0) or one of the
            // failure codes.
            case 0:
            case 20:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                waitSms(false);

                _level = new Level(ESessionLevel.Result, lastInstruction);
                resetInfoFault();
                break;
            // Codes 1 and 2 keep the current Input or Auto stage but attach the new instruction.
            // At any other stage they produce an Unexpected result.
            case 1:
            case 2:
                waitSms(false);

                if (_level.getLevel() == ESessionLevel.Input || _level.getLevel() == ESessionLevel.Auto) {
                    _level = new Level(_level.getLevel(), lastInstruction);
                } else
                    _level = createUnexpectedLevel(lastInstruction);
                resetInfoFault();
                break;

            // These input errors are accepted only at the Input stage. There they keep the stage
            // and raise a Default InfoFault whose text comes from the instruction.
            case 30:
            case 31:
            case 33:
            case 34:
            case 35:
                waitSms(false);

                if (_level.getLevel() == ESessionLevel.Input) {
                    _level = new Level(_level.getLevel(), lastInstruction);
                    setInfoFault(ESessionInfoFaultType.Default, lastInstruction);
                } else {
                    _level = createUnexpectedLevel(lastInstruction);
                    resetInfoFault();
                }
                break;

            // Code 32 is valid only while an SMS code is expected. The listener keeps waiting for
            // the SMS and the fault is shown, while at any other stage the result is Unexpected.
            case 32:
                if (_level.getLevel() == ESessionLevel.SmsCode) {
                    waitSms(true);

                    _level = new Level(_level.getLevel(), lastInstruction);
                    setInfoFault(ESessionInfoFaultType.Default, lastInstruction);
                } else {
                    waitSms(false);

                    _level = createUnexpectedLevel(lastInstruction);
                    resetInfoFault();
                }
                break;

            // Code 36 is valid only at the Auto stage and otherwise produces an Unexpected result.
            case 36:
                waitSms(false);

                if (_level.getLevel() == ESessionLevel.Auto) {
                    _level = new Level(_level.getLevel(), lastInstruction);
                    setInfoFault(ESessionInfoFaultType.Default, lastInstruction);
                } else {
                    waitSms(false);

                    _level = createUnexpectedLevel(lastInstruction);
                    resetInfoFault();
                }
                break;

            default:
                waitSms(false);
                _level = createUnexpectedLevel(lastInstruction);
                resetInfoFault();
                break;
        }

        // Store the session member on step 1 unless the code resets it
        if (_level.getType() == ESessionLevelType.Default) {
            // Only Default-type levels can save a member. The listed codes clear it, and any other
            // code, such as 3 or 4, saves a fresh snapshot when the step is 1. Example: code 3
            // arriving at step 1 saves the marker, code, number, country and last digit.
            switch (lastInstruction.getCode()) {
                case 1:
                case 2:
                case 31:
                case 0:
                case 13:
                case 14:
                case 30:
                case 32:
                case 34:
                case 35:
                case 36:
                    resetMember();
                    break;
                default:
                    if (_step != null && _step == 1) {
                        _sessionMember = new Member().fill(_marker, _phoneCode, _lastCodeDigit, _phoneNumber, _country, _iso2Code);
                        AppConfig.getInstance().getSettingsUser().setVerifyPhoneMember(_sessionMember.toString());
                    }
                    break;
            }
        } else {
            resetMember();
        }
    }

    /**
     * Codes without a title, such as 1 to 4, 32, 36 or unknown codes, return null.
     */
    private static String getInstructionTitle(AttachPhoneInstructions instruction) {
        if (instruction == null)
            return null;

        switch (instruction.getCode()) {
            case 0:
                return ContextHelper.getString(R.string.successfully_verified);
            case 30:
            case 31:
            case 33:
            case 34:
            case 35:
                return ContextHelper.getString(R.string.phone_number_verification);
            case 20:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return ContextHelper.getString(R.string.sorry_verification_failed);
            default:
                return null;
        }
    }

    /**
     * Codes 10 and 13 put the minutes into the text when the value is positive, for example 5
     * fills the placeholder of the "with mins" string, and otherwise use the plain string. Code 20
     * prefers the server's own message when it is not empty.
     */
    private static String getInstructionMessage(AttachPhoneInstructions instruction) {
        if (instruction == null)
            return null;

        switch (instruction.getCode()) {
            case 0:
                return ContextHelper.getString(R.string.about_successfully_verified);
            case 1:
            case 2:
                return null;
            case 10:
                Integer minutes = instruction.getMinutes();
                return minutes > 0 ? String.format(
                        ContextHelper.getString(R.string.temporrary_error_message_with_mins), minutes)
                                   : ContextHelper.getString(R.string.temporrary_error_message);
            case 11:
                return ContextHelper.getString(R.string.permanent_error_message);
            case 12:
                return ContextHelper.getString(R.string.service_unavailable_error_message);
            case 13:
                minutes = instruction.getMinutes();
                return minutes > 0 ? String.format(
                        ContextHelper.getString(R.string.max_attempt_reached_error_message_with_mins), minutes)
                                   : ContextHelper.getString(R.string.max_attempt_reached_error_message);
            case 14:
                return ContextHelper.getString(R.string.code_expired_error_message);
            case 15:
                return ContextHelper.getString(R.string.bad_request_error_message);
            case 20:
                String message = instruction.getMessage();
                return TextUtils.isEmpty(message) ? ContextHelper.getString(R.string.something_went_wrong_verify_phone)
                                                  : message;
            case 30:
                return ContextHelper.getString(R.string.you_entered_an_invalid_phone_number);
            case 31:
                return ContextHelper.getString(R.string.wrong_country_code);
            case 32:
                return ContextHelper.getString(R.string.you_entered_an_invalid_sms_code);
            case 33:
                return ContextHelper.getString(R.string.this_phone_is_already_used);
            case 34:
                return ContextHelper.getString(R.string.phone_cooldown_error);
            case 35:
                return ContextHelper.getString(R.string.phone_not_trusted_error);
            case 36:
                return ContextHelper.getString(R.string.verify_token_error_message);
            default:
                return null;
        }
    }

    /**
     * Locale.US keeps the digits in ASCII form. Any formatting exception is logged and leaves the
     * empty result.
     */
    static String createPhoneFullNumber(Integer phoneCode, String phoneNum) {
        String result = "";

        if (phoneCode != null && phoneNum != null) {
            try {
                result = String.format(Locale.US, "%d%s", phoneCode, phoneNum);
            } catch (Exception e) { LogWriter.e(e); }
        }

        return result;
    }

    /**
     * calculateLevel passes true for codes 3 and 4 and for code 32 at the SmsCode stage, and false
     * in every other case.
     */
    public interface IListener {
        void onWaitSms(boolean waitSms);
    }

    /**
     * An inner class whose fields are fixed at construction. Only the checked flag can change
     * later.
     */
    public class Level {
        private final ESessionLevelType _type;
        private final ESessionLevel _level;
        private final AttachPhoneInstructions _instruction;
        private boolean _isChecked;

        public Level(ESessionLevel level, AttachPhoneInstructions instruction) {
            this(ESessionLevelType.Default, level, instruction);
        }

        Level(ESessionLevelType type, ESessionLevel level, AttachPhoneInstructions instruction) {
            _type = type;
            _level = level;
            _instruction = instruction;
        }

        public ESessionLevelType getType() {
            return _type;
        }

        public AttachPhoneInstructions getInstruction() {
            return _instruction;
        }

        public ESessionLevel getLevel() {
            return _level;
        }

        /**
         * A three-way result: false for Unexpected levels, null when there is no instruction (the
         * initial Input level), and otherwise whether the code is 0.
         */
        public Boolean isResultCodeSuccess() {
            if (_type == ESessionLevelType.Unexpected)
                return false;
            return _instruction != null ? _instruction.getCode() == 0 : null;
        }

        /**
         * Unexpected levels always show the generic failure title instead of the instruction's
         * title.
         */
        public String getTitle() {
            if (_type == ESessionLevelType.Unexpected)
                return ContextHelper.getString(R.string.sorry_verification_failed);
            return SessionPhone.getInstructionTitle(_instruction);
        }

        public String getMessage() {
            if (_type == ESessionLevelType.Unexpected)
                return ContextHelper.getString(R.string.unexpected_response_from_server);
            return SessionPhone.getInstructionMessage(_instruction);
        }

        /**
         * Set through markAsChecked. markLevelAutoVerifyRunning requires this flag before it
         * switches to the Auto stage.
         */
        public boolean isChecked() {
            return _isChecked;
        }

        public void markAsChecked() {
            _isChecked = true;
        }
    }

    /**
     * ResponseError and EmptyAnswer describe transport problems: they have no title and use a
     * fixed message. Every other type takes its text from the instruction.
     */
    public class InfoFault {
        private final ESessionInfoFaultType _type;
        private final AttachPhoneInstructions _instruction;

        public InfoFault(ESessionInfoFaultType type, AttachPhoneInstructions instruction) {
            _type = type;
            _instruction = instruction;
        }

        public AttachPhoneInstructions getInstruction() {
            return _instruction;
        }

        public ESessionInfoFaultType getType() {
            return _type;
        }

        public String getTitle() {
            switch (_type) {
                case ResponseError:
                case EmptyAnswer:
                    return null;
                default:
                    return SessionPhone.getInstructionTitle(_instruction);
            }
        }

        public String getMessage() {
            switch (_type) {
                case ResponseError:
                    return ContextHelper.getString(R.string.check_internet_connection);
                case EmptyAnswer:
                    return ContextHelper.getString(R.string.temporary_problem_with_server_please_try_again);
                default:
                    return SessionPhone.getInstructionMessage(_instruction);
            }
        }
    }

    /**
     * Stored as JSON with a "nums" array of tried numbers and an optional "date" of when the limit
     * was reached.
     */
    private static final class PhoneLocker extends JsonEntry {
        private static final int MAX_ATTEMPTS = 3;

        private Set<String> _numbers = new HashSet<>();
        private Date _lastAttemptTime;

        private PhoneLocker() {
        }

        /**
         * Throws JSONException for input that cannot be parsed, which createLocker catches.
         */
        private PhoneLocker(String keys) throws JSONException {
            super(keys);

            JSONArray numsArr = optArray("nums");
            if (numsArr != null && numsArr.length() > 0) {
                for (int i=0; i < numsArr.length(); i++)
                    _numbers.add(numsArr.getString(i));
            }

            _lastAttemptTime = DateTimeHelper.stringToDate(optString("date"));
        }

        /**
         * The "date" key is left out while no limit time is recorded.
         */
        private String toJString() throws JSONException {
            JSONObject jObj = new JSONObject();

            JSONArray numbersArr = new JSONArray();
            for (String number : _numbers)
                numbersArr.put(number);

            jObj.put("nums", numbersArr);

            if (_lastAttemptTime != null)
                jObj.put("date", DateTimeHelper.dateToString(_lastAttemptTime));

            return jObj.toString();
        }

        private static PhoneLocker createLocker(String keys) {
            try {
                return new PhoneLocker(keys);
            } catch (JSONException e) {
                // fall back to an empty locker
            }

            return new PhoneLocker();
        }

        /**
         * Attempts remain while fewer than MAX_ATTEMPTS distinct numbers are registered.
         */
        private boolean hasAttempts() {
            return _numbers.size() < MAX_ATTEMPTS;
        }

        /**
         * Returns true only when the number is new. The time is stamped when the set reaches
         * MAX_ATTEMPTS, and that stamp starts the 15-minute lock.
         */
        private boolean registerPhone(String number) {
            boolean result = _numbers.add(number);

            if (_numbers.size() >= MAX_ATTEMPTS)
                _lastAttemptTime = Calendar.getInstance().getTime();

            return result;
        }

        /**
         * The lock has expired when there is no stamp, when the stamp lies in the future, or when
         * it is more than 15 minutes old. Example: a stamp at 10:00 has expired at 10:16, because
         * 10:01 is after 10:00, but not at 10:10.
         */
        private boolean isObsolete() {
            if (_lastAttemptTime == null)
                return true;

            Calendar cNow = Calendar.getInstance();

            Calendar cAttempt = Calendar.getInstance();
            cAttempt.setTime(_lastAttemptTime);

            if (cAttempt.after(cNow))
                return true;

            cNow.add(Calendar.MINUTE, -15);
            if (cNow.after(cAttempt))
                return true;

            return false;
        }

        public boolean contains(String otherKey) {
            return _numbers.contains(otherKey);
        }

        /**
         * Replaces the set rather than clearing it and drops the stamp, so hasAttempts becomes
         * true again.
         */
        private void reset() {
            _lastAttemptTime = null;
            _numbers = new HashSet<>();
        }
    }

    /**
     * A JSON snapshot of the session that calculateLevel saves to user settings, and that
     * fillWithSessionMember later reads back into the session fields.
     */
    public static class Member extends JsonEntry {
        private static final String DATE_CREATION = "date";
        private static final String MARKER = "mrkr";
        private static final String PHONE_CODE = "ph_code";
        private static final String PHONE_NUM = "ph_num";
        private static final String COUNTRY = "cntr";
        private static final String COUNTRY_ISO_2 = "cntr2";
        private static final String LAST_CODE_DIGIT = "last_d";

        Member() { }

        private Member(String json) throws JSONException {
            super(json);
        }

        public String getMarker() {
            return optString(MARKER);
        }

        public Integer getPhoneCode() {
            return optInt(PHONE_CODE);
        }

        public String getPhoneNumber() {
            return optString(PHONE_NUM);
        }

        public String getCountry() {
            return optString(COUNTRY);
        }

        public String getCountryIso2() {
            return optString(COUNTRY_ISO_2);
        }

        String getLastCodeDigit() {
            return optString(LAST_CODE_DIGIT);
        }

        /**
         * The creation time is always written, while null arguments are skipped so their keys stay
         * absent.
         */
        public Member fill(String marker, Integer phoneCode, String lastDigit,
                           String phoneNum, String country, String iso2Code) {

            put(DATE_CREATION, DateTimeHelper.dateToString(Calendar.getInstance().getTime()));

            if (marker != null)
                put(MARKER, marker);
            if (phoneCode != null)
                put(PHONE_CODE, phoneCode);
            if (phoneNum != null)
                put(PHONE_NUM, phoneNum);
            if (country != null)
                put(COUNTRY, country);
            if (iso2Code != null)
                put(COUNTRY_ISO_2, iso2Code);
            if (lastDigit != null)
                put(LAST_CODE_DIGIT, lastDigit);

            return this;
        }

        /**
         * Uses the same 15-minute rule as PhoneLocker: a missing, future or older creation time
         * counts as obsolete.
         */
        public boolean isObsolete() {
            Date lastMark = DateTimeHelper.stringToDate(optString(DATE_CREATION, ""));
            if (lastMark == null)
                return true;

            Calendar cNow = Calendar.getInstance();
            Calendar cMark = Calendar.getInstance();
            cMark.setTime(lastMark);

            if (cMark.after(cNow))
                return true;

            cNow.add(Calendar.MINUTE, -15);
            if (cNow.after(cMark))
                return true;

            return false;
        }

        @Override
        public boolean isEmpty() {
            return size() == 0;
        }
    }

}
