/*
 * Indexes tone groups by each of their tone characters, so one map lookup finds the group a
 * character belongs to.
 */
package com.daltador.alive.transcription_helpers.entries;

import com.daltador.alive.entities.Common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistortionTonesData {

    private final Map<Character, DistortionTonesEntry> _entries;

    public DistortionTonesData(List<DistortionTonesEntry> entries) {
        // Passes four times the entry count to Common.getHashMapCapacity as the expected number of
        // keys.
        _entries = new HashMap<>(Common.getHashMapCapacity(entries.size() * 4));
        for (DistortionTonesEntry entry : entries) {
            for (Character character : entry.Tones) {
                // A tone character listed by several entries ends up mapped to the entry added
                // last.
                _entries.put(character, entry);
            }
        }
    }

    /**
     * Looks up by tone character, not by an entry's Symbol field. Returns null for a character
     * that no entry lists.
     */
    public DistortionTonesEntry getDistortionGroupBySymbol(Character symbol) {
        return _entries.get(symbol);
    }
}
