/*
 * Subtitle settings: a font, the AllowCurrent and AllowNext toggles, and comparison and copying
 * between instances. Each toggle's getter and setter carry the same alias, so one override key
 * covers both directions. isEquals and copyFrom carry no annotation and so have no alias.
 */
package com.daltador.alive.entities.interfaces;

public interface IParametersSubtitles {
    @OverrideAttribute(alias = OverrideNames.SubtitlesFont, subClass = Void.class, isCompound = false, isSeparate = false)
    IParametersFont
    getFont();

    @OverrideAttribute(alias = OverrideNames.SubtitlesCurrent, subClass = Void.class, isCompound = false, isSeparate = false)
    boolean
    isAllowCurrent();

    @OverrideAttribute(alias = OverrideNames.SubtitlesCurrent, subClass = Void.class, isCompound = false, isSeparate = false)
    void
    setAllowCurrent(boolean allowCurrent);

    @OverrideAttribute(alias = OverrideNames.SubtitlesNext, subClass = Void.class, isCompound = false, isSeparate = false)
    boolean
    isAllowNext();

    @OverrideAttribute(alias = OverrideNames.SubtitlesNext, subClass = Void.class, isCompound = false, isSeparate = false)
    void
    setAllowNext(boolean allowNext);

    boolean
    isEquals(IParametersSubtitles parameters);

    void
    copyFrom(IParametersSubtitles from);
}
