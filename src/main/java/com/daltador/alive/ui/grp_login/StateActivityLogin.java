/*
 * Holds the login flow's state in one mutable object: the current screen, sign method and tab,
 * credentials, phone verification data, and password-reset markers. toJSON and fromJSON turn it
 * into a compact JSON string with short keys and read it back, so the flow can be rebuilt from a
 * saved string. The constructor sets defaults for the screen, sign method and tab. fromJSON starts
 * from those defaults and overwrites them.
 */
package com.daltador.alive.ui.grp_login;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.activity_data.DataActivityVerifyPhone;
import com.daltador.alive.help_classes.attach_phone.PhoneRequestArgs;
import com.daltador.alive.help_classes.login.ELoginType;
import com.daltador.alive.help_classes.login.ESignMethod;
import com.daltador.alive.help_classes.login.ILoginActivityState;

import org.json.JSONObject;

class StateActivityLogin implements ILoginActivityState {
	/**
	 * Short JSON keys shared by toJSON and fromJSON; changing one breaks reading strings saved
	 * before the change.
	 */
	private static final String Fragment 	= "f";
	private static final String Suspected 	= "sp";
	private static final String SignMethod 	= "sm";
	private static final String LoginType 	= "lt";
	private static final String TabSignRegister = "tsr";
	private static final String Email 		= "e";
	private static final String Password 	= "p";
	private static final String Password2 	= "p2";
	private static final String PasswordHash 	= "ph";
	private static final String Name 		= "n";
	private static final String Branch 		= "b";
	private static final String IsCreateNew = "cn";
	private static final String PhoneState 	= "ps";
	private static final String PhoneAuth 	= "pa";
	private static final String AvatarUrl 	= "au";
	private static final String ResetEmailMask 	= "ree";
	private static final String ResetUserId     = "reui";
	private static final String ResetIdHash     = "rehi";

	private ActivityLogin.EFragment _fragment;
	private ESignMethod 			_signMethod;
	private String 					_email;
	private int 					_branch;
	private int 					_suspected;
	private ELoginType 				_loginType;
	private String 					_password;
	private String 					_password2;
	private String 					_passwordHash;
	private String 					_name;
	private boolean 				_isCreateNew;
	/**
	 * Created up front, so getPhoneState is non-null on a fresh instance; fromJSON replaces it
	 * with whatever DataActivityVerifyPhone.fromJSON returns.
	 */
	private DataActivityVerifyPhone _phoneState = new DataActivityVerifyPhone();
	private PhoneRequestArgs.ERequestType 	_phoneAuth;
	private FragmentLoginSignRegister.ETab 	_tabSignRegister;
	private String 					_resetEmailMask;
	private String 					_avatarUrl;
	private String 					_authUID;
	private String 					_accessToken;
	private String 					_authToken;
	private String 					_resetUserId;
	private String 					_resetHashId;

	/**
	 * Defaults are the Preview screen, no sign method and the Phone tab, which fromJSON falls back
	 * to when parsing fails early.
	 */
	public StateActivityLogin() {
		setFragment(ActivityLogin.EFragment.Preview);
		setSignMethod(ESignMethod.None);
		setTabSignRegister(FragmentLoginSignRegister.ETab.Phone);
	}

	@Override
	public PhoneRequestArgs.ERequestType getPhoneAuth() {
		return _phoneAuth;
	}

	@Override
	public void setPhoneAuth(PhoneRequestArgs.ERequestType value) {
		_phoneAuth = value;
	}

	@Override
	public DataActivityVerifyPhone getPhoneState() {
		return _phoneState;
	}

	@Override
	public boolean isCreateNew() {
		return _isCreateNew;
	}

	@Override
	public void setCreateNew(boolean value) {
		_isCreateNew = value;
	}

	@Override
	public ELoginType getLoginType() {
		return _loginType;
	}

	@Override
	public void setLoginType(ELoginType value) {
		_loginType = value;
	}

	@Override
	public String getEmail() {
		return _email;
	}

	@Override
	public void setEmail(String value) {
		_email = value;
	}

	@Override
	public int getSuspected() {
		return _suspected;
	}

	@Override
	public void setAuthUID(String value) {
		_authUID = value;
	}

	@Override
	public String getAuthUID() {
		return _authUID;
	}

	@Override
	public void setAuthToken(String authToken) {
		_authToken = authToken;
	}

	@Override
	public String getAuthToken() {
		return _authToken;
	}

	@Override
	public String getAccessToken() {
		return _accessToken;
	}

	@Override
	public void setAccessToken(String value) {
		_accessToken = value;
	}

	public void setSuspected(int value) {
		_suspected = value;
	}

	@Override
	public String getPassword() {
		return _password;
	}

	@Override
	public void setPassword(String value) {
		_password = value;
	}

	@Override
	public String getPassword2() {
		return _password2;
	}

	@Override
	public void setPassword2(String password) {
		_password2 = password;
	}

	@Override
	public String getPasswordHash() {
		return _passwordHash;
	}

	@Override
	public void setPasswordHash(String passwordHash) {
		_passwordHash = passwordHash;
	}

