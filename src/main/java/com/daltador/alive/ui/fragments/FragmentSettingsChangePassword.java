/*
 * Shows the change-password screen: onViewCreated first wraps the layout's views in controllers,
 * then sets texts, styles and listeners on them. Both password fields use a validator that reports
 * a too-short message and tints the field's background while an error is shown. The save button
 * runs local checks, hashes the old and new passwords together with the account email, and hands a
 * RequestChangePassword to doChangePassword. That method keeps a progress indicator up during the
 * call, reports the result in a dialog and offers a retry with the same request on failure. The
 * back button closes the screen through the parent callback.
 */
package com.daltador.alive.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.ControllerSettingsBtn;
import com.daltador.alive.controllers.ControllerSettingsInputPassword;
import com.daltador.alive.controllers.ControllerSettingsSimple;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.rest.request.RequestChangePassword;
import com.daltador.alive.rest.response.ResponseChangePassword;
import com.daltador.alive.servers.central.HPAccountListener;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;

import java.util.HashMap;
import java.util.Map;

public class FragmentSettingsChangePassword extends HPFragment implements View.OnClickListener {

	/**
	 * Shared by the field validators and by changePassword; a 5-character password such as "abcde"
	 * is rejected, and a 6-character one passes.
	 */
	private static final int MIN_PASSWORD_LENGTH = 6;

