/*
 * Mutable argument holder for HPLoginPhone.authPhoneRequest. Setters return this for chaining, the
 * request type is fixed at construction, and Integer fields use null for a value not given.
 */
package com.daltador.alive.help_classes.attach_phone;

public class PhoneRequestArgs {
    private String _iso2;
    private String _country;
    private Integer _phoneCode;
    private String _phoneNumber;
    /**
     * A null step leaves the session step null, and the "step" key is then left out of the
     * request.
     */
    private Integer _step;

    private String _verifySmsCode;
    /**
     * Copied to the session as the auto token, and sent as "verifyToken" only when the session
     * then holds a non-null token.
     */
    private String _verifyToken;

    private String _name;
    private String _passwordHash;

    /**
     * Sent as "desiredError" only when non-null.
     */
    private Integer _desiredError;
    private final ERequestType _requestType;

    /**
     * The request type decides between the register and reset request classes in HPLoginPhone.
     */
    public PhoneRequestArgs(ERequestType requestType)
    {
        _requestType = requestType;
    }

    public String getIso2() {
        return _iso2;
    }

    public PhoneRequestArgs setIso2(String iso2) {
        this._iso2 = iso2;
        return this;
    }

    public String getCountry() {
        return _country;
    }

    public PhoneRequestArgs setCountry(String country) {
        this._country = country;
        return this;
    }

    public Integer getPhoneCode() {
        return _phoneCode;
    }

    public PhoneRequestArgs setPhoneCode(Integer phoneCode) {
        this._phoneCode = phoneCode;
        return this;
    }

    public String getPhoneNumber() {
        return _phoneNumber;
    }

    public PhoneRequestArgs setPhoneNumber(String phoneNumber) {
        this._phoneNumber = phoneNumber;
        return this;
    }

    public Integer getStep() {
        return _step;
    }

    public PhoneRequestArgs setStep(Integer step) {
        this._step = step;
        return this;
    }

    public String getVerifySmsCode() {
        return _verifySmsCode;
    }

    public PhoneRequestArgs setVerifySmsCode(String verifySmsCode) {
        this._verifySmsCode = verifySmsCode;
        return this;
    }

    public String getName() {
        return _name;
    }

    public PhoneRequestArgs setName(String name) {
        this._name = name;
        return this;
    }

    public String getPasswordHash() {
        return _passwordHash;
    }

    public PhoneRequestArgs setPasswordHash(String passwordHash) {
        this._passwordHash = passwordHash;
        return this;
    }

    public Integer getDesiredError() {
        return _desiredError;
    }

    public PhoneRequestArgs setDesiredError(Integer desiredError) {
        this._desiredError = desiredError;
        return this;
    }

    public String getVerifyToken() {
        return _verifyToken;
    }

    public PhoneRequestArgs setVerifyToken(String verifyToken) {
        this._verifyToken = verifyToken;
        return this;
    }

    public ERequestType getRequestType() {
        return _requestType;
    }

    public enum ERequestType
    {
        Register(0),
        ResetPassword(1);

        /**
         * Integer form of each constant, 0 for Register and 1 for ResetPassword; fromInt maps it
         * back.
         */
        public final int value;
        ERequestType(int value)
        {
            this.value = value;
        }
        /**
         * Linear search over values(). For example, fromInt(1) returns ResetPassword, while
         * fromInt(2) matches nothing and throws IllegalArgumentException rather than returning
         * null.
         */
        public static ERequestType fromInt(int v)
        {
            ERequestType result = null;
            for (ERequestType item : ERequestType.values())
            {
                if (item.value == v)
                {
                    result = item;
                    break;
                }
            }

            if (result == null)
                throw new IllegalArgumentException("ERequestType - fromInt");

            return result;
        }
    }
}
