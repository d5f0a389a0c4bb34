/*
 * Sends referral requests for an account: queryLink and status take the session token and endpoint
 * id from the environment, take the URI from the environment's referral API methods, and POST the
 * JSON request through RequestReferralUser. A thrown exception, a null response, an unsuccessful
 * status or a non-empty error body all end in the same connection-error result, so failures reach
 * callers as a response object rather than as an exception.
 */
package com.daltador.alive.servers.referral;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.IApiMethodsReferral;
import com.daltador.alive.servers.referral.request.RequestReferralUser;
import com.daltador.alive.servers.referral.response.ReferralAccResponse;
import com.daltador.alive.servers.referral.response.ReferralAccResponseFailed;
import com.daltador.alive.servers.referral.response.ResponseReferralUser;

public class ReferralApi {
  //region Constructor
  private ReferralApi() {
  }
  //endregion

  //region Api methods
  public static ReferralAccResponse queryLink(IHPAccountEnvironment environment, JsonEntry request) {
    final String token = environment.getSessionApiClient().getToken();
    final int endpoint = environment.getAccount().getEndpoint();
    return post(api(environment).getQueryLink(), request, token, endpoint);
  }

  public static ReferralAccResponse status(IHPAccountEnvironment environment, JReferralParams request) {
    final String token = environment.getSessionApiClient().getToken();
    final int endpoint = environment.getAccount().getEndpoint();
    return post(api(environment).getStatus(), request, token, endpoint);
  }
  //endregion

  //region Utils
  private static IApiMethodsReferral api(IHPAccountEnvironment environment) {
    return environment.getRequestContext().apiReferral();
  }

  /**
   * Builds and executes the request on the calling thread and waits for its result;
   * ReferralImplementation calls this from its background executor.
   */
  private static ReferralAccResponse post(String uri, JsonEntry data,
                                          String token, int endpointId) {
    try {
      final RequestReferralUser request;
      request = new RequestReferralUser(uri, data, token, endpointId);

      final ResponseReferralUser response = request.execute();

      // Only a response that passes every check in isOK has its JSON turned into a
      // ReferralAccResponse.
      if (isOK(response))
        return new ReferralAccResponse(response.getJsonObject());
    } catch (Exception e) {
      LogWriter.e(e);
    }

    // Reached both after an exception and after a response that fails isOK, so a server-side error
    // is reported as a connection error too.
    return ReferralAccResponseFailed.errorConnection();
  }

  /**
   * For example, a successful status that still carries a non-empty error body counts as a
   * failure.
   */
  private static boolean isOK(Response response) {
    return (response != null) && response.isSuccessful()
        && StringHelper.isEmpty(response.getErrorBody());
  }
  //endregion
}
