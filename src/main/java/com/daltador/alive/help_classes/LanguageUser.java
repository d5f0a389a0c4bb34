/*
 * Holds one language entry of a user (locale, rating, type, sort key, date and data) and converts
 * it to and from JSON using the same six keys. toJson writes every field. fromJson reads each key
 * back and falls back to the constructor's defaults (empty string or 0) when a key is missing, so
 * a round trip keeps all values. SORT_BY_RATING puts higher ratings first and breaks ties by
 * ascending sort key: ratings 5 and 3 give 5 first, and equal ratings with sort keys 2 and 1 give
 * 1 first. Equality depends on the locale alone.
 */
package com.daltador.alive.help_classes;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entity language.
 */
public class LanguageUser {
    /**
     * Sort language by descending rating, then by sort key.
     */
    public static final Comparator<LanguageUser> SORT_BY_RATING =
            (l, r) -> r.getRating() != l.getRating() ? r.getRating() - l.getRating() : l.getSort() - r.getSort();

    /**
     * Sort by sort key.
     */
    public static final Comparator<LanguageUser> SORT_BY_KEY = (l, r) -> l.getSort() - r.getSort();

    /**
     * Fields start as empty strings or 0 in both the constructor and createDefault; the
     * comparators read rating and sort only through their getters.
     */
    private String _locale;
    private int _rating;
    private int _type;
    private int _sort;
    private String _date;
    private String _data;

    /**
     * Each field goes under its own key, and these names must stay in step with
     * fromJson(JSONObject), which reads the same keys back.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("locale", _locale);
        jsonObject.put("rating", _rating);
        jsonObject.put("type", _type);
        jsonObject.put("sort", _sort);
        jsonObject.put("date", _date);
        jsonObject.put("data", _data);
        return jsonObject;
    }

    /**
     * Convert object from string.
     * @param data string data
     * @return LanguageUser
     * @throws JSONException json exception
     */
    public static LanguageUser fromJson(final String data) throws JSONException {
        // The text is parsed first, so text that is not a JSON object throws JSONException before
        // any field is read; keys missing from valid JSON fall back to defaults.
        return fromJson(new JSONObject(data));
    }

    public LanguageUser() {
        _locale = "";
        _rating = 0;
        _type = 0;
        _sort = 0;
        _date = "";
        _data = "";
    }

    /**
     * Get locale.
     * @return locale
     */
    public String getLocale() {
        return _locale;
    }

    /**
     * Set locale.
     * @param locale locale
     * @return this
     */
    public LanguageUser setLocale(final String locale) {
        _locale = locale;
        return this;
    }

    /**
     * Get rating.
     * @return rating
     */
    public int getRating() {
        return _rating;
    }

    /**
     * Set rating.
     * @param rating rating
     * @return this
     */
    public LanguageUser setRating(final int rating) {
        _rating = rating;
        return this;
    }

    /**
     * Get type.
     * @return type
     */
    public int getType() {
        return _type;
    }

    /**
     * Set type.
     * @param type type
     * @return this
     */
    public LanguageUser setType(final int type) {
        _type = type;
        return this;
    }

    /**
     * optString and optInt return the given default when a key is absent, so
     * {"locale":"en","rating":5} yields locale en, rating 5, type and sort 0, and empty date and
     * data.
     */
    public static LanguageUser fromJson(final JSONObject jObject) {
        final LanguageUser languageUser = new LanguageUser();
        languageUser._locale = jObject.optString("locale", "");
        languageUser._rating = jObject.optInt("rating", 0);
        languageUser._type = jObject.optInt("type", 0);
        languageUser._sort = jObject.optInt("sort", 0);
        languageUser._date = jObject.optString("date", "");
        languageUser._data = jObject.optString("data", "");
        return languageUser;
    }

    public static LanguageUser createDefault() {
        final LanguageUser languageUser = new LanguageUser();
        languageUser._locale = "";
        languageUser._rating = 0;
        languageUser._type = 0;
        languageUser._sort = 0;
        languageUser._date = "";
        languageUser._data = "";
        return languageUser;
    }

    /**
     * Copies field by field into a fresh instance; the String fields are shared, which is harmless
     * because Strings are immutable.
     */
    @Override
    public LanguageUser clone() {
        final LanguageUser languageUser = new LanguageUser();
        languageUser._locale = _locale;
        languageUser._rating = _rating;
        languageUser._type = _type;
        languageUser._sort = _sort;
        languageUser._date = _date;
        languageUser._data = _data;
        return languageUser;
    }

    public int getSort() {
        return _sort;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be used in a setter chain.
     */
    public void setSort(final int index) {
        _sort = index;
    }

    public String getDate() {
        return _date;
    }

    public String getData() {
        return _data;
    }

    /**
     * Two entries are equal when their locales match, whatever their rating, type or sort; for any
     * other kind of object it falls back to Object.equals.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof LanguageUser) {
            return _locale.equals(((LanguageUser) obj)._locale);
        }
        return super.equals(obj);
    }
}
