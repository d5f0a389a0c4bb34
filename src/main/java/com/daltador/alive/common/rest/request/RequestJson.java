/*
 * Base for requests that send an optional UTF-8 JSON body and handle the response as one byte
 * array. The stream-based createResponse is final and passes the stream through readToArray into
 * the byte-array variant that subclasses implement.
 */
package com.daltador.alive.common.rest.request;

import com.daltador.alive.common.rest.NameValuePair;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public abstract class RequestJson<T> extends AbstractRequest<T> {

	@Override
	protected final T createResponse(int responseCode,
			Map<String, List<String>> mHeaderFields,
			InputStream inputStream) throws IOException, JSONException {
		
		return createResponse(responseCode, mHeaderFields, readToArray(inputStream));
	}
	
	protected abstract T createResponse(int responseCode,
			Map<String, List<String>> headers,
			byte[] readToArray) throws UnsupportedEncodingException, JSONException;

	@Override
	public abstract String getUrl();
	
	/**
	 * Defaults to null, which makes writeBody send nothing; POST subclasses override it.
	 */
	public byte[] getBody() throws UnsupportedEncodingException {
		return null;
	}
	
	@Override
	protected String getContentType() {
        return "application/json; charset=UTF-8";
    }
	
	@Override
	protected abstract List<NameValuePair> getParameters();
	
	@Override
	protected void writeBody(HttpURLConnection connection) throws IOException {
		byte[] body = getBody();
		if(body != null) {
			// Fixed-length mode has to be set before getOutputStream is called, and it declares
			// the exact byte count up front.
			connection.setFixedLengthStreamingMode(body.length);
			BufferedOutputStream out = new BufferedOutputStream(connection.getOutputStream());
		    try {
				out.write(body);
			    out.flush();
			} finally {
				// Errors from close are swallowed, so they never replace an exception thrown by
				// write or flush.
				try {
					out.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
