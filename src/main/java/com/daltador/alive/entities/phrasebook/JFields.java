/*
 * Adds phrasebook field name constants to the inherited set. The string values mix styles: most
 * are capitalized words, TUTORIALS is lowercase, and TRANSLATION is the short "tsl".
 */
package com.daltador.alive.entities.phrasebook;

public class JFields extends com.daltador.alive.common.entities.JFields {
    public static final String LOCALE = "Locale";
    public static final String REFERENCE_NAME = "ReferenceName";
    public static final String DESCRIPTION = "Description";
    public static final String TITLE = "Title";
    public static final String TRANSLATION = "tsl";
    public static final String TEXT1 = "Text";
    public static final String SCRIPT_INFO_PERSONS = "ScriptInfoPersons";
    public static final String SCRIPT_INFO_ITEM_DESCRIPTIONS = "ScriptInfoItemDescriptions";
    public static final String SCRIPT_INFO_ITEM_TYPE = "ScriptInfoItemType";
    public static final String TUTORIALS = "tutorials";
    public static final String ROLES = "Roles";
    public static final String PERSON_NUMBER = "PersonNumber";
}
