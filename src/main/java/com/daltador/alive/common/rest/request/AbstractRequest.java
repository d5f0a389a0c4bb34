package com.daltador.alive.common.rest.request;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * One HTTP request over HttpURLConnection, run synchronously by execute(). The parameters always
 * go into the query string; the body, if any, is written by writeBody.
 */
public abstract class AbstractRequest<T> {

	/**
	 * Set from the admin-channel property; when on, every request sends the AdminChannel header.
	 */
	public static boolean ADMIN_CHANNEL = false;

	private static final int DEFAULT_TIMEOUT = 30000;

	public abstract EHttpMethod getMethod();

	public abstract String getUrl();

	protected abstract List<NameValuePair> getParameters();

	protected abstract String getContentType();

	protected abstract T createResponse(int responseCode, Map<String, List<String>> headerFields,
			InputStream inputStream) throws IOException, JSONException;

	/**
	 * The reply for a request that failed before the server answered; null means the failure is
	 * thrown to the caller of execute instead.
	 */
	protected T createWithError(int errorCode, String message) {
		return null;
	}

	/**
	 * A new, mutable list each call, so subclasses add their own headers to it.
	 */
	public List<NameValuePair> getHeaders() {
		List<NameValuePair> headers = new ArrayList<>();
		Integer adminChannel = getAdminChannel();
		if (adminChannel != null) {
			headers.add(new BasicNameValuePair("AdminChannel", String.valueOf(adminChannel)));
		}
		return headers;
	}

	/**
	 * The AdminChannel header value; null leaves the header out.
	 */
	protected Integer getAdminChannel() {
		return ADMIN_CHANNEL ? 1 : null;
	}

	/**
	 * No body by default.
	 */
	protected void writeBody(HttpURLConnection connection) throws IOException {
	}

	protected int getConnectTimeout() {
		return DEFAULT_TIMEOUT;
	}

	protected int getReadTimeout() {
		return DEFAULT_TIMEOUT;
	}

	protected boolean withCache() {
		return false;
	}

	/**
	 * How old (ms) a cached reply may be when withCache is on.
	 */
	protected int getCacheMaxAge() {
		return 0;
	}

	/**
	 * The URL with the parameters appended as an encoded query string.
	 */
	protected String createURL() throws IOException {
		String url = getUrl();
		String query = format(getParameters(), "UTF-8");
		if (query.isEmpty())
			return url;
		return url + (url.indexOf('?') < 0 ? '?' : '&') + query;
	}

	/**
	 * The pairs as "name=value&..." with both parts URL-encoded in the given charset; a null value
	 * is sent empty.
	 */
	protected static String format(List<NameValuePair> parameters, String encoding) throws UnsupportedEncodingException {
		StringBuilder builder = new StringBuilder();
		if (parameters == null)
			return "";
		for (NameValuePair pair : parameters) {
			if (pair == null || pair.getName() == null)
				continue;
			if (builder.length() > 0)
				builder.append('&');
			builder.append(URLEncoder.encode(pair.getName(), encoding))
					.append('=')
					.append(pair.getValue() == null ? "" : URLEncoder.encode(pair.getValue(), encoding));
		}
		return builder.toString();
	}

	public T execute() throws IOException {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(createURL()).openConnection();
			connection.setRequestMethod(getMethod().name());
			connection.setConnectTimeout(getConnectTimeout());
			connection.setReadTimeout(getReadTimeout());
			connection.setUseCaches(withCache());
			if (withCache() && getCacheMaxAge() > 0) {
				connection.addRequestProperty("Cache-Control", "max-stale=" + (getCacheMaxAge() / 1000));
			}
			List<NameValuePair> headers = getHeaders();
			if (headers != null) {
				for (NameValuePair header : headers) {
					connection.addRequestProperty(header.getName(), header.getValue());
				}
			}
			String contentType = getContentType();
			if (contentType != null && !contentType.isEmpty()) {
				connection.setRequestProperty("Content-Type", contentType);
			}
			if (getMethod() == EHttpMethod.POST) {
				connection.setDoOutput(true);
				writeBody(connection);
			}
			int code = connection.getResponseCode();
			InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
			if (stream == null) {
				stream = new ByteArrayInputStream(new byte[0]);
			}
			try {
				return createResponse(code, connection.getHeaderFields(), stream);
			} finally {
				try {
					stream.close();
				} catch (IOException ignored) {
				}
			}
		} catch (JSONException e) {
			throw new IOException(e);
		} catch (IOException e) {
			T error = createWithError(-1, e.getMessage());
			if (error != null)
				return error;
			throw e;
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}

	protected static byte[] readToArray(InputStream inputStream) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (inputStream == null)
			return out.toByteArray();
		byte[] buffer = new byte[8192];
		int count;
		while ((count = inputStream.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		return out.toByteArray();
	}
}
