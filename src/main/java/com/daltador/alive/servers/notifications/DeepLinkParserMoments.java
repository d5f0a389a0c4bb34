/*
 * Maps the "subaction" parameter to one moments screen: the create screen, another user's profile
 * named by "id", or the notice screen. An empty or unknown subaction gives null, and parse then
 * returns null.
 */
package com.daltador.alive.servers.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.UrlQuerySanitizer;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.ui.activities.ActivityMomentsCreate;
import com.daltador.alive.ui.activities.ActivityNotice;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import java.util.Collections;
import java.util.List;

public class DeepLinkParserMoments extends DeepLinkParser {
    private static final String SUBACTION_CREATE = "create";
    private static final String SUBACTION_PROFILE = "profile";
    private static final String SUBACTION_NOTICE = "notice";
    private static final String SUBACTION_ALL = "all";
    private static final String SUBACTION_POPULAR = "popular";
    private static final String SUBACTION_FOLLOWED = "followed";
    private static final String SUBACTION1_COMMENTS = "comments";
    private static final String SUBACTION1_FOLLOWS = "follows";
    private static final String SUBACTION1_LIKES = "likes";

    @Override
    List<Intent> parse(Context context, UrlQuerySanitizer parameters) {
        // parse wraps the single intent in an immutable list, or returns null when none was built.
        Intent intent = getMomentsIntent(context, parameters);
        if (intent == null) {
            return null;
        }
        return Collections.singletonList(intent);
    }

    private Intent getMomentsIntent(Context context, UrlQuerySanitizer parameters) {
        return getMomentsIntent(context, parameters, parameters.getValue("subaction"));
    }

    private Intent getMomentsIntent(Context context, UrlQuerySanitizer parameters, String subaction) {
        // Empty is checked before the switch because a switch on a null String throws
        // NullPointerException.
        if (StringHelper.isEmpty(subaction)) {
            return null;
        }
        // Any subaction other than create, profile or notice falls out of the switch and returns
        // null.
        switch (subaction) {
            case SUBACTION_CREATE:
                return ActivityMomentsCreate.createIntent(context);
            case SUBACTION_PROFILE:
                return getProfileIntent(context, parameters);
            case SUBACTION_NOTICE:
                return getNoticeIntent(context, parameters);
        }
        return null;
    }

    /**
     * Example: subaction=profile&id=42 opens the profile for "42". A missing or empty id returns
     * null rather than opening a screen.
     */
    private Intent getProfileIntent(Context context, UrlQuerySanitizer parameters) {
        String id = parameters.getValue("id");
        if (!StringHelper.isEmpty(id)) {
            return ActivityProfile.createOpenPersonalProfileOtherIntent(context, id);
        }
        return null;
    }

    /**
     * The loop looks only at the first "subaction1" pair and then stops. For every value, and when
     * the pair is absent, the method returns the notice screen intent.
     */
    private Intent getNoticeIntent(Context context, UrlQuerySanitizer parameters) {
        for (UrlQuerySanitizer.ParameterValuePair pair: parameters.getParameterList()) {
            if (!pair.mParameter.equals("subaction1")) {
                continue;
            }
            switch (pair.mValue) {
                case SUBACTION1_LIKES:
                    break;
                case SUBACTION1_COMMENTS:
                    break;
                case SUBACTION1_FOLLOWS:
                    break;
            }
            break;
        }
        return ActivityNotice.createIntent(context);
    }
}
