/*
 * Maps a smile mask to its group's Unicode text through SmilesHolder.INSTANCE, and returns unknown
 * masks unchanged.
 */
package com.daltador.alive.help_classes.smiles;

import com.daltador.alive.common.help_classes.spannable.ITextMapper;

public class SmileUnicodeMapper implements ITextMapper {

    @Override
    public String get(String key) {
        return SmilesHolder.INSTANCE.getSmileUnicode(key);
    }

}
