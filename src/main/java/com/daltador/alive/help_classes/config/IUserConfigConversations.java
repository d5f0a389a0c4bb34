/*
 * Records and queries, per kafkaId string, whether each of two kinds of message has already been
 * sent.
 */
package com.daltador.alive.help_classes.config;

public interface IUserConfigConversations {
    boolean isMessageOldAppSent(String kafkaId);

    void saveMessageOldAppSent(String kafkaId);

    boolean isMessageActivateWalletSent(String kafkaId);

    void saveMessageActivateWalletSent(String kafkaId);
}
