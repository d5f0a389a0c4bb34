/*
 * Mutable state shared across login steps. It holds the entered credentials and name, password
 * reset data, the phone auth request type, the login provider with its tokens and user id, the
 * avatar URL, the sign method and a password hash.
 */
package com.daltador.alive.help_classes.login;

import com.daltador.alive.help_classes.activity_data.DataActivityVerifyPhone;
import com.daltador.alive.help_classes.attach_phone.PhoneRequestArgs;

public interface ILoginActivityState {
	boolean isCreateNew();
	void setCreateNew(boolean createNew);
	String getEmail();
	void setEmail(String email);
	String getPassword();
	void setPassword(String password);
	String getPassword2();
	void setPassword2(String password2);
	String getName();
	void setName(String name);
	String getResetEmailMask();
	void setResetEmailMask(String resetEmailMask);
	String getResetHashId();
	void setResetHashId(String resetHashId);
	String getResetMarker();
	void setResetMarker(String resetMarker);
	PhoneRequestArgs.ERequestType getPhoneAuth();
	void setPhoneAuth(PhoneRequestArgs.ERequestType type);
	ELoginType getLoginType();
	void setLoginType(ELoginType loginType);
	String getAccessToken();
	void setAccessToken(String accessToken);
	String getAuthUID();
	void setAuthUID(String authUID);
	String getAuthToken();
	void setAuthToken(String authToken);
	String getAvatarUrl();
	void setAvatarUrl(String avatarUrl);
	/**
	 * Unlike most values here, this has no setter.
	 */
	int getSuspected();
	ESignMethod getSignMethod();
	void setSignMethod(ESignMethod signMethod);
	String getPasswordHash();
	void setPasswordHash(String password);
	/**
	 * Phone verification state is exposed only through a getter.
	 */
	DataActivityVerifyPhone getPhoneState();
}
