/*
 * Base for requests that POST a JSON object as their body. Subclasses fill the shared JSON object
 * through the put overloads. When the request is written, writeBody serializes that object to
 * UTF-8 bytes with getBody and streams them with a fixed length. The method is always POST, and no
 * query parameters are returned.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPRequestContext;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONObject;

public abstract class HPRequestPostJson<T, V extends IHPRequestContext> extends HPRequestGetJson<T, V>
{
	/**
	 * Body store shared with subclasses. The constructor keeps the caller's object itself, so
	 * later changes to that object also change the body.
	 */
	protected final JSONObject _members;

	protected HPRequestPostJson(V requestContext)
	{
		this(requestContext, new JSONObject());
	}

	protected HPRequestPostJson(V requestContext, JSONObject headerParams)
	{
		super(requestContext);
		_members = headerParams;
	}

	@Override
	protected String getContentType()
	{
		return "application/json; charset=UTF-8";
	}

	@Override
	public final EHttpMethod getMethod()
	{
		return EHttpMethod.POST;
	}

	public byte[] getBody() throws UnsupportedEncodingException
	{
		byte[] body = _members.toString().getBytes("utf-8");
		// the body may hold password hashes and tokens, so only its size is logged
		TagCont.TagLog.v("HPRequestPostJson ", getClass(), "requestBody length:" + body.length);
		return body;
	}

	@Override
	protected List<NameValuePair> getParameters()
	{
		return null;
	}

	/**
	 * Each put swallows the org.json exception, so a failed put just leaves the key unset. A null
	 * Object value makes the library remove the key instead of storing it.
	 */
	protected void put(String key, Object value)
	{
		try
		{
			_members.put(key, value);
		}
		catch (Exception ignore)
		{

		}
	}

	protected void put(String key, int value)
	{
		try
		{
			_members.put(key, value);
		}
		catch (Exception ignore)
		{

		}
	}

	protected void put(String key, boolean value)
	{
		try
		{
			_members.put(key, value);
		}
		catch (Exception ignore)
		{

		}
	}

	protected void put(String key, long value)
	{
		try
		{
			_members.put(key, value);
		}
		catch (Exception ignore)
		{

		}
	}

	/**
	 * A missing key reads back as an empty string here, and as 0 from opt.
	 */
	protected String optString(String key)
	{
		return _members.optString(key);
	}

	protected int opt(String key)
	{
		return _members.optInt(key);
	}

	@Override
	protected void writeBody(HttpURLConnection con) throws IOException
	{
		final byte[] body = getBody();
		if (body != null)
		{
			// The exact length must be set before getOutputStream is called. Close errors are
			// ignored so that an exception in the finally block cannot replace one already thrown
			// by the write.
			con.setFixedLengthStreamingMode(body.length);
			BufferedOutputStream out = new BufferedOutputStream(con.getOutputStream());

			try
			{
				out.write(body);
				out.flush();
			}
			finally
			{
				try
				{
					out.close();
				}
				catch (Exception ignored)
				{

				}
			}
		}
	}
}
