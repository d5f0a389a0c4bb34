/*
 * Subtitle settings are routed through keyed storage from the base class. Each accessor looks up
 * the storage for its key and uses that storage's subtitles view. Copy and comparison go through
 * these same accessors.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.entities.OverriderPreset;
import com.daltador.alive.entities.interfaces.IParametersFont;
import com.daltador.alive.entities.interfaces.IParametersSubtitles;

import java.util.Objects;

public class OverrideParametersSubtitles extends OverrideParametersBase implements IParametersSubtitles {

    public OverrideParametersSubtitles(OverriderPreset topParent) {
        super(topParent);
    }

    /**
     * The setter and getter for one property use the same key string, so they reach the same
     * storage.
     */
    private IParametersSubtitles get(String nonStandardNameId) {
        return getStorage(nonStandardNameId).getPSubtitles();
    }
    @Override
    public void setAllowCurrent(boolean value) {
        get("SubtitlesCurrent").setAllowCurrent(value);
    }

    @Override
    public boolean isAllowCurrent() {
        return get("SubtitlesCurrent").isAllowCurrent();
    }

    @Override
    public void setAllowNext(boolean value) {
        get("SubtitlesNext ").setAllowNext(value);
    }

    @Override
    public boolean isAllowNext() {
        return get("SubtitlesNext ").isAllowNext();
    }

    @Override
    public IParametersFont getFont() {
        return get("SubtitlesFont").getFont();
    }

    @Override
    public void copyFrom(IParametersSubtitles source) {
        if (source == null) return;
        setAllowCurrent(source.isAllowCurrent());
        setAllowNext(source.isAllowNext());
        // The font has no setter, so it is copied into the existing font entry rather than
        // replaced.
        getFont().copyFrom(source.getFont());
    }

    /**
     * Font name is compared by text content, not reference identity.
     */
    @Override
    public boolean isEquals(IParametersSubtitles other) {
        // The font is compared field by field. Objects.equals treats two null names as equal,
        // while size and style are compared with ==. A null other throws NullPointerException.
        return isAllowCurrent() == other.isAllowCurrent() &&
            isAllowNext() == other.isAllowNext() &&
            Objects.equals(getFont().getName(), other.getFont().getName()) &&
            getFont().getSize() == other.getFont().getSize() &&
            getFont().getStyle() == other.getFont().getStyle();
    }
}
