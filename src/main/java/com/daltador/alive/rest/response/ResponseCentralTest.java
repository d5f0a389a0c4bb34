/*
 * Holds a raw status and body with no parsing; create is a plain factory over the protected
 * constructor.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.Response;

public class ResponseCentralTest extends Response {
	
	protected ResponseCentralTest(int status, byte[] body) {
		super(status, body);
	}
	
	public static ResponseCentralTest create(int status, byte[] body) {
		return new ResponseCentralTest(status, body);
	}

}
