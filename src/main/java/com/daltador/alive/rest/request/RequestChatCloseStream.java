/*
 * Posts an end-stream call to the chat stream URL. The query parameter method=endstream selects
 * the action, and setContext and setChatToken fill the short body keys o and ct. Both timeouts are
 * fixed at the constants below.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.chat.response.ResponseChatCloseStream;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestChatCloseStream extends HPRequestPostJson<ResponseChatCloseStream, IHPAccountRequestContext>
{
	public RequestChatCloseStream(IHPAccountRequestContext requestContext)
	{
		super(requestContext);
	}

	@Override
	public String getUrl()
	{
		return getHPContext().apiChat().getChatStream();
	}

	@Override
	protected ResponseChatCloseStream createResponse(int responseCode, Map<String, List<String>> responseHeaders, byte[] stringBuffer) throws UnsupportedEncodingException, JSONException
	{
		return ResponseChatCloseStream.create(responseCode, responseHeaders, stringBuffer);
	}

	public void setContext(String context)
	{
		put("o", context);
	}

	public void setChatToken(String chatToken)
	{
		put("ct", chatToken);
	}

	@Override
	protected List<NameValuePair> getParameters()
	{
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// The value is a literal, so the helper's null check never skips it, and the list always
		// holds exactly this one pair.
		HPRequestHelper.addParameter(nvps, "method", "endstream");
		return nvps;
	}

	@Override
	protected int getConnectTimeout()
	{
		return CONNECT_TIMEOUT;
	}

	@Override
	protected int getReadTimeout()
	{
		return READ_TIMEOUT;
	}

	//region DATA
	private static final int CONNECT_TIMEOUT = 10 * 1000;
	/**
	 * Both constants are 10 * 1000 = 10000. As static compile-time constants, they can be declared
	 * below the methods that use them.
	 */
	private static final int READ_TIMEOUT = 10 * 1000;
	//endregion
}
