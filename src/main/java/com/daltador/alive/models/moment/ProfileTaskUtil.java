/*
 * Static helpers shared by profile loading tasks for gender mapping and display names.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.help_classes.config.AppConfig;

class ProfileTaskUtil {

    private ProfileTaskUtil() {
    }

    /**
     * A gender code of 0 maps to null, meaning not set; every other code goes through
     * EGender.fromInt.
     */
    static Common.EGender getGender(IUserProfileProxy proxy) {
        int intGender = proxy.getGender();
        return intGender == 0
                ? null
                : Common.EGender.fromInt(intGender);
    }

    static CharSequence getProfileName(IUserProfileProxy user) {
        return getProfileName(user, null);
    }

    /**
     * The user name is appended after a space only in developer mode and only when it is non-null:
     * "Ann" and "ann_01" give "Ann ann_01", or just "Ann" otherwise.
     */
    static CharSequence getProfileName(IUserProfileProxy user, String userName) {
        String result = user.getFirstName();
        if (userName != null && AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
            result += ' ' + userName;
        }
        return result;
    }
}