	private View _btnBack;
	/**
	 * These controllers are assigned in loadControls and stay null until onViewCreated has run.
	 */
	private ControllerSettingsBtn _viewChangePassword;
	private ControllerSettingsSimple _viewAbout;
	private ControllerSettingsInputPassword _viewTypeOldPassword;
	private ControllerSettingsInputPassword _viewTypeNewPassword;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_changepasswordsettings, container, false);
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		loadControls();
		initControls();

		FlurryService.logEvent("Show Change Password");
	}


	/**
	 * Must run before initControls, which dereferences every field set here; getView() is non-null
	 * because both are called from onViewCreated. Only the new-password field gets a maximum
	 * length, read from an integer resource.
	 */
	private void loadControls() {
		_btnBack = getView().findViewById(R.id.btnBack);
		_viewChangePassword = new ControllerSettingsBtn(getView().findViewById(R.id.viewSave));
		_viewAbout = new ControllerSettingsSimple(getView().findViewById(R.id.viewAbout));
		_viewTypeOldPassword = new ControllerSettingsInputPassword(getView().findViewById(R.id.viewTypeOldPassword));
		_viewTypeNewPassword = new ControllerSettingsInputPassword(getView().findViewById(R.id.viewTypeNewPassword),
				getView().getResources().getInteger(R.integer.max_length_password_input_text));
	}


	private void initControls() {
		((TextView) getView().findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.change_password));
		_btnBack.setOnClickListener(this);
		_viewAbout.hideTopDivider();
		_viewAbout.setTextValue(ContextHelper.getString(R.string.about_change_password));
		_viewAbout.showHeader(false);
		_viewAbout.setDynamicHeight(true);
		_viewAbout.setValueMaxLines(Integer.MAX_VALUE);
		_viewAbout.setValueGravity(Gravity.CENTER);
		_viewChangePassword.setBackgroundColor(R.color.transparent);
		_viewChangePassword.setShowDivider(false);
		_viewChangePassword.setButtonText(ContextHelper.getString(R.string.change_password));
		_viewChangePassword.setButtonStyle(R.drawable.skin_btn_green);
		_viewChangePassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				changePassword();
			}
		});
		_viewTypeOldPassword.setTextHeader(ContextHelper.getString(R.string.enter_old_password));
		_viewTypeOldPassword.setValueSize(0.6f);
		// A null message from getErrorMessage means valid; onShowError swaps the background
		// between the error and the normal color.
		_viewTypeOldPassword.setValidator(new ControllerSettingsInputPassword.IPasswordValidator() {

			@Override
			public String getErrorMessage(String strPassword) {
				return isValidPassword(strPassword);
			}

			@Override
			public void onShowError(boolean bShow) {
				_viewTypeOldPassword.setBackgroundColor(bShow ? R.color.lrp_navi_settings : R.color.lrp_white);
			}
		});
		_viewTypeNewPassword.setTextHeader(ContextHelper.getString(R.string.enter_new_password));
		_viewTypeNewPassword.setValueSize(0.6f);
		_viewTypeNewPassword.setValidator(new ControllerSettingsInputPassword.IPasswordValidator() {

			@Override
			public String getErrorMessage(String strPassword) {
				return isValidPassword(strPassword);

			}

			@Override
			public void onShowError(boolean bShow) {
				_viewTypeNewPassword.setBackgroundColor(bShow ? R.color.lrp_navi_settings : R.color.lrp_white);
			}
		});
	}


	/**
	 * Returns the formatted too-short message, or null when the password is long enough; for a
	 * 4-character input with the minimum of 6, the message is filled with "6".
	 */
	private String isValidPassword(String strPassword) {
		if (strPassword.length() < MIN_PASSWORD_LENGTH) {

			return String.format(ContextHelper.getString(R.string.password_is_to_short), String.valueOf(MIN_PASSWORD_LENGTH));
		}
		return null;
	}


	private void changePassword() {
		// for check offline mode
		if(ContextHelper.getApplication().isOfflineMode(true)) {
			return;
		}

		String strOldPassword = _viewTypeOldPassword.getTextValue();
		String strNewPassword = _viewTypeNewPassword.getTextValue();

       // Checks run in this order, and the first failure shows a toast and stops: empty old, empty
       // new, new shorter than the minimum, new equal to old. For example, old "secret1" and new
       // "secret1" pass the first three and stop at the last.
       if(TextUtils.isEmpty(strOldPassword)) {
			ContextHelper.makeToast(getActivity(), ContextHelper.getString(R.string.old_password_is_empty), Toast.LENGTH_SHORT).show();
			return;
		}
		if(TextUtils.isEmpty(strNewPassword)) {
			ContextHelper.makeToast(getActivity(), ContextHelper.getString(R.string.new_password_is_empty), Toast.LENGTH_SHORT).show();
			return;
		}
		if(strNewPassword.length() < MIN_PASSWORD_LENGTH) {
			ContextHelper.makeToast(getActivity(), String.format(ContextHelper.getString(R.string.password_is_to_short), String.valueOf(MIN_PASSWORD_LENGTH)), Toast.LENGTH_SHORT).show();
			return;
		}
		if(strNewPassword.equals(strOldPassword)) {
			ContextHelper.makeToast(getActivity(), ContextHelper.getString(R.string.password_are_same), Toast.LENGTH_SHORT).show();
			return;
		}

		// Logged only for attempts that passed every local check.
		Map<String, String> eventParams = new HashMap<>();
		eventParams.put("Action", "Change Password");
		FlurryService.logEvent("Action Tab Settings", eventParams);

		try {
			// Both passwords are hashed with the account email as extra input, and only the hashes
			// go into the request. Any exception while building or sending it is only logged, and
			// the user sees no message.
			final EditorProfile profile = HPAccountManager.edit(getEnvironment().getAccount());
			final String strNewPasswordHash = StringsHelper.generatePassHashSha1(profile.getEmail(), strNewPassword);
			final String strOldPasswordHash = StringsHelper.generatePassHashSha1(profile.getEmail(), strOldPassword);
			doChangePassword(new RequestChangePassword(getEnvironment().getRequestContext(), strOldPasswordHash, strNewPasswordHash));
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}


	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener; the save button has its own.
		if(v.getId() == _btnBack.getId()) {
			hideKeyboard();
			onClickBack();
		}
	}


	private void onClickBack() {
		// The parent is expected to implement ITabFragmentBaseCallback; when it is
		// FragmentSettingsBase, onCloseFragment shows its main settings child.
		ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
		if(callback != null) {
			callback.onCloseFragment(this);
		}
	}


	private void doChangePassword(final RequestChangePassword data) {
		// Progress is turned off first thing in the listener callback, or in the catch if the call
		// itself throws.
		progress(true);
		try {
			HPAccountManager.changePassword(data, new HPAccountListener() {
				@Override
					public void onPasswordChanged(ResponseChangePassword response) {
					progress(false);
						// The reply can arrive after the fragment is detached; then getActivity()
						// is null and no dialog is shown.
						FragmentActivity activity = getActivity();
						if(activity != null) {
							// error code 3: the old password does not match
							if(response != null && (response.getError().isEmpty() || response.getError().getCode() == 3)) {
								// Reached for a non-null response whose error is empty (success
								// dialog) or has code 3 (mismatch dialog).
								if(!response.getError().isEmpty()) {
									if(response.getError().getCode() == 3) {
										Dialogs.showAlertDialog(
												activity,
												ContextHelper.getString(R.string.change_unsuccessful),
												ContextHelper.getString(R.string.the_password_you_entered_does_not_match_our_records),
												getResources().getString(R.string.ok),
												null,
												null,
												null,
												null,
												null
										);
									}
								} else {
									Dialogs.showAlertDialog(
											activity,
											ContextHelper.getString(R.string.change_successful),
											ContextHelper.getString(R.string.about_password_change_successful),
											getResources().getString(R.string.ok),
											null,
											null,
											null,
											null,
											null
									);
								}
							} else {
								// A null response or any other error code gets a generic error
								// with Try again and Cancel buttons.
								Dialogs.showAlertDialog(
										activity,
										null,
										ContextHelper.getString(R.string.error_change_password),
										getResources().getString(R.string.try_again),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialogInterface, int i) {
												// Retries with the same request object, so the same
												// hashes are resent and progress is shown again.
												doChangePassword(data);
											}
										},
										null,
										null,
										getResources().getString(R.string.app_cancel),
										null
								);
							}
						}
					}
				}
			);
		} catch (Exception e) {
			progress(false);
			LogWriter.e(e);
		}
	}
}
