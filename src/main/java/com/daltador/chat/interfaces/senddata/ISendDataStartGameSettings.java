/*
 * Outgoing payload that describes a game start: the question count, the chosen phrasebook and
 * category with their ids, localized names as EntriesText, locale and icons, plus a phrase style
 * and the user's language.
 */
package com.daltador.chat.interfaces.senddata;

import com.daltador.alive.common.serialization.models.EntriesText;

public interface ISendDataStartGameSettings extends ISendData{
    int getQuestionsCount();
    EntriesText getPhrasebookName();
    EntriesText getCategoryName();
    int getCategoryId();
    String getPhrasebookLocale();
    String getPhrasebookIcon();
    String getPhrasebookIcon2x();
    int getPhrasebookId();
    int getPhraseStyle();
    String getUserLang();
}