	public ActivityLogin.EFragment getFragment() {
		return _fragment;
	}

	public void setFragment(ActivityLogin.EFragment value) {
		_fragment = value;
	}

	@Override
	public String getAvatarUrl() {
		return _avatarUrl;
	}

	@Override
	public void setAvatarUrl(String avatarUrl) {
		_avatarUrl = avatarUrl;
	}

	@Override
	public ESignMethod getSignMethod() {
		return _signMethod;
	}

	@Override
	public void setSignMethod(ESignMethod value) {
		_signMethod = value;
	}

	/**
	 * Package-private, unlike most accessors here, because the tab is not part of
	 * ILoginActivityState.
	 */
	FragmentLoginSignRegister.ETab getTabSignRegister() {
		return _tabSignRegister;
	}

	void setTabSignRegister(FragmentLoginSignRegister.ETab value) {
		_tabSignRegister = value;
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public void setName(String value) {
		_name = value;
	}

	@Override
	public void setResetEmailMask(String emailMask) {
		_resetEmailMask = emailMask;
	}

	@Override
	public String getResetEmailMask() {
		return _resetEmailMask;
	}

	@Override
	public void setResetMarker(String resetUserId) {
		_resetUserId = resetUserId;
	}

	@Override
	public String getResetMarker() {
		return _resetUserId;
	}

	@Override
	public void setResetHashId(String resetHashId) {
		_resetHashId = resetHashId;
	}

	@Override
	public String getResetHashId() {
		return _resetHashId;
	}

	/* Serialization section */

	public static String toJSON(StateActivityLogin value){
		// Enums are stored as their int values. Auth UID, access token and auth token are not
		// written, so they do not survive a round trip.
		JSONObject obj = new JSONObject();
		try {
			obj.put(Email, 		    value._email);
			obj.put(Fragment,       value._fragment.value);
			obj.put(SignMethod,     value._signMethod._value);
			// Login type and phone auth may be null, so their keys are only written when set; the
			// other enum fields are read without a check.
			if (value._loginType != null) obj.put(LoginType, value._loginType._value);
			obj.put(TabSignRegister, value._tabSignRegister._value);
			obj.put(Branch, 		value._branch);
			obj.put(Password, 	    value._password);
			obj.put(Password2, 	    value._password2);
			obj.put(PasswordHash, 	value._passwordHash);
			obj.put(Name, 		    value._name);
			obj.put(Suspected, 		value._suspected);
			obj.put(IsCreateNew, 	value._isCreateNew);
			obj.put(AvatarUrl, 	    value._avatarUrl);
			// Phone state is nested as its own JSON string, not as a JSON object.
			obj.put(PhoneState,     DataActivityVerifyPhone.toJSON(value._phoneState));
			if (value._phoneAuth != null) obj.put(PhoneAuth, value._phoneAuth.value);
			obj.put(ResetEmailMask, value._resetEmailMask);
			obj.put(ResetIdHash, 	value._resetHashId);
			obj.put(ResetUserId, 	value._resetUserId);
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return obj.toString();
	}

	/**
	 * org.json drops a key whose value is null, and optString gives "" for a missing key, so a
	 * null email saved by toJSON comes back as an empty string, not null.
	 */
	public static StateActivityLogin fromJSON(String s){
		StateActivityLogin result = new StateActivityLogin();
		try {
			JSONObject obj = new JSONObject(s);
			result._email = obj.optString(Email);
			result._fragment = ActivityLogin.EFragment.fromInt(obj.optInt(Fragment));
			result._signMethod = ESignMethod.fromInt(obj.optInt(SignMethod));
			// A missing key gives optInt 0, so a login type never written comes back as whatever
			// ELoginType.fromInt(0) returns, not null.
			result._loginType = ELoginType.fromInt(obj.optInt(LoginType));
			result._tabSignRegister = FragmentLoginSignRegister.ETab.fromInt(obj.optInt(TabSignRegister));
			result._branch      = obj.optInt(Branch);
			result._password    = obj.optString(Password);
			result._password2   = obj.optString(Password2);
			result._passwordHash = obj.optString(PasswordHash);
			result._name        = obj.optString(Name);
			result._suspected   = obj.optInt(Suspected);
			result._isCreateNew = obj.optBoolean(IsCreateNew);
			result._avatarUrl   = obj.optString(AvatarUrl);
			// optString gives "" when the key is absent, which is then passed to
			// DataActivityVerifyPhone.fromJSON.
			result._phoneState  = DataActivityVerifyPhone.fromJSON(obj.optString(PhoneState));
			result._phoneAuth   = PhoneRequestArgs.ERequestType.fromInt(obj.optInt(PhoneAuth));
			result._resetEmailMask = obj.optString(ResetEmailMask);
			result._resetHashId = obj.optString(ResetIdHash);
			result._resetUserId = obj.optString(ResetUserId);
		} catch (Exception e) {
			// Fields assigned before the exception keep their parsed values and the rest keep
			// constructor defaults; invalid input is logged, not thrown.
			LogWriter.e(e);
		}
		return result;
	}
}
