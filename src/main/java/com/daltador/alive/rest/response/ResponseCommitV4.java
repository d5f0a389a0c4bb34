/*
 * Carries a status, headers and body as a plain JSON response with no extra accessors.
 */
package com.daltador.alive.rest.response;

import java.util.List;
import java.util.Map;

public class ResponseCommitV4 extends ResponseJson {
	
	public ResponseCommitV4(int status, Map<String, List<String>> headers, byte[] body) {
		super(status, headers, body);
	}

}
