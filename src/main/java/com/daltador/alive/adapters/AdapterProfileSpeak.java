/*
 * Lists the languages a user speaks. For each entry, the locale is looked up in the language
 * catalog service, the resulting entry is turned into a display name, and the user's rating for
 * that language is shown on a rating bar. The catalog lookup runs again every time a row is bound.
 */
package com.daltador.alive.adapters;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import java.util.List;

public class AdapterProfileSpeak extends BaseQuickAdapter<LanguageUser, BaseViewHolder> {

    public AdapterProfileSpeak(List<LanguageUser> items) {
        super(R.layout.layout_profile_speak_item, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageUser item) {

        JLanguageEntry json = CatalogsService.getService(LanguageService.class).getJson(item.getLocale());
        helper.setText(R.id.tvSpeaking, HPLanguageHelper.getLanguageName(json, true));
        ((RatingBar) helper.getView(R.id.viewRating)).setRating(item.getRating());
    }
}
