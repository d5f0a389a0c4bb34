/*
 * Holds the parameters of a phrasebook query; its constructors pick one of three modes: a phrase
 * list for one phrasebook, optionally filtered by category; a search by text; or a listing of
 * phrasebooks by ids, categories and languages. The array fields are exposed as comma-joined
 * strings, with a null array giving an empty string. Most setters return this, so options such as
 * fetching favorites and recents can be chained after construction. Int fields a constructor does
 * not set stay 0, and object fields stay null.
 */
package com.daltador.alive.common.servers.phrasebook;

import android.text.TextUtils;

import com.daltador.alive.common.entities.phrasebook.JPhraseBook;

import java.util.Collection;
import java.util.List;

public class PhrasebookArgs {
    public String Language;
    private int _phrasebookId;
    private int _categoryId;

    private String[] _languages;
    private String _forLanguage;
    private String _searchText;
    private boolean _isNeedFetchFavorites;
    private boolean _isNeedFetchRecents;

    private JPhraseBook _phraseBook;

    private String[] _phrasebooks;
    private String[] _categories;

    /** Работа в режиме списка фраз */
    public PhrasebookArgs(int phrasebookId, String forLanguage) {

        _phrasebookId = phrasebookId;
        _forLanguage = forLanguage;

        // Uses an empty array instead of null, so getLanguagesArray returns a zero-length array
        // and getLanguages returns "".
        _languages = new String[0];
    }

    /** Работа в режиме списка фраз */
    public PhrasebookArgs(int phrasebookId, String forLanguage, String[] languages) {

        _phrasebookId = phrasebookId;
        _forLanguage = forLanguage;
        _languages = languages;
    }

    /** Работа в режиме списка фраз с учетом необходимости фильтрации по категории*/
    public PhrasebookArgs(int phrasebookId, int categoryId, String forLanguage, String[] languages) {

        _phrasebookId = phrasebookId;
        _categoryId = categoryId;
        _forLanguage = forLanguage;
        _languages = languages;
    }

    /** Работа в режиме списка фраз с учетом необходимости фильтрации по категории*/
    public PhrasebookArgs(int phrasebookId, int categoryId, String forLanguage) {

        // _languages stays null here: getLanguages copes by returning "", but getLanguagesArray
        // returns null.
        _phrasebookId = phrasebookId;
        _categoryId = categoryId;
        _forLanguage = forLanguage;
    }


    /**
     * Search mode without a phrasebook object; Java chooses it over the category overload by the
     * type of the second argument, String rather than int.
     */
    public PhrasebookArgs(int phrasebookId, String searchText, String forLanguage, String[] languages) {

        _phrasebookId = phrasebookId;
        _searchText = searchText;
        _forLanguage = forLanguage;
        _languages = languages;
    }

    /** Работа в режиме поиска фраз */
    public PhrasebookArgs(int phrasebookId, String searchText, String forLanguage, String[] languages, JPhraseBook phraseBook) {

        _phrasebookId = phrasebookId;
        _searchText = searchText;
        _forLanguage = forLanguage;
        _languages = languages;

        _phraseBook = phraseBook;
    }


    /** Для формирования списка разговорников */
    public PhrasebookArgs(String[] phrasebooks, String[] categories, String[] languages) {

        _phrasebooks = phrasebooks;
        _categories = categories;
        _languages = languages;
    }




    /** Получить массив языков */
    public String[] getLanguagesArray() {

        return _languages;
    }

    /** Получить языки одной строкой через запятую */
    public String getLanguages() {

        // For example {"en","de"} gives "en,de"; a null or empty array gives "".
        return _languages != null ? TextUtils.join(",", _languages) : "";
    }


    public boolean isNeedFetchFavorites() {
        return _isNeedFetchFavorites;
    }

    public PhrasebookArgs setIsNeedFetchFavorites(boolean isNeedFetchFavorites) {
        _isNeedFetchFavorites = isNeedFetchFavorites;
        return this;
    }

    public boolean isNeedFetchRecents() {
        return _isNeedFetchRecents;
    }

    public PhrasebookArgs setIsNeedFetchRecents(boolean isNeedFetchRecents) {
        _isNeedFetchRecents = isNeedFetchRecents;
        return this;
    }

    public int getPhrasebookId() {
        return _phrasebookId;
    }

    public int getCategoryId() {

        return _categoryId;
    }

    public String getForLanguage() {
        return _forLanguage;
    }

    public String getSearchText() {
        return _searchText;
    }

    public PhrasebookArgs setPhrasebookId(int phrasebookId) {
        _phrasebookId = phrasebookId;
        return this;
    }

    public PhrasebookArgs setCategoryId(int categoryId) {
        _categoryId = categoryId;
        return this;
    }

    public PhrasebookArgs setForLanguage(String forLanguage) {
        _forLanguage = forLanguage;
        return this;
    }

    public PhrasebookArgs setSearchText(String searchText) {
        _searchText = searchText;
        return this;
    }

    /**
     * Converts the collection into an array of its size; a null value throws NullPointerException.
     */
    public PhrasebookArgs setLanguages(Collection<String> value) {

        _languages = value.toArray(new String[value.size()]);

        return this;
    }


    /**
     * Unlike the other setters, this and setCategories return void, so they cannot be chained.
     */
    public void setPhrasebooks(List<String> value) {

        _phrasebooks = value.toArray(new String[value.size()]);
    }

    public void setCategories(List<String> value) {

        _categories = value.toArray(new String[value.size()]);
    }



    /**
     * Joined the same way as getLanguages, e.g. {"1","2"} gives "1,2".
     */
    public String getPhrasebooks() {

        return _phrasebooks != null ? TextUtils.join(",", _phrasebooks) : "";
    }

    public String getCategories() {

        return _categories != null ? TextUtils.join(",", _categories) : "";
    }

    /**
     * Only the five-argument search constructor sets this; in every other mode it is null.
     */
    public JPhraseBook getPhraseBook() {

        return _phraseBook;
    }
}
