/*
 * Clickable text span standing for one vocabulary entry. It is built from an argument array and
 * shared external args, which supply the language, colour, order and reference prefix. Clicks and
 * invalidate() are forwarded to listeners attached through chainable setters. invalidate(vocab)
 * sends the update either to a local VocabManager, for spans marked "DNR", or to the global vocab
 * of the account environment.
 */
package com.daltador.alive.spans;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.entities.vocabs.IVocab;
import com.daltador.alive.common.entities.vocabs.IVocabClickListener;
import com.daltador.alive.common.entities.vocabs.IVocabInvalidateListener;
import com.daltador.alive.common.entities.vocabs.IVocabMask;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.vocabs.VocabManager;
import com.daltador.alive.help_classes.smiles.VocabExternalArgs;

public class VocabSpan extends ClickableSpan implements IVocabMask {

    //region Members
    private final String _propertyName;
    private String _referenceName;
    private String _placeHolder;
    private IVocabClickListener _clickListener;
    private IVocabInvalidateListener _invalidateListener;
    private VocabManager _localManager;
    /**
     * True only when the third argument is exactly "DNR"; such spans keep the reference name as
     * property name and update through _localManager.
     */
    private boolean _isDNR;
    private final VocabExternalArgs _args;
    private IHPAccountEnvironment _environment;
    //endregion

    //region Getters - Setters
    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }
    //endregion

    //region Constructor
    public VocabSpan(String[] args, VocabExternalArgs externalArgs, IHPAccountEnvironment environment) {
        // args needs at least two entries, the reference name and the placeholder. A third entry
        // of "DNR" keeps the reference name as property name, and any other third entry is used as
        // the property name directly. With no third entry, a non-empty prefix is joined with an
        // underscore, e.g. prefix "menu" and reference "title" give "menu_title".
        _args = externalArgs;
        _referenceName = args[0];
        _placeHolder = args[1];
        _environment = environment;
        if (args.length > 2) {
            if (args[2].equals("DNR")) {
                _isDNR = true;
                _propertyName = _referenceName;
            } else {
                _propertyName = args[2];
            }
        } else {
            final String prefix = externalArgs.getReferencePrefix();
            _propertyName = (TextUtils.isEmpty(prefix)) ? _referenceName : String.format("%s_%s", prefix, _referenceName);
        }
    }
    //endregion

    //region Public methods
    public VocabSpan setClickListener(IVocabClickListener clickListener) {
        _clickListener = clickListener;
        // Returns this so that the setters can be chained after the constructor.
        return this;
    }

    public VocabSpan setInvalidateListener(IVocabInvalidateListener invalidateListener) {
        _invalidateListener = invalidateListener;
        return this;
    }

    public boolean isDNR() {
        return _isDNR;
    }

    public void setLocalManager(VocabManager localManager) {
        _localManager = localManager;
    }
    //endregion

    //region Base overrides
    @Override
    public void onClick(View widget) {
        IVocabClickListener clickListener = _clickListener;
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    @Override
    public void invalidate() {
        IVocabInvalidateListener invalidateListener = _invalidateListener;
        if (invalidateListener != null) {
            invalidateListener.onInvalidated(this);
        }
    }

    @Override
    public void invalidate(IVocab vocab) {
        if (isDNR()) {
            // A DNR span is updated only when a local manager has been set; otherwise the call
            // does nothing.
            VocabManager vocabManager = _localManager;
            if (vocabManager != null) {
                vocabManager.updateVocab(this, vocab);
            }
        } else {
            // Other spans update through the global vocab taken from the environment given at
            // construction.
            getEnvironment().getVocabBuilder().getGlobalVocab().updateVocab(this, vocab);
        }
    }


    @Override
    public String getLanguage() {
        return _args.getLanguage();
    }

    @Override
    public String getReferenceName() {
        return _referenceName;
    }

    @Override
    public String getPlaceHolder() {
        return _placeHolder;
    }

    @Override
    public void setPlaceHolder(String placeHolder) {
        _placeHolder = placeHolder;
    }

    @Override
    public String getPropertyName() {
        return _propertyName;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The colour is read from the external args on every draw instead of being stored in the
        // span.
        ds.linkColor = _args.getColor();
        super.updateDrawState(ds);
    }

    @Override
    public EPhraseBookContentOrder getType() {
        return _args.getOrder();
    }
    //endregion
}
