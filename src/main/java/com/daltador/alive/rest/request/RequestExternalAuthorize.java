/*
 * Builds the POST that signs in through an external account, sent to the account API's external
 * sign-in address and parsed into a ResponseLogin. The constructor records the relations type
 * flags as "accountType". Fluent setters add credentials and profile fields, and the getters read
 * the user ID and tokens back from the fields those setters wrote. Headers are assembled from
 * scratch rather than taken from the base class.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.servers.central.RelationsType;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.login.ESignMethod;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.IRequestAccount;
import com.daltador.alive.rest.response.ResponseLogin;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestExternalAuthorize extends HPRequestPostJson<ResponseLogin, IHPRequestContext> implements IRequestAccount
{
    public RequestExternalAuthorize(final IHPRequestContext context, final RelationsType relationsType)
    {
        super(context);
    	put("accountType",relationsType.getFlags());
    }

    /**
     * Each setter returns this, so calls can be chained. setName writes "firstName", and setMethod
     * sends the enum's _value field.
     */
    public RequestExternalAuthorize setUserId(final String value)        { put("userId", value)   ; return this; }

    public RequestExternalAuthorize setAccessToken(final String value)   { put("accessToken", value)  ; return this; }

    public RequestExternalAuthorize setAuthToken(final String value)   { put("authToken", value)  ; return this; }

    public RequestExternalAuthorize setMethod(final ESignMethod value)   { put("method", value._value)  ; return this; }

    public RequestExternalAuthorize setEmail(final String value)         { put("email", value)    ; return this; }

    public RequestExternalAuthorize setName(final String value)          { put("firstName", value)     ; return this; }

    public RequestExternalAuthorize setPasswordHash(final String value)  { put("passwordHash", value)    ; return this; }

    public RequestExternalAuthorize setAppLangCur(final String value)  { put("appLangCur", value)    ; return this; }

    /**
     * The hash ID and type are nested in one "referred" object. If building or adding it throws,
     * the error is logged, the method returns normally and "referred" is left out.
     */
    public void setReferred(int type, String hashId){
		JSONObject object = new JSONObject();
		try {
			object.put("hashId", hashId);
			object.put("type", type);
			put("referred", object);
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}

	@Override
	public List<NameValuePair> getHeaders() {
		// Starts from an empty list instead of super.getHeaders(). The list therefore holds only
		// the six headers added here: content type, bundle ID, app version, connection, device and
		// device ID, with no authorization header.
		final List<NameValuePair> headers = new ArrayList<NameValuePair>();
        HPRequestHelper.Headers.addContentType(headers, getContentType());
		HPRequestHelper.Headers.addBundleID(headers);
		
		HPRequestHelper.Headers.addAppVersion(headers);
		HPRequestHelper.Headers.addHPConnection(headers);
		HPRequestHelper.Headers.addDevice(headers);
		HPRequestHelper.Headers.addHPDeviceID(headers);
		return (headers);
	}

	public String getAccessToken() { return optString("accessToken"); }

	public String getAuthToken() { return optString("authToken"); }

	public String getUserID() { return optString("userId"); }


    @Override
    public String getUrl() {
        return (getHPContext().apiAccount().getSignInExternal());
    }

    @Override
    protected ResponseLogin createResponse(int responseCode, final Map<String, List<String>> headers, byte[] body)
            throws UnsupportedEncodingException, JSONException {
        return (ResponseLogin.create(responseCode, headers, body));
    }

    /**
     * Error replies are built from the status code and body text alone, without headers.
     */
    @Override
    protected ResponseLogin createWithError(int responseCode, String body) {
        return (new ResponseLogin(responseCode, body));
    }
}
