package com.daltador.alive.models;

/**
 * Lifecycle of a message asset as it is delivered, checked and retried.
 */
public enum EAssetState{
	
	/**
	 * Объекта еще нет - либо удалился, либо не бил доставлен
	 */
	NONE, 
	/**
	 * Объект присутствует, не кэширован, доступен
	 */
	NORMAL, 
	/**
	 * В процессе исследования
	 */
	PROCESSING,
	/**
	 * Объект не прошел проверку на валидность
	 */
	BROKEN, 
	/**
	 * Объект будет проверен повторно
	 */
	REPEAT
}
