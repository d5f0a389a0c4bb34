/*
 * Builds LRSet subclasses: WORD maps to Word, TITLE to SetTitle and AUDIO to SetAudio. It either
 * wraps a SetBase of protocol version 1 or below or creates a new instance from a type code.
 * Unlike the ordinal-indexed builders, the type code is resolved through ESetType.fromInt.
 */
package com.daltador.alive.entities.builders;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.LRSet;
import com.daltador.alive.entities.SetAudio;
import com.daltador.alive.entities.SetBase;
import com.daltador.alive.entities.SetTitle;
import com.daltador.alive.entities.Word;

public class BuilderSet extends BuilderEntity<SetBase, LRSet> {
    private static final String GenerateWordException = "Set Builder can't generate set with more fresh protocol version (%d) then current (%d)";

    @Override
    public LRSet getUnit(SetBase base) {
        // A version of 2, for example, throws with a message that reports 2 against the supported
        // 1.
        if (base.getVersion() > 1)
            throw new UnsupportedOperationException(String.format(GenerateWordException, base.getVersion(), 1));

        Common.ESetType setType = Common.ESetType.fromInt(base.getSetTypeBase());

        LRSet set = null;
        switch (setType) {
            case WORD:
                set = new Word(base);
                break;
            case TITLE:
                set = new SetTitle(base);
                break;

            case AUDIO:
                set = new SetAudio(base);
                break;
        }
        // Null if the resolved set type is none of the three handled cases.
        return set;
    }

    @Override
    public LRSet getUnit(int type) {
        Common.ESetType setType = Common.ESetType.fromInt(type);
        LRSet set = null;

        switch (setType) {
            case WORD:
                set = Word.create();
                break;
            case TITLE:
                set = SetTitle.create();
               break;
            case AUDIO:
                set = SetAudio.create();
                break;
        }

        return set;
    }
}
