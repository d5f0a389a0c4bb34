/*
 * Turns matched text into a TextEntry of replacement text plus span, tagged with a group id.
 */
package com.daltador.alive.common.help_classes.spannable;

public interface ISpannableReplacer {
    TextEntry replace(String text);
    int getGroupId();
}
