/*
 * Strips one style tag pair: drops as many leading chars as the first "<cN>" found is long, drops
 * 4 trailing chars, then trims. For example, "<c1> hi </c>" gives "hi". Text without a lower-case
 * tag comes back unchanged.
 */
package com.daltador.alive.common.help_classes.spannable;

import java.util.regex.Matcher;

public class StyleTextRemover implements ITextMapper {

    static public final ITextMapper Instance = new StyleTextRemover();

    @Override
    public String get(String source) {
        String result = source;

        Matcher matcher = StyleSpanCreator.PATTERN_START.matcher(source);
        if (matcher.find()) {
            String tag = matcher.group();
            result = source.substring(tag.length(), source.length() - 4).trim();
        }

        return result;
    }
}
