/*
 * Request result callback; only onFailed(int) must be implemented, and the others default to
 * no-ops.
 */
package com.daltador.alive.common.help_classes;

public interface RequestCallback<T> {
	void onFailed(int code);
	default void onFailed(String error) {}
	default void onSuccess(T data) {}
	default void onSuccessForSingle(Object data) {}
}
