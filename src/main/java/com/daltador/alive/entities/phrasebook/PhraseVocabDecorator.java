/*
 * Turns a vocab list into a list of ModelVocab items for one phrasebook. Items outside the
 * phrasebook's language are dropped. Each section becomes a top-level item that collects the items
 * that follow it, until the next section.
 */
package com.daltador.alive.entities.phrasebook;

import com.daltador.alive.common.entities.vocabs.IVocab;
import com.daltador.alive.common.entities.vocabs.IVocabList;
import com.daltador.alive.common.models.IModelDecorator;
import com.daltador.alive.models.ModelVocab;

import java.util.ArrayList;
import java.util.List;

public class PhraseVocabDecorator implements IModelDecorator<IVocabList, List<ModelVocab>> {

    private final IModelPhrasebook _phrasebook;

    PhraseVocabDecorator(IModelPhrasebook phrasebook) {
        super();
        _phrasebook = phrasebook;
    }

    @Override
    public List<ModelVocab> decorate(IVocabList vocabList) {
        // A null list, null vocabs or an empty list all yield a new empty list.
        if (vocabList != null) {
            List<IVocab> vocabs = vocabList.getVocabs();
            if ((vocabs != null) && (vocabs.size() != 0)) {
                List<ModelVocab> result = new ArrayList<>(vocabs.size());
                ModelVocab section = null;
                for (IVocab vocab : vocabs) {
                    ModelVocab item = new ModelVocab(_phrasebook, vocab)
                            .setParent(vocabList);
                    // Filtering happens before the section check, so a dropped section starts no
                    // group, and its followers attach to the previous section or to the top level.
                    if (!item.isAllowedLanguage(_phrasebook.getLanguage())) {
                        continue;
                    }
                    if (item.isSection()) {
                        result.add(item);
                        section = item;
                    } else if (section == null) {
                        result.add(item);
                    } else {
                        section.addSubItem(item);
                    }
                }
                return result;
            }
        }
        return new ArrayList<>();
    }
}
