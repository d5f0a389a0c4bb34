package com.daltador.alive.help_classes.config;

/**
 * The storage and mirror part of an endpoint; in getStorage and getMirror, the flag selects the
 * CDN variant.
 */
public interface IServiceEndpointBase
{

	String getStorage(boolean isCDN);
	String getMirror(boolean isCDN);
	String getReferral();
	int getId();

	/**
	 * Получить имя хоста (IP либо DNS)
	 */
	String getHost();

	/**
	 * Сеть в Китае?
	 */
	boolean isChina();
}
