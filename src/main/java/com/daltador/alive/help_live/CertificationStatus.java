/*
 * Integer codes for certification states: waiting, rejected and passed.
 */
package com.daltador.alive.help_live;

public class CertificationStatus
{
    public static final int WAIT    = 1;
    public static final int REJECT  = 2;
    public static final int PASS    = 100;
}
