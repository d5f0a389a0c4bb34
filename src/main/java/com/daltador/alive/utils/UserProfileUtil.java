/*
 * Builds a profile screen intent for a numeric user id: the own-profile screen when the id matches
 * HPAccountManager's account, and the other-user screen otherwise, including when no account is
 * present.
 */
package com.daltador.alive.utils;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

public class UserProfileUtil {
  public static Intent createIntent(Context context, int uid) {
    Intent intent;
    if (HPAccountManager.getHPAccount() != null && HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(uid))) {
      intent = ActivityProfile.createOpenPersonalProfileIntent(context);
    } else {
      intent = ActivityProfile.createOpenPersonalProfileOtherIntent(context, String.valueOf(uid));
    }
    return intent;
  }
}
