/*
 * Int constants for gift support: NOT_SUPPORT is 0 and SUPPORT is 1.
 */
package com.daltador.moment.helpers;

public class MomentSupportGift {
    public static final int NOT_SUPPORT = 0;
    public static final int SUPPORT = 1;
    
}
