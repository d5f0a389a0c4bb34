package com.daltador.alive.entities;

import com.daltador.alive.R;

import java.util.EnumSet;

/**
 * The app-wide enums and constants. Plain enums carry the int value they are stored and sent as
 * (value, fromInt); flag enums carry one bit each (flag) and are stored as the OR of a set (toInt,
 * fromInt). The game-step enum is shared with the chat module (com.daltador.chat.helpers.Common).
 */
public class Common extends com.daltador.chat.helpers.Common {

    /** The ids the settings fall back to before the user has chosen anything. */
    public static class DefaultIds {
        public static final int DEFAULT_GAME_ID = 0;
    }

    /**
     * The initial capacity of a HashMap that holds count entries without rehashing at the default
     * load factor of 0.75.
     */
    public static int getHashMapCapacity(int count) {
        return Math.max((int) (count / 0.75f) + 1, 16);
    }

    public enum EAudioType {
        CORRECT_ANSWER(1);

        public final int value;

        EAudioType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The cell kinds of a chat list, each with its layout. The chat adapter uses the ordinal as the
     * view type.
     */
    public enum EChatCellLayout {
        ADVERTISEMENT_LEFT(R.layout.control_chatcell_advertisement_left),
        ADVERTISEMENT_RIGHT(R.layout.control_chatcell_advertisement_right),
        AGGREGATE_REMOVE(R.layout.control_chatcell_aggregator_removed),
        AUDIO_LEFT(R.layout.control_chatcell_audio_left),
        AUDIO_RIGHT(R.layout.control_chatcell_audio_right),
        CALL_LEFT(R.layout.control_chatcell_call_left),
        CALL_RIGHT(R.layout.control_chatcell_call_right),
        CELL_ASSEMBLY_LEFT(R.layout.control_chatcell_assembly_left),
        CELL_ASSEMBLY_RIGHT(R.layout.control_chatcell_assembly_right),
        GAME_INFO(R.layout.control_chatcell_game_info),
        GAME_SYSTEM(R.layout.control_chatcell_system),
        LINE_DATE(R.layout.control_chatcell_date_line),
        LINE_NEW_MESSAGES(R.layout.control_chatcell_date_line),
        MESSAGE_SYSTEM(R.layout.control_chatcell_system),
        PICTURE_DISABLED(R.layout.message_disabled_picture),
        PICTURE_LEFT(R.layout.message_picture_left),
        PICTURE_RIGHT(R.layout.message_picutre_right),
        STICKER_LEFT(R.layout.control_chatcell_sticker_left),
        STICKER_RIGHT(R.layout.control_chatcell_sticker_right),
        SYSTEM_STYLE_MESSAGE(R.layout.control_chatcell_system),
        TEXT_LEFT(R.layout.control_chatcell_text_left),
        TEXT_RIGHT(R.layout.control_chatcell_text_right),
        TRANSLATION_LEFT(R.layout.control_chatcell_translation_left),
        TRANSLATION_RIGHT(R.layout.control_chatcell_translation_right),
        VIDEO_LEFT(R.layout.message_video_left),
        VIDEO_RIGHT(R.layout.message_video_right);

        public final int LayoutId;

        EChatCellLayout(int layoutId) {
            LayoutId = layoutId;
        }
    }

    public enum EChatCellState {
        NONE(0),
        AUDIO_NEW(1),
        AUDIO_PLAYED(2),
        READ(3),
        SEND_PROGRESS(4),
        SENT(5),
        NOT_DELIVERED(6);

        public final int value;

