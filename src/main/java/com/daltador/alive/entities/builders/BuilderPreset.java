/*
 * Builds Preset subclasses by type: CATEGORY, COURSE, PLAYLIST and GAME each map to their own
 * class. Wrapping a PresetBase returns null for null input and rejects protocol versions above 1.
 * Creating from a type ordinal returns a fresh instance, and GAME presets are prepared before they
 * are returned.
 */
package com.daltador.alive.entities.builders;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.Preset;
import com.daltador.alive.entities.PresetBase;
import com.daltador.alive.entities.PresetCategory;
import com.daltador.alive.entities.PresetCourse;
import com.daltador.alive.entities.PresetGame;
import com.daltador.alive.entities.PresetPlaylist;

public class BuilderPreset extends BuilderEntity<PresetBase,Preset> {

    private static final String GeneratePresetException = "Preset Builder can't generate preset with more fresh protocol version (%d) then current (%d)";
    @Override
    public Preset getUnit(PresetBase base) {
        // Null input passes through as null rather than failing, unlike the element, folder and
        // set builders.
        if (base==null)
            return null;

        if (base.getVersion() > 1)
            throw new UnsupportedOperationException(String.format(GeneratePresetException, base.getVersion(), 1));

        // getPresetTypeBase is used as an ordinal into EPresetType; any constant not handled below
        // leaves result null.
        Common.EPresetType type = Common.EPresetType.values()[base.getPresetTypeBase()];

        Preset result = null;
        switch (type) {
            case CATEGORY: result = new PresetCategory(base);
                break;
            case COURSE: result = new PresetCourse(base);
                break;
            case PLAYLIST: result = new PresetPlaylist(base);
                break;
            case GAME: result = new PresetGame(base);
                break;
        }
        return result;
    }

    @Override
    public Preset getUnit(int type) {

        Common.EPresetType routeType = Common.EPresetType.values()[type];
        Preset result = null;
        switch (routeType) {
            case CATEGORY: result = PresetCategory.create();
                break;
            case COURSE: result = PresetCourse.create();
                break;
            case PLAYLIST:result = PresetPlaylist.create();
                break;
            case GAME: PresetGame presetGame = PresetGame.create();
                // Only the GAME preset is prepared before being handed out; the other created
                // presets are returned exactly as create() left them.
                presetGame.prepare();
                result = presetGame;
                break;
        }
        return result;
    }
}
