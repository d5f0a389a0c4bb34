/*
 * Supplies phrasebook behaviour for moments, where languages come from the account environment and
 * no game is involved. Target languages are English, the book's available languages and the
 * environment's phrasebook language, while translation uses the environment's translate language.
 * No selection is stored: getCurrentPhrasebookId returns 0 and setCurrentPhrasebookId ignores its
 * argument.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.common.entities.phrasebook.PhrasebookEntryBase;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookEntry;
import com.daltador.alive.entities.phrasebook.ModelPhraseMoment;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;
import com.daltador.alive.entities.phrasebook.PhrasesModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class PhrasebookMomentsController extends PhrasebookAbstractController implements IPhrasebookMomentController {

	/**
	 * Set once in the constructor; every language lookup here reads it.
	 */
	private IHPAccountEnvironment _environment;

	PhrasebookMomentsController(IHPAccountEnvironment environment, PhrasesModule module) {
		super(module);
		this._environment = environment;
	}

	@Override
	protected Collection<String> getTargetLanguages(IModelPhrasebook phrasebook) {
		// The set drops repeats, e.g. when the book already lists English or the environment
		// language.
		Set<String> languages = new HashSet<String>();
		languages.add("en");
		languages.addAll(phrasebook.getAvailableLanguages());
		languages.add(HPLanguageHelper.getPhrasebookLanguage(getEnvironment()));
		return languages;
	}

	@Override
	protected String getTranslationLanguage(IModelPhrasebook phrasebook) {
		return HPLanguageHelper.getMyTranslateLanguage(getEnvironment());
	}

	@Override
	protected IModelPhrase createPhraseModel(IModelPhrasebook book, PhrasebookEntryBase entity) {
		// Category entries give null here, while createModel turns them into category models.
		return entity.isPhrase() ?
				new ModelPhraseMoment(this, book, (JPhrase) entity) :
				null;
	}

	@Override
	protected IModelPhrasebookEntry createModel(IModelPhrasebook book, PhrasebookEntryBase entity) {
		return entity.isPhrase() ? new ModelPhraseMoment(this, book, (JPhrase) entity) : new ModelPhrasebookCategory(book, (JPhrasebookCategory) entity);
	}

	@Override
	public IHPAccountEnvironment getEnvironment() {
		return this._environment;
	}

	@Override
	public String getPhrasebookLanguage(IModelPhrasebook phrasebook) {
		// Ignores its argument, so every book gets the same language from the environment.
		return HPLanguageHelper.getPhrasebookLanguage(getEnvironment());
	}

	@Override
	public int getCurrentPhrasebookId() {
		// Always 0: moments keep no stored phrasebook choice.
		return 0;
	}

	@Override
	public void setCurrentPhrasebookId(int id) {

	}

}
