/*
 * Turns matched text into a span object, or null, tagged with a group id.
 */
package com.daltador.alive.common.help_classes.spannable;

public interface ISpannableCreator {
    int DEFAULT_GROUP = 0;
    Object create(String text);
    int getGroupId();
}
