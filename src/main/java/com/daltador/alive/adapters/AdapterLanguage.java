/*
 * Backs a sectioned list of language models for list views and spinners, building every row
 * through ControllerLanguage with this adapter's inflater and item layout. The constructor takes
 * the catalogs service and the current app language from the environment. The three section flags
 * set through setSectionOptions replace the base-class defaults only when they are non-null.
 * setCurrentItem records which language to highlight, and getView(int, ...) reads that state when
 * it picks a row background, so it must be called before rows are drawn. Lookups by short name
 * scan getSortedItems, so returned positions index the sorted order.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.controllers.ControllerLanguage;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.ui.custom.SectionalListView;

import java.util.List;

@Deprecated
public class AdapterLanguage extends SectionalListView.SectionalListAdapter<ModelLanguage> {

	/**
	 * This is the first source getModelLanguage consults. It is taken from the environment once,
	 * in the constructor.
	 */
	private final ICatalogsService _catalogsManager;
	private final LayoutInflater _layoutInflater;
	private final IHPAccountEnvironment _environment;

	/**
	 * This layout is used for normal rows and for rows built by the two-argument getView, and copy
	 * passes it on.
	 */
	private int _itemLayout;

	/**
	 * Null means the base-class default applies. All three flags are set together through
	 * setSectionOptions.
	 */
	private Boolean _enableSections;
	private Boolean _showHeaders;
	private Boolean _hideSections;

	/**
	 * Read once in the constructor and never reassigned here, so a later change of app language is
	 * not seen by this instance.
	 */
	private String _appLanguage;
	/**
	 * True only when the last setCurrentItem call found its language among the sorted items.
	 * getView highlights a row only then.
	 */
	private boolean _isHasSelectItem;
	private String _currentLanguage;


	public AdapterLanguage(Context context, IHPAccountEnvironment environment, int itemLayout, List<ModelLanguage> allItems) {
		_catalogsManager = environment.catalogs();
		_layoutInflater = LayoutInflater.from(context);
		_itemLayout = itemLayout;
		_environment = environment;
		_appLanguage = HPLanguageHelper.getCurrentAppLanguage(environment);
		setAllItems(allItems);
	}

	/**
	 * The new adapter gets the same context, environment, layout and items. Section options and
	 * the current selection are not carried over, and the app language is read again from the
	 * environment.
	 */
	public AdapterLanguage copy() {
		return new AdapterLanguage(_layoutInflater.getContext(), _environment, _itemLayout, getAllItems());
	}

	/**
	 * Returns this so the call can be chained after construction. Passing null for a flag restores
	 * the base-class behavior for that flag.
	 */
	public AdapterLanguage setSectionOptions(Boolean enableSections, Boolean showHeaders, Boolean hideSections) {
		_enableSections = enableSections;
		_hideSections = hideSections;
		_showHeaders = showHeaders;
		return this;
	}

	@Override
	public String getAppLanguage() {
		return _appLanguage;
	}

	@Override
	protected boolean isEnableSections() {
		return _enableSections != null ? _enableSections : super.isEnableSections();
	}

	@Override
	protected boolean isShowHeaders() {
		return _showHeaders != null ? _showHeaders : super.isShowHeaders();
	}

	@Override
	protected boolean isHideSections() {
		return _hideSections != null ? _hideSections : super.isHideSections();
	}

	public View getView(String language, boolean prioritySpoken) {
		return getView(language, _layoutInflater, _itemLayout, prioritySpoken);
	}

	/**
	 * Builds a fresh, unrecycled row for one language using the given inflater's context and
	 * layout.
	 */
	public View getView(String language, LayoutInflater inflater, int itemLayout, boolean prioritySpoken) {
		ModelLanguage model = getModelLanguage(language, prioritySpoken);
		return ControllerLanguage.newInstance(inflater.getContext(), itemLayout, model).getView();
	}

	/**
	 * A catalog entry takes precedence. Only when the catalog has none does the method look for an
	 * item whose short name matches exactly, so "en" matches "en" but not "en-US".
	 */
	private ModelLanguage getModelLanguage(String language, boolean prioritySpoken) {
		JLanguageEntry entry = _catalogsManager.getLanguage(language);
		if (entry == null) {
			for (ModelLanguage modelLanguage : getSortedItems()) {
				if (modelLanguage.getShortName().compareTo(language) == 0) {
					return modelLanguage;
				}
			}
		}
		return ModelLanguage.newInstance(entry, prioritySpoken, getAppLanguage());
	}

	/**
	 * Returns the sorted-order index of the matching item, or 0 when the language is empty or
	 * absent. The return value alone cannot tell "not found" from "first item"; _isHasSelectItem
	 * does.
	 */
	public int setCurrentItem(String currentLanguage) {
		// Reset first so a previous match cannot leave a stale highlight.
		_isHasSelectItem=false;
		_currentLanguage=currentLanguage;
		if(!TextUtils.isEmpty(currentLanguage)){
			List<ModelLanguage> modelLanguages = getSortedItems();
			for (int i=0;i<modelLanguages.size();i++){
				if(modelLanguages.get(i).getShortName().compareTo((_currentLanguage))==0){
					_isHasSelectItem=true;
					return i;
				}
			}
		}
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ModelLanguage model = getItem(position);
		ControllerLanguage controller;
		if (convertView == null) {
			controller = ControllerLanguage.newInstance(_layoutInflater.getContext(), _itemLayout);
		} else {
			// Recycled views must carry a ControllerLanguage as their tag, because it is cast back
			// here.
			controller = (ControllerLanguage) convertView.getTag();
		}
		// Only the row whose short name equals the stored language gets the gray background. Every
		// other row is set back to white, because recycled views keep their old background.
		if(_isHasSelectItem && model.getShortName().equals(_currentLanguage)){
			controller.getView().setBackgroundResource(R.color.lrp_gray7_transparency);
		}else {
			controller.getView().setBackgroundResource(R.color.lrp_white);
		}
		controller.setModel(model);
		return controller.getView();
	}

	/**
	 * Builds a new row with a layout chosen by the caller, ignoring recycling.
	 */
	public View getCustomView(int layoutId, int position) {
		ModelLanguage model = getItem(position);
		ControllerLanguage controller = ControllerLanguage.newInstance(_layoutInflater.getContext(), layoutId);
		controller.setModel(model);
		return controller.getView();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		ModelLanguage model = getItem(position);
		// Drop-down rows always use the spinner layout and ignore convertView, so each one is
		// built anew.
		ControllerLanguage controller = ControllerLanguage.newInstance(_layoutInflater.getContext(), R.layout.control_icontext_spinner);
		controller.setModel(model);
		return controller.getView();
	}

	/**
	 * Returns -1 for an empty language or when nothing matches. Items with an empty short name are
	 * skipped rather than compared.
	 */
	public int getPosition(String language){
		if(TextUtils.isEmpty(language)){
			return -1;
		}

		List<ModelLanguage> modelLanguages = getSortedItems();
		for (int i = 0; i < modelLanguages.size(); i++){
			ModelLanguage model = modelLanguages.get(i);
			if(!TextUtils.isEmpty(model.getShortName()) && model.getShortName().compareTo(language) == 0){
				return i;
			}
		}
		return -1;
	}
	/**
	 * Ids are just positions, so an item's id changes if the list order changes.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
}
