/*
 * IOException subtype carrying an EErrorCause, so it can be thrown wherever IOException is
 * declared and still keep a reason.
 */
package com.daltador.alive.common.installation;

import java.io.IOException;

public class InstallationException extends IOException {

	private final EErrorCause _errorCause;

	public InstallationException(EErrorCause errorCause) {
		_errorCause = errorCause;
	}

	public EErrorCause getErrorCause() {
		return _errorCause;
	}

}
