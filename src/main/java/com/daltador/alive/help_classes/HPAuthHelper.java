/*
 * Reports the first missing profile detail before an action: 0 when nothing is missing, otherwise
 * 1 for gender, 2 for nationality and 3 for birthday, checked in that order.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.entities.profile.IHPAccount;

public class HPAuthHelper {

    // gender 0 means not specified
    public static int checkLivePush(IHPAccount me){
        // When SaveGlobalHelper reports a first live push for this user ID, the checks are skipped
        // and 0 is returned. Example: gender set with nationality and birthday both empty gives 2.
        if (!SaveGlobalHelper.getInstance().isFirstLivePush(me.getProfile().getUserID())) {
            if (me.getProfile().getGender() == 0) return 1;
            if (TextUtils.isEmpty(me.getProfile().getNationality())) return 2;
            if (TextUtils.isEmpty(me.getProfile().getUserBirthday())) return 3;
        }
        return 0;
    }

    public static int checkMoment(IHPAccount me){
        // Same codes, but skipped on the user's first moment; checkChat below skips them on the
        // first chat.
        if (!SaveGlobalHelper.getInstance().isFirstMoment(me.getProfile().getUserID())) {
            if (me.getProfile().getGender() == 0) return 1;
            if (TextUtils.isEmpty(me.getProfile().getNationality())) return 2;
            if (TextUtils.isEmpty(me.getProfile().getUserBirthday())) return 3;
        }
        return 0;
    }

    public static int checkChat(IHPAccount me){
        if (!SaveGlobalHelper.getInstance().isFirstChat(me.getProfile().getUserID())) {
            if (me.getProfile().getGender() == 0) return 1;
            if (TextUtils.isEmpty(me.getProfile().getNationality())) return 2;
            if (TextUtils.isEmpty(me.getProfile().getUserBirthday())) return 3;
        }
        return 0;
    }

    public static int checkRoom(IHPAccount me){
        // Unlike the others, rooms always run the checks, with no first-time exception.
        if (me.getProfile().getGender() == 0) return 1;
        if (TextUtils.isEmpty(me.getProfile().getNationality())) return 2;
        if (TextUtils.isEmpty(me.getProfile().getUserBirthday())) return 3;
        return 0;
    }
}
