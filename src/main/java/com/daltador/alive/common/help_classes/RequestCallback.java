package com.daltador.alive.common.help_classes;

public interface RequestCallback {
	void onFailed(int code);
	default void onFailed(String error) {}
	default void onSuccess(Object data) {}
	default void onSuccessForSingle(Object data) {}
}
