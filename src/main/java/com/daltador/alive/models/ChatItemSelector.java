/*
 * Base for selectors holding either a chat item or a date string, together with a count, leaving
 * select to subclasses. getDate prefers the item's date and otherwise falls back to the parsed
 * date. That date stays null for an empty or unparsable string.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.chat.helpers.ChatTime;

import java.text.ParseException;
import java.util.Date;

public abstract class ChatItemSelector implements IChatItemSelector{
		
	private IChatItem _item;
	private Date _date;
	private int _count;
	private boolean _isInit;

	public ChatItemSelector(String date, int count) {
		try {
			_count = count;			
			// A ParseException is only logged, and _count is set first so it survives the failure.
			_date = StringHelper.isEmpty(date) ? null : ChatTime.toDate(date);
		} catch (ParseException e) {
			LogWriter.e(e);
		}		
	}
	public ChatItemSelector(IChatItem item, int count) {
		_item = item;		
		_count = count;
	}
	@Override
	public IChatItem getItem() {
		return _item;
	}
	@Override
	public Date getDate() {
		return getItem() != null ? getItem().getDate() : _date;
	}
	@Override
	public int getCount() {
		return _count;
	}
	
	@Override
	public void beginInit() {
		_isInit = true;
	}
	
	@Override
	public void endInit() {
		_isInit = false;
	}
}
