/*
 * Reader-type preset that keeps six parameter groups in its members, keyed by EParameters:
 * autoforward, pointer, subtitles, word, playback and the main play settings.
 * initializeByProtocolFirst builds each group from its text in the parsed protocol map, or from
 * defaults when that key is absent. getParameters writes each group back under the same key, so
 * the key names in the two methods must stay in step. The typed getters only cast whatever object
 * was stored under each code.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.entities.interfaces.IParametersAutoforward;
import com.daltador.alive.entities.interfaces.IParametersPlay;
import com.daltador.alive.entities.interfaces.IParametersPlayback;
import com.daltador.alive.entities.interfaces.IParametersPointer;
import com.daltador.alive.entities.interfaces.IParametersSubtitles;
import com.daltador.alive.entities.interfaces.IParametersWord;
import com.daltador.alive.entities.interfaces.IPreset;
import com.daltador.alive.entities.parameters.ParametersAutoforward;
import com.daltador.alive.entities.parameters.ParametersPlay;
import com.daltador.alive.entities.parameters.ParametersPlayWord;
import com.daltador.alive.entities.parameters.ParametersPlayback;
import com.daltador.alive.entities.parameters.ParametersPointer;
import com.daltador.alive.entities.parameters.ParametersSubtitles;

import java.util.Map;

public abstract class LRPreset extends Preset implements IEntity, IPreset {


    public static final String KeyType = "LRPlayback";
    public static final int ProtocolVersion = 1;

    /**
     * A new preset is tagged with the READER global type flag, while the copy constructor leaves
     * everything to Preset.
     */
    protected LRPreset() {
        super(Common.EGlobalType.READER.flag);
    }

    protected LRPreset(PresetBase source) {
        super(source);
    }

    @Override
    public abstract Common.EPresetType getPresetType();

    /**
     * Unlike the other getters, this one overrides no IPreset method; the cast holds because
     * initializeByProtocolFirst stores a ParametersPlay under Play.
     */
    public IParametersPlay getPPlay() {
        return (IParametersPlay) getP(EParameters.Play);
    }

    /**
     * Параметры функции "Воспроизведение"
     */
    @Override
    public IParametersPlayback getPPlayBack() {
        return (IParametersPlayback) getP(EParameters.Playback);
    }

    @Override
    public IParametersWord getPWord() {
        // The object stored under Word is a ParametersPlayWord, so this cast relies on that class
        // implementing IParametersWord.
        return (IParametersWord) getP(EParameters.Word);
    }

    @Override
    public IParametersPointer getPPointer() {
        return (IParametersPointer) getP(EParameters.Pointer);
    }

    @Override
    public IParametersSubtitles getPSubtitles() {
        return (IParametersSubtitles) getP(EParameters.Subtitles);
    }

    @Override
    public IParametersAutoforward getPAutoforward() {
        return (IParametersAutoforward) getP(EParameters.Autoforward);
    }

    @Override
    protected void initializeByProtocolFirst(Map<String, String> pairs, MembersArray<EParameters>.Fields fields) {
        // Base groups are filled first, and this override then adds the six reader groups; each
        // one is parsed from its key's text if present, else built with defaults.
        super.initializeByProtocolFirst(pairs, fields);
        // автопереход
        ParametersAutoforward autoforward = pairs.containsKey("AF")
                ? ParametersAutoforward.create(this, pairs.get("AF"))
                : ParametersAutoforward.create(this);
        fields.put(EParameters.Autoforward, autoforward);
        // указка
        ParametersPointer parPointer = pairs.containsKey("Pointer")
                ? ParametersPointer.create(this, pairs.get("Pointer"))
                : ParametersPointer.create(this);
        fields.put(EParameters.Pointer, parPointer);
        // субтитры
        ParametersSubtitles parSubtitles = pairs.containsKey("Subtitles")
                ? ParametersSubtitles.create(this, pairs.get("Subtitles"))
                : ParametersSubtitles.create(this);
        fields.put(EParameters.Subtitles, parSubtitles);
        // слово
        ParametersPlayWord parWord = pairs.containsKey("Word")
                ? ParametersPlayWord.create(this, pairs.get("Word"))
                : ParametersPlayWord.create(this);
        fields.put(EParameters.Word, parWord);
        // воспроизведение
        ParametersPlayback parPlayback = pairs.containsKey("Play")
                ? ParametersPlayback.create(this, pairs.get("Play"))
                : ParametersPlayback.create(this, "");
        fields.put(EParameters.Playback, parPlayback);
        // основное
        ParametersPlay play = pairs.containsKey("PT")
                ? ParametersPlay.create(this, pairs.get("PT"))
                : ParametersPlay.create(this);
        // в пресете не должно быть такого типа воспроизведения
        if (play.getPlayType() == Common.EPlayType.MIRROR) {
            play.setPlayType(Common.EPlayType.NONE);
        }
        fields.put(EParameters.Play, play);
    }

    @Override
    protected Map<String, String> getParameters(int baseVersion, Common.ECompatibility compatibility) {
        // Each group is written one version level above the caller's base, e.g. baseVersion 1
        // gives the groups version 2; the keys must match those read in initializeByProtocolFirst
        // or a group would be lost on a round trip.
        int version = baseVersion + 1;
        Map<String, String> result = super.getParameters(baseVersion, compatibility);
        result.put("PT", getBase(EParameters.Play).getParameters(version, compatibility));
        result.put("AF", getBase(EParameters.Autoforward).getParameters(version, compatibility));
        result.put("Pointer", getBase(EParameters.Pointer).getParameters(version, compatibility));
        result.put("Subtitles", getBase(EParameters.Subtitles).getParameters(version, compatibility));
        result.put("Word", getBase(EParameters.Word).getParameters(version, compatibility));
        result.put("Play", getBase(EParameters.Playback).getParameters(version, compatibility));

        return result;
    }
}
