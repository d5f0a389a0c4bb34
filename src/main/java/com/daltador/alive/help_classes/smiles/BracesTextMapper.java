/*
 * Maps every mask to one constant markup string, whatever the input is.
 */
package com.daltador.alive.help_classes.smiles;

import com.daltador.alive.common.help_classes.spannable.ITextMapper;

public class BracesTextMapper implements ITextMapper {
    @Override
    public String get(String smileMask) {
        return "<c0>_____</c>";
    }
}
