/*
 * Carries the language and content order for vocab spans. It also holds a color and a reference
 * prefix, which callers may override through setters that return the same instance for chaining.
 */
package com.daltador.alive.help_classes.smiles;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.help_classes.ContextHelper;

public class VocabExternalArgs {
    /**
     * Resolved once when the class loads, so every instance starts with this same default color.
     */
    private static final int COLOR = ContextHelper.getColor(R.color.lrp_red2);

    private final String _language;
    private final EPhraseBookContentOrder _order;
    private int _color;
    private String _referencePrefix;

    public VocabExternalArgs(String language, EPhraseBookContentOrder order) {
        _color = COLOR;
        // The prefix starts as an empty string rather than null, so it reads as empty until the
        // setter is called.
        _referencePrefix = "";

        _language = language;
        _order = order;
    }

    public String getLanguage() {
        return _language;
    }

    public int getColor() {
        return _color;
    }

    public VocabExternalArgs setColor(int color) {
        _color = color;
        return this;
    }

    public String getReferencePrefix() {
        return _referencePrefix;
    }

    public VocabExternalArgs setReferencePrefix(String referencePrefix) {
        _referencePrefix = referencePrefix;
        return this;
    }

    public EPhraseBookContentOrder getOrder() {
        return _order;
    }
}
