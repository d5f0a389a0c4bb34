/*
 * SmileGroup built without a code point, so its Unicode is its first alias; the constants hold the
 * backspace and empty-space masks.
 */
package com.daltador.alive.help_classes.smiles;

public class SmileGroupFake extends SmileGroup {

    public static final String MASK_BACKSPACE="BackSpace";
    public static final String MASK_EMPTY="EmptySpace";

    public SmileGroupFake(String mask, int resourceId, String resourceString, String... smiles) {
        super(mask, resourceId, resourceString, -1, smiles);
    }
}
