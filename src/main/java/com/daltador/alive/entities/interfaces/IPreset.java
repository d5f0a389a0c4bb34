/*
 * A preset built on ILRPreset and IOverrideStorage: an id, an allow-override flag, five annotated
 * parameter groups, statistics and an author name. The five groups are playback, pointer,
 * autoforward, word and subtitles. Each group getter is marked isCompound and not isSeparate, with
 * subClass set to its own return type, so the annotation itself names the interface the getter
 * returns.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.parameters.ParametersStatistics;

public interface IPreset extends ILRPreset, IOverrideStorage {
    int
    getId();

    /**
     * This returns a boxed Boolean while the setter takes a primitive, so unboxing a null result
     * throws a NullPointerException.
     */
    Boolean
    isAllowOverride();

    public  void
    setAllowOverride(boolean allowOverride);

    @OverrideAttribute(alias = OverrideNames.Playback, subClass = IParametersPlayback.class, isCompound = true, isSeparate = false)
    public IParametersPlayback
    getPPlayBack();

    @OverrideAttribute(alias = OverrideNames.Pointer, subClass = IParametersPointer.class, isCompound = true, isSeparate = false)
    public IParametersPointer
    getPPointer();

    /**
     * The autoforward and subtitles groups use their own Autoforward and Subtitles aliases. A
     * compound group is expanded into its members' aliases, which are the stored keys.
     */
    @OverrideAttribute(alias = OverrideNames.Autoforward, subClass = IParametersAutoforward.class, isCompound = true, isSeparate = false)
    public IParametersAutoforward
    getPAutoforward();

    @OverrideAttribute(alias = OverrideNames.Word, subClass = IParametersWord.class, isCompound = true, isSeparate = false)
    public IParametersWord
    getPWord();

    @OverrideAttribute(alias = OverrideNames.Subtitles, subClass = IParametersSubtitles.class, isCompound = true, isSeparate = false)
    public IParametersSubtitles
    getPSubtitles();

    public ParametersStatistics
    getPStatistics();

    String
    getAuthorName();
}
