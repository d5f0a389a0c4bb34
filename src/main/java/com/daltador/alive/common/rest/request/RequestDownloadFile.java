package com.daltador.alive.common.rest.request;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.response.IStreamReader;
import com.daltador.alive.common.rest.response.Response;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * GET of a file whose body is handed to a stream reader together with its content length. A
 * reply other than 2xx throws FileNotFoundException, so no error page is saved as the file.
 */
public class RequestDownloadFile extends AbstractRequest<Boolean> {

	private final String _url;
	private final IStreamReader _reader;
	private final int _maxAge;
	private final List<NameValuePair> _headers = new ArrayList<>();

	/**
	 * @param maxAge how old (ms) a cached copy may be; 0 downloads without the cache
	 */
	public RequestDownloadFile(String url, IStreamReader reader, int maxAge) {
		_url = url;
		_reader = reader;
		_maxAge = maxAge;
	}

	public RequestDownloadFile addHeader(String key, String value) {
		_headers.add(new BasicNameValuePair(key, value));
		return this;
	}

	@Override
	public Boolean execute() throws IOException {
		try {
			return super.execute();
		} catch (IOException e) {
			caughtException(e);
			throw e;
		}
	}

	/**
	 * Called with the failure before execute throws it; subclasses may throw another one instead.
	 */
	protected void caughtException(Exception exc) throws IOException {
	}

	@Override
	public EHttpMethod getMethod() {
		return EHttpMethod.GET;
	}

	@Override
	public String getUrl() {
		return _url;
	}

	@Override
	public List<NameValuePair> getHeaders() {
		List<NameValuePair> headers = super.getHeaders();
		headers.addAll(_headers);
		return headers;
	}

	@Override
	protected List<NameValuePair> getParameters() {
		return null;
	}

	@Override
	protected String getContentType() {
		return null;
	}

	@Override
	protected boolean withCache() {
		return _maxAge > 0;
	}

	@Override
	protected int getCacheMaxAge() {
		return _maxAge;
	}

	@Override
	protected Boolean createResponse(int responseCode, Map<String, List<String>> headerFields, InputStream inputStream) throws IOException {
		if (!Response.isSuccessful(responseCode))
			throw new FileNotFoundException(responseCode + " " + _url);
		_reader.read(inputStream, contentLength(headerFields));
		return Boolean.TRUE;
	}

	/**
	 * The Content-Length header, or -1 when it is absent.
	 */
	private static int contentLength(Map<String, List<String>> headerFields) {
		if (headerFields == null)
			return -1;
		for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
			if ("Content-Length".equalsIgnoreCase(entry.getKey()) && entry.getValue() != null && !entry.getValue().isEmpty()) {
				try {
					return Integer.parseInt(entry.getValue().get(0).trim());
				} catch (NumberFormatException e) {
					return -1;
				}
			}
		}
		return -1;
	}
}
