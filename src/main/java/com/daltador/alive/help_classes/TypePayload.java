/*
 * Holds one int constant in the public static final form that TypeHelper.initTypesList reads.
 */
package com.daltador.alive.help_classes;

public class TypePayload {

    static public final int FAVORITE = 1;
}
