/*
 * Callbacks for a video search starting, with its query details, and succeeding.
 */
package com.daltador.alive.hp_interfaces.actions;

public interface IVideoFindAction
{
	void onFindBegin(long videoId, int videoNumberORModulePosition, String query, String moduleName);
	
	void onFindSuccess();
}
