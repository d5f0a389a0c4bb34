/*
 * String aliases for OverrideAttribute, one constant for each overridable setting or settings
 * group. Annotations embed the string value, not the Java name. Renaming a constant leaves the
 * aliases unchanged, while editing a value changes the alias every tagged method reports. Group
 * names such as Pointer, Playback, Word and Subtitles sit beside the per-setting names, whose
 * values mostly share a group prefix.
 */
package com.daltador.alive.entities.interfaces;

public class OverrideNames {
    /**
     * Pointer is the group alias on IPreset.getPPointer, and its value Ptr is also the prefix of
     * the pointer setting values further down.
     */
    public static final String Pointer = "Ptr";
    public static final String PlayMode = "PlayMode";
    public static final String AllowOverride = "AllowOverride";

    public static final String ReduceIfLarge = "ReduceIfLarge";
    public static final String AllowPicture = "AllowPicture";
    public static final String AllowVideo = "AllowVideo";
    /**
     * Constant names and values differ in places, as with AllowAudio holding AllowSound and
     * AllowPictureAudio holding AllowPicSound. Tagged methods report the value, not the name.
     */
    public static final String AllowAudio = "AllowSound";
    public static final String AllowPictureAudio = "AllowPicSound";
    public static final String RotateMedia = "RotateMedia";
    public static final String KeepVoice = "KeepVoice";
    public static final String ForceAudio = "ForceAudio";
    public static final String WordsOrder = "WordsOrder";

    public static final String FontName = "FontName";
    public static final String FontGroupId = "FontGroupId";
    public static final String WordFontSize = "WordFontSize";
    public static final String WordWithPicture = "WordWithPicture";
    public static final String WordWithVideo = "WordWithWideo";
    public static final String WordLetterCase = "WordLetterCase";
    public static final String WordFontStyle = "WordFontStyle";
    public static final String WordDoubleSpace = "WordDoubleSpace";
    public static final String WordDisplayMode = "WordDisplayMode";
    public static final String WordUseSplitAudio = "WordUseSplitAudio";

    public static final String SubtitlesCurrent = "SubtitlesCurrent";
    public static final String SubtitlesNext = "SubtitlesNext ";
    public static final String SubtitlesFont = "SubtitlesFont";

    public static final String BackColorType = "BackColorType";
    public static final String BackColor = "BackColor";
    public static final String BackMediaColor = "BackMediaColor";

    public static final String PointerIsAllowed = "PtrIsOn";
    public static final String PointerColorType = "PtrClrType";
    public static final String PointerColor = "PtrClr";
    public static final String PointerShowForMedia = "PtrShowForMedia";
    public static final String PointerSize = "PtrSize";
    public static final String PointerType = "PtrType";
    public static final String PointerExtraClickForAudio = "PtrXtrClck";
    public static final String PointerMovement = "PtrMovement";
    public static final String PointerAutoStart = "PtrAutoStart";
    public static final String PointerAutoDelay = "PtrAutoDelay";

    public static final String AutoforwardIsUsed = "AFIsUsed";
    /**
     * Autoforward is the group alias on IPreset.getPAutoforward, kept apart from the AF-prefixed
     * setting aliases around it.
     */
    public static final String Autoforward = "Autoforward";
    public static final String AutoforwardSlideMinTime = "AFSlideMinTime";
    public static final String AutoforwardSpeed = "AFSpeed";

    /**
     * Playback, Word and Subtitles are the group aliases used on IPreset's compound getters.
     */
    public static final String Playback = "Playback";
    public static final String SlidesCount = "SlidesCount";

    public static final String Word = "Word";
    public static final String Subtitles = "Subtitles";
}
