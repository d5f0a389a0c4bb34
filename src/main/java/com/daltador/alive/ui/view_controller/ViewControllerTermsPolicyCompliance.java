/*
 * Builds a clickable registration notice in a single text view. The base string gets a trailing
 * space, and wherever the terms-of-use and privacy-policy phrases appear inside it, a colored link
 * span is laid over that phrase. Each span carries a link built from a remote-config URL. When
 * clicked, it logs an analytics event and opens the link in an external browser. The constructor
 * looks up the text view before filling it, so loadControls must run before initControls.
 */
package com.daltador.alive.ui.view_controller;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ExtendedLinkMovementMethod;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.spans.LinkSpan;
import com.daltador.alive.utils.FactoryPrepareLink;

import java.util.HashMap;
import java.util.Map;

public class ViewControllerTermsPolicyCompliance {
    private TextView _mainTextView;

    public ViewControllerTermsPolicyCompliance(View v) {
        loadControls(v);
        initControls(v);
    }

    private void loadControls(View v) {
        _mainTextView = v.findViewById(R.id.txtAbout);
    }

    private void initControls(View v) {
        // indexOf below finds only the first occurrence of each phrase; if the resource text lacks
        // the phrase, that link is not added and the text stays plain.
        String resultText = ContextHelper.getString(R.string.facade_create_register_info) + " ";
        SpannableStringBuilder span = new SpannableStringBuilder(resultText);

        String termsOfUse = ContextHelper.getString(R.string.terms_of_use);
        int indexOfTerms = resultText.indexOf(termsOfUse);
        if (indexOfTerms != -1) {
            LinkSpan linkSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            String url = AppServices.getRemoteConfigService().getLinkVariables().getLinks().getUrlTermOfUse();
            // Tag is assigned only when the URL is non-empty; the click handler acts only when Tag
            // is non-null, so a span without a URL is colored but does nothing when tapped.
            if (!TextUtils.isEmpty(url)) {
                linkSpan.Tag = FactoryPrepareLink.prepare("", url);
            }
            linkSpan.setOnClickListener(
                    new LinkSpan.ILinkSpanClick() {
                        @Override
                        public void click(LinkSpan sender, View widget) {
                            if (sender.Tag != null) {
                                Map<String, String> params = new HashMap<>();
                                params.put("Action", "Terms Of Use Opened");
                                FlurryService.logEvent("Action Login", params);
                                My.Device.openExternalBrowser(ContextHelper.getApplication(), (String) sender.Tag);
                            }
                        }
                    }
            );
            // The span covers exactly the phrase: a 12-character phrase found at index 30 spans
            // [30, 42). EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at
            // either edge.
            span.setSpan(linkSpan, indexOfTerms, indexOfTerms + termsOfUse.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Same steps as the terms link, with the privacy-policy phrase, URL and event value; both
        // spans share the one builder, each on its own range.
        String policy = ContextHelper.getString(R.string.privacy_policy);
        int indexOfPolicy = resultText.indexOf(policy);
        if (indexOfPolicy != -1) {
            LinkSpan linkSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            String url = AppServices.getRemoteConfigService().getLinkVariables().getLinks().getUrlPrivacyPolicy();
            if (!TextUtils.isEmpty(url)) {
                linkSpan.Tag = FactoryPrepareLink.prepare("", url);
            }
            linkSpan.setOnClickListener(
                    new LinkSpan.ILinkSpanClick() {
                        @Override
                        public void click(LinkSpan sender, View widget) {
                            if (sender.Tag != null) {
                                Map<String, String> params = new HashMap<>();
                                params.put("Action", "Privacy Policy Opened");
                                FlurryService.logEvent("Action Login", params);
                                My.Device.openExternalBrowser(ContextHelper.getApplication(), (String) sender.Tag);
                            }
                        }
                    }
            );
            span.setSpan(linkSpan, indexOfPolicy, indexOfPolicy + policy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        _mainTextView.setMovementMethod(ExtendedLinkMovementMethod.getInstance());
        _mainTextView.setText(span);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden notice takes no layout space.
     */
    public void setVisible(boolean isVisible) {
        _mainTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

}
