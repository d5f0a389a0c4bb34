package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.servers.web.processors.ProcessorPreferences;
import com.daltador.chat.interfaces.IAppRefConfig;

public class ReferralConfig extends BaseConfig implements IAppRefConfig {

    private static final String KEY_MAIN = "ref";
    private static final String KEY_REF_LINK = "ref_link";
    private static final String KEY_REF_HASH = "ref_hash";
    private static final String KEY_FIRST_LAUNCH = "ref_first";
    private static final String KEY_HASH_CHECKED = "ref_hash_checked";

    public ReferralConfig() {
        super(ContextHelper.getApplicationContext(), KEY_MAIN);
        // Every write to these preferences is reported to the ProcessorPreferences instance.
        registerOnSharedPreferenceChangeListener(ProcessorPreferences.getInstance());
    }

    /**
     * User has launched APP for the first time
     */
    public void firstLaunch() {
        // The stored flag is inverted: writing false marks the first launch as done, so
        // isFirstLaunch then returns false.
        put(KEY_FIRST_LAUNCH, false);
    }

    /**
     * Save app referral data
     *
     * @param link referral url-link
     * @param hash hash identifier of app referral
     */
    @Override
    public void saveLink(final String link, final String hash) {
        // Link and hash are two separate puts, so a reader may briefly see a new link with the old
        // hash.
        put(KEY_REF_LINK, link);
        put(KEY_REF_HASH, hash);
    }

    /**
     * Check whether this is the first-time launch of the App
     *
     */
    public boolean isFirstLaunch() {
        // Stays true until firstLaunch() has stored false.
        return get(KEY_FIRST_LAUNCH, true);
    }

    /**
     * Check whether current hash id for app referral has already been checked through API
     *
     */
    public boolean isHashChecked() {
        return get(KEY_HASH_CHECKED, false);
    }

    /**
     * Save flag indicating whether specific hash-id of program referral has been checked
     *
     * @param checked TRUE if specific hash was checked and vice versa
     */
    public void saveHashChecked(final boolean checked) {
        put(KEY_HASH_CHECKED, checked);
    }

    /**
     * Returns app referral link
     *
     */
    @Override
    public String getLink() {
        // Yields an empty string, not null, when no link is stored.
        return get(KEY_REF_LINK, "");
    }


    /**
     * Returns app referral hash id
     *
     */
    @Override
    public String getHashId() {
        return get(KEY_REF_HASH, "");
    }

}
