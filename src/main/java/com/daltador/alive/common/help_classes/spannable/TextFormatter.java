/*
 * Applies regex matches to Android spannable text in two ways: marking each match in place with a
 * span built from one capture group, or rebuilding the text with each match swapped for
 * replacement text that carries its own spans. Plain-string replacement, match counting and a
 * match test use the same Matcher.find loop. The overloads without flags default to
 * SPAN_EXCLUSIVE_EXCLUSIVE.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatter {

    public static void format(Spannable text, Pattern pattern, ISpannableCreator creator) {
        format(text, pattern, creator, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The span covers the whole match, not just the group handed to the creator; a null result
     * leaves that match unmarked.
     */
    public static void format(Spannable text, Pattern pattern, ISpannableCreator creator, int flags) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            Object link = creator.create(matcher.group(creator.getGroupId()));
            if (link != null) {
                text.setSpan(link, matcher.start(), matcher.end(), flags);
            }
        }
    }

    public static SpannableStringBuilder format(Spannable text, Pattern pattern, ISpannableReplacer replacer) {
        return format(text, pattern, replacer, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Example: text "a[b]c", a pattern capturing the bracketed letter, and a replacer returning
     * "B" give "aBc"; a null entry drops the matched text entirely.
     */
    public static SpannableStringBuilder format(Spannable text, Pattern pattern, ISpannableReplacer replacer, int flags) {
        Matcher matcher = pattern.matcher(text);
        int offset = 0;

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        while (matcher.find()) {
            int start = matcher.start();
            if (start > offset) {
                // Appending a range of a Spanned copies its existing spans too, so unmatched text
                // keeps its formatting.
                stringBuilder.append(text, offset, start);
            }
            offset = matcher.end();

            TextEntry entry = replacer.replace(matcher.group(replacer.getGroupId()));
            if (entry != null) {
                int index = stringBuilder.length();
                stringBuilder.append(entry.Text);
                if (entry.Span != null) {
                    // A List span means several spans share the same replacement range.
                    if (entry.Span instanceof List) {
                        for (Object span : (List) entry.Span) {
                            stringBuilder.setSpan(span, index, index + entry.Text.length(), flags);
                        }
                    }
                    else {
                        stringBuilder.setSpan(entry.Span, index, index + entry.Text.length(), flags);
                    }
                }
            }
        }
        // Adds the tail after the last match, or the whole text when nothing matched.
        stringBuilder.append(text, offset, text.length());
        return stringBuilder;
    }

    public static String replace(Pattern pattern, String source, ITextMapper mapper) {
        // Null or empty source is returned as is; the mapper receives the whole match, not a
        // group.
        if (TextUtils.isEmpty(source)) return source;

        StringBuilder stringBuilder = new StringBuilder();
        Matcher matcher = pattern.matcher(source);

        int offset = 0;
        while (matcher.find()) {
            int start = matcher.start();
            while (offset < start) stringBuilder.append(source.charAt(offset++));

            offset = matcher.end();
            stringBuilder.append(mapper.get(matcher.group()));
        }

        return stringBuilder.append(source.subSequence(offset, source.length())).toString();
    }

    /**
     * Counts non-overlapping matches: "aa" in "aaaa" gives 2.
     */
    public static int count(CharSequence source, Pattern pattern) {
        int count = 0;
        Matcher matcher = pattern.matcher(source);
        while (matcher.find()) ++count;
        return count;
    }

    public static boolean any(CharSequence source, Pattern pattern) {
        Matcher matcher = pattern.matcher(source);
        return matcher.find();
    }

}
