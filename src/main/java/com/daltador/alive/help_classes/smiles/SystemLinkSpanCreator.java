/*
 * Gives a text entry a clickable SystemLinkSpan when the EntriesLink.Link resolves a link for its
 * text. Entries with no link keep their text with no span.
 */
package com.daltador.alive.help_classes.smiles;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.TextEntry;
import com.daltador.chat.entities.EntriesLink;

public class SystemLinkSpanCreator implements ISpannableReplacer {

    private final EntriesLink.Link _link;

    /**
     * May be null; spans built then carry no listener, and their clicks do nothing.
     */
    private SystemLinkSpan.ISystemLinkClickListener _onClickListener;

    public SystemLinkSpanCreator(EntriesLink.Link link) {
        _link = link;
    }

    public SystemLinkSpanCreator setOnClickListener(SystemLinkSpan.ISystemLinkClickListener listener) {
        _onClickListener = listener;
        return this;
    }

    @Override
    public TextEntry replace(String entryText) {
        // A null or empty link leaves the entry without a span; the text itself is kept unchanged
        // either way.
        String link = _link.getLink(entryText);
        if (!TextUtils.isEmpty(link)) {
            return new TextEntry(entryText, getSpan(link));
        } else {
            return new TextEntry(entryText, null);
        }
    }

    private SystemLinkSpan getSpan(String link) {
        // The listener is read when the span is made, so calling setOnClickListener after replace
        // does not reach spans already built.
        return new SystemLinkSpan(link).setListener(_onClickListener);
    }

    @Override
    public int getGroupId() {
        return 0;
    }

}
