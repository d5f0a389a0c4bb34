/*
 * Stores per-conversation flags for one account in a store separate from UserConfig, named from
 * the account id. Each flag key joins a kind with a conversation id, and the save methods only
 * ever set true, so once recorded a message counts as sent for that conversation.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.web.processors.ProcessorPreferences;

import java.util.Locale;

/**
 * Класс хранилища для приватных данных при взаимодействии с пользователем через чат
 */
public class UserConfigConversations extends BaseConfig implements IUserConfigConversations {

    private final static String KEY_OLD_APP_MESSAGE_SENT = "old_app_message_sent";
    private final static String KEY_ACTIVATE_WALLET_MESSAGE_SENT = "activate_wallet_message_sent";

    /**
     * Example: kind "old_app_message_sent" and id "abc" give "old_app_message_sent_abc"; the save
     * methods format the same pattern inline, so both forms must stay identical.
     */
    private static String getKey(String currKey, String conversationId) {
        return String.format(Locale.US, "%s_%s", currKey, conversationId);
    }

    public UserConfigConversations(String accountId) {
        // Example: account "7" uses the store "7_conversations".
        super(ContextHelper.getApplicationContext(), String.format(Locale.US, "%s_conversations", accountId));
        this.registerOnSharedPreferenceChangeListener(ProcessorPreferences.getInstance());
    }


    @Override
    public boolean isMessageOldAppSent(String conversationId) {
        return get(getKey(KEY_OLD_APP_MESSAGE_SENT, conversationId), false);
    }

    @Override
    public void saveMessageOldAppSent(String conversationId) {
        put(String.format("%s_%s", KEY_OLD_APP_MESSAGE_SENT, conversationId), true);
    }


    @Override
    public boolean isMessageActivateWalletSent(String conversationId) {
        return get(getKey(KEY_ACTIVATE_WALLET_MESSAGE_SENT, conversationId), false);
    }

    @Override
    public void saveMessageActivateWalletSent(String conversationId) {
        put(String.format("%s_%s", KEY_ACTIVATE_WALLET_MESSAGE_SENT, conversationId), true);
    }
}
