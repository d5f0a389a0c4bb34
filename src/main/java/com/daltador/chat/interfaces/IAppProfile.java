/*
 * Read-only user profile with both an int id and a String user id, plus avatar, name, birthday,
 * locale, gender, role and time offset.
 */
package com.daltador.chat.interfaces;

public interface IAppProfile {
	int getId();
	String getUserID();
	String getAvatar();
	String getFirstName();
	String getUserBirthday();
	String getPhrasebookLocale();
	int getGender();
	int getRoleType();
	int getTimeOffset();
}
