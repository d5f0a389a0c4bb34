/*
 * Lists status codes for referral requests: the two negative values mark network and bad-response
 * failures, zero is success, and small positive values mark other outcomes.
 */
package com.daltador.alive.servers.referral;

public class ReferralRequestStatus {
  public static final int NETWORK_ERROR = -1000;
  public static final int BAD_RESPONSE = -1001;

  public static final int OK = 0;
  public static final int DISABLED = 1;
  public static final int UNAUTHORIZED = 2;
  public static final int BAD_REQUEST = 3;
  public static final int UNSUPPORTED_APP = 4;
  public static final int TEMPORARY_ERROR = 5;

}
