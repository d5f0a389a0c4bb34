/*
 * Holds the pinyin tone-mark table and answers three questions about a transcription: whether any
 * tone marks are present, what the text is with marks replaced by their group's base letter, and
 * how two words compare by the tone of their first marked vowel. The table has six groups of four
 * marked vowels in first-to-fourth tone order. It is built on first use and cached in the
 * instance, so each new SymbolsHelper builds it again. Every lookup goes through
 * getDistortionGroupBySymbol, whose result decides whether a character counts as toned.
 */
package com.daltador.alive.transcription_helpers;

import com.daltador.alive.transcription_helpers.entries.DistortionTonesData;
import com.daltador.alive.transcription_helpers.entries.DistortionTonesEntry;

import java.util.ArrayList;
import java.util.List;

public class SymbolsHelper {
    /**
     * Null until getDistortionTones first runs; each method reads it only through that getter.
     */
    private DistortionTonesData _distortionTones;

    public DistortionTonesData getDistortionTones() {
        if (_distortionTones == null)
            _distortionTones = getDataPinyinTones();
        return _distortionTones;
    }

    /**
     * Returns true at the first character that has a tone group and false for an empty string.
     */
    public boolean isContainsTonesSymbols(String transcription) {
        char[] transcriptionChars = transcription.toCharArray();
        for (char c : transcriptionChars)
            if (getDistortionTones().getDistortionGroupBySymbol(c) != null)
                return true;
        return false;
    }

    private DistortionTonesData getDataPinyinTones() {
        List<DistortionTonesEntry> tones = new ArrayList<>();

        // Each list holds the marks for tones one to four at indexes 0 to 3, and sortByTones
        // relies on this when it takes indexOf as the tone.
        int i = 0;
        List<Character> ADen = new ArrayList<>(4);
        ADen.add(i++, 'ā');
        ADen.add(i++, 'á');
        ADen.add(i++, 'ǎ');
        ADen.add(i, 'à');
        tones.add(new DistortionTonesEntry('a', ADen));

        i = 0;
        List<Character> eDen = new ArrayList<>(4);
        eDen.add(i++, 'ē');
        eDen.add(i++, 'é');
        eDen.add(i++, 'ě');
        eDen.add(i, 'è');
        tones.add(new DistortionTonesEntry('e', eDen));

        i = 0;
        List<Character> iDen = new ArrayList<>(4);
        iDen.add(i++, 'ī');
        iDen.add(i++, 'í');
        iDen.add(i++, 'ǐ');
        iDen.add(i, 'ì');
        tones.add(new DistortionTonesEntry('i', iDen));

        i = 0;
        List<Character> oDen = new ArrayList<>(4);
        oDen.add(i++, 'ō');
        oDen.add(i++, 'ó');
        oDen.add(i++, 'ǒ');
        oDen.add(i, 'ò');
        tones.add(new DistortionTonesEntry('o', oDen));

        i = 0;
        List<Character> uDen = new ArrayList<>(4);
        uDen.add(i++, 'ū');
        uDen.add(i++, 'ú');
        uDen.add(i++, 'ǔ');
        uDen.add(i, 'ù');
        tones.add(new DistortionTonesEntry('u', uDen));

        i = 0;
        List<Character> uUmlautDen = new ArrayList<>(4);
        uUmlautDen.add(i++, 'ǖ');
        uUmlautDen.add(i++, 'ǘ');
        uUmlautDen.add(i++, 'ǚ');
        uUmlautDen.add(i, 'ǜ');
        // The ü marks are grouped under plain u, so removeTonesSymbols writes a ü mark resolved to
        // this group back as u, not ü.
        tones.add(new DistortionTonesEntry('u', uUmlautDen));

        return new DistortionTonesData(tones);
    }

    /**
     * Characters without a group are copied unchanged, and toned ones become their group's base
     * letter, so nǐ hǎo becomes ni hao.
     */
    public String removeTonesSymbols(String transcription) {
        StringBuilder builder = new StringBuilder();
        char[] transcriptionChars = transcription.toCharArray();
        DistortionTonesData distortionTonesData = getDistortionTones();
        for (char c : transcriptionChars) {
            DistortionTonesEntry group = distortionTonesData.getDistortionGroupBySymbol(c);
            if (group == null)
                builder.append(c);
            else
                builder.append(group.Symbol);
        }
        return builder.toString();
    }

    /**
     * Returns the tone index of the first marked vowel in wordOne minus that of wordTwo; for
     * example, mā against mà gives 0 minus 3, which is -3. If either word has no marked vowel, it
     * returns -1.
     */
    public int sortByTones(String wordOne, String wordTwo) {
        int indexToneOne = -1;
        int indexToneTwo = -1;

        DistortionTonesData distortionTones = getDistortionTones();

        char[] chars = wordOne.toCharArray();
        for (char c : chars) {
            DistortionTonesEntry entry = distortionTones.getDistortionGroupBySymbol(c);
            if (entry != null) {
                indexToneOne = entry.Tones.indexOf(c);
                break;
            }
        }

        chars = wordTwo.toCharArray();
        for (char c : chars) {
            DistortionTonesEntry entry = distortionTones.getDistortionGroupBySymbol(c);
            if (entry != null) {
                indexToneTwo = entry.Tones.indexOf(c);
                break;
            }
        }

        return indexToneOne != -1 && indexToneTwo != -1 ?
                indexToneOne - indexToneTwo : -1;
    }
}
