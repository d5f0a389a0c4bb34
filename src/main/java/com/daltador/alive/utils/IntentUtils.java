package com.daltador.alive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daltador.alive.ui.activities.ActivityClubAnchor;
import com.daltador.alive.ui.activities.ActivityClubDetailInfo;
import com.daltador.alive.ui.activities.ActivityClubsLeader;

/**
 * Opens a club (family) page for the current user.
 */
public class IntentUtils {

    /**
     * The club owner sees the leader screen, a member of the club (its id equals the user's own
     * family id) sees the anchor guild screen, and anyone else sees the club detail page of the
     * owner.
     *
     * @param uid        the club owner's uid
     * @param userId     the current user's id
     * @param familyId   the club's id
     * @param myFamilyId the current user's own family id (0 when none)
     */
    public static void startActivity(Context context, int uid, String userId, int familyId, int myFamilyId) {
        if (context == null) {
            return;
        }
        Intent intent;
        if (String.valueOf(uid).equals(userId)) {
            intent = ActivityClubsLeader.createIntent(context);
        } else if (familyId > 0 && familyId == myFamilyId) {
            intent = ActivityClubAnchor.createIntent(context, familyId);
        } else {
            intent = ActivityClubDetailInfo.createIntent(context, familyId, String.valueOf(uid));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
