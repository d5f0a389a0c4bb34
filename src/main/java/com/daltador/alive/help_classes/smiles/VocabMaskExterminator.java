/*
 * Reduces a mask to plain text. It cuts two characters from each end, splits the rest on colons,
 * and returns the second field if present, else the first; for example "[|en:word|]" gives "word".
 */
package com.daltador.alive.help_classes.smiles;

import com.daltador.alive.common.help_classes.spannable.ITextMapper;

public class VocabMaskExterminator implements ITextMapper {
    @Override
    public String get(final String mask) {
        String[] properties = mask.substring(2, mask.length() - 2).split(":");

        if (properties.length > 1) {
            return properties[1];
        } else if (properties.length > 0) {
            return properties[0];
        } else {
            return "";
        }
    }
}
