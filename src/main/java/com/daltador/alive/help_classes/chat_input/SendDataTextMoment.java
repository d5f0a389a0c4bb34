/*
 * Adds mentions, a level and a reply target to a user text message, each through a chainable
 * setter. The level is stored as an Integer, so getLevel returns null until setLevel runs.
 * Mentions and repliesTo are also null while unset.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.moment.jemodels.JRepliesTo;
import com.daltador.moment.main.interfaces.ISendDataTextMoment;

import java.util.Set;

public class SendDataTextMoment extends SendDataText
	implements ISendDataTextMoment
{
	private Set<String> _mentions;
	private Integer _level;
	private JRepliesTo _repliesTo;

	public SendDataTextMoment(String text) {
		super(text);
	}

	@Override
	public Set<String> getMentions() {
		return _mentions;
	}
	public SendDataTextMoment setMentions(Set<String> mentions) {
		_mentions = mentions;
		return this;
	}

	@Override
	public Integer getLevel() {
		return _level;
	}
	public SendDataTextMoment setLevel(int level) {
		_level = level;
		return this;
	}

	@Override
	public JRepliesTo getRepliesTo() {
		return _repliesTo;
	}
	public SendDataTextMoment setRepliesTo(JRepliesTo repliesTo) {
		_repliesTo = repliesTo;
		return this;
	}
}
