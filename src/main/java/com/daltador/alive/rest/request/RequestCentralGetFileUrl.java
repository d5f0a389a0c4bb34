/*
 * Sends a GET to a caller-given URL to ask for a file link in one of two sizes. The size travels
 * as the fileType query parameter, and ResponseCentralGetFileUrl.create parses the reply.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseCentralGetFileUrl;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestCentralGetFileUrl extends HPRequestCentralGet<ResponseCentralGetFileUrl>
{
	private final String _url;
	private final EFileType _fileType;

	public RequestCentralGetFileUrl(IHPAccountRequestContext requestContext, String url, EFileType fileType)
	{
		super(requestContext);

		_url = url;
		_fileType = fileType;
	}

	public enum EFileType
	{
		SMALL,
		BIG
	}

	@Override
	public String getUrl()
	{
		// The URL is used exactly as passed to the constructor.
		return _url;
	}

	@Override
	protected ResponseCentralGetFileUrl createResponse(int responseCode, Map<String, List<String>> responseHeaders, byte[] stringBuffer) throws UnsupportedEncodingException, JSONException
	{
		return ResponseCentralGetFileUrl.create(responseCode, responseHeaders, stringBuffer);
	}

	@Override
	protected List<NameValuePair> getParameters()
	{
		final List<NameValuePair> l = new ArrayList<NameValuePair>();
		// Only SMALL maps to small; BIG and a null file type both send big.
		l.add(new BasicNameValuePair("fileType", _fileType == EFileType.SMALL ? "small" : "big"));
		return l;
	}
}
