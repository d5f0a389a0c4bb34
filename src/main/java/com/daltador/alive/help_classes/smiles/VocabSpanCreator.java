/*
 * Builds spannable replacements for vocab masks, which PATTERN finds as text wrapped in "[|" and
 * "|]". A body with at least two colon-separated fields becomes a VocabSpan that carries the
 * configured click and invalidate listeners. A DNR span is registered with the optional local
 * manager, and any other span with the account's global vocab; either way it is shown as its
 * placeholder. A body with one field is shown as plain text, and an empty split result as empty
 * text. Call the chaining setters before replace, because each span takes the listeners and
 * manager when it is created.
 */
package com.daltador.alive.help_classes.smiles;

import com.daltador.alive.common.entities.vocabs.IVocabClickListener;
import com.daltador.alive.common.entities.vocabs.IVocabInvalidateListener;
import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.TextEntry;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.vocabs.VocabManager;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.spans.VocabSpan;

import java.util.regex.Pattern;

public class VocabSpanCreator extends HPContext implements ISpannableReplacer {
    public static final String DIVIDER = ":";
    public static final String DEFAULT_PLACE_HOLDER = "———";
    /**
     * The lazy quantifier keeps two masks on one line apart, so "[|a|] x [|b|]" yields two matches
     * rather than one.
     */
    public static final Pattern PATTERN = Pattern.compile("\\[\\|(.+?)\\|\\]");

    private final VocabExternalArgs _args;

    private VocabManager _localManager;
    private IVocabClickListener _onClickListener;
    private IVocabInvalidateListener _invalidateListener;

    public VocabSpanCreator(VocabExternalArgs args, IHPAccountEnvironment environment) {
        super(environment);

        _args = args;
    }

    public VocabSpanCreator setOnClickListener(IVocabClickListener listener) {
        _onClickListener = listener;
        return this;
    }

    public VocabSpanCreator setInvalidateListener(IVocabInvalidateListener listener) {
        _invalidateListener = listener;
        return this;
    }

    public VocabSpanCreator setLocalManager(VocabManager manager) {
        _localManager =manager;
        return this;
    }

    @Override
    public TextEntry replace(final String mask) {
        // Two characters are cut from each end to drop the delimiters; "[|en:word|]" splits into
        // "en" and "word".
        String[] properties = mask.substring(2, mask.length() - 2).split(":");
        TextEntry textEntry;

        if (properties.length > 1) {
            VocabSpan vocabSpan = getSpan(properties);

            if (vocabSpan.isDNR()) {
                // Like the other creators, a DNR mask is only registered when a local manager
                // has been set.
                if (_localManager != null) {
                    _localManager.register(vocabSpan, VocabSpanCreator.DEFAULT_PLACE_HOLDER);
                    // The span keeps a reference to the manager only in this DNR branch, and only
                    // when a manager was set.
                    vocabSpan.setLocalManager(_localManager);
                }
            } else {
                getEnvironment().getVocabBuilder().getGlobalVocab().register(vocabSpan, VocabSpanCreator.DEFAULT_PLACE_HOLDER);
            }

            textEntry = new TextEntry(vocabSpan.getPlaceHolder(), vocabSpan);
        }else if (properties.length == 1) {
            textEntry = new TextEntry(properties[0], null);
        } else {
            textEntry = new TextEntry("", null);
        }

        return textEntry;
    }

    private VocabSpan getSpan(String[] properties) {
        return new VocabSpan(properties, _args, getEnvironment())
                .setClickListener(_onClickListener)
                .setInvalidateListener(_invalidateListener);
    }

    @Override
    public int getGroupId() {
        return 0;
    }
}
