/*
 * Turns a smile mask into the string SmilesHolder returns for it, passing the holder's
 * UnknownSmileGroup as the second argument; DEFAULT is a shared instance.
 */
package com.daltador.alive.help_classes.smiles;

import com.daltador.alive.common.help_classes.spannable.ITextMapper;

public class MaskSmileMapper implements ITextMapper {

    public static final MaskSmileMapper DEFAULT= new MaskSmileMapper();

    @Override
    public String get(String smileMask) {
        return SmilesHolder.INSTANCE.getSmileByMask(smileMask, SmilesHolder.INSTANCE.UnknownSmileGroup);
    }
}
