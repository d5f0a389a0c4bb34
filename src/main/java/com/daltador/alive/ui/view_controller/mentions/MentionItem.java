/*
 * Immutable result of one parse of the input: the text with tags rewritten, the ids of the
 * mentioned users, the reply kept (null when dropped), and the only-mentions flag.
 */
package com.daltador.alive.ui.view_controller.mentions;

import android.text.Editable;

import java.util.Set;

public class MentionItem {

    private final Editable _editable;
    private final Set<String> _mentions;
    private final ReplyItem _replyInfo;
    /**
     * True when at least one tag exists and nothing but whitespace remains without the tags.
     */
    private final boolean _isOnlyMentions;

    MentionItem(Editable editable, Set<String> mentions, ReplyItem replyInfo, boolean isOnlyMentions) {
        _editable = editable;
        _mentions = mentions;
        _replyInfo = replyInfo;
        _isOnlyMentions = isOnlyMentions;
    }

    public Editable getEditable() {
        return _editable;
    }

    public Set<String> getMentions() {
        return _mentions;
    }

    public ReplyItem getReplyInfo() {
        return _replyInfo;
    }

    public boolean isOnlyMentions() {
        return _isOnlyMentions;
    }


}
