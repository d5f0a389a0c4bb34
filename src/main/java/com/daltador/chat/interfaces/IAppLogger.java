/*
 * Extends ILogWriter with eLocal, which takes a Throwable, and re-declares both eW overloads on
 * this interface.
 */
package com.daltador.chat.interfaces;

import com.daltador.alive.common.log.ILogWriter;

public interface IAppLogger extends ILogWriter {

	void eLocal(Throwable ex);
	@Override
	void eW(String content, Throwable t);
	@Override
	void eW(Throwable t);
}
