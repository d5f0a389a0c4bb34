/*
 * Turns the registration info text into a view with two clickable phrases: the terms-of-use and
 * privacy-policy wording, found inside a localized sentence. onViewCreated hands the txtAbout view
 * to initTextAbout. That method finds each phrase, styles it as an orange LinkSpan and gives it a
 * URL taken from the remote config. A click logs an analytics event, then opens the URL in an
 * external browser. Subclasses can change where the links come from by overriding
 * getRemoteConfigService.
 */
package com.daltador.alive.ui.grp_login;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ExtendedLinkMovementMethod;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IAppRemoteConfigService;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.spans.LinkSpan;
import com.daltador.alive.utils.FactoryPrepareLink;

import java.util.HashMap;
import java.util.Map;

public class FragmentRegistrationBase extends Fragment {
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Layouts without a txtAbout view are allowed; initTextAbout simply returns when
		// findViewById gives null.
		initTextAbout((TextView) view.findViewById(R.id.txtAbout));
	}

	private void initTextAbout(TextView text){
		if (text == null) {
			return;
		}
		// Phrase positions are found by searching this string, so the localized sentence must
		// contain the exact terms_of_use and privacy_policy strings for the links to appear.
		String aboutText = ContextHelper.getString(R.string.facade_create_register_info) + " ";
		SpannableStringBuilder spannableTextAbout = new SpannableStringBuilder(aboutText);

		String textTermOfService = ContextHelper.getString(R.string.terms_of_use);
		// indexOf finds only the first occurrence, so a phrase repeated in the sentence is linked
		// once.
		int index = aboutText.indexOf(textTermOfService);
		if (index != -1){
			int end = index + textTermOfService.length();
			LinkSpan linkTermOfService = new LinkSpan(ContextHelper.getColor(R.color.orange));
			String urlTermOfService = getRemoteConfigService().getLinkVariables().getLinks().getUrlTermOfUse();
			// With an empty or missing URL the Tag stays null; the span is still drawn in orange,
			// but clicks do nothing.
			if (!TextUtils.isEmpty(urlTermOfService)) {
				linkTermOfService.Tag = FactoryPrepareLink.prepare("", urlTermOfService);
			}
			linkTermOfService.setOnClickListener(new LinkSpan.ILinkSpanClick() {
				@Override
				public void click(LinkSpan sender, View widget) {
					if (sender.Tag != null){
						Map<String, String> params = new HashMap<>();
						params.put("Action", "Terms Of Use Opened");
						FlurryService.logEvent("Action Login", params);

						My.Device.openExternalBrowser(ContextHelper.getApplication(), (String) sender.Tag);
					}
				}
			});

			// Exclusive-exclusive bounds stop the span from growing if text is inserted at either
			// edge of the phrase.
			spannableTextAbout.setSpan(linkTermOfService, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		String textPrivacyPolicy = ContextHelper.getString(R.string.privacy_policy);
		index = aboutText.indexOf(textPrivacyPolicy);
		if (index != -1){
			int end = index + textPrivacyPolicy.length();
			LinkSpan linkSpan = new LinkSpan(ContextHelper.getColor(R.color.orange));
			String urlPrivacyPolicy = getRemoteConfigService().getLinkVariables().getLinks().getUrlPrivacyPolicy();
			if (!TextUtils.isEmpty(urlPrivacyPolicy)) {
				linkSpan.Tag = FactoryPrepareLink.prepare("", urlPrivacyPolicy);
			}
			linkSpan.setOnClickListener(new LinkSpan.ILinkSpanClick() {
				@Override
				public void click(LinkSpan sender, View widget) {
					if (sender.Tag != null){
						Map<String, String> params = new HashMap<>();
						params.put("Action", "Privacy Policy Opened");
						FlurryService.logEvent("Action Login", params);

						My.Device.openExternalBrowser(ContextHelper.getApplication(), (String) sender.Tag);
					}
				}
			});

			spannableTextAbout.setSpan(linkSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// A link movement method is needed for clicks on spans to reach their handlers; plain
		// TextView text ignores them.
		text.setMovementMethod(ExtendedLinkMovementMethod.getInstance());
		text.setText(spannableTextAbout);
	}

	/**
	 * Protected hook so subclasses or tests can supply another remote-config source.
	 */
	protected IAppRemoteConfigService getRemoteConfigService() {
		return AppServices.getRemoteConfigService();
	}
}
