/*
 * Multi-select list of language models. It passes maxSelectedCount to the multi-select base class
 * and supplies the app language fixed at construction through getAppLanguage.
 */
package com.daltador.alive.adapters;

import android.content.Context;

import com.daltador.alive.adapters.multiselect.AdapterMultiSelect;
import com.daltador.alive.models.ModelLanguage;

public class AdapterLanguagesMultiSelect extends AdapterMultiSelect<ModelLanguage> {

	private final String _appLanguage;

	public AdapterLanguagesMultiSelect(Context context, String appLanguage, int maxSelectedCount) {
		super(context, maxSelectedCount);
		_appLanguage = appLanguage;
	}

	@Override
	protected String getAppLanguage() {
		return _appLanguage;
	}

}
