/*
 * Integer codes 0 to 5 naming badge expiry periods; they are sequential values, not flags.
 */
package com.daltador.chat.servers.chat;

public class EMsgBadgesExpirePeriod {
    public static final int DEFAULT  = 0;
    public static final int SHORT    = 1;
    public static final int MEDIUM   = 2;
    public static final int LONG     = 3;
    public static final int UNLIMITED = 4;
    public static final int ONETIME  = 5;
}
