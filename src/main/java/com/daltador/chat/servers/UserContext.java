/*
 * Plain mutable holder of a user's ids and last view; ContentFlags defaults to -1 rather than 0.
 */
package com.daltador.chat.servers;

public class UserContext {
    public String UserGlobalId;
    public int    UserId;
    public int LastViewId;

    public int ContentFlags = -1;
}
