/*
 * Callback that MentionSpan calls with the mentioned user's id on click.
 */
package com.daltador.alive.common.help_classes.spannable;

public interface IMentionSpanListener {
    public void onClickMention(String userId);
}
