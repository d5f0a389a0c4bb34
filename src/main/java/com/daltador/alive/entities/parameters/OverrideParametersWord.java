/*
 * Word display settings are read and written through keyed storage from the base class, using its
 * word-parameter view. Several properties share one key: display mode, its flags and all three
 * colours use "WordDisplayMode". copyFrom writes the scalar values through setters and then copies
 * the colours and the groupable font into the existing entries. isEquals compares the font by
 * group membership rather than by the font itself.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.OverriderPreset;
import com.daltador.alive.entities.interfaces.IParametersColor;
import com.daltador.alive.entities.interfaces.IParametersWord;

import java.util.EnumSet;

public class OverrideParametersWord extends OverrideParametersBase implements IParametersWord{

    public OverrideParametersWord(OverriderPreset topParent) {
        super(topParent);
    }

    /**
     * Each call resolves storage by key, so getters and setters for the same key always reach the
     * same storage.
     */
    private IParametersWord get(String nonStandardNameId) {
        return getStorage(nonStandardNameId).getPWord();
    }
    
    @Override
    public void setLetterCase(Common.ELetterCase value) {
        get("WordLetterCase").setLetterCase(value);
    }

    @Override
    public Common.ELetterCase getLetterCase() {
        return get("WordLetterCase").getLetterCase();
    }

    @Override
    public void setDisplayMode(EnumSet<Common.EDisplayMode> value) {
        get("WordDisplayMode").setDisplayMode(value);
    }

    @Override
    public EnumSet<Common.EDisplayMode> getDisplayMode() {
        return get("WordDisplayMode").getDisplayMode();
    }

    @Override
    public boolean isUseSplitAudio() {
        return get("WordUseSplitAudio").isUseSplitAudio();
    }

    @Override
    public void setIsUseSplitAudio(boolean value) {
        get("WordUseSplitAudio").setIsUseSplitAudio(value);
    }

    @Override
    public boolean isDoubleSpace() {
        return get("WordDoubleSpace").isDoubleSpace();
    }

    @Override
    public void setIsDoubleSpace(boolean value) {
        get("WordDoubleSpace").setIsDoubleSpace(value);
    }

    /**
     * The single colour and both split colours come from the display-mode storage, not from a
     * colour-specific key.
     */
    @Override
    public IParametersColor getColorSingle() {
        return get("WordDisplayMode").getColorSingle();
    }

    @Override
    public IParametersColor getColorSplit1() {
        return get("WordDisplayMode").getColorSplit1();
    }

    @Override
    public IParametersColor getColorSplit2() {
        return get("WordDisplayMode").getColorSplit2();
    }

    /**
     * The font object is looked up under "FontName", while the group id is looked up separately
     * under "FontGroupId".
     */
    @Override
    public Groupable<ParametersFont> getFont() {
        return get("FontName").getFont();
    }

    @Override
    public int getFontGroupId() {
        return get("FontGroupId").getFontGroupId();
    }

    @Override
    public void setFontGroupId(int groupId) {
        get("FontGroupId").setFontGroupId(groupId);
    }

    @Override
    public int getFontSize() {
        return get("WordFontSize").getFontSize();
    }

    @Override
    public void setFontSize(int fontSize) {
        get("WordFontSize").setFontSize(fontSize);
    }

    @Override
    public void copyFrom(IParametersWord source) {
        // A null source leaves everything unchanged. The colours and the font have no setters, so
        // their contents are copied into the existing objects after the scalar values.
        if (source == null) return;
        setLetterCase(source.getLetterCase());
        setDisplayMode(source.getDisplayMode());
        setIsUseSplitAudio(source.isUseSplitAudio());
        setIsDoubleSpace(source.isDoubleSpace());
        setFontGroupId(source.getFontGroupId());
        setFontSize(source.getFontSize());
        getColorSplit1().copyFrom(source.getColorSplit1());
        getColorSplit2().copyFrom(source.getColorSplit2());
        getColorSingle().copyFrom(source.getColorSingle());
        getFont().copy(source.getFont());
    }

    @Override
    public boolean isEquals(IParametersWord source) {
        // The display mode is compared by its int flags rather than as an EnumSet. Because &&
        // binds tighter than ||, the font clause is true whenever the source font value is null.
        // Otherwise it requires the same groupable type and group id, and the font value itself is
        // never compared. A null source throws NullPointerException.
        return getLetterCase() == source.getLetterCase() &&
        getDisplayModeFlags() == source.getDisplayModeFlags() &&
            isUseSplitAudio() == source.isUseSplitAudio() &&
            isDoubleSpace() == source.isDoubleSpace() &&
            getFontSize() == source.getFontSize() &&
            getColorSplit1().isEquals(source.getColorSplit1()) &&
            getColorSplit2().isEquals(source.getColorSplit2()) &&
            getColorSingle().isEquals(source.getColorSingle()) &&
            (source.getFont().getValue() == null ||
                source.getFont().getGroupableType() == getFont().getGroupableType() &&
                    source.getFont().getGroupId() == getFont().getGroupId());
    }

    @Override
    public int getDisplayModeFlags() {
        // The flags come from the same storage as getDisplayMode.
        return get("WordDisplayMode").getDisplayModeFlags();
    }
}
