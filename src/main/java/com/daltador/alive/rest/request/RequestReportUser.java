/*
 * Reports another chat user. The setters write short keys such as ct, uid, vr and rsn into the
 * JSON body, and a fixed method=reportuser parameter is added on top. The reply is parsed into a
 * ResponseReportUser.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseReportUser;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestReportUser extends HPRequestPostJson<ResponseReportUser, IHPAccountRequestContext> {

    //region Keys

    private static final String KEY_USER_SEX = "mysex";
    private static final String KEY_OPPONENT_USER_SEX = "uidsex";

    //endregion

	public RequestReportUser(IHPAccountRequestContext context) {
        super(context);
	}

    //region Overrides of AbstractRequest

    @Override
    public String getUrl() {
        return getHPContext().apiChat().getReportUser();
    }

    @Override
    protected ResponseReportUser createResponse(int statusCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        return ResponseReportUser.create(statusCode, headerFields, body);
    }

    //endregion

	//region Parameters

    public void setChatToken(String ct) {
        put("ct", ct);
    }

	public void setOpponentUserId(String uid) {
		put("uid", uid);
	}

	public void setCurrentUserRoleType(int roleType) {
		// The role type is sent as an integer under vr.
		put("vr", roleType);
	}

	public void setReason(String reason) {
		put("rsn", reason);
	}

	public void setCurrentUserGender(int gender) {
		put(KEY_USER_SEX, gender);
	}

    public void setOpponentUserGender(int gender) {
		put(KEY_OPPONENT_USER_SEX, gender);
	}

	//endregion

    @Override
    protected List<NameValuePair> getParameters() {
        // A new list is built on each call, so the only parameter is method; all other values
        // travel in the JSON body.
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();

        HPRequestHelper.addParameter(parameters, "method", "reportuser");

        return parameters;
    }
}
