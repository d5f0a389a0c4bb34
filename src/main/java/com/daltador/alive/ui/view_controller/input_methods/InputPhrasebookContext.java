/*
 * Connects phrasebook input to a phrasebook controller and to the account profile. Loading lists,
 * choosing the current phrasebook and finding the default one are delegated to the controller,
 * while changing the phrasebook language edits and commits the account profile. It also carries
 * the input mode fixed at construction and the voice context shared with the object that created
 * it.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.servers.phrasebook.PhrasebookContentCallback;

import java.util.List;

public class InputPhrasebookContext {

    private IPhrasebookController _controller;
    private IVoiceInputContext _inputVoice;
    private EPhraseInputMode _inputMode;

    /**
     * Package-private and defaults to SIMPLE mode.
     */
    InputPhrasebookContext(IPhrasebookController controller, IVoiceInputContext inputVoice) {
        this(controller, inputVoice, EPhraseInputMode.SIMPLE);
    }

    InputPhrasebookContext(IPhrasebookController controller, IVoiceInputContext inputVoice, EPhraseInputMode inputMode) {
        _controller = controller;
        _inputVoice = inputVoice;
        _inputMode = inputMode;
    }

    private IPhrasebookController getController() {
        return _controller;
    }

    public IHPAccountEnvironment getEnvironment() {
        return getController().getEnvironment();
    }

    public String getPhrasebookLanguage() {
        return HPLanguageHelper.getPhrasebookLanguage(getEnvironment());
    }

    public void loadPhrasebooks(PhrasebookContentCallback callback) {
        getController().getPhrasebooks(callback);
    }

    /**
     * Returns true only when the profile's phrasebook language was changed and committed; an empty
     * locale, a null editor or an unchanged locale all give false.
     */
    public boolean applyPhrasebookLanguage(String locale) {
        if (StringHelper.isEmpty(locale))
            return false;
        boolean result = false;
        EditorProfile profile = HPAccountManager.edit(getEnvironment().getAccount());
        if (profile != null) {
            LanguageUser curr = profile.getPhrasebookLanguage();
            // A missing language counts as an empty locale, and since an empty locale was already
            // rejected, any requested locale then differs and is applied.
            String currLocale = curr != null ? curr.getLocale() : "";
            if (currLocale.compareTo(locale) != 0) {
                // A fresh default entry replaces the old one, so only locale, type and rating are
                // set here; other fields come from createDefault, not from the previous entry.
                curr = LanguageUser.createDefault();
                curr.setLocale(locale);
                curr.setType(3);
                curr.setRating(5);
                profile.setPhrasebookLanguage(curr);
                // The commit happens only on a real change, so repeating the same locale writes
                // nothing.
                HPAccountManager.commit(profile);
                result = true;
            }
        }
        return result;
    }

    public void setCurrentPhrasebook(IModelPhrasebook model) {
        // model must be non-null, as its id is read directly.
        getController().setCurrentPhrasebookId(model.getId());
    }

    public EPhraseInputMode getInputMode() {
        return _inputMode;
    }

    public IModelPhrasebook findDefaultPhrasebook(List<IModelPhrasebook> items) {
        return getController().findDefaultPhrasebook(items);
    }

    public IVoiceInputContext inputVoice() {
        return _inputVoice;
    }

}
