/*
 * Writes and reads user mention markup of the form "<u{id}|{name}/>". createMentionSpanMask builds
 * the markup, and replace matches a whole mask against PATTERN to create a MentionSpan. That span
 * shows "@" plus the URL-decoded name and is wired to the listener given at construction.
 */
package com.daltador.alive.help_classes.smiles;

import com.daltador.alive.common.help_classes.spannable.IMentionSpanListener;
import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.MentionSpan;
import com.daltador.alive.common.help_classes.spannable.TextEntry;
import com.daltador.alive.help_classes.LogWriter;

import java.net.URLDecoder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionSpanReplacer implements ISpannableReplacer {

    /**
     * Group 1 is the digit-only user id and group 2 is the name up to the closing "/>", so
     * "<u42|Ann/>" gives 42 and Ann.
     */
    public static final Pattern PATTERN = Pattern.compile("<u(\\d+)\\|(.+?)/>");
    private IMentionSpanListener _mentionSpanListener;

    public MentionSpanReplacer(IMentionSpanListener mentionSpanListener) {
        _mentionSpanListener = mentionSpanListener;
    }

    /**
     * The id is not checked here, so a non-digit id gives markup that PATTERN later refuses to
     * match.
     */
    public static String createMentionSpanMask(String userId, String name) {
        return String.format(Locale.US, "<u%s|%s/>", userId, name);
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public TextEntry replace(String mask) {
        Matcher matcher = PATTERN.matcher(mask);
        // Only a full-string match counts; any other mask yields null, and so does a decoding
        // failure, which is also logged.
        if(matcher.matches()) {
            try {
                String userId = matcher.group(1);
                String name = matcher.group(2);
                MentionSpan mentionSpan = new MentionSpan(
                        mask,
                        String.format("@%s", URLDecoder.decode(name, "UTF-8")),
                        userId,
                        name,
                        _mentionSpanListener);
                String text = mentionSpan.getText();
                return new TextEntry(text, mentionSpan);
            } catch (Exception ex) {
                LogWriter.e(ex);
                return null;
            }
        }
        return null;
    }

}
