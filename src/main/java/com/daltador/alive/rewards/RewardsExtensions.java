/*
 * Integer codes for the rewards code: claim types naming the task a reward is for, group types for
 * bundles of tasks, and icon types. RewardsGroupModel stores a group type and looks items up by an
 * integer type.
 */
package com.daltador.alive.rewards;

public class RewardsExtensions
{
        /**
         * No claim; 0 is also what an int field holds before it is set.
         */
        public static final int CLAIM_TYPE_NONE = 0;

        public static final int CLAIM_TYPE_GOOD_TRUST_SCORE = 1;
        public static final int CLAIM_TYPE_FULL_PROFILE = 2;
        public static final int CLAIM_TYPE_INITIATE_FIRST_CHAT = 3;
        public static final int CLAIM_TYPE_POST_FIRST_MOMENT = 4;
        public static final int CLAIM_TYPE_ACTIVATE_WALLET = 5;
        public static final int CLAIM_TYPE_PERFECT_TRUST_SCORE = 6;

        public static final int CLAIM_TYPE_SEND_FIRST_PHRASEBOOK = 7;
        public static final int CLAIM_TYPE_SEND_FIRST_AUDIO = 8;
        public static final int CLAIM_TYPE_LEAVE_FIRST_MOMENT_COMMENT = 9;
        public static final int CLAIM_TYPE_FOLLOW_A_PALL = 10;
        public static final int CLAIM_TYPE_SIGIN_OTHERAPP = 11;
        public static final int CLAIM_TYPE_SEND_FIRST_TRANSFER = 12;
        public static final int CLAIM_TYPE_SEND_FIRST_RED_PACKET = 13;
        public static final int CLAIM_TYPE_INVITE_FRIEND = 14;
        public static final int CLAIM_TYPE_START_FIRST_CALL = 15;

        /**
         * Completion claims 16 to 19 match bundles 1 to 4 only by name; the group type values do
         * not reuse these numbers.
         */
        public static final int CLAIM_TYPE_COMPLETE_BUNDLE_1 = 16;
        public static final int CLAIM_TYPE_COMPLETE_BUNDLE_2 = 17;
        public static final int CLAIM_TYPE_COMPLETE_BUNDLE_3 = 18;
        public static final int CLAIM_TYPE_COMPLETE_BUNDLE_4 = 19;
        public static final int CLAIM_TYPE_FIRST_LESSON = 20;
        public static final int CLAIM_TYPE_FIRST_QUESTION = 21;
        public static final int CLAIM_TYPE_FIRST_EXERCISE_ANSWER = 22;

        public static final int CLAIM_TYPE_FIRST_EXERCISE = 23;
        public static final int CLAIM_TYPE_FIRST_QUESTION_ANSWER = 24;

        /**
         * Group codes are not in bundle order: COMPLETED_BUNDLE is 4 and BUNDLE_4 is 5, so compare
         * against the named constants instead of assuming the fourth bundle has the value 4.
         */
        public static final int GROUP_TYPE_BUNDLE_1 = 1;
        public static final int GROUP_TYPE_BUNDLE_2 = 2;
        public static final int GROUP_TYPE_BUNDLE_3 = 3;
        public static final int GROUP_TYPE_COMPLETED_BUNDLE = 4;
        public static final int GROUP_TYPE_BUNDLE_4 = 5;


        /**
         * GENERAL is 0, the value an unset int field holds.
         */
        public static final int ICON_TYPE_GENERAL = 0;
        public static final int ICON_TYPE_CHAT = 1;
        public static final int ICON_TYPE_INVITE = 2;
        public static final int ICON_TYPE_MOMENT = 3;
        public static final int ICON_TYPE_TASK = 4;
        public static final int ICON_TYPE_TRUST_SCORE = 5;
        public static final int ICON_TYPE_WALLET = 6;
}
