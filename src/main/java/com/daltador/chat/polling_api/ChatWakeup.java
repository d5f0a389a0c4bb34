/*
 * JSON poll wakeup settings under short keys; new instances start with state 1, and mode reads as
 * 0 when unset.
 */
package com.daltador.chat.polling_api;

import com.daltador.alive.common.serialization.JsonEntry;

public class ChatWakeup extends JsonEntry {

	public ChatWakeup(){
		setState(1);
	}

	//getters and setters
	public void setState(int state){
		put("st", state);
	}

	public void setMode(int mode){
		put("mod", mode);
	}

	public int getMode(){
		return optInt("mod", 0);
	}

	public void setPhrasebookLanguage(String lang){
		put("lng", lang);
	}
}
