/*
 * Chat item or date plus count, with select between beginInit and endInit.
 */
package com.daltador.alive.models;

import java.util.Date;

public interface IChatItemSelector {	
	IChatItem getItem();
	Date getDate();	
	int getCount();
	void beginInit();
	void select();
	void endInit();
}
