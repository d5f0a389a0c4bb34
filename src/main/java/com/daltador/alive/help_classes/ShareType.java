/*
 * Integer codes for the kind of content being shared, used by StringsHelper to pick share titles
 * and headers.
 */
package com.daltador.alive.help_classes;

public class ShareType {
    public static final int None = 0;
    public static final int Text = 1;
    public static final int Image = 2;
    public static final int MultiImages = 3;
    public static final int Message = 4;
}
