/*
 * Maps account-settings tab names to new fragments: password, privacy, trash, notification and
 * safe-verify settings, a forget-password page, and three password-retrieval pages for phone and
 * email. The tab names are private constants, so code outside this class must pass the same
 * literal strings. Each created fragment gets the caller's bundle as arguments, and the enter
 * transition slides right only when replacing a shown fragment under one tag.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Transition;

import com.daltador.alive.ui.fragments.FragmentEmailPasswordForget;
import com.daltador.alive.ui.fragments.FragmentLoginEmailVerify;
import com.daltador.alive.ui.fragments.FragmentPasswordForget;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.personal_center.ui.FragmentPersonalForgetPassword;
import com.daltador.alive.ui.personal_center.ui.FragmentPersonalSettingPassword;
import com.daltador.alive.ui.personal_center.ui.FragmentPersonalSettingSafeVerify;
import com.daltador.alive.ui.personal_center.ui.fragments.FragmentPrivacy;
import com.daltador.alive.ui.personal_center.ui.fragments.FragmentSettingsNotification;
import com.daltador.alive.ui.personal_center.ui.fragments.FragmentSettingsTrash;

public class TabFragmentAdapterSetting extends TabFragmentAdapterBase {

    /**
     * Retrieval-flow tab names, mapped in the switch to the phone page, the email-verify page and
     * the email-set page.
     */
    private static final String RETRIEVE_PASSWORD_PHONE = "retrieve_password_phone";
    private static final String RETRIEVE_PASSWORD_EMAIL_VERIFY = "retrieve_password_email_verify";
    private static final String RETRIEVE_PASSWORD_EMAIL_SET = "retrieve_password_email_set";

    /**
     * Tab names for the settings pages; each value must stay distinct, since two equal case
     * constants in one switch do not compile.
     */
    private static final String PRIVACY = "privacy";
    private static final String PASSWORD = "password";
    private static final String SAFE_VERIFY = "safe_verify";
    private static final String NOTIFICATION = "notification";
    private static final String TRASH = "trash";

    /**
     * Tab name for the forget-password page, kept apart from the three retrieval-flow names above.
     */
    private static final String FORGET_PASSWORD = "forget_password";

    //*****************************************************************************************************************
    public TabFragmentAdapterSetting(FragmentManager fm) {
        super(fm);
    }
    //*****************************************************************************************************************

    @Override
    protected FragmentTabsBase instantiateFragment(String tabName, Bundle bundle) {
        FragmentTabsBase fragmentBase = null;

        // A string switch compares by hash code and then equals; a null tabName throws
        // NullPointerException, and a name matching no case leaves fragmentBase null.
        switch (tabName) {
            case PASSWORD:
                fragmentBase = new FragmentPersonalSettingPassword();
                break;
            case PRIVACY:
                fragmentBase = new FragmentPrivacy();
                break;
            case TRASH:
                fragmentBase = new FragmentSettingsTrash();
                break;
            case NOTIFICATION:
                fragmentBase = new FragmentSettingsNotification();
                break;
            case SAFE_VERIFY:
                fragmentBase = new FragmentPersonalSettingSafeVerify();
                break;
            case FORGET_PASSWORD:
                fragmentBase = new FragmentPersonalForgetPassword();
                break;
            case RETRIEVE_PASSWORD_PHONE:
                fragmentBase = new FragmentPasswordForget();
                break;
            case RETRIEVE_PASSWORD_EMAIL_VERIFY:
                fragmentBase = new FragmentLoginEmailVerify();
                break;
            case RETRIEVE_PASSWORD_EMAIL_SET:
                fragmentBase = new FragmentEmailPasswordForget();
                break;
        }

        if (null != fragmentBase)
            fragmentBase.setArguments(bundle);

        return fragmentBase;
    }

    @Override
    protected Transition getEnterTransition(Fragment oldFragment, Fragment newFragment, String newFragmentTag)
    {
        // The slide-right transition applies only when replacing a shown fragment under the tag
        // "tabFragmentDetails"; first display and every other tag get null.
        if (null != oldFragment && "tabFragmentDetails".equals(newFragmentTag))
            return transitionSlideRight();
        return null;
    }
}
