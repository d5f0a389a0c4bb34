/*
 * Sends a raw byte payload to the chat stream URL as a connection test, with "method" set to
 * "testspeed" or "testlatency" according to the chosen ETestServerMethod. Unlike the JSON requests
 * here, it extends HPAbstractRequest directly. It writes the body itself in writeBody under an
 * empty content type, and reads the reply stream fully into a byte array for ResponseChatTest.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.entities.Common;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseChatTest;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestChatTest extends
		HPAbstractRequest<ResponseChatTest,IHPAccountRequestContext> {

	private static final String METHOD_LATENCY = "testlatency";
	private static final String METHOD_SPEED = "testspeed";
	private final byte[] _bytesArray;
	private final Common.ETestServerMethod _testMethod;

	public RequestChatTest(IHPAccountRequestContext hpContext, Common.ETestServerMethod testMethod,
	                       byte[] bytes) {
		super(hpContext);
		_testMethod = testMethod;
		this._bytesArray = bytes;
	}

	@Override
	public EHttpMethod getMethod() {
		return EHttpMethod.POST;
	}

	@Override
	protected List<NameValuePair> getParameters() {
		final List<NameValuePair> parameters = new ArrayList<>();
		final String PARAMETERNAME_METHOD = "method";
		String str;
		// Any enum value other than SPEED or LATENCY falls to the default and sends an empty
		// "method" value.
		switch (_testMethod) {
			case SPEED:
				str = METHOD_SPEED;
				break;
			case LATENCY:
				str = METHOD_LATENCY;
				break;
			default:
				str = "";
				break;
		}
		HPRequestHelper.addParameter(parameters, PARAMETERNAME_METHOD, str);

		return parameters;
	}

	@Override
	public String getUrl() {
		return this.getHPContext().apiChat().getChatStream();
	}

	@Override
	protected ResponseChatTest createResponse(int responseCode,
	                                          Map<String, List<String>> headers, InputStream stream)
			throws IOException, JSONException {
		// The whole reply is buffered by readToArray before parsing, so memory use grows with the
		// response size.
		byte[] responseBody = readToArray(stream);
		return ResponseChatTest.create(responseCode, responseBody);
	}

	@Override
	protected String getContentType() {
		return "";
	}

	@Override
	protected void writeBody(HttpURLConnection connection) throws IOException {
		// A null array writes nothing and leaves streaming mode unset.
		if (_bytesArray != null) {
			// Fixed-length mode must be set before getOutputStream is called; it makes the
			// connection send a Content-Length equal to the array length instead of chunking.
			connection.setFixedLengthStreamingMode(_bytesArray.length);
			InputStream in = new BufferedInputStream(
					new ByteArrayInputStream(_bytesArray));
			OutputStream out = new BufferedOutputStream(connection.getOutputStream());
			int size = 8192;
			byte[] buffer = new byte[size];
			int read;
			// read returns -1 at the end, which stops the loop. For 20000 bytes, the chunks
			// written are 8192, 8192 and 3616.
			while ((read = in.read(buffer, 0, size)) > 0) {
				out.write(buffer, 0, read);
			}
			out.flush();
			in.close();
		}
	}
}
