/*
 * Adds per-service URLs, the revision and the referral to the base endpoint contract; Endpoint
 * implements it.
 */
package com.daltador.alive.help_classes.config;

public interface IServiceEndpoint extends IServiceEndpointBase
{
	String getPing();
	String getFiles();
	String getSession();
	String getChat();
	String getTravel();
	int getRevision();
	@Override
	String getReferral();
}
