/*
 * Maps the "action" parameter to a single screen: the email, phone or document verification
 * activity, or a moment's details page taken from "postId". Any other action gives null.
 */
package com.daltador.alive.servers.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.UrlQuerySanitizer;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.ui.activities.ActivityAttachEmail;
import com.daltador.alive.ui.activities.ActivityPostDetails;
import com.daltador.alive.ui.activities.ActivityVerifyDocument;
import com.daltador.alive.ui.activities.ActivityVerifyPhone;

import java.util.Collections;
import java.util.List;

public class DeepLinkParserCommon extends DeepLinkParser {
    private static final String ACTION_EMAIL_VERIFICATION = "emailverification";
    private static final String ACTION_PHONE_VERIFICATION = "phoneverification";
    private static final String ACTION_DOC_VERIFICATION = "docverification";
    private static final String ACTION_DAILY_REWARDS = "dailyrewards";
    private static final String ACTION_MOMENT = "moment";

    @Override
    List<Intent> parse(Context context, UrlQuerySanitizer parameters) {
        // A single intent is wrapped in an immutable one-element list. A null result stays null
        // and is not turned into an empty list.
        Intent intent = getIntent(context, parameters);
        if (intent == null) {
            return null;
        }
        return Collections.singletonList(intent);
    }

    private Intent getIntent(Context context, UrlQuerySanitizer parameters) {
        return getIntent(context, parameters, parameters.getValue("action"));
    }

    /**
     * Unlisted actions fall to default and return null, which parse passes on.
     */
    private Intent getIntent(Context context, UrlQuerySanitizer parameters, String action) {
        switch (action) {
            case ACTION_EMAIL_VERIFICATION:
                return getEmailVerificationIntent(context);
            case ACTION_PHONE_VERIFICATION:
                return getPhoneVerificationIntent(context);
            case ACTION_DOC_VERIFICATION:
                return getDocVerificationIntent(context);
            case ACTION_MOMENT:
                return getMomentDetailsIntent(context, parameters);
            default:
                return null;
        }
    }

    /**
     * The moment details screen needs a non-empty "postId". Example: action=moment&postId=55 opens
     * post "55"; without postId the method returns null.
     */
    private Intent getMomentDetailsIntent(Context context, UrlQuerySanitizer parameters) {
        String value = parameters.getValue("postId");
        if (!StringHelper.isEmpty(value)) {
            return ActivityPostDetails.createIntent(context, value);
        }
        return null;
    }

    /**
     * The verification intents target their activity class directly and carry no extras.
     */
    private Intent getEmailVerificationIntent(Context context) {
        return new Intent(context, ActivityAttachEmail.class);
    }

    private Intent getPhoneVerificationIntent(Context context) {
        return new Intent(context, ActivityVerifyPhone.class);
    }

    private Intent getDocVerificationIntent(Context context) {
        return new Intent(context, ActivityVerifyDocument.class);
    }
}