        EChatCellState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EChatGameInputControl {
        NONE(0),
        PHRASE_BOOK(1);

        public final int value;

        EChatGameInputControl(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EChatInputControl {
        NONE(0),
        TEXT(1),
        AUDIO(2),
        PHRASE_BOOK(3),
        ADD(4),
        Q_AND_A(5);

        public final int value;

        EChatInputControl(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of the value; NONE for an unknown one. */
        public static EChatInputControl fromInt(int value) {
            for (EChatInputControl item : values()) {
                if (item.value == value) return item;
            }
            return NONE;
        }
    }

    public enum EChoiceDirection {
        HPRIZONTAL(1);

        public final int value;

        EChoiceDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EChoicesCount {
        TWO(2),
        FOUR(4);

        public final int value;

        EChoicesCount(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EColorType {
        CUSTOM(1),
        MIXED(2),
        RANDOM(3),
        RANDOM_ONCE(4);

        public final int value;

        EColorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ECompatibility {
        NONE(0),
        FULL(1);

        public final int value;

        ECompatibility(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Bit flags; a set of them is stored as one int (toInt / fromInt). */
    public enum EConstraint {
        NONE(0);

        public final int flag;

        EConstraint(int flag) {
            this.flag = flag;
        }

        /** The flags set in the value; a combined constant only when all its bits are set. */
        public static EnumSet<EConstraint> fromInt(int value) {
            EnumSet<EConstraint> result = EnumSet.noneOf(EConstraint.class);
            for (EConstraint item : values()) {
                if (item.flag != 0 && (value & item.flag) == item.flag) result.add(item);
            }
            return result;
        }
    }

    public enum EDescendant {
        NONE(0),
        OVERRIDE_PRESET(1),
        SET(2);

        public final int value;

        EDescendant(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EDevices {
        ANDROID(1);

        public final int value;

        EDevices(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EDifficultyStep {
        ONE(1);

        public final int value;

        EDifficultyStep(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Bit flags; a set of them is stored as one int (toInt / fromInt). */
    public enum EDisplayMode {
        NORMAL(1),
        SPLIT(2);

        public final int flag;

        EDisplayMode(int flag) {
            this.flag = flag;
        }

        /** The flags set in the value; a combined constant only when all its bits are set. */
        public static EnumSet<EDisplayMode> fromInt(int value) {
            EnumSet<EDisplayMode> result = EnumSet.noneOf(EDisplayMode.class);
            for (EDisplayMode item : values()) {
                if (item.flag != 0 && (value & item.flag) == item.flag) result.add(item);
            }
            return result;
        }

        public static int toInt(EnumSet<EDisplayMode> set) {
            int value = 0;
            if (set == null) return value;
            for (EDisplayMode item : set) {
                value |= item.flag;
            }
            return value;
        }
    }

    public enum EDistortionMode {
        ChineseIntonation(1),
        PinyinTranscription(2);

        public final int value;

        EDistortionMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EElementCategory {
        AUDIO_NORMAL(1);

        public final int value;

        EElementCategory(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of the value; AUDIO_NORMAL for an unknown one. */
        public static EElementCategory fromInt(int value) {
            for (EElementCategory item : values()) {
                if (item.value == value) return item;
            }
            return AUDIO_NORMAL;
        }
    }

    /** Bit flags; a set of them is stored as one int (toInt / fromInt). */
    public enum EElementCategoryFlags {
        AUDIO_NORMAL(1),
        PICTURE(2),
        PICTURE_AUDIO(4),
        VIDEO(8),
        ALL_CATEGORIES(1 | 2 | 4 | 8);

        public final int flag;

        EElementCategoryFlags(int flag) {
            this.flag = flag;
        }

        public static int toInt(EnumSet<EElementCategoryFlags> set) {
            int value = 0;
            if (set == null) return value;
            for (EElementCategoryFlags item : set) {
                value |= item.flag;
            }
            return value;
        }
    }

    /** Bit flags; a set of them is stored as one int (toInt / fromInt). */
    public enum EFolderContent {
        NONE(0),
        CATEGORY(1),
        COURSE(2);

        public final int flag;

        EFolderContent(int flag) {
            this.flag = flag;
        }
    }

    public enum EFolderState {
        EXPANDED(1);

        public final int value;

        EFolderState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EFolderType {
        BASE(1),
        SEMESTER(2);

        public final int value;

        EFolderType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EGame {
        CHINESE_INTONATION(1),
        CHOICE(2),
        PINYIN(3),
        QUIZ(4);

        public final int value;

        EGame(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EGameFinishReason {
        FINISHED(0),
        REJECTED(1),
        FORCE_END(2);

        public final int value;

        EGameFinishReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of the value; FINISHED for an unknown one. */
        public static EGameFinishReason fromInt(int value) {
            for (EGameFinishReason item : values()) {
                if (item.value == value) return item;
            }
            return FINISHED;
        }
    }

    public enum EGender {
        NONE(0),
        MALE(1),
        FEMALE(2);

        public final int value;

        EGender(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of the value; NONE for an unknown one. */
        public static EGender fromInt(int value) {
            for (EGender item : values()) {
                if (item.value == value) return item;
            }
            return NONE;
        }

        /** "Male", "Female" or "Unknown" for a gender value. */
        public static String humanReadableName(int value) {
            switch (fromInt(value)) {
                case MALE:
                    return "Male";
                case FEMALE:
                    return "Female";
                default:
                    return "Unknown";
            }
        }
    }

    /** Bit flags; a set of them is stored as one int (toInt / fromInt). */
    public enum EGlobalType {
        NONE(0),
        READER(1);

        public final int flag;

        EGlobalType(int flag) {
            this.flag = flag;
        }

        /** The flags set in the value; a combined constant only when all its bits are set. */
        public static EnumSet<EGlobalType> fromInt(int value) {
            EnumSet<EGlobalType> result = EnumSet.noneOf(EGlobalType.class);
            for (EGlobalType item : values()) {
                if (item.flag != 0 && (value & item.flag) == item.flag) result.add(item);
            }
            return result;
        }

        public static int toInt(EnumSet<EGlobalType> set) {
            int value = 0;
            if (set == null) return value;
            for (EGlobalType item : set) {
                value |= item.flag;
            }
            return value;
        }
    }

    public enum EGridMode {
        DEFAULT(0);

        public final int value;

        EGridMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EGroupType {
        FONT(1),
        FONT_ID(2);

        public final int value;

        EGroupType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EGroupableType {
        CUSTOM(1),
        RANDOM(2),
        SPECIFIC(3);

        public final int value;

        EGroupableType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EIconType {
        NONE(0);

        public final int value;

        EIconType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ELetterCase {
        ORIGINAL(0);

        public final int value;

        ELetterCase(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Bit flags; a set of them is stored as one int (toInt / fromInt). */
    public enum EMediaOptions {
        NONE(0),
        KEEP_VOICE(1);

        public final int flag;

        EMediaOptions(int flag) {
            this.flag = flag;
        }

        /** The flags set in the value; a combined constant only when all its bits are set. */
        public static EnumSet<EMediaOptions> fromInt(int value) {
            EnumSet<EMediaOptions> result = EnumSet.noneOf(EMediaOptions.class);
            for (EMediaOptions item : values()) {
                if (item.flag != 0 && (value & item.flag) == item.flag) result.add(item);
            }
            return result;
        }

        public static int toInt(EnumSet<EMediaOptions> set) {
            int value = 0;
            if (set == null) return value;
            for (EMediaOptions item : set) {
                value |= item.flag;
            }
            return value;
        }
    }

    /** Bit flags; a set of them is stored as one int (toInt / fromInt). */
    public enum EModes {
        ALLOW_CORRECT_ANSWER(1),
        ALLOW_QUESTION(2),
        ALLOW_WRONG_ANSWER(4),
        ALL(1 | 2 | 4);

        public final int flag;

        EModes(int flag) {
            this.flag = flag;
        }
    }

    public enum ENavigationDiscoverTabs {
        FEATURES(1);

        public final int value;

        ENavigationDiscoverTabs(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ENavigationTabs {
        MOMENTS(1),
        CHAT(2),
        PALS(3),
        ME(4);

        public final int value;

        ENavigationTabs(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EOverrideFlag {
        FALSE(0),
        TRUE(1);

        public final int value;

        EOverrideFlag(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EOverrideType {
        PRESET(1),
        PRESET_PROFILE(2);

        public final int value;

        EOverrideType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EOverrideVideo {
        BY_AUDIO(1);

        public final int value;

        EOverrideVideo(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EOwner {
        OTHER(1);

        public final int value;

        EOwner(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EPersonType {
        PERSON_A(1),
        PERSON_B(2);

        public final int value;

        EPersonType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of the value; PERSON_A for an unknown one. */
        public static EPersonType fromInt(int value) {
            for (EPersonType item : values()) {
                if (item.value == value) return item;
            }
            return PERSON_A;
        }
    }

    public enum EPhraseStyle {
        NONE(0),
        EASY(1),
        MEDIUM(2),
        HARD(3);

        public final int value;

        EPhraseStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of the value; NONE for an unknown one. */
        public static EPhraseStyle fromInt(int value) {
            for (EPhraseStyle item : values()) {
                if (item.value == value) return item;
            }
            return NONE;
        }
    }

    public enum EPlayOrder {
        BEFORE(1);

        public final int value;

        EPlayOrder(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EPlayType {
        NONE(0),
        CHAT_MESSAGE(1),
        MIRROR(2);

        public final int value;

        EPlayType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EPlayTypeMode {
        NORMAL(0);

        public final int value;

        EPlayTypeMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EPointerMovement {
        AUTO(1);

        public final int value;

        EPointerMovement(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EPointerSize {
        SIZE_8(8);

        public final int value;

        EPointerSize(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EPointerType {
        DEFAULT(0);

        public final int value;

        EPointerType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EPosition {
        NONE(0),
        ANY(1),
        CHAT_AUDIO(2),
        FIRST(3),
        LAST(4);

        public final int value;

        EPosition(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EPresetType {
        CATEGORY(1),
        COURSE(2),
        GAME(3),
        OVERRIDE(4),
        PLAYLIST(5);

        public final int value;

        EPresetType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EPriority {
        NORMAL(0);

        public final int value;

        EPriority(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EQBoxPlayEntriesOrder {
        RESERVE(1);

        public final int value;

        EQBoxPlayEntriesOrder(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EQBoxPosition {
        ABOVE(1);

        public final int value;

        EQBoxPosition(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EQuestionOrder {
        RANDOM(1);

        public final int value;

        EQuestionOrder(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EScriptInfoItemType {
        NONE(0);

        public final int value;

        EScriptInfoItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of the value; NONE for an unknown one. */
        public static EScriptInfoItemType fromInt(int value) {
            for (EScriptInfoItemType item : values()) {
                if (item.value == value) return item;
            }
            return NONE;
        }
    }

    public enum ESearchScope {
        DEFAULT(0);

        public final int value;

        ESearchScope(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of the value; DEFAULT for an unknown one. */
        public static ESearchScope fromInt(int value) {
            for (ESearchScope item : values()) {
                if (item.value == value) return item;
            }
            return DEFAULT;
        }
    }

    public enum ESetType {
        AUDIO(1),
        TITLE(2),
        WORD(3);

        public final int value;

        ESetType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of the value; AUDIO for an unknown one. */
        public static ESetType fromInt(int value) {
            for (ESetType item : values()) {
                if (item.value == value) return item;
            }
            return AUDIO;
        }
    }

    public enum EShowPlace {
        Favorites(1),
        FindPal(2),
        Forward(3);

        public final int value;

        EShowPlace(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Bit flags; a set of them is stored as one int (toInt / fromInt). */
    public enum ESlideMode {
        MIXED(1);

        public final int flag;

        ESlideMode(int flag) {
            this.flag = flag;
        }

        /** The flags set in the value; a combined constant only when all its bits are set. */
        public static EnumSet<ESlideMode> fromInt(int value) {
            EnumSet<ESlideMode> result = EnumSet.noneOf(ESlideMode.class);
            for (ESlideMode item : values()) {
                if (item.flag != 0 && (value & item.flag) == item.flag) result.add(item);
            }
            return result;
        }

        public static int toInt(EnumSet<ESlideMode> set) {
            int value = 0;
            if (set == null) return value;
            for (ESlideMode item : set) {
                value |= item.flag;
            }
            return value;
        }
    }

    public enum EStatKey {
        WORD(1);

        public final int value;

        EStatKey(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Bit flags; a set of them is stored as one int (toInt / fromInt). */
    public enum EState {
        NONE(0),
        ACTIVE(1),
        DISABLE(2),
        ENABLE(4),
        SYSTEM(8),
        WAITING(16);

        public final int flag;

        EState(int flag) {
            this.flag = flag;
        }

        /** The flags set in the value; a combined constant only when all its bits are set. */
        public static EnumSet<EState> fromInt(int value) {
            EnumSet<EState> result = EnumSet.noneOf(EState.class);
            for (EState item : values()) {
                if (item.flag != 0 && (value & item.flag) == item.flag) result.add(item);
            }
            return result;
        }

        public static int toInt(EnumSet<EState> set) {
            int value = 0;
            if (set == null) return value;
            for (EState item : set) {
                value |= item.flag;
            }
            return value;
        }
    }

    public enum ESystemItemType {
        CHILD_PROFILE(1),
        CONTENT_VERSION(2),
        LICENSE(3),
        SETTINGS(4),
        VERSION(5);

        public final int value;

        ESystemItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ETestServerMethod {
        SPEED(1),
        LATENCY(2);

        public final int value;

        ETestServerMethod(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EType {
        NONE(0),
        ELEMENT(1),
        FOLDER(2),
        GAME(3),
        GROUP(4),
        GROUP_ITEM(5),
        LINK(6),
        OVERRIDE(7),
        PRESET(8),
        SET(9),
        SYSTEM_ITEM(10);

        public final int value;

        EType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EUsingState {
        COMPLETE(1),
        NEVER(2);

        public final int value;

        EUsingState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EWordsOrder {
        ACCORDING(1);

        public final int value;

        EWordsOrder(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
