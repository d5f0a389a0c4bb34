/*
 * Read view of a phone-info reply. Each getter parses its JSON field on first call and caches the
 * result.
 */
package com.daltador.alive.help_classes.attach_phone;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.ProfileFactory;

import org.json.JSONObject;

public class PhoneInfoResponse extends JsonEntry  {
    private static final String USER_ID = "userID";
    private static final String USER_PROFILE = "userProfile";
    private static final String ERROR = "err";
    private static final String LAST_SMS_DIGIT = "lastD";

    public PhoneInfoResponse(JSONObject json) {
        super(json);
    }
    private AttachPhoneInstructions _error;
    /**
     * A missing "err" object yields the shared AttachPhoneInstructions.EMPTY, which HPLoginPhone
     * compares against. Otherwise the top-level "lastD" string is copied into the new instruction.
     */
    public AttachPhoneInstructions getError()
    {
        if  (_error == null)
        {
            JSONObject jErr = optJObject(ERROR);
            if (jErr != null)
            {
                _error = new AttachPhoneInstructions(jErr);
                _error.setLastSmsDigit(optString(LAST_SMS_DIGIT));
            } else {
                _error = AttachPhoneInstructions.EMPTY;
            }
        }

        return _error;
    }

    private IPrivateProfile _profile;

    /**
     * A null result is not cached, so a reply without "userProfile" is rechecked on every call.
     */
    public IPrivateProfile getUserProfile() {
        if (_profile == null) {
            JSONObject jProfile = optJObject(USER_PROFILE);
            if (jProfile != null) {
                _profile = ProfileFactory.createPrivate(jProfile);
            }
        }

        return _profile;
    }

    private String _userId;

    public String getUserID() {
        if (_userId == null)
            _userId = optString(USER_ID, _userId);

        return _userId;
    }
}
