/*
 * Builds the POST that edits user documents at the chat API's user-docs address, with "method"
 * "editUserDocs". Like the delete request, it adds the chat token and package name in the
 * constructor. The documents are sent as a "docs" array of toJObject results, with optional
 * "reason" and "o" fields, and the reply becomes a ResponseEditUserDocs.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.servers.chat.JUserDocument;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseEditUserDocs;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestEditUserDocs extends HPRequestPostJson<ResponseEditUserDocs, IHPAccountRequestContext> {

	public RequestEditUserDocs(IHPAccountRequestContext context) {
		super(context);
		this.put("ct", getHPContext().getChatToken());
		this.put("bundleID", My.Application.getPackageName());
	}

	public void setReason(final String value) {
		this.put("reason", value);
	}

	public void setContext(final String value) {
		put("o", value);
	}

	/**
	 * Wraps the one document in a one-element list and hands it to setDocs, so even a single edit
	 * is sent as an array.
	 */
	public void setDoc(final JUserDocument doc) throws JSONException {
		List<JUserDocument> docs = new ArrayList<>(1);
		docs.add(doc);
		setDocs(docs);
	}

	/**
	 * An empty list sends an empty "docs" array; a null list throws NullPointerException in the
	 * loop.
	 */
	public void setDocs(final List<JUserDocument> docs) throws JSONException {
		final JSONArray array = new JSONArray();
		for (JUserDocument doc : docs) {
			array.put(doc.toJObject());
		}

		this.put("docs", array);
	}

	@Override
	public String getUrl() {
		return getHPContext().apiChat().getUserDocs();
	}

	@Override
	protected ResponseEditUserDocs createResponse(int responseCode,
			Map<String, List<String>> headers, byte[] body)
			throws UnsupportedEncodingException, JSONException {
		return ResponseEditUserDocs.create(responseCode, headers, body);
	}

	@Override
	protected List<NameValuePair> getParameters() {
		final List<NameValuePair> parameters = new ArrayList<>();
		final String PARAMETERNAME_METHOD = "method";
		HPRequestHelper.addParameter(parameters, PARAMETERNAME_METHOD, "editUserDocs");
		return parameters;
	}

}
