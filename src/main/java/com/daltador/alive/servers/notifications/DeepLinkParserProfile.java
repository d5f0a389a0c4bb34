/*
 * Opens another user's profile named by the "id" parameter. An optional "owner" parameter must
 * equal the current account id. Unlike the chat parser, a mismatched owner returns null rather
 * than throwing.
 */
package com.daltador.alive.servers.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.UrlQuerySanitizer;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import java.util.Collections;
import java.util.List;

public class DeepLinkParserProfile extends DeepLinkParser {

    private final IAccountContext _accountContext;

    public DeepLinkParserProfile(IAccountContext accountContext) {
        _accountContext = accountContext;
    }

    @Override
    List<Intent> parse(Context context, UrlQuerySanitizer parameters) {
        Intent intent = getProfileIntent(context, parameters);
        if (intent == null) {
            return null;
        }
        return Collections.singletonList(intent);
    }

    private Intent getProfileIntent(Context context, UrlQuerySanitizer parameters) {
        String id = parameters.getValue("owner");
        // An absent owner skips the check. Example: owner=A with current account B returns null,
        // so parse also returns null.
        if (!StringHelper.isEmpty(id) &&
                !id.equals(_accountContext.getAccountID())) {
            return null;
        }
        // The profile to open comes from "id", not from "owner"; an empty id returns null.
        String accountId = parameters.getValue(ID);
        if (StringHelper.isEmpty(accountId)) {
            return null;
        }
        return ActivityProfile.createOpenPersonalProfileOtherIntent(context, accountId);
    }
}
