/*
 * Defines user purposes as bit flags, with zero meaning any purpose, and maps each single purpose
 * to an icon resource and a localized label. validatePurpose keeps a combined value only if it
 * carries at least one known flag.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.R;

import java.util.ArrayList;
import java.util.List;

public class UserPurpose {
    public static final int PurposeAny = 0;
    public static final int PurposeLanguageExchange = 1;
    public static final int PurposeMakingNewFriends = 2;
    public static final int PurposeTravelRelated = 4;
    public static final int PurposeDating = 8;

    /**
     * Ordered list of all five purposes with zero first; validatePurpose walks it looking for a
     * known flag.
     */
    public static List<Integer> PurposeSet;
    static {
        PurposeSet = new ArrayList<>();
        PurposeSet.add(PurposeAny);
        PurposeSet.add(PurposeLanguageExchange);
        PurposeSet.add(PurposeMakingNewFriends);
        PurposeSet.add(PurposeTravelRelated);
        PurposeSet.add(PurposeDating);
    }

    /**
     * Returns value unchanged, unknown bits included, when it holds at least one known flag, and 0
     * otherwise. For example, 9 (1|8) stays 9, 17 stays 17 because bit 1 is set, and 16 becomes 0.
     */
    public static int validatePurpose(int value) {
        if (value == 0)
            return value;

        for (int num : PurposeSet) {
            // Zero must be skipped because hasFlag with a zero key is always true, which would
            // accept any value.
            if (num == 0)
                continue;

            if (hasFlag(value, num))
                return value;
        }

        return 0;
    }

    public static boolean hasFlag(int flagsValue, int flagKey) {
        return ((flagsValue & flagKey) == flagKey);
    }

    /**
     * Only single purpose values match, so a combined value such as 3 (1|2) gets -1.
     */
    public static int getIconResource(int purpose) {
        switch (purpose) {
            case UserPurpose.PurposeAny:
                return R.drawable.ic_settings_purpose_all;
            case UserPurpose.PurposeLanguageExchange:
                return R.drawable.ic_settings_purpose_translate;
            case UserPurpose.PurposeMakingNewFriends:
                return R.drawable.ic_settings_purpose_friend;
            case UserPurpose.PurposeDating:
                return R.drawable.ic_settings_purpose_dating;
            case UserPurpose.PurposeTravelRelated:
                return R.drawable.ic_settings_purpose_travel;
            default:
                return -1;
        }
    }

    /**
     * Like getIconResource, this matches single values only and returns null for combined or
     * unknown values.
     */
    public static String getText(int purpose) {
        switch (purpose) {
            case UserPurpose.PurposeAny:
                return ContextHelper.getString(R.string.anything_and_everything);
            case UserPurpose.PurposeLanguageExchange:
                return ContextHelper.getString(R.string.language_exchange);
            case UserPurpose.PurposeMakingNewFriends:
                return ContextHelper.getString(R.string.making_new_friends);
            case UserPurpose.PurposeDating:
                return ContextHelper.getString(R.string.dating);
            case UserPurpose.PurposeTravelRelated:
                return ContextHelper.getString(R.string.travel_related);
            default:
                return null;
        }
    }
}
