/*
 * Maps inline style tags such as "<c4>bold</c>" to Android character styles. PATTERN finds tagged
 * runs, and replace splits one run into its inner text and a span looked up by opening tag in the
 * static SPANS table. getSpan wraps the stored style with CharacterStyle.wrap, so each caller gets
 * a fresh span even though the table holds one instance per key. That matters because a single
 * span object can occupy only one region of a Spanned.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StyleSpanCreator implements ISpannableReplacer {

    public final static String RED_SPAN = "<c1>";
    public final static String BOLD_SPAN = "<c4>";
    public final static String ITALIC_SPAN = "<c5>";
    public final static String HIGHLIGHT_ORANGE_SPAN = "<c11>";
    public final static String CLOSE_SPAN = "</c>";

    /**
     * Case-insensitive and non-greedy, so "<c1>a</c> <c4>b</c>" gives two runs. At least one
     * character is needed between the tags, so "<c1></c>" is not matched.
     */
    public final static Pattern PATTERN = Pattern.compile("(?i)<c\\d+>(.+?)</c>");
    /**
     * Case-sensitive, unlike PATTERN, so in replace an upper-case "<C4>" falls through to the
     * fixed four-character branch.
     */
    public final static Pattern PATTERN_START = Pattern.compile("<c\\d+>");

    /**
     * Values may be a single CharacterStyle or a List of them, and getSpan handles both. The keys
     * "foreColorBlue" and "foreColorPink" are not tags, so they never match PATTERN_START; the
     * named getters reach them.
     */
    protected static final Map<String, Object> SPANS = new HashMap<>();

    static {
        SPANS.put("<c0>", new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_gray6)));
        SPANS.put("<c1>", new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_red2)));
        SPANS.put("<c2>", new ForegroundColorSpan(Color.BLUE));
        SPANS.put("<c3>", new ForegroundColorSpan(Color.GREEN));
        SPANS.put("<c4>", new StyleSpan(Typeface.BOLD));
        SPANS.put("<c5>", new StyleSpan(Typeface.ITALIC));
        SPANS.put("<c6>", new UnderlineSpan());
        SPANS.put("<c7>", new TextAppearanceSpan(ContextHelper.getApplicationContext(), R.style.dashedTextAppearance));
        SPANS.put("<c8>", new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange1)));
        SPANS.put("foreColorBlue", new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue2)));
        SPANS.put("foreColorPink", new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_pink1)));
        SPANS.put("<c11>", new BackgroundColorSpan(ContextHelper.getColor(R.color.lrp_orange1)));
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public TextEntry replace(String text) {
        Matcher matcher = PATTERN_START.matcher(text);
        String style;
        if (matcher.find()) {
            style = text.substring(matcher.start(), matcher.end());
            // Drops the opening tag and the last 4 chars, the length of CLOSE_SPAN. For
            // "<c11>x</c>" this gives tag "<c11>" and text "x".
            return new TextEntry(text.substring(matcher.end(), text.length() - 4), getSpan(style));
        } else {
            // Without a lower-case tag, the first 4 chars are the tag: "<C4>b</c>" gives "<C4>",
            // which is not in SPANS, so the span is null. "<C11>x</c>" would leave ">x" as text.
            // The text must be at least 8 chars long here.
            style = text.substring(0, 4);
            return new TextEntry(text.substring(4, text.length() - 4), getSpan(style));
        }
    }
    public static Object getSpan(String span) {

        // Unknown keys return null; a List value yields a new List of wrapped copies.
        Object result = SPANS.get(span);

        if (result != null) {
            if (result instanceof List) {
                List<Object> resultTemp = new ArrayList<>();
                List<CharacterStyle> spans = (List<CharacterStyle>) result;
                for (CharacterStyle o : spans)
                    resultTemp.add(CharacterStyle.wrap(o));
                return resultTemp;
            } else {
                CharacterStyle cs = (CharacterStyle) result;
                return CharacterStyle.wrap(cs);
            }
        }
        return null;
    }

    public static Object getForeColorBlueSpan() {
        return getSpan("foreColorBlue");
    }

    public static Object getForeColorPinkSpan() {
        return getSpan("foreColorPink");
    }

    public static Object getFaceItalicSpan() {
        return getSpan(ITALIC_SPAN);
    }

    public static Object getFaceBoldSpan() {
        return getSpan(BOLD_SPAN);
    }
}
