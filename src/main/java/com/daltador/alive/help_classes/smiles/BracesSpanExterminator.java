/*
 * Strips the first and last character of a mask, so "{abc}" becomes "abc"; a null or one-character
 * mask is returned unchanged.
 */
package com.daltador.alive.help_classes.smiles;

import com.daltador.alive.common.help_classes.spannable.ITextMapper;

public class BracesSpanExterminator implements ITextMapper {
    @Override
    public String get(String smileMask) {
        try {
            return smileMask.substring(1, smileMask.length() - 1);
        } catch (Exception e) {
            return smileMask;
        }
    }
}
