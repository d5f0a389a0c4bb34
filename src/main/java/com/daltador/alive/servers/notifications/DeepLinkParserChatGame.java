/*
 * Builds one intent that opens the dialogue screen for a chat or game link. The optional "owner"
 * must match the current account. The chat comes from "id" together with a type taken from
 * "action", or else from "chatid" alone. A link with neither owner nor id returns null, and a link
 * that passes the owner check but yields no intent throws.
 */
package com.daltador.alive.servers.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.UrlQuerySanitizer;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.ui.activities.ActivityDialogues;

import java.util.Collections;
import java.util.List;

public class DeepLinkParserChatGame extends DeepLinkParser {
    private static final String ACTION_GAME = "game";
    private static final String ACTION_CHAT = "chat";
    private static final String CHATID = "chatid";
    private static final String OWNER = "owner";

    private final IAccountContext _accountContext;

    public DeepLinkParserChatGame(IAccountContext accountContext) {
        _accountContext = accountContext;
    }

    public IAccountContext getAccountContext() {
        return _accountContext;
    }

    private Intent getChatIntent(Context context, UrlQuerySanitizer parameters, String action) throws DeepLinksException {
        String owner = parameters.getValue(OWNER);
        String id = parameters.getValue(ID);
        // Only when both owner and id are empty does the method return null, so parse also returns
        // null and no error is raised.
        if (StringHelper.isEmpty(owner) && StringHelper.isEmpty(id)) {
            return null;
        }
        // A link addressed to another account throws error 1. Example: owner=abc while the account
        // id is xyz.
        if (!StringHelper.isEmpty(owner) && !getAccountContext().getAccountID().equals(owner)) {
            throw error(1);
        }
        // "chat" maps to 0 and "game" to 4. Any other action string keeps 0, so it opens as a
        // chat.
        int chatType = 0;
        switch (action) {
            case ACTION_CHAT:
                chatType = 0;
                break;
            case ACTION_GAME:
                chatType = 4;
                break;
        }
Intent intent;
        // "id" takes precedence and carries the type. For example, action=game&id=17 calls
        // createIntent(context, "17", 4). "chatid" is read only when id is empty and uses the
        // overload without a type.
        if (StringHelper.isEmpty(id)) {
            String chatId = parameters.getValue(CHATID);
            if (StringHelper.isEmpty(chatId)) {
                intent = null;
            } else {
                intent = ActivityDialogues.createIntent(context, chatId);
            }
        } else {
            intent = ActivityDialogues.createIntent(context, id, chatType);
        }
        // Reached when, for example, only owner was given, with neither id nor chatid; this throws
        // error 2.
        if (intent == null) {
            throw error(2);
        }
        return intent;
    }

    @Override
    List<Intent> parse(Context context, UrlQuerySanitizer parameters) throws DeepLinksException {
        Intent intent = getChatIntent(context, parameters, parameters.getValue("action"));
        if (intent == null) {
            return null;
        }
        return Collections.singletonList(intent);
    }
}
