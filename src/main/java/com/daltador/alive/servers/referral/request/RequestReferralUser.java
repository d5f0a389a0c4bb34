/*
 * Describes one authenticated JSON POST to a referral URI: the JsonEntry is serialised as the
 * UTF-8 body, headers carry the content type, app, device, session token and endpoint id, and the
 * raw reply is wrapped by ResponseReferralUser.create. ReferralApi builds one instance per call
 * and runs it with execute; all inputs are kept in final fields set by the constructor.
 */
package com.daltador.alive.servers.referral.request;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.request.RequestJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.rest.request.HPRequestHelper;
import com.daltador.alive.servers.referral.response.ResponseReferralUser;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestReferralUser extends RequestJson<ResponseReferralUser> {
  //region Constructor
  public RequestReferralUser(String uri, JsonEntry data, String sessionToken,
                             int endpoint) {
    _url = uri;
    _data = data;
    _sessionToken = sessionToken;
    _endpointId = endpoint;
  }
  //endregion

  //region Request overrides
  @Override
  public byte[] getBody() throws UnsupportedEncodingException {
    // Serialises the entry's current JSON text at the moment the body is requested; utf-8 is a
    // charset every Java runtime supports.
    return _data.toString().getBytes("utf-8");
  }

  @Override
  protected List<NameValuePair> getParameters() {
    // No query or form parameters are sent, since all data travels in the JSON body.
    return null;
  }

  @Override
  public List<NameValuePair> getHeaders() {
    // Adds to the base headers rather than replacing them; only the session token and endpoint id
    // vary from call to call.
    final List<NameValuePair> headers = super.getHeaders();
    HPRequestHelper.Headers.addContentType(headers, getContentType());
    HPRequestHelper.Headers.addBundleID(headers);
    HPRequestHelper.Headers.addAppVersion(headers);
    HPRequestHelper.Headers.addDevice(headers);
    HPRequestHelper.Headers.addHPDeviceID(headers);

    HPRequestHelper.Headers.addSessionToken(headers, _sessionToken);
    HPRequestHelper.Headers.addEndpointID(headers, _endpointId);

    return headers;
  }
  //endregion

  //region RequestString overrides
  @Override
  public EHttpMethod getMethod() {
    return EHttpMethod.POST;
  }

  @Override
  public String getUrl() {
    return _url;
  }
  //endregion

  //region Instance variables
  private final String _url;
  private final JsonEntry _data; // body of request
  private final String _sessionToken;
  private final int _endpointId;
  //endregion

  //region IJsonConverter overrides
  @Override
  protected ResponseReferralUser createResponse(int code, Map<String, List<String>> headers, byte[] body)
      throws UnsupportedEncodingException, JSONException {
    // Status code, headers and raw body are passed through unchanged, and the parsing, with its
    // JSON and encoding errors, is left to ResponseReferralUser.create.
    return ResponseReferralUser.create(code, headers, body);
  }
  //endregion
}
