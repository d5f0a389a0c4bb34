/*
 * Outgoing phrasebook payload built on the audio contract. It redeclares getFile and getDuration
 * and adds hasFile, so callers can check for a file first, along with the phrase model, language,
 * two icon sizes and a string map.
 */
package com.daltador.chat.interfaces.senddata;

import com.daltador.chat.interfaces.IAppPhrase;

import java.io.File;
import java.util.Map;

public interface ISendDataPhrasebook extends ISendDataAudio {
    String getPhraseBookLanguage();

    boolean hasFile();

    @Override
    File getFile();

    @Override
    int getDuration();

    IAppPhrase getPhraseModel();

    CharSequence getPhraseBookIcon();

    CharSequence getPhraseBookIcon2x();

    Map<String, String> getUnls();
}
