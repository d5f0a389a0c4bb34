/*
 * Handles masks the same way as VocabSpanCreator's replace, with two differences. The placeholder
 * text carries a bold face span instead of the VocabSpan itself, and no listeners are attached to
 * the span. The span is still registered, with the given local manager if it is DNR and with the
 * account's global vocab otherwise.
 */
package com.daltador.alive.help_classes.smiles;

import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextEntry;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.vocabs.VocabManager;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.spans.VocabSpan;

public class VocabTextCreator extends HPContext implements ISpannableReplacer {
    private final VocabManager _localManager;
    private final VocabExternalArgs _args;

    public VocabTextCreator(VocabExternalArgs args, VocabManager localManager, IHPAccountEnvironment environment) {
        super(environment);

        _args = args;
        _localManager = localManager;

    }

    @Override
    public TextEntry replace(final String mask) {
        String[] properties = mask.substring(2, mask.length() - 2).split(":");
        TextEntry textEntry;

        if (properties.length > 1) {
            VocabSpan vocabSpan = new VocabSpan(properties, _args, getEnvironment());

            if (vocabSpan.isDNR()) {
                // With a null local manager a DNR span is not registered, but its placeholder is
                // still emitted in bold.
                if (_localManager != null) {
                    _localManager.register(vocabSpan, VocabSpanCreator.DEFAULT_PLACE_HOLDER);
                }
            } else {
                getEnvironment().getVocabBuilder().getGlobalVocab().register(vocabSpan, VocabSpanCreator.DEFAULT_PLACE_HOLDER);
            }

            textEntry = new TextEntry(vocabSpan.getPlaceHolder(), StyleSpanCreator.getFaceBoldSpan());

        } else if (properties.length == 1) {
            textEntry = new TextEntry(properties[0], null);
        } else {
            // Uses the single-argument TextEntry constructor, unlike the one-field branch, which
            // passes a null span explicitly.
            textEntry = new TextEntry("");
        }

        return textEntry;
    }

    @Override
    public int getGroupId() {
        return 0;
    }
}
