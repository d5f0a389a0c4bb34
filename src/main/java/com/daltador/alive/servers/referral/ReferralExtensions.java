/*
 * Collects the integer codes for referral app, event and code types, and recognises referral links
 * by the first segment of their path.
 */
package com.daltador.alive.servers.referral;

import android.net.Uri;

import java.util.List;

public class ReferralExtensions {
  //region Const
  public static final int APP_TYPE_NONE = 0;
  public static final int APP_TYPE_SOCIAL = 1;
  public static final int APP_TYPE_TRAVEL = 2;
  public static final int APP_TYPE_PHRASEBOOK = 3;
  public static final int APP_TYPE_LANGUAGE_PAL = 4;

  public static final int EVENT_TYPE_INSTALLED = 1;
  public static final int EVENT_TYPE_REGISTERED = 2;
  public static final int EVENT_TYPE_QUALIFIED = 3;

  public static final int CODE_TYPE_NONE = 0;
  public static final int CODE_TYPE_DEEP_LINK = 1;
  public static final int CODE_TYPE_MANUAL = 2;

  public static final String REFERRAL_PREFIX = "rf";
  //endregion

  //region Static methods
  public static boolean isReferralLink(String link) {
    final Uri uri = Uri.parse(link);

    boolean isReferralLink = false;

    if (uri != null) {
      final List<String> path = uri.getPathSegments();

      if (path.size() > 0) {
        final String prefix = path.get(0);
        // For a path of /rf/abc the first segment is rf, so the result is true; a link with no
        // path, or with rf only in a later segment, gives false.
        isReferralLink = prefix.equals(REFERRAL_PREFIX);
      }
    }

    return isReferralLink;
  }
  //endregion
}
