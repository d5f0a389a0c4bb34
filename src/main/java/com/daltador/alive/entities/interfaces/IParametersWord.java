/*
 * Word display settings: font size, font group id, font, letter case, double spacing, split audio
 * and a display-mode set, each exposed through methods tagged with an OverrideNames alias. It also
 * has three colors and comparison and copy operations, which carry no tag. Where a setting has
 * both a getter and a setter, the two share one alias, so each pair maps to a single override key.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.parameters.Groupable;
import com.daltador.alive.entities.parameters.ParametersFont;

import java.util.EnumSet;

public interface IParametersWord {
    @OverrideAttribute(alias = OverrideNames.WordFontSize, subClass = Void.class, isCompound = false, isSeparate = false)
    int
    getFontSize();

    @OverrideAttribute(alias = OverrideNames.WordFontSize, subClass = Void.class, isCompound = false, isSeparate = false)
    void
    setFontSize(int fontSize);

    @OverrideAttribute(alias = OverrideNames.FontGroupId, subClass = Void.class, isCompound = false, isSeparate = false)
    int
    getFontGroupId();

    @OverrideAttribute(alias = OverrideNames.FontGroupId, subClass = Void.class, isCompound = false, isSeparate = false)
    void
    setFontGroupId(int fontGroupId);

    /**
     * getFont has the FontName alias but no setter here, and the font group id is tagged
     * separately under FontGroupId.
     */
    @OverrideAttribute(alias = OverrideNames.FontName, subClass = Void.class, isCompound = false, isSeparate = false)
    Groupable<ParametersFont>
    getFont();

    @OverrideAttribute(alias = OverrideNames.WordLetterCase, subClass = Void.class, isCompound = false, isSeparate = false)
    Common.ELetterCase
    getLetterCase();

    @OverrideAttribute(alias = OverrideNames.WordLetterCase, subClass = Void.class, isCompound = false, isSeparate = false)
    void
    setLetterCase(Common.ELetterCase letterCase);

    @OverrideAttribute(alias = OverrideNames.WordDoubleSpace, subClass = Void.class, isCompound = false, isSeparate = false)
    boolean
    isDoubleSpace();

    /**
     * setIsDoubleSpace does not follow the isX/setX naming of its getter, but the two still carry
     * the same WordDoubleSpace alias, as do isUseSplitAudio and setIsUseSplitAudio below.
     */
    @OverrideAttribute(alias = OverrideNames.WordDoubleSpace, subClass = Void.class, isCompound = false, isSeparate = false)
    void
    setIsDoubleSpace(boolean value);

    @OverrideAttribute(alias = OverrideNames.WordUseSplitAudio, subClass = Void.class, isCompound = false, isSeparate = false)
    boolean
    isUseSplitAudio();

    @OverrideAttribute(alias = OverrideNames.WordUseSplitAudio, subClass = Void.class, isCompound = false, isSeparate = false)
    void
    setIsUseSplitAudio(boolean value);

    /**
     * The display mode is an EnumSet, so several modes can be set together. The untagged
     * getDisplayModeFlags returns an int alongside it.
     */
    @OverrideAttribute(alias = OverrideNames.WordDisplayMode, subClass = Void.class, isCompound = false, isSeparate = false)
    EnumSet<Common.EDisplayMode>
    getDisplayMode();

    @OverrideAttribute(alias = OverrideNames.WordDisplayMode, subClass = Void.class, isCompound = false, isSeparate = false)
    void
    setDisplayMode(EnumSet<Common.EDisplayMode> displayMode);

    int
    getDisplayModeFlags();

    IParametersColor
    getColorSplit1();
    IParametersColor
    getColorSplit2();
    IParametersColor
    getColorSingle();

    boolean
    isEquals(IParametersWord other);

    void
    copyFrom(IParametersWord other);
}
