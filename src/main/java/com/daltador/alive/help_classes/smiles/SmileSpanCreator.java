/*
 * Turns smile masks into centered image spans and supplies the regex that finds typed smile texts.
 * The pattern is built once from every text in every group of SmilesHolder.INSTANCE. create maps a
 * mask to its group and draws that group's image at the size fixed in the constructor.
 */
package com.daltador.alive.help_classes.smiles;

import android.text.style.ImageSpan;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.ISpannableCreator;
import com.daltador.alive.common.help_classes.spannable.ImageSpanCentered;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class SmileSpanCreator implements ISpannableCreator {

    private final int _smileSize;

    private static Pattern _smilesPattern;
    /**
     * Matches "<s#" plus exactly three digits and ">", in either case, e.g. "<s#004>".
     */
    public static final Pattern MASK_PATTERN = Pattern.compile("<S#\\d{3}>", Pattern.CASE_INSENSITIVE);
    /**
     * Matches only text that contains no mask.
     */
    public static final Pattern NOT_PATTERN = Pattern.compile("^(?!.*(" + SmileSpanCreator.MASK_PATTERN + ")).*$", Pattern.CASE_INSENSITIVE);
    public static final Pattern SPACE = Pattern.compile(" ");
    /**
     * "<s#004>" has 7 characters.
     */
    public static final int SMILE_PATTERN_LENGTH = 7;

    public SmileSpanCreator() {
        this(ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_18));
    }

    public SmileSpanCreator(int smileSize) {
        _smileSize = smileSize;
    }

    /**
     * Synchronized so that concurrent first calls build the pattern only once. Matching is
     * case-sensitive, so ":P" and ":p" both match only because both are listed.
     */
    public static synchronized Pattern getSmilesPattern() {
        if (_smilesPattern == null) {
            StringBuilder sb = new StringBuilder();
            List<String> smiles = new ArrayList<>();
            for (SmileGroup smileGroup : SmilesHolder.INSTANCE.Groups) {
                smiles.addAll(Arrays.asList(smileGroup.Smiles));
            }
            // Longer texts first, so ":))" is tried before ":)", its prefix.
            Collections.sort(smiles, (a, b) -> b.length() - a.length());
            for (String smile : smiles) {
                sb.append(Pattern.quote(smile));
                sb.append("|");
            }
            // Drops the trailing "|" left by the loop.
            sb.delete(sb.length() - 1, sb.length());
            // Alternatives are tried longest first and the first one that matches wins.
            _smilesPattern = Pattern.compile(sb.toString());
        }

        return _smilesPattern;
    }

    @Override
    public Object create(String param) {
        // Unknown masks fall back to UnknownSmileGroup, so "<s#999>" still gets the unknown image.
        SmileGroup smileGroup = SmilesHolder.INSTANCE.getGroupByMask(param, SmilesHolder.INSTANCE.UnknownSmileGroup);
        if (smileGroup != null) {
            return createImageSpan(smileGroup, _smileSize);
        }
        return null;
    }

    private ImageSpan createImageSpan(SmileGroup smileGroup, int size) {
        return new ImageSpanCentered(smileGroup.getDrawable(ContextHelper.getApplicationContext(), size));
    }

    @Override
    public int getGroupId() {
        return 0;
    }

}
