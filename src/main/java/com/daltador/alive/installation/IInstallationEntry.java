/*
 * Gives the procedure an installation entry is applied with, from five kinds.
 */
package com.daltador.alive.installation;

public interface IInstallationEntry
{
	EProcedure getProcedure();

	public enum EProcedure
	{
		NORMAL,
		SKIP,
		REPLACE,
		COMBINE,
		RENAME
	}
}
