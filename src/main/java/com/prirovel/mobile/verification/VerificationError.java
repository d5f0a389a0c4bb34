/*
 * Builds immutable error values from either a raw numeric code, as ApiException2 carries, or a
 * known ErrorType, and renders them as JSON. The static factories fill unset fields with
 * HTTP_CODE_NONE and null. toString reuses toJSON.
 */
package com.prirovel.mobile.verification;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
/**
 Holds information about an error that occurred during the verification process.

 The ErrorType enum holds the known error codes, both those detected on the device and those
 returned by the server. Besides the type and code, this object holds the HTTP status code,
 a message and the cause, where available.
 */
public class VerificationError {
    /**
     * The type is looked up from the code: fromCodes(-99, 400) keeps errorCode -99 and status 400
     * but gets errorType Unknown, whose own code is 0.
     */
    static VerificationError fromCodes(int errorCode, int httpStatusCode){
        return new VerificationError(errorCode, httpStatusCode, null, null);
    }

    static VerificationError ofType(ErrorType et){
        return new VerificationError(et, HTTP_CODE_NONE, null, null);
    }

    static VerificationError ofTypeMessage(ErrorType et, String message){
        return new VerificationError(et, HTTP_CODE_NONE, message, null);
    }

    static VerificationError ofTypeStatusMessage(ErrorType et, int httpStatusCode, String message){
        return new VerificationError(et, httpStatusCode, message, null);
    }

    static VerificationError ofTypeMessageCause(ErrorType et, String message, Throwable t){
        return new VerificationError(et, HTTP_CODE_NONE, message, t);
    }

    static VerificationError ofTypeCause(ErrorType et, Throwable t){
        return new VerificationError(et, HTTP_CODE_NONE, null, t);
    }

    public enum ErrorType {
        Unknown(0),
        JWTServerConnectionFailed(1),
        MVServerConnectionFailed(2),
        HashCashGenerationFailed(3),
        MVServerBadResponse(4),
        JWTServerBadResponse(5),
        MissingRequiredPermission(6),
        UnsupportedAndroidVersion(7),
        MissingRequiredParameter(-1),
        InvalidRequiredParameter(-2),
        JWTInvalidSignature(-3),
        JWTInvalidTimeRange(-4),
        JWTInvalidISS(-5),
        InvalidHashCash(-6),
        StageTimeout(-7),
        VerificationMethodNotSupported(-8),
        RateLimitExceeded(-9),
        PhoneNumberBlockedByPrirovel(-10),
        PhoneNumberBlockedByCustomer(-11),
        AuthenticationFailed(-12),
        InvalidPhoneNumber(-13),
        InvalidVerificationCode(-14),
        IPNotAllowed(-20),
        MonthlyHardCapExceeded(-21);

        final int code;
        /**
         * Filled once in the static block after every constant exists; all codes are distinct, so
         * no entry replaces another.
         */
        private final static HashMap<Integer, ErrorType> codeLookup = new HashMap<>();

        static {
            for (ErrorType errorType : ErrorType.values()) {
                codeLookup.put(errorType.code, errorType);
            }
        }


        static ErrorType fromCode(int errorCode){
            ErrorType val = codeLookup.get(errorCode);
            // An unmapped code falls back to Unknown, so this lookup never returns null.
            return  val != null ? val : Unknown;
        }

        ErrorType (int code){
            this.code = code;
        }
    }

    public final ErrorType errorType;
    public final int errorCode;
    public final int httpStatusCode;
    public final String errorMessage;
    public final Throwable throwable;

    /**
     * Marks an error with no HTTP response; only fromCodes and ofTypeStatusMessage take a real
     * status.
     */
    public static final int HTTP_CODE_NONE = 0;

    /**
     * errorCode keeps the number given even when errorType falls back to Unknown, so the two can
     * disagree on this path.
     */
    public VerificationError(int code, int httpStatusCode, String errorMessage, Throwable throwable) {
        this.errorCode = code;
        this.errorType = ErrorType.fromCode(code);
        this.httpStatusCode = httpStatusCode;
        this.errorMessage = errorMessage;
        this.throwable = throwable;
    }

    /**
     * errorCode is copied from the type, so on this path the two always agree; et must not be
     * null.
     */
    public VerificationError(ErrorType et, int httpStatusCode, String errorMessage, Throwable throwable) {
        this.errorCode = et.code;
        this.errorType = et;
        this.httpStatusCode = httpStatusCode;
        this.errorMessage = errorMessage;
        this.throwable = throwable;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("errorCode", errorCode);
        obj.put("errorType", errorType);
        obj.put("httpStatusCode", httpStatusCode);
        obj.put("errorMessage", errorMessage);
        if (throwable != null) {
            obj.put("throwable", throwable.toString());
        } else {
            // In org.json, putting null removes the key, so an error without a cause has no
            // throwable field in the output.
            obj.put("throwable", null);
        }
        return obj;
    }

    @Override
    public String toString() {
        try {
            return toJSON().toString();
        } catch (JSONException e) {
            // A serialization failure yields an empty string rather than an exception, so calling
            // toString cannot throw here.
            return "";
        }
    }
}
