/*
 * Pairs each geo request kind with the integer action code written into the request body.
 */
package com.daltador.alive.rest.request.geo_google;

public enum EActionType
{
	AUTOCOMPLETE (0),
	NEAR_BY_SEARCH(1),
	GEOKODE (2),
	PLACE_DETAILS(3);

	public final int _type;

	/**
	 * Searches the constants one by one for a matching code; an unknown code such as 7 throws
	 * IllegalArgumentException.
	 */
	public static EActionType fromInt(int value)
	{
		EActionType type = null;

		for(EActionType ctr : EActionType.values())
		{
			if(ctr._type == value)
			{
				type = ctr;
				break;
			}
		}

		if(type == null)
		{
			throw new IllegalArgumentException("EActionType - fromInt");
		}

		return type;
	}

	EActionType(int type)
	{
		_type = type;
	}
}
