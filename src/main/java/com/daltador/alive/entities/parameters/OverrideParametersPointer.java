/*
 * Pointer settings are read and written through per-property keyed storage taken from the base
 * class, not through fields of this object. Each accessor passes one fixed key to the private
 * lookup, which asks getStorage for that key and takes its pointer-parameter view, then calls the
 * same property there. copyFrom pushes every source value through these setters, so each value
 * lands in the storage for its own key, and isEquals reads back through the matching getters.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.OverriderPreset;
import com.daltador.alive.entities.interfaces.IParametersColor;
import com.daltador.alive.entities.interfaces.IParametersPointer;

public class OverrideParametersPointer extends OverrideParametersBase implements IParametersPointer{

    public OverrideParametersPointer(OverriderPreset topParent) {
        super(topParent);
    }

    /**
     * A setter and its getter use the same key, so a value written by setX is read back by getX
     * from the same storage.
     */
    private IParametersPointer get(String nonStandardNameId) {
        return getStorage(nonStandardNameId).getPPointer();
    }
    @Override
    public void setAllowed(boolean pointerOn) {
        get("PtrIsOn").setAllowed(pointerOn);
    }

    @Override
    public boolean isAllowed() {
        return get("PtrIsOn").isAllowed();
    }

    @Override
    public void setType(Common.EPointerType type) {
        get("PtrType").setType(type);
    }

    @Override
    public Common.EPointerType getType() {
        return get("PtrType").getType();
    }

    @Override
    public void setSize(Common.EPointerSize size) {
        get("PtrSize").setSize(size);
    }

    @Override
    public Common.EPointerSize getSize() {
        return get("PtrSize").getSize();
    }

    @Override
    public IParametersColor getColorEntry() {
        return get("PtrClr").getColorEntry();
    }

    @Override
    public void setExtraClickForAudio(boolean value) {
        get("PtrXtrClck").setExtraClickForAudio(value);
    }

    @Override
    public boolean isExtraClickForAudio() {
        return get("PtrXtrClck").isExtraClickForAudio();
    }

    @Override
    public void setAutoStart(boolean autoStart) {
        get("PtrAutoStart").setAutoStart(autoStart);
    }

    @Override
    public boolean isAutoStart() {
        return get("PtrAutoStart").isAutoStart();
    }

    @Override
    public boolean isShowForMedia() {
        return get("PtrShowForMedia").isShowForMedia();
    }

    @Override
    public void setShowForMedia(boolean showForMedia) {
        get("PtrShowForMedia").setShowForMedia(showForMedia);
    }

    @Override
    public void setMovement(Common.EPointerMovement movement) {
        get("PtrMovement").setMovement(movement);
    }

    @Override
    public Common.EPointerMovement getMovement() {
        return get("PtrMovement").getMovement();
    }

    @Override
    public void setAutoDelay(int autoDelay) {
        get("PtrAutoDelay").setAutoDelay(autoDelay);
    }

    @Override
    public int getAutoDelay() {
        return get("PtrAutoDelay").getAutoDelay();
    }

    @Override
    public void copyFrom(IParametersPointer source) {
        // A null source leaves every setting unchanged.
        if (source == null) return;
        setAllowed(source.isAllowed());
        setType(source.getType());
        setSize(source.getSize());
        // The colour has no setter here, so it is copied into the existing entry reached through
        // the "PtrClr" key rather than replaced.
        getColorEntry().copyFrom(source.getColorEntry());
        setExtraClickForAudio(source.isExtraClickForAudio());
        setAutoStart(source.isAutoStart());
        setShowForMedia(source.isShowForMedia());
        setMovement(source.getMovement());
        setAutoDelay(source.getAutoDelay());
    }

    @Override
    public boolean isEquals(IParametersPointer other) {
        // There is no null check, so a null other throws NullPointerException at the first call.
        // The colour is compared through its own isEquals; the other values are compared with ==.
        return isAllowed() == other.isAllowed() &&
            getType() ==  other.getType() &&
            getSize() == other.getSize() &&
            getColorEntry().isEquals(other.getColorEntry()) &&
            isExtraClickForAudio() ==  other.isExtraClickForAudio() &&
            isAutoStart() == other.isAutoStart() &&
            isShowForMedia() == other.isShowForMedia() &&
            getMovement() == other.getMovement() &&
            getAutoDelay() == other.getAutoDelay();
    }
}
