/*
 * Shows the About settings screen: it wraps each row view in a settings controller, fills in the
 * version, location/server and start-flag rows, and sends taps on most rows to the parent
 * callback. onViewCreated runs loadControls before initControls, because initControls uses every
 * field that loadControls assigns. The version and server rows each get a MultiClicker that shares
 * one listener; when it fires, that row shows more detail. checkVersion reads cached update data
 * from the shared MainViewModel and shows a red dot when a newer version exists; tapping the dot
 * opens the update dialog.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.MultiClicker;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.Version;
import com.daltador.alive.common.retrofit.module.AppUpdateModule;
import com.daltador.alive.controllers.ControllerSettingsBtn;
import com.daltador.alive.controllers.ControllerSettingsBtnNext;
import com.daltador.alive.controllers.ControllerSettingsSimple;
import com.daltador.alive.help_classes.AppRater;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.CurrentLocationHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.dialogs.DialogAppUpdate;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.chat.polling_api.ApiMethodChatOpen;

import java.util.HashMap;
import java.util.Map;

public class FragmentSettingsAboutApp extends HPFragment implements View.OnClickListener {
	private static final int ADVANCED_MODE_CLICK_DELAY = 1000;//1sec
	/**
	 * The click delay and step count are passed to both MultiClickers in initControls, so the
	 * version row and the server row share these settings.
	 */
	private static final int ADVANCED_MODE_STEPS = 3;

	private TextView _txtHeader;
	private View _btnBack;

	private ControllerSettingsSimple _viewVersion;
	private ControllerSettingsSimple _viewConnectServer;
	private ControllerSettingsSimple _viewStartFlags;
	private ControllerSettingsBtnNext _viewNeedHelp;
	private ControllerSettingsBtn _viewRateIt;

	private ControllerSettingsBtnNext _viewLicenseAgreement;
	private ControllerSettingsBtnNext _viewTermsOfUse;
	private ControllerSettingsBtnNext _viewPrivacyPolicy;

	private ImageView _ivVersionRedDot;

	/**
	 * One listener serves both rows and tells them apart by comparing the tapped view's id with
	 * each controller's getViewId.
	 */
	private MultiClicker.Listener _listenerMultiClicker = new MultiClicker.Listener() {

		@Override
		public void onClickComplete(View targetView) {
			if (targetView.getId() == _viewConnectServer.getViewId()) {
				String textServerName = getUserConfig().getChatServerName();
				// With no chat server name, the row keeps the plain location text from
				// initControls; for example, location "EU" and server "chat3" give "EU (Chat:
				// chat3)".
				if (!TextUtils.isEmpty(textServerName)) {
					String realValue = String.format("%s (Chat: %s)", CurrentLocationHelper.getText(CurrentLocationHelper.getCurrentLocation()), textServerName);

					_viewConnectServer.setTextValue(realValue);
					_viewConnectServer.setTag(realValue);
				}

			} else if (targetView.getId() == _viewVersion.getViewId()) {
				// This replaces the "showVersion.channel" text set in initControls with the value
				// of getVersion.
				_viewVersion.setTextValue(My.Application.getVersion());
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_aboutsettings, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		loadControls();
		initControls();

		FlurryService.logEvent("Show About");
	}

	/**
	 * Every lookup goes through getView(), so this is only valid after onCreateView has returned
	 * the inflated layout, which is why it is called from onViewCreated.
	 */
	private void loadControls() {
		_txtHeader = getView().findViewById(R.id.txtHeader);
		_btnBack = getView().findViewById(R.id.btnBack);

		_viewVersion = new ControllerSettingsSimple(getView().findViewById(R.id.viewVersion));
		_viewConnectServer = new ControllerSettingsSimple(getView().findViewById(R.id.viewConnectServer));
		_viewStartFlags = new ControllerSettingsSimple(getView().findViewById(R.id.viewStartFlags));
		_viewNeedHelp = new ControllerSettingsBtnNext(getView().findViewById(R.id.viewNeedHelp));
		_viewRateIt = new ControllerSettingsBtn(getView().findViewById(R.id.viewRateIt));
		_viewLicenseAgreement = new ControllerSettingsBtnNext(getView().findViewById(R.id.viewLicenseAgreement));

		_viewTermsOfUse = new ControllerSettingsBtnNext(getView().findViewById(R.id.viewTermsOfUse));
		_viewPrivacyPolicy = new ControllerSettingsBtnNext(getView().findViewById(R.id.viewPrivacyPolicy));

		_ivVersionRedDot = getView().findViewById(R.id.ivVersionRedDot);
		// The red dot starts hidden; only checkVersion can make it visible.
		_ivVersionRedDot.setVisibility(View.GONE);
	}

	private void initControls() {
		_txtHeader.setText(ContextHelper.getString(R.string.about));
		_viewVersion.setTextHeader(ContextHelper.getString(R.string.version));
		// The show version and the channel are joined with a dot; for example, "2.1" and "google"
		// give "2.1.google".
		_viewVersion.setTextValue(String.format("%s.%s", My.Application.getShowVersion(), ChannelUtil.getChannel(getContext())));
		_viewVersion.setTextValueGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL | Gravity.RIGHT);

		String locationName = CurrentLocationHelper.getText(CurrentLocationHelper.getCurrentLocation());
		_viewConnectServer.setTextHeader(ContextHelper.getString(R.string.location_server));
		_viewConnectServer.setTextValue(locationName);
		_viewConnectServer.setTextValueGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL | Gravity.RIGHT);

		_viewStartFlags.setTextHeader(ContextHelper.getString(R.string.start_flags));
		_viewStartFlags.setTextValueGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL | Gravity.RIGHT);
		// The start flags are a bit mask, and only bit 0x01 gets a label; for example, flags 3
		// show "Dev Servers", flags 2 show the row with an empty value, and 0 hides the row.
		int iStartFlags = ApiMethodChatOpen.getStartFlags(getEnvironment().getChatEnvironment());
		if (iStartFlags > 0) {
			_viewStartFlags.setVisibility(true);
			StringBuilder sbFlags = new StringBuilder();
			if ((iStartFlags & 0x01) == 0x01) {
				sbFlags.append("Dev Servers");
			}
			_viewStartFlags.setTextValue(sbFlags.toString());
		} else {
			_viewStartFlags.setVisibility(false);
		}

		_viewNeedHelp.setTextHeader(ContextHelper.getString(R.string.need_help));

		_viewRateIt.setShowDivider(false);
		_viewRateIt.setBackgroundColor(R.color.transparent);
		_viewRateIt.setButtonStyle(R.drawable.skin_btn_green);
		_viewRateIt.setButtonText(ContextHelper.getString(R.string.rate_application));
		_viewRateIt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The event is logged and the rating flow starts only when isOfflineMode(true)
				// returns false.
				if (!ContextHelper.getApplication().isOfflineMode(true)) {
					Map<String, String> eventParams = new HashMap<>();
					eventParams.put("Action", "Rate app");
					FlurryService.logEvent("Action About", eventParams);

					Activity activity = ContextHelper.getApplication().getCurrentActivity();
					AppRater.rateApp(activity);

				}
			}
		});

		// Both rows are configured and then hidden here, so their listeners only take effect if
		// the rows are made visible again.
		_viewRateIt.setVisibility(false);
		_viewNeedHelp.setVisibility(false);

		_viewLicenseAgreement.setTextHeader(ContextHelper.getString(R.string.license_agreement));

		_viewTermsOfUse.setTextHeader(getString(R.string.terms_of_use));
		_viewTermsOfUse.setOnClickListener(this);
		_viewPrivacyPolicy.setTextHeader(getString(R.string.privacy_policy));
		_viewPrivacyPolicy.setOnClickListener(this);

		_viewNeedHelp.setOnClickListener(this);
		_viewLicenseAgreement.setOnClickListener(this);
		_btnBack.setOnClickListener(this);
		_ivVersionRedDot.setOnClickListener(this);

		//show loc name and chat server name;
		new MultiClicker(_viewConnectServer.getView(), _listenerMultiClicker, ADVANCED_MODE_CLICK_DELAY, ADVANCED_MODE_STEPS);
		new MultiClicker(_viewVersion.getView(), _listenerMultiClicker, ADVANCED_MODE_CLICK_DELAY, ADVANCED_MODE_STEPS);

		
		// The check runs once per view creation, so an update that arrives later does not change
		// the dot on this screen.
		checkVersion();
	}

	private void checkVersion() {
		AppUpdateModule appUpdate = ViewModelHelper.getInstance().get(MainViewModel.class).appUpdateData.getValue();
		// If no update data is cached yet, the dot stays hidden as loadControls left it.
		if (appUpdate != null && appUpdate.getData() != null){
			String availableVersion = appUpdate.getData().getVersion();

			Version appVersion = Version.parse(My.Application.getVersion());
			Version availableVersion2 = Version.parse(availableVersion);
			// A negative compareTo means the installed version is older; for example, 1.2.0
			// against 1.3.0 shows the dot.
			_ivVersionRedDot.setVisibility(appVersion.compareTo(availableVersion2) < 0 ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// The cast assumes the parent callback implements IFragmentAboutCallback; when it is null,
		// every tap is ignored, including back.
		IFragmentAboutCallback callback = (IFragmentAboutCallback) getParentCallback();
		if (callback == null)
			return;

		int viewId = v.getId();

		if (viewId == R.id.viewNeedHelp) {
			callback.onNeedHelp();
		} else if (viewId == R.id.viewLicenseAgreement) {
			callback.onOpenLicenseAgreement();
		} else if (viewId == R.id.viewTermsOfUse) {
			callback.onTermsOfUseShow();
		} else if (viewId == R.id.viewPrivacyPolicy) {
			callback.onPrivacyPolicyShow();
		} else if (viewId == R.id.btnBack) {
			callback.onCloseFragment(this);
		} else if (viewId == R.id.ivVersionRedDot){
			// The dialog is looked up by its tag first, so repeated taps on the dot do not stack a
			// second dialog.
			DialogAppUpdate dialogAppUpdate = (DialogAppUpdate) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_app_update");
			if (dialogAppUpdate == null){
				dialogAppUpdate = DialogAppUpdate.newInstance();
				FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialogAppUpdate, "dialog_app_update");
			}
		}
	}

	/**
	 * Requests the parent handles for this screen; onCloseFragment, used by the back button, comes
	 * from ITabFragmentBaseCallback.
	 */
	public interface IFragmentAboutCallback extends ITabFragmentBaseCallback {
		void onNeedHelp();
		void onOpenLicenseAgreement();
		void onTermsOfUseShow();
		void onPrivacyPolicyShow();
	}
}
