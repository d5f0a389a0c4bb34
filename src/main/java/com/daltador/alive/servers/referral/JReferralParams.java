/*
 * Wraps a JSON object holding the user id and application type of a referral request, read with
 * optString and written with put through the JsonEntry base.
 */
package com.daltador.alive.servers.referral;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JReferralParams extends JsonEntry {
  //region Const
  private static final String USER_ID = "userId";
  private static final String APPLICATION = "app";
  //endregion

  //region Constructor
  public JReferralParams(JSONObject source) {
    super(source);
  }

  public JReferralParams() {
    //empty
  }
  //endregion

  //region Getters
  public String getUserId() {
    return optString(USER_ID);
  }

  public String getApplication() {
    return optString(APPLICATION);
  }
  //endregion

  //region Setters
  public void setUserId(String userId) {
    put(USER_ID, userId);
  }

  /**
   * The application is stored as an int limited at compile time to the ReferralAppType values,
   * while getApplication reads the same key back through optString.
   */
  public void setApplication(@RefAccDef.ReferralAppType int application) {
    put(APPLICATION, application);
  }
  //endregion
}
