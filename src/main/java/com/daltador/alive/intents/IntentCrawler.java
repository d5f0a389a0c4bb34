/*
 * Stores crawl parameters as extras for ActivityCrawler: a crawl type, a numeric id, one language
 * and a language array. The setters return this, so calls can be chained. The Intent constructor
 * lets the values be read back from an existing intent.
 */
package com.daltador.alive.intents;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.crawl.ECrawlType;
import com.daltador.alive.ui.activities.ActivityCrawler;

public class IntentCrawler extends BaseIntent {

    private final String Type = "type";
    private final String Id = "id";
    private final String Language = "lang";
    private final String LanguageSet = "langSet";

    public IntentCrawler(Intent intent) {
        super(intent);
    }

    public IntentCrawler(Context context) {
        super(context);
    }

    @Override
    protected Class getIntentClass() {
        return ActivityCrawler.class;
    }

    /**
     * The enum is stored as its int value, so getType relies on ECrawlType.fromInt to map the
     * number back. A missing extra hands -1 to fromInt.
     */
    public IntentCrawler setType(ECrawlType type) {
        intent().putExtra(Type, type.getValue());
        return this;
    }

    public ECrawlType getType() {
        return ECrawlType.fromInt(intent().getIntExtra(Type, -1));
    }

    public IntentCrawler setId(int id) {
        intent().putExtra(Id, id);
        return this;
    }

    /**
     * Returns -1 when no id was set.
     */
    public int getId() {
        return intent().getIntExtra(Id, -1);
    }

    public IntentCrawler setLanguage(String language) {
        intent().putExtra(Language, language);
        return this;
    }

    public String getLanguage() {
        return intent().getStringExtra(Language);
    }

    public IntentCrawler setLanguageSet(String[] languages) {
        intent().putExtra(LanguageSet, languages);
        return this;
    }

    public String[] getLanguageSet() {
        return intent().getStringArrayExtra(LanguageSet);
    }

    @Override
    public String getAction() {
        return null;
    }
}
