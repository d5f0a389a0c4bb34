/*
 * Holds the ReferralAppType annotation, which limits annotated ints to the five app type constants
 * of ReferralExtensions; with source retention it is checked by tooling and is not kept in the
 * compiled class.
 */
package com.daltador.alive.servers.referral;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RefAccDef {

  /* Referral App Types */
  @IntDef({ReferralExtensions.APP_TYPE_NONE, ReferralExtensions.APP_TYPE_SOCIAL,
      ReferralExtensions.APP_TYPE_TRAVEL, ReferralExtensions.APP_TYPE_PHRASEBOOK,
      ReferralExtensions.APP_TYPE_LANGUAGE_PAL})
  @Retention(RetentionPolicy.SOURCE)
  public @interface ReferralAppType {
  }
}
