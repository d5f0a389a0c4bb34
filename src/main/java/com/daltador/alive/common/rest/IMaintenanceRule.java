/*
 * Read-only contract for a maintenance rule: id, name, enabled flag, rule and OS types, URL
 * details, excluded IPs, status texts, button style and version.
 */
package com.daltador.alive.common.rest;

public interface IMaintenanceRule {
	int getId();
	String getRuleName();
	boolean isEnabled();
	int getRuleType();
	String getURLDetails();
	String getExcludeIPs();
	int getStatus();
	String getStatusHeader();
	String getStatusMessage();
	String getStatusInfo();
	int getOsType();
	int getButtonStyle();
	String getButtonStyleName();
	String getButtonTitle();
	String getVersion();
}
