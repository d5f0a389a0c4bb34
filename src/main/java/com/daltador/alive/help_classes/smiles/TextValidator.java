/*
 * Defines one hook that turns a string into display text; EMPTY returns its input unchanged.
 */
package com.daltador.alive.help_classes.smiles;

public abstract class TextValidator {
    public static final TextValidator EMPTY = new TextValidator() {
        @Override
        public CharSequence validate(String text) {
            return text;
        }
    };

    public abstract CharSequence validate(String text);
}
