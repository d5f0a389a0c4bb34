/*
 * Turns a vocab mask into markup text. The fields between the two-character delimiters become a
 * VocabSpan. A DNR span is added to the local manager as a placeholder, and any other span is
 * registered with the account's global vocab. The span's placeholder is then returned wrapped in
 * <c0>…</c> tags.
 */
package com.daltador.alive.help_classes.smiles;

import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.vocabs.VocabManager;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.spans.VocabSpan;

public class VocabMessageTextMapper extends HPContext implements ITextMapper {
    private final VocabManager _localManager;
    private final VocabExternalArgs _args;

    public VocabMessageTextMapper(VocabExternalArgs args, VocabManager localManager, IHPAccountEnvironment environment) {
        super(environment);

        _args = args;
        _localManager = localManager;

    }

    @Override
    public String get(final String mask) {
        String[] properties = mask.substring(2, mask.length() - 2).split(":");

        // A body made only of colons splits to an empty array, and that mask maps to an empty
        // string.
        if (properties.length > 0) {
            VocabSpan vocabSpan = new VocabSpan(properties, _args, getEnvironment());

            if (vocabSpan.isDNR()) {
                // With no local manager a DNR span is left unrecorded, but its placeholder is
                // still returned.
                if (_localManager != null) {
                    _localManager.addPlaceHolder(vocabSpan, VocabSpanCreator.DEFAULT_PLACE_HOLDER);
                }
            } else {
                getEnvironment().getVocabBuilder().getGlobalVocab().register(vocabSpan, VocabSpanCreator.DEFAULT_PLACE_HOLDER);
            }

            return String.format("<c0>%s</c>", vocabSpan.getPlaceHolder());
        } else {
            return "";
        }
    }
}
