/*
 * Phrasebook state enum with fixed int codes 0 to 2 and a reverse lookup from code to constant.
 */
package com.daltador.alive.common.entities.phrasebook;

public enum EPhraseBookState
{
	ON(0),
	OFF(1),
	ADMIN_ONLY(2);
	
	private final int _value;
	public int getValue() { return _value; }
	
	private EPhraseBookState(int value) { _value = value; }
	
	public static EPhraseBookState fromInt(Integer value)
	{
		EPhraseBookState result = null;
		for(EPhraseBookState state : values())
		{
			if(state.getValue() == value.intValue())
			{
				result = state;
				break;
			}
		}
		// An unknown code throws IllegalArgumentException rather than returning null; a null
		// Integer fails earlier on intValue.
		if(result == null)
			throw new IllegalArgumentException("EPhraseBookState - fromInt");
		return result;
	}
}
