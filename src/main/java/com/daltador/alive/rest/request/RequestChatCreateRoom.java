/*
 * Posts a create-chat-room call to the same chat stream URL as the close request; the query
 * parameter method=createchatroom tells the two apart. Setters fill short JSON body keys (ct, o,
 * tp, tp2, us, data, p) before the request is sent. ResponseCreateChatRoom.create parses the
 * reply.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.chat.response.ResponseCreateChatRoom;
import com.daltador.chat.servers.ChatRoomData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestChatCreateRoom extends HPRequestPostJson<ResponseCreateChatRoom, IHPAccountRequestContext>
{
	public RequestChatCreateRoom(IHPAccountRequestContext requestContext)
	{
		super(requestContext);
	}

	@Override
	public String getUrl()
	{
		return getHPContext().apiChat().getChatStream();
	}

	@Override
	protected List<NameValuePair> getParameters()
	{
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		HPRequestHelper.addParameter(nvps, "method", "createchatroom");
		return nvps;
	}

	@Override
	protected ResponseCreateChatRoom createResponse(int responseCode, Map<String, List<String>> responseHeaders, byte[] stringBuffer) throws UnsupportedEncodingException, JSONException
	{
		return ResponseCreateChatRoom.create(responseCode, responseHeaders, stringBuffer);
	}

	public void setChatToken(String chatToken)
	{
		put("ct", chatToken);
	}

	public void setContext(String context)
	{
		put("o", context);
	}

	public void setType(int type)
	{
		put("tp", type);
	}

	public void setType2(String type2)
	{
		put("tp2", type2);
	}

	public void setUsers(Collection<String> users)
	{
		// The users are wrapped in a JSONArray stored under us, so each string becomes one array
		// element.
		put("us", new JSONArray(users));
	}

	public void setData(ChatRoomData data)
	{
		// data must not be null, because toJObject is called on it before the put.
		put("data", data.toJObject());
	}

	public void setPerson(int person)
	{
		put("p", person);
	}

	@Override
	protected int getConnectTimeout()
	{
		// 3 * 60 * 1000 = 180000 for both connect and read, eighteen times the 10000 used to close
		// a stream.
		return 3 * 60 * 1000;
	}

	@Override
	protected int getReadTimeout()
	{
		return 3 * 60 * 1000;
	}
}
