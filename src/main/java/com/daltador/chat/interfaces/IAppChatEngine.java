/*
 * Engine contract with a prepare step plus accessors for the voip and game extension holders.
 */
package com.daltador.chat.interfaces;

public interface IAppChatEngine {

	void prepare();
	IAppVoipHolder getVoipExtension();
	IAppGameHolder getGameExtension();

}
