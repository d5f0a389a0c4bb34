/*
 * Supplies phrasebook behaviour for a chat game: it keeps only server phrasebooks flagged for chat
 * games and visible to the user, builds game phrase models, and picks which phrasebook is active.
 * Language and selection choices read the dialogue's game executor when one is attached, falling
 * back to the phrasebook itself, the stored per-chat phrasebook id, or the account's learning
 * languages. A chosen id is saved per chat in user settings through setCurrentPhrasebookId, so a
 * later getCurrentPhrasebookId call for the same chat returns it.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import android.text.TextUtils;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookState;
import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.common.entities.phrasebook.PhrasebookEntryBase;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookEntry;
import com.daltador.alive.entities.phrasebook.ModelPhraseBook;
import com.daltador.alive.entities.phrasebook.ModelPhraseGame;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;
import com.daltador.alive.entities.phrasebook.PhrasesModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.servers.chat.chat_container.ControllerDialogueGame;
import com.daltador.alive.servers.chat.game.IEngineGame;
import com.daltador.alive.servers.phrasebook.PhrasebookResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhrasebookGameController extends PhrasebookAbstractController implements IPhrasebookGameController {

	/**
	 * Gives the environment, the chat id used as the settings key and the optional game executor.
	 */
	private final ControllerDialogueGame _dialogue;

	public PhrasebookGameController(ControllerDialogueGame dialogue, PhrasesModule module) {
		super(module);
		this._dialogue = dialogue;
	}

	protected ControllerDialogueGame getDialogue() {
		return _dialogue;
	}

	@Override
	public IHPAccountEnvironment getEnvironment() {
		return getDialogue().getEnvironment();
	}

	@Override
	protected Collection<String> getTargetLanguages(IModelPhrasebook phrasebook) {
		// A set merges duplicates: book "en", my game language "en" and friend's "de" yield {en,
		// de}.
		Set<String> languages = new HashSet<String>();
		languages.add(phrasebook.getLanguage());

		IEngineGame game = getDialogue().getGameExecutor();
		if (game != null) {
			String lang = game.getMyPbGameLang();
			if (!StringHelper.isEmpty(lang))
				languages.add(lang);
			lang = game.getFriendPbGameLang();
			if (!StringHelper.isEmpty(lang))
				languages.add(lang);
		}

		return languages;
	}
	
	@Override
	protected String getTranslationLanguage(IModelPhrasebook phrasebook) {
		return HPLanguageHelper.validatePhraseBookLanguage(phrasebook);
	}

	@Override
	public String getPhrasebookLanguage(IModelPhrasebook phrasebook) {

		// Without an attached game, the phrasebook's own language is used.
		IEngineGame game = getDialogue().getGameExecutor();
		String language = game != null ? game.getMyPbGameLang() : null;
		// An empty game language also falls back to the phrasebook's own; the chosen value goes
		// with the phrasebook to the helper for validation.
		if (TextUtils.isEmpty(language))
			language = phrasebook.getLanguage();

		return HPLanguageHelper.validatePhraseBookLanguage(phrasebook,language);
	}

	@Override
	public boolean isGameExist() {
		IEngineGame game = getDialogue().getGameExecutor();
		return game != null && game.isGameExist();
	}

	@Override
	public boolean isGameRunning() {
		IEngineGame game = getDialogue().getGameExecutor();
		return game != null && game.isGameRunning();
	}

	@Override
	public int getCurrentPhrasebookId() {
		// Keyed by the dialogue's chat id, so each game chat keeps its own phrasebook choice.
		return AppConfig.getInstance().getSettingsUser().getPhraseBookIdGame(getDialogue().getChatId());
	}

	@Override
	public void setCurrentPhrasebookId(int id) {
		AppConfig.getInstance().getSettingsUser().setPhraseBookIdGame(id, getDialogue().getChatId());
	}

	@Override
	protected IModelPhrase createPhraseModel(IModelPhrasebook book, PhrasebookEntryBase entity) {
		// Categories give null here, unlike createModel, which wraps them in a category model.
		return entity.isPhrase() ?
				new ModelPhraseGame(this, book, (JPhrase) entity) :
				null;
	}

	@Override
	protected IModelPhrasebookEntry createModel(IModelPhrasebook book, PhrasebookEntryBase entity) {
		return entity.isPhrase() ?
				new ModelPhraseGame(this, book, (JPhrase) entity) :
				new ModelPhrasebookCategory(book, (JPhrasebookCategory) entity);
	}

	@Override
	protected IModelPhrasebook findActivePhrasebook(List<IModelPhrasebook> cache) {

		// Order of choice: the game's own phrasebook id, then the saved per-chat id, then a book
		// picked from learning languages; the first cached book is the last fallback, and an empty
		// cache returns null.
		IModelPhrasebook result = null;

		if (cache.size() > 0) {
			int id = -1;

			IEngineGame game = getDialogue().getGameExecutor();
			if (game != null)
				id = game.getMyPhrasebookId();

			if (id <= 0) {
				id = getCurrentPhrasebookId();
				if (id <= 0) {
					// Reached only when neither the game nor settings gives a positive id; the
					// pick is saved so the next call finds it in settings.
					result = calculatePhraseBookByLearning(cache);
					if (result != null) {
						id = result.getId();

						setCurrentPhrasebookId(result.getId());
					}
				}
			} else if (isWaitMeStart()) {
				result = findDefaultPhrasebook(cache);
				if (result != null)
					id = result.getId();
			}

			// An id with no cached book leaves result as set above, which may be null.
			if (id > 0) {

				for (IModelPhrasebook item : cache) {
					if (item.getId() == id) {
						result = item;
						break;
					}
				}
			}

			// Covers an unmatched game id and a null learning-based or default pick.
			if (result == null)
				result = cache.get(0);
		}

		return result;
	}

	@Override
	public IModelPhrasebook findDefaultPhrasebook(List<IModelPhrasebook> items) {
		IModelPhrasebook result = null;

		IPrivateProfile account = getEnvironment().getAccount();
		// Keeps the first book per language, so list order decides between books sharing a
		// language.
		Map<String, IModelPhrasebook> languageToPhrasebooks = new HashMap<>();
		for (IModelPhrasebook book : items)
			if (!languageToPhrasebooks.containsKey(book.getLanguage()))
				languageToPhrasebooks.put(book.getLanguage(), book);

		if (account != null) {
			// Needs a game executor; from findActivePhrasebook this is reached only when
			// isWaitMeStart has found one.
			String friendPbGameLang = getDialogue().getGameExecutor().getFriendPbGameLang();
			boolean foundDefaultLang = false;
			List<LanguageUser> learnEntries = ProfileExtensions.getOrderedByRatingLanguages(account.getLearningLanguages());
			// If the friend's game language is one the user is learning, nothing is picked and the
			// method returns null.
			for (LanguageUser languageUser : learnEntries) {
				if (languageUser.getLocale().equals(friendPbGameLang)) {
					foundDefaultLang = true;
					break;
				}
			}
			// Otherwise the highest-rated learning language that has a phrasebook wins.
			if (!foundDefaultLang) {
				for (LanguageUser entry : learnEntries) {
					result = languageToPhrasebooks.get(entry.getLocale());
					if (result != null) {
						foundDefaultLang = true;
						break;
					}
				}
			}
			if (!foundDefaultLang) {
				// Still nothing: English is the default when the friend's language matches the app
				// language or one of the user's native languages; otherwise the result ends as
				// null.
				foundDefaultLang = HPLanguageHelper.getCurrentAppLanguage(getEnvironment()).equals(friendPbGameLang);
				if (foundDefaultLang) {
					result = languageToPhrasebooks.get("en");
				} else {
					List<LanguageUser> entries = ProfileExtensions.getOrderedByRatingLanguages(account.getNativeLanguages());
					for (LanguageUser entry : entries) {
						if (entry.getLocale().equals(friendPbGameLang)) {
							foundDefaultLang = true;
							result = languageToPhrasebooks.get("en");
							break;
						}
					}
				}
			}
			if (!foundDefaultLang) {
				result = null;
			}
		} else {
			// With no account the English book is used, or null if none is cached.
			result = languageToPhrasebooks.get("en");
		}
		return result;
	}

	@Override
	protected List<IModelPhrasebook> createPhrasebookModels(PhrasebookResult result) {
		List<IModelPhrasebook> phrasebookList;

		// A null server list yields an empty list, never null.
		if (result.Pharsebooks == null) {
			phrasebookList = new ArrayList<IModelPhrasebook>();
		} else {
			phrasebookList = new ArrayList<IModelPhrasebook>();

			boolean isAdmin = getEnvironment().isAdminChannel();

			for (JPhraseBook entity : result.Pharsebooks) {
				// bit 2 marks phrasebooks usable in chat games
				int typeInVideoChat = entity.getData().getPbType() & 2;

				// A book passes when its type has the game bit and it is ON, or ADMIN_ONLY in an
				// admin channel; pbType 3 gives 3 & 2 = 2 and passes, pbType 1 gives 0 and is
				// dropped.
				boolean isOn = entity.getState() == EPhraseBookState.ON;
				boolean isAdminOnly = entity.getState() == EPhraseBookState.ADMIN_ONLY && isAdmin;

				if (typeInVideoChat == 2 && (isOn || isAdminOnly)) {
					phrasebookList.add(new ModelPhraseBook(this, entity));
				}
			}
		}

		return phrasebookList;
	}

	/**
	 * True only when a game exists and its state has both bits of 0x14 set; state 0x10 gives 0x10
	 * & 0x14 = 0x10 and so false.
	 */
	private boolean isWaitMeStart() {
		IEngineGame game = getDialogue().getGameExecutor();
		if (game == null)
			return false;

		int state = game.getState();
		return ((state & 0x14) == 0x14);
	}

	private IModelPhrasebook calculatePhraseBookByLearning(Collection<IModelPhrasebook> items) {

		Map<String, IModelPhrasebook> languageToPhrasebooks = new HashMap<>();
		for (IModelPhrasebook book : items)
			if (!languageToPhrasebooks.containsKey(book.getLanguage()))
				languageToPhrasebooks.put(book.getLanguage(), book);

		// Prefers the top-rated learning language's book, then any learning language in the order
		// the account returns them, then English; null if none of these has a book.
		IModelPhrasebook result = null;

		IPrivateProfile account = getEnvironment().getAccount();
		LanguageUser learnEntry;
		if (account != null) {
			List<LanguageUser> entries = ProfileExtensions.getOrderedByRatingLanguages(account.getLearningLanguages());
			// Guards both a null and an empty ordered list before taking the top entry.
			learnEntry = entries != null && !entries.isEmpty() ? entries.get(0) : null;

			if (learnEntry != null) {
				result = languageToPhrasebooks.get(learnEntry.getLocale());
			}
			if (result == null) {
				for (LanguageUser entry : account.getLearningLanguages()) {
					result = languageToPhrasebooks.get(entry.getLocale());
					if (result != null)
						break;
				}
			}
		}

		if (result == null) {
			result = languageToPhrasebooks.get("en");
		}

		return result;
	}

}
