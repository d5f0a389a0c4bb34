/*
 * Collects the languages, countries, interests and help catalogs as each one arrives and reports
 * once every awaited type has been delivered. Bit flags mark the types: 1 languages, 2 countries,
 * 4 interests, 8 help. _waitTypes says which types to wait for, and each onLoad call sets its bit
 * in _completeTypes and stores its list. onComplete fires from onCatalogLoaded once every awaited
 * bit is set and every awaited list is non-null. Its argument is true only if every awaited list
 * is non-empty.
 */
package com.daltador.alive.help_classes.catalogs;

import com.daltador.alive.servers.web.entities.JCountryEntry;
import com.daltador.alive.servers.web.entities.JHelpEntry;
import com.daltador.alive.servers.web.entities.JInterestEntry;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import java.util.List;

@SuppressWarnings("unused")
public abstract class CatalogsAccumulateListener
extends CatalogsListener {
	public abstract void onComplete(boolean valid);

	private List<JLanguageEntry> _languages;
	private int _completeTypes = 0;
	private List<JCountryEntry> _countries;
	private List<JInterestEntry> _interests;
	private List<JHelpEntry> _helps;
	/**
	 * Bit mask of awaited types; bits other than 1, 2, 4 and 8, such as the 16 in the default 31,
	 * are not checked by any method here.
	 */
	private final int _waitTypes;

	public CatalogsAccumulateListener() {
		this(31);
	}

	public CatalogsAccumulateListener(int waitTypes) {
		_waitTypes = waitTypes;
	}

	@Override
	public void onLoadLanguages(List<JLanguageEntry> list) {
		super.onLoadLanguages(list);
		_completeTypes |= 1;
		_languages = list;
		onCatalogLoaded();
	}

	@Override
	public void onLoadCountries(List<JCountryEntry> list) {
		super.onLoadCountries(list);
		_completeTypes |= 2;
		_countries = list;
		onCatalogLoaded();
	}

	@Override
	public void onLoadInterests(List<JInterestEntry> list) {
		super.onLoadInterests(list);
		_completeTypes |= 4;
		_interests = list;
		onCatalogLoaded();
	}

	@Override
	public void onLoadHelps(List<JHelpEntry> list) {
		super.onLoadHelps(list);
		_completeTypes |= 8;
		_helps = list;
		onCatalogLoaded();
	}

	public boolean isWaitCountries(){
		return (_waitTypes & 2) == 2;
	}

	public boolean isWaitLanguages() {
		return (_waitTypes & 1) == 1;
	}

	public boolean isWaitInterests() {
		return (_waitTypes & 4) == 4;
	}

	public boolean isWaitHelp() {
		return (_waitTypes & 8) == 8;
	}

	public boolean isCompleteCountries(){
		return (_completeTypes & 2) == 2;
	}

	public boolean isCompleteLanguages() {
		return (_completeTypes & 1) == 1;
	}

	public boolean isCompleteInterests() {
		return (_completeTypes & 4) == 4;
	}

	public boolean isCompleteHelp() {
		return (_completeTypes & 8) == 8;
	}

	/**
	 * A type that was delivered as null counts as complete but not loaded, so onComplete is held
	 * back until it arrives again with a list.
	 */
	public boolean isLoaded(){
		return (!isWaitCountries() || _countries != null)
				&& (!isWaitLanguages() || _languages != null)
				&& (!isWaitInterests() || _interests != null)
				&& (!isWaitHelp() || _helps != null);
	}

	/**
	 * For example, with waitTypes 3, non-empty languages and an empty countries list, the
	 * countries clause fails and this returns false.
	 */
	public boolean isValid(){
		return (!isWaitCountries() || isCompleteCountries() && _countries.size() > 0)
				&& (!isWaitLanguages() || isCompleteLanguages() && _languages.size() > 0)
				&& (!isWaitInterests() || isCompleteInterests() && _interests.size() > 0)
				&& (!isWaitHelp() || isCompleteHelp() && _helps.size() > 0);
	}

	public boolean isComplete() {
		return (!isWaitCountries() || isCompleteCountries())
				&& (!isWaitLanguages() || isCompleteLanguages())
				&& (!isWaitInterests() || isCompleteInterests())
				&& (!isWaitHelp() || isCompleteHelp());
	}

	/**
	 * This runs after every delivery, so once all awaited types are in, any later delivery calls
	 * onComplete again.
	 */
	private void onCatalogLoaded(){
		if(isComplete() && isLoaded())
			onComplete(isValid());
	}

	/**
	 * Shared instance whose onComplete does nothing, for callers that need a listener but ignore
	 * the result.
	 */
	public static CatalogsAccumulateListener EMPTY = new CatalogsAccumulateListener(31){
		@Override
		public void onComplete(boolean valid){}
	};
}
