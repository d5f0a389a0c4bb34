/*
 * Builds the POST that deletes a user document, sent to the chat API's user-docs address with
 * "method" "deleteUserDoc". The constructor adds the chat token from the context and the package
 * name. setDocumentID, setReason and setContext add the rest before sending, and the reply becomes
 * a ResponseDeleteUserDocs.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseDeleteUserDocs;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestDeleteUserDocs extends
		HPRequestPostJson<ResponseDeleteUserDocs, IHPAccountRequestContext> {

	public RequestDeleteUserDocs(IHPAccountRequestContext context) {
		super(context);
		// The chat token is read once here, so a token changed in the context after construction
		// is not picked up.
		this.put("ct", getHPContext().getChatToken());
		this.put("bundleID", My.Application.getPackageName());
	}

	public void setReason(final String value) {
		this.put("reason", value);
	}

	public void setDocumentID(final int value) {
		this.put("docid", value);
	}

	public void setContext(final String value) {
		put("o", value);
	}

	@Override
	public String getUrl() {
		return getHPContext().apiChat().getUserDocs();
	}

	@Override
	protected ResponseDeleteUserDocs createResponse(int responseCode,
			Map<String, List<String>> headers, byte[] body)
			throws UnsupportedEncodingException, JSONException {

		return ResponseDeleteUserDocs.create(responseCode, headers, body);
	}

	@Override
	protected List<NameValuePair> getParameters() {
		final List<NameValuePair> parameters = new ArrayList<>();
		final String PARAMETERNAME_METHOD = "method";
		// RequestEditUserDocs posts to the same address; this parameter value is what selects
		// deletion.
		HPRequestHelper.addParameter(parameters, PARAMETERNAME_METHOD, "deleteUserDoc");
		return parameters;
	}

}
