/*
 * Contract for a phrase model shown in a phrasebook: its display lines, meaning and locale,
 * favorite state, audio playback, view binding and JSON conversion. It combines the phrasebook
 * entry contract with IAppPhrase.
 */
package com.daltador.alive.entities.phrasebook;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.entities.phrasebook.IViewPhrase;
import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.servers.phrasebook.VocabContentCallback;
import com.daltador.chat.interfaces.IAppPhrase;

import java.util.List;

public interface IModelPhrase extends IModelPhrasebookEntry, IAppPhrase {

    boolean isDictionPlayLast();

    void setPhraseStyle(List<EPhraseBookContentOrder> phrasebookContentOrder);

    boolean isFavorite();

    String getLocale();

    CharSequence getFirstLine();

    CharSequence getSecondLine();

    String getMeaning();

    void favorite(boolean appMode);

    void compareAndResetView(IViewPhrase view);

    void loadVocabList(String vocabId, VocabContentCallback callback);

    JPhrase toJSON();

    void setView(IViewPhrase iViewPhrase);

    /**
     * This overload takes IModelPhrase, so it does not override Object.equals and is chosen only
     * when the argument's static type is IModelPhrase or a subtype.
     */
    boolean equals(IModelPhrase model);

    EAudioState getAudioState();

    void playDiction();

    void playNormal();

    void stop();
}
