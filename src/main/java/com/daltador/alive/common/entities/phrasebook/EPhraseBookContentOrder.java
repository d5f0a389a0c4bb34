/*
 * Bit-flag enum for phrasebook content parts, converting between an int mask and an EnumSet and
 * looking up a single flag value.
 */
package com.daltador.alive.common.entities.phrasebook;

import com.daltador.alive.common.help_classes.EnumInfo;

import java.util.EnumSet;

@EnumInfo(isInteger = false, isFlag = true)
public enum EPhraseBookContentOrder
{
	NONE(0),
	TRANSLATION(1),
	TRANSCRIPTION(2),
	COMMENTS(4),
	TEXT(8);
	
	public final int flag;
	
	private EPhraseBookContentOrder(int flag)
	{
		this.flag = flag;
	}
	
	public static EnumSet<EPhraseBookContentOrder> fromInt(int flags)
	{
		// NONE is always in the result, since its flag 0 can never pass the test below; for flags
		// 5 the set is NONE, TRANSLATION, COMMENTS.
		EnumSet<EPhraseBookContentOrder> result = EnumSet.of(NONE);
		for(EPhraseBookContentOrder detail : EPhraseBookContentOrder.values())
		{
			if((detail.flag & flags) > 0)
				result.add(detail);
		}
		return result;
	}
	public static int toInt(EnumSet<EPhraseBookContentOrder> details)
	{
		int result = 0;
		for(EPhraseBookContentOrder d : details)
		{
			result |= d.flag;
		}
		return result;
	}
	
	/**
	 * Matches on the flag value, not the ordinal: 4 gives COMMENTS, 3 gives null.
	 */
	public static EPhraseBookContentOrder getAt(int index)
	{
		for(EPhraseBookContentOrder value : values())
		{
			if(value.flag == index)
				return value;
		}
		return null;
	}
}
