/*
 * Produces up to a requested number of altered copies of a transcription string. The public entry
 * point checks its input and picks one of two strategies. The first uses a substitution table
 * parsed from a '|'- and '-'-delimited string, finds its keys in the text and swaps them for their
 * listed values. The second swaps pinyin tone-marked vowels for other marks of the same group,
 * taken from SymbolsHelper. Both shuffle their candidates with a Random seeded from nanoTime, so
 * the variants chosen vary between calls, and both stop once the count is reached.
 */
package com.daltador.alive.transcription_helpers;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.transcription_helpers.entries.DistortionEntry;
import com.daltador.alive.transcription_helpers.entries.DistortionKeyResult;
import com.daltador.alive.transcription_helpers.entries.DistortionResult;
import com.daltador.alive.transcription_helpers.entries.DistortionTonesData;
import com.daltador.alive.transcription_helpers.entries.DistortionTonesEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DistortionHelper {
    /**
     * Rejects a null or empty text and a count of exactly zero with IllegalArgumentException
     * before any work. ChineseIntonation goes to the tone strategy, PinyinTranscription goes to
     * the table strategy with the table text read from a string resource, and every other mode
     * goes to the table strategy with an empty table string.
     */
    public static DistortionResult distortTranscription(Common.EDistortionMode distortionMode, String text, int distortionsResultNumber) {
        if (text == null || text.isEmpty() || distortionsResultNumber == 0)
            throw new IllegalArgumentException("Transcription must be not empty, distortionsResultNum must be more the zero");
        switch (distortionMode) {
            case ChineseIntonation:
                return distortChineseIntonation(text, distortionsResultNumber);
            case PinyinTranscription:
                return distortTranscription(text, distortionsResultNumber,
                        ContextHelper.getString(R.string.distortion_table_pinyin_transcription));
            default:
                return distortTranscription(text, distortionsResultNumber, "");
        }
    }

    /**
     * Returns each key that contains the given key as a substring but differs from it, so every
     * result is strictly longer; for keys [an, ang, a] and key an the result is [ang].
     */
    private static List<String> getKeysContaining(List<String> keys, String key) {
        List<String> data = new ArrayList<>();
        for (String s : keys)
            if (s.compareTo(key) != 0 && s.contains(key))
                data.add(s);
        return data;
    }

    /**
     * Climbs from the matched key to longer keys that contain it. It follows the first one in list
     * order that also occurs in the text and is not yet recorded at its first-occurrence index,
     * then returns the last key reached with its index. Recursion ends because each step moves to
     * a strictly longer key. For text zhang, starting at an (index 2) it moves to ang (index 2)
     * and returns that.
     */
    private static DistortionKeyResult calculateDistortionKey(List<DistortionEntry> existsData, String lastModifiedKey, int lastModifiedIndex, List<String> keys, String text) {
        List<String> slaves = getKeysContaining(keys, lastModifiedKey);
        for (String slave : slaves) {
            int index = text.indexOf(slave);
            if (index != -1 && !isExistDataByKey(existsData, slave, index))
                return calculateDistortionKey(existsData, slave, index, keys, text);
        }
        return new DistortionKeyResult(lastModifiedIndex, lastModifiedKey);
    }

    /**
     * Keeps two different substitutions that yield the same text from being stored twice.
     */
    private static boolean isExistEqualsData(List<DistortionEntry> existsData, DistortionEntry newData) {
        for (DistortionEntry data : existsData)
            if (data.getResult().equals(newData.getResult()))
                return true;
        return false;
    }

    /**
     * A key counts as used only at the same position; keys are only ever located with indexOf, so
     * each key can be recorded at one index at most.
     */
    private static boolean isExistDataByKey(List<DistortionEntry> existsData, String key, int index) {
        for (DistortionEntry data : existsData)
            if (data.getKey().compareTo(key) == 0 && data.getIndex() == index)
                return true;
        return false;
    }

    private static DistortionResult distortTranscription(String text, int distortionsResultNumber,
                                                         String distortionTable) {
        if (text == null || text.isEmpty()) return new DistortionResult(new ArrayList<String>(), true);
        List<DistortionEntry> data = new ArrayList<>();

        Map<String, List<String>> distortionTableParse = parseDistortionTable(distortionTable);
        List<String> keys = new ArrayList<>(distortionTableParse.keySet());
        // Shuffled so that, when the table offers more variants than requested, a different subset
        // is picked on each call.
        Collections.shuffle(keys, new Random(System.nanoTime()));

        for (String key : keys) {
            if (data.size() == distortionsResultNumber)
                break;
            // Only the first occurrence of each key is considered; later occurrences in the text
            // are never changed.
            int index = text.indexOf(key);
            if (index != -1 && !isExistDataByKey(data, key, index)) {
                // Swaps the matched key for the longest chain of containing keys present in the
                // text, so ang wins over its part an and the values of ang are used instead.
                DistortionKeyResult keyResult = calculateDistortionKey(data, key, index, keys, text);
                List<String> results = distortionTableParse.get(keyResult.getKey());
                for (int j = 0; j < results.size(); j++) {
                    DistortionEntry resultData = new DistortionEntry(keyResult.getIndex(), keyResult.getKey(),
                            results.get(j), text);
                    // Every value of the chosen key is tried in table order until the count is
                    // met, and a value whose result equals an earlier one is skipped.
                    if (!isExistEqualsData(data, resultData)) {
                        data.add(resultData);
                        if (data.size() == distortionsResultNumber)
                            break;
                    }
                }
            }
        }

        List<String> distortionResultTranscriptions = new ArrayList<>();
        for (DistortionEntry result : data)
            distortionResultTranscriptions.add(result.getResult());
        // The flag is true even when fewer variants than requested were found.
        return new DistortionResult(distortionResultTranscriptions, true);
    }

    /**
     * Rows are split on '|', and each row holds a key, a '-', then comma-separated values, so
     * an-ang,en|o-ou maps an to [ang, en] and o to [ou]. A row without '-' throws
     * ArrayIndexOutOfBoundsException. A later row with the same key replaces the earlier one, and
     * text after a second '-' in a row is dropped.
     */
    private static Map<String, List<String>> parseDistortionTable(String distortionTable) {
        Map<String, List<String>> table = new HashMap<>();
        String[] rows = distortionTable.split("\\|");
        for (String row : rows) {
            String[] rowData = row.split("-");
            String[] values = rowData[1].split(",");
            table.put(rowData[0], new ArrayList<>(Arrays.asList(values)));
        }
        return table;
    }

    /**
     * The flag in the result is true only when the requested count is reached; otherwise it is
     * false and the result holds whatever variants were found.
     */
    private static DistortionResult distortChineseIntonation(String transcription, int distortionsResultNumber) {
        ArrayList<String> data = new ArrayList<>();
        Map<Integer, DistortionTonesEntry> toneSigns = new HashMap<>();
        DistortionTonesData distortionTonesData = new SymbolsHelper().getDistortionTones();

        // Records each position whose character has a tone group; charAt positions work here
        // because every tone mark in the table fits in one char.
        for (int i = 0; i < transcription.length(); i++) {
            DistortionTonesEntry tone =
                    distortionTonesData.getDistortionGroupBySymbol(transcription.charAt(i));
            if (tone != null)
                toneSigns.put(i, tone);
        }

        if (toneSigns.size() != 0) {
            List<Integer> keys = new ArrayList<>(toneSigns.keySet());
            Collections.shuffle(keys, new Random(System.nanoTime()));
            // The first pass changes one position at a time. Each other mark in that position's
            // group yields one variant, so a single toned vowel whose own mark is in a four-mark
            // group gives three variants.
            for (int key : keys) {
                char toneSign = transcription.charAt(key);
                DistortionTonesEntry toneData = toneSigns.get(key);
                List<Character> den = new ArrayList<>(toneData.Tones);
                Collections.shuffle(den, new Random(System.nanoTime()));
                for (int i = 0; i < den.size(); i++) {
                    char ch = den.get(i);
                    if (ch == toneSign)
                        continue;
                    StringBuffer strData = new StringBuffer(transcription);
                    strData.replace(key, key + 1, Character.toString(ch));
                    data.add(strData.toString());
                    if (data.size() == distortionsResultNumber)
                        return new DistortionResult(data, true);
                }
            }

            // The second pass runs only when there are at least two toned positions. It changes
            // the first two shuffled positions together, pairing the shuffled marks of both groups
            // index by index.
            if (toneSigns.size() > 1) {
                DistortionTonesEntry pair1 = toneSigns.get(keys.get(0));
                DistortionTonesEntry pair2 = toneSigns.get(keys.get(1));

                List<Character> den1 = new ArrayList<>(pair1.Tones);
                Collections.shuffle(den1, new Random(System.nanoTime()));
                List<Character> den2 = new ArrayList<>(pair2.Tones);
                Collections.shuffle(den2, new Random(System.nanoTime()));

                char tone1Sign = transcription.charAt(keys.get(0));
                char tone2Sign = transcription.charAt(keys.get(1));

                for (int i = 0; i < Math.min(den1.size(), den2.size()); i++) {
                    char c1 = den1.get(i);
                    char c2 = den2.get(i);
                    // When the original mark comes up, it is removed and the next mark slides into
                    // index i, and the loop bound is re-evaluated, so the shorter list ends the
                    // pass. With den1 [á, ā, à, ǎ] and original á, i 0 removes á and uses ā, then
                    // i 1 uses à.
                    if (c1 == tone1Sign) {
                        den1.remove(Character.valueOf(c1));
                        if (i >= den1.size())
                            break;
                        c1 = den1.get(i);
                    }
                    if (c2 == tone2Sign) {
                        den2.remove(Character.valueOf(c2));
                        if (i >= den2.size())
                            break;
                        c2 = den2.get(i);
                    }
                    StringBuffer strData = new StringBuffer(transcription);
                    strData.replace(keys.get(0), keys.get(0) + 1, Character.toString(c1));
                    strData.replace(keys.get(1), keys.get(1) + 1, Character.toString(c2));
                    data.add(strData.toString());
                    if (data.size() == distortionsResultNumber)
                        return new DistortionResult(data, true);
                }
            }
        }

        // Reached when the text has no toned characters, or when both passes together produce
        // fewer variants than requested.
        return new DistortionResult(data, false);
    }
}
