/*
 * Holds the settings chosen to start a game, in public fields the caller fills after construction
 * and reads through the interface getters. Phrasebook id, icons and locale are read from the
 * phrasebook model at call time, and the category id from the category model. Both models must
 * therefore be set before those getters run, or they throw NullPointerException. Names, user
 * language, style and question count are returned as stored.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.chat.interfaces.senddata.ISendDataStartGameSettings;
import com.daltador.chat.servers.chat.MessageProducer;

public class SendDataStartGameSettings extends SendData
        implements ISendDataStartGameSettings
{
    public String UserPbLang;
    public JPhraseBook PhraseBookModel;
    public JPhrasebookCategory CategoryModel;
    public EntriesText PbName;
    public EntriesText CatName;
    public int PhraseStyle;
    public int QuestionCount;

    public SendDataStartGameSettings(MessageProducer producer)
    {
        super(producer);
    }

    @Override public int getPhrasebookId() { return PhraseBookModel.getId(); }
    @Override public int getCategoryId() { return CategoryModel.getId(); }
    @Override public String getUserLang() { return UserPbLang; }
    @Override public EntriesText getPhrasebookName() { return PbName; }
    @Override public String getPhrasebookIcon() { return PhraseBookModel.getImage(); }
    @Override public String getPhrasebookIcon2x() { return PhraseBookModel.getImage2X(); }
    @Override public EntriesText getCategoryName() { return CatName; }
    @Override public String getPhrasebookLocale() { return PhraseBookModel.getLanguage(); }
    @Override public int getPhraseStyle() { return PhraseStyle; }
    @Override public int getQuestionsCount() { return QuestionCount; }
}
