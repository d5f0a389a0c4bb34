/*
 * Pointer settings: whether the pointer is on, its size, type and movement, an extra click for
 * audio, showing it for media, auto start with a delay, and a color. Every getter and setter pair
 * shares one alias with the Ptr prefix.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.Common;

public interface IParametersPointer {

    void copyFrom(IParametersPointer value);

    boolean isEquals(IParametersPointer value);


    @OverrideAttribute(alias = "PtrIsOn")
    boolean isAllowed();
    @OverrideAttribute(alias = "PtrIsOn")
    void setAllowed(boolean value);


    @OverrideAttribute(alias = "PtrSize")
	Common.EPointerSize getSize();
    @OverrideAttribute(alias = "PtrSize")
	void setSize(Common.EPointerSize value);


    @OverrideAttribute(alias = "PtrType")
	Common.EPointerType getType();
    @OverrideAttribute(alias = "PtrType")
	void setType(Common.EPointerType value);

    @OverrideAttribute(alias = "PtrMovement")
	Common.EPointerMovement getMovement();
    @OverrideAttribute(alias = "PtrMovement")
	void setMovement(Common.EPointerMovement value);

    @OverrideAttribute(alias = "PtrXtrClck")
	boolean isExtraClickForAudio();
    @OverrideAttribute(alias = "PtrXtrClck")
	void setExtraClickForAudio(boolean value);

    @OverrideAttribute(alias = "PtrShowForMedia")
	boolean isShowForMedia();
    @OverrideAttribute(alias = "PtrShowForMedia")
	void setShowForMedia(boolean value);

    @OverrideAttribute(alias = "PtrAutoStart")
	boolean isAutoStart();
    @OverrideAttribute(alias = "PtrAutoStart")
	void setAutoStart(boolean value);

    /**
     * The delay is a plain int that is stored separately from the auto-start flag.
     */
    @OverrideAttribute(alias = "PtrAutoDelay")
	int getAutoDelay();
    @OverrideAttribute(alias = "PtrAutoDelay")
	void setAutoDelay(int value);

    /**
     * This has a getter only, so the pointer color is changed through the returned
     * IParametersColor.
     */
    @OverrideAttribute(alias = "PtrClr")
	IParametersColor getColorEntry();
}
