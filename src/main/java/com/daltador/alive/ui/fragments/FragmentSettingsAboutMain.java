/*
 * Hosts the About tabs through a tab adapter and acts as the callback for the About app screen,
 * turning its requests into browser screens. The license, terms and privacy URLs come from
 * ShareSettingHelper and open through openActivityLink, while "need help" starts the in-app
 * tutorial browser. Back and close requests first return to the "about" tab and are passed up to
 * this fragment's own parent callback only when that tab is already showing.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterAbout;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;

public class FragmentSettingsAboutMain  extends HPFragment
        implements FragmentSettingsAboutApp.IFragmentAboutCallback, ITabFragmentBaseCallback {
    /**
     * Back and close handling compare this constant with the current tab's getTag, so it has to
     * match the tag the adapter gives the main About tab.
     */
    public static final String TAB_FRAGMENT_ABOUT_MAIN = "about";
    public static final String TAB_FRAGMENT_LICENSE_AGREEMENT = "license_agreement";

    public static final String TUTORIAL_NEED_HELP_NAME = "Getting_help";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After a state restore, the about tab is selected without reading the arguments;
        // otherwise the arguments are tried first, with the about tab as the fallback when
        // openTabByArguments returns false.
        if (savedInstanceState != null || !openTabByArguments(getArguments())) {
            selectTab(TAB_FRAGMENT_ABOUT_MAIN);
        }

        FlurryService.logEvent("Show About");
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterAbout(getChildFragmentManager());
    }

    @Override
    public void onOpenLicenseAgreement() {
        String url = ShareSettingHelper.getInstance().getLicense();
        // A null trackEventName is passed for all three document links.
        openActivityLink(url, null, ContextHelper.getString(R.string.license_agreement));
    }

    @Override
    public void onNeedHelp() {

        startTutorial(TUTORIAL_NEED_HELP_NAME);
    }

    @Override
    public void onTermsOfUseShow() {
        String url = ShareSettingHelper.getInstance().getTerms();
        openActivityLink(url, null, ContextHelper.getString(R.string.terms_of_service));
    }

    @Override
    public void onPrivacyPolicyShow() {
        String url = ShareSettingHelper.getInstance().getPrivacy();
        openActivityLink(url, null, ContextHelper.getString(R.string.privacy_policy));
    }

    private LinkVariablesHelper.LinkVariables.Links getLinks() {
        return getRemoteConfigService().getLinkVariables().getLinks();
    }

    private void startTutorial(String tutorialName) {
        // In offline mode the request is dropped silently, with no feedback here.
        if (ContextHelper.getApplication().isOfflineMode(true)) {
            return;
        }

        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        // Without a current activity, no tutorial is started.
        if (activity != null) {
            IntentActivityBrowser wiki = new IntentActivityBrowser(activity);
            wiki.setOpenLinksExternal(false);
            wiki.setShowType(IntentActivityBrowser.EShowType.TUTORIAL);
            wiki.setHeaderText(ContextHelper.getString(R.string.tutorials));
            wiki.setShowBackButton(true);
            wiki.setReferenceName(tutorialName);
            activity.startActivity(wiki.getRealIntent());
        }
    }

    private void openActivityLink(String url, String trackEventName, String title) {
        IntentActivityBrowser.openWebLink(url, trackEventName, title, getActivity(),
                HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }

    /**
     * Returns true when back is consumed: the current tab handled it, or a tab other than "about"
     * was replaced by the about tab. It returns false on the about tab, or with no tab, so the
     * host can handle back.
     */
    @Override
    public boolean onBackPressed() {
        FragmentTabsBase topFragment = getCurrentTab();
        if (topFragment != null) {
            if (!topFragment.onBackPressed()) {
                if (!TAB_FRAGMENT_ABOUT_MAIN.equals(topFragment.getTag())) {
                    selectTab(TAB_FRAGMENT_ABOUT_MAIN);
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onCloseFragment(FragmentTabsBase fragmentForClose) {
        FragmentTabsBase topFragment = getCurrentTab();
        if (topFragment != null && !TAB_FRAGMENT_ABOUT_MAIN.equals(topFragment.getTag())) {
            selectTab(TAB_FRAGMENT_ABOUT_MAIN);
        } else {
            ITabFragmentBaseCallback tabFragmentCallback = (ITabFragmentBaseCallback) getParentCallback();
            if (tabFragmentCallback != null) {
                tabFragmentCallback.onCloseFragment(this);
            }
        }
    }
}
