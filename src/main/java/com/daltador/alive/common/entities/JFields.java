/*
 * Gathers string key constants in one class, so code that writes keyed values and code that reads
 * them use the same spelling. The key that has to match is each constant's value, not its Java
 * name, and many values are shorter than their names. Changing a value changes which key is used
 * everywhere the constant appears.
 */
package com.daltador.alive.common.entities;

public class JFields {
    //Properties
    public static final String ID = "id";
    public static final String NAME = "n";
    public static final String TEXT = "txt";
    public static final String TRANSCRIPTION = "tcl";
    public static final String COMMENT = "cmnt";
    public static final String MEANING = "mean";
    public static final String OVERRIDE_MEANING = "overmean";
    /**
     * OVERRIDE_MEANING2 and OVERRIDE_MEANING hold different strings, so they are two separate
     * keys, not alternate names for one key.
     */
    public static final String OVERRIDE_MEANING2 = "override_meaning";
    public static final String LANGUAGE = "language";
    public static final String LOCALE2 = "locale";

    public static final String CATEGORY_ID = "cat";
    public static final String AUDIO_TAG = "audiotag";
    public static final String AUDIO_TAG_DICTION = "audiotagdcttn";
    public static final String PHRASEBOOK_ID = "fb";
    public static final String TRANSLATIONS = "translations";
    public static final String PRODUCTS = "products";
    public static final String AVAILABLE_LANGUAGES = "availableLanguages";
    public static final String MAINLOCALE = "mainLocale";
    public static final String DATA = "data";
    public static final String ICON = "ico";
    public static final String ICON_2X = "ico2x";
    public static final String ICON_2X_HASH = "ico2xhash";
    public static final String ICON_HASH = "icohash";
    public static final String CONTENT_ORDER = "co";
    public static final String SUB_ITEMS = "subItems";
}
