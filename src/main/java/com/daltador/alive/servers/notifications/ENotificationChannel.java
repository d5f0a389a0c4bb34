/*
 * Lists the notification channels, each pairing an Id string with a readable Name. NONE is
 * reserved and has an empty name.
 */
package com.daltador.alive.servers.notifications;

public enum ENotificationChannel {
    NONE("none", ""), //Reserved

    FREE_CHAT("hp_free_chat", "Normal Chat"),
    GROUP_CHAT("hp_group_chat", "Group Chat"),
    GAME_CHAT("hp_game_chat", "Game Chat"),
    CALL("hp_call", "Calls"),
    SYSTEM("hp_raw_text", "Common"),
    MOMENTS("hp_moments", "Moments"),
    REWARDS("hp_rewards", "Rewards"),
    WALLET("hp_wallet", "Wallet"),
    LIVES("hp_lives", "Lives"),
    UPDATE("hp_update", "Update");

    /**
     * Both fields are public and final, set once per constant in the constructor, and read
     * directly rather than through getters.
     */
    public final String Id;
    public final String Name;

    ENotificationChannel(String id, String name) {
        Id = id;
        Name = name;
    }
}
