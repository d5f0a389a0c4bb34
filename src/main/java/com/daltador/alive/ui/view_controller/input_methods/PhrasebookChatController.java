/*
 * Binds the shared phrasebook controller logic to one free-dialogue chat: the environment, the
 * target languages and the selected phrasebook id all come from the ControllerDialogueFree passed
 * in, and phrase entries become ModelPhraseChat models tied back to this controller.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.common.entities.phrasebook.PhrasebookEntryBase;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookEntry;
import com.daltador.alive.entities.phrasebook.ModelPhraseChat;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;
import com.daltador.alive.entities.phrasebook.PhrasesModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.servers.chat.chat_container.ControllerDialogueFree;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class PhrasebookChatController extends PhrasebookAbstractController {

    private final ControllerDialogueFree _dialogue;

    public PhrasebookChatController(ControllerDialogueFree dialogue, PhrasesModule phrasesModule) {
        super(phrasesModule);
        _dialogue = dialogue;
    }

    protected ControllerDialogueFree getDialogue() {
        return _dialogue;
    }

    @Override
    public IHPAccountEnvironment getEnvironment() {
        return getDialogue().getEnvironment();
    }

    @Override
    protected String getTranslationLanguage(IModelPhrasebook phrasebook) {
        return HPLanguageHelper.validatePhraseBookLanguage(phrasebook);
    }

    /**
     * Union of the dialogue's languages and the phrasebook's own language; the HashSet drops
     * duplicates, so a dialogue in en and de with an en phrasebook gives {en, de}, in no fixed
     * order.
     */
    @Override
    protected Collection<String> getTargetLanguages(IModelPhrasebook phrasebook) {
        Set<String> languages = new HashSet<>(getDialogue().getLanguages());
        languages.add(phrasebook.getLanguage());
        return languages;
    }

    /**
     * The selected phrasebook is stored per chat in the user settings under getChatId(), so each
     * chat keeps its own choice.
     */
    @Override
    public int getCurrentPhrasebookId() {
        return AppConfig.getInstance().getSettingsUser().getPhraseBookId(getDialogue().getChatId());
    }

    @Override
    public void setCurrentPhrasebookId(int id) {
        AppConfig.getInstance().getSettingsUser().setPhraseBookId(id, getDialogue().getChatId());
    }

    @Override
    public String getPhrasebookLanguage(IModelPhrasebook phrasebook) {
        return null;
    }

    /**
     * Only phrase entries get a model here; categories yield null. The cast relies on isPhrase()
     * being true only for JPhrase data.
     */
    @Override
    protected IModelPhrase createPhraseModel(IModelPhrasebook phrasebook, PhrasebookEntryBase data) {
        return data.isPhrase() ? new ModelPhraseChat(this, phrasebook, (JPhrase) data) : null;
    }

    /**
     * Unlike createPhraseModel, categories are kept, wrapped in ModelPhrasebookCategory; both
     * casts assume isPhrase() matches the concrete type.
     */
    @Override
    protected IModelPhrasebookEntry createModel(IModelPhrasebook phrasebook, PhrasebookEntryBase data) {
        return data.isPhrase() ? new ModelPhraseChat(this, phrasebook, (JPhrase) data) : new ModelPhrasebookCategory(phrasebook, (JPhrasebookCategory) data);
    }

}
