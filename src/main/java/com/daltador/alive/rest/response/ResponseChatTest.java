/*
 * Holds a raw status and body with no parsing; create is a plain factory over the protected
 * constructor.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.Response;

public class ResponseChatTest extends Response {
	
	protected ResponseChatTest(int status, byte[] body) {
		super(status, body);
	}
	
	public static ResponseChatTest create(int status, byte[] body) {
		return new ResponseChatTest(status, body);
	}

}
