/*
 * Names of the storage containers for avatars, chat media and user media.
 */
package com.daltador.alive.servers;

public class StorageContainers {

    public static final String USER_AVATARS = "useravatars";
    public static final String CHAT_MEDIA = "chatmedia";
    public static final String USER_MEDIA = "usermedia";
}
