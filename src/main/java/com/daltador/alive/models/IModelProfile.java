/*
 * Extends IFindPalModel with a public profile and display strings for name, age, languages and
 * last seen. It also adds nationality, an online mark, and avatar binding to an ImageView, undone
 * per view by compareAndResetView.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.servers.chat.chat_container.IFindPalModel;

public interface IModelProfile extends IFindPalModel {
	String getProfileName();
	String getAge();
	boolean isShowMarkOnline();
	ModelCountry getNationality();
	String getUserId();
	String getNativeLanguages();
	String getLearningLanguages();
	
	void bindAvatar(ImageView view);
	IPublicProfile getProfile();
	CharSequence getDescriptionSystemShort();
	void compareAndResetView(ImageView view);
	String getLastSeen();
}
