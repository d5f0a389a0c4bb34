package com.daltador.alive.common.serialization.models;

import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;

/**
 * A maintenance rule of the server, kept as its JSON. A rule with no content (EMPTY) means no
 * maintenance. Rule type 1 asks for an upgrade to the rule's version; negative types are set on
 * this side (e.g. -10 and -11 for offline).
 */
public class MaintenanceRule extends JsonEntry implements IMaintenanceRule {

    public static final MaintenanceRule EMPTY = new MaintenanceRule();

    public static final int RULE_TYPE_UPGRADE = 1;

    private static final String KEY_ID = "Id";
    private static final String KEY_RULE_NAME = "RuleName";
    private static final String KEY_ENABLED = "Enabled";
    private static final String KEY_RULE_TYPE = "RuleType";
    private static final String KEY_URL_DETAILS = "URLDetails";
    private static final String KEY_EXCLUDE_IPS = "ExcludeIPs";
    private static final String KEY_STATUS = "Status";
    private static final String KEY_STATUS_HEADER = "StatusHeader";
    private static final String KEY_STATUS_MESSAGE = "StatusMessage";
    private static final String KEY_STATUS_INFO = "StatusInfo";
    private static final String KEY_OS_TYPE = "OsType";
    private static final String KEY_BUTTON_STYLE = "ButtonStyle";
    private static final String KEY_BUTTON_STYLE_NAME = "ButtonStyleName";
    private static final String KEY_BUTTON_TITLE = "ButtonTitle";
    private static final String KEY_VERSION = "Version";

    private MaintenanceRule() {
    }

    /**
     * A rule of the type, with the type as its id too.
     */
    public MaintenanceRule(int ruleType) {
        put(KEY_ID, ruleType);
        put(KEY_RULE_TYPE, ruleType);
    }

    public MaintenanceRule(String json) throws JSONException {
        super(json);
    }

    public boolean isUpgrade() {
        return getRuleType() == RULE_TYPE_UPGRADE;
    }

    public MaintenanceRule setEnabled(boolean enabled) {
        put(KEY_ENABLED, enabled);
        return this;
    }

    public MaintenanceRule setVersion(String version) {
        put(KEY_VERSION, version);
        return this;
    }

    @Override
    public int getId() {
        return optInt(KEY_ID, 0);
    }

    @Override
    public String getRuleName() {
        return optString(KEY_RULE_NAME);
    }

    @Override
    public boolean isEnabled() {
        return optBoolean(KEY_ENABLED, false);
    }

    @Override
    public int getRuleType() {
        return optInt(KEY_RULE_TYPE, 0);
    }

    @Override
    public String getURLDetails() {
        return optString(KEY_URL_DETAILS);
    }

    @Override
    public String getExcludeIPs() {
        return optString(KEY_EXCLUDE_IPS);
    }

    @Override
    public int getStatus() {
        return optInt(KEY_STATUS, 0);
    }

    @Override
    public String getStatusHeader() {
        return optString(KEY_STATUS_HEADER);
    }

    @Override
    public String getStatusMessage() {
        return optString(KEY_STATUS_MESSAGE);
    }

    @Override
    public String getStatusInfo() {
        return optString(KEY_STATUS_INFO);
    }

    @Override
    public int getOsType() {
        return optInt(KEY_OS_TYPE, 0);
    }

    @Override
    public int getButtonStyle() {
        return optInt(KEY_BUTTON_STYLE, 0);
    }

    @Override
    public String getButtonStyleName() {
        return optString(KEY_BUTTON_STYLE_NAME);
    }

    @Override
    public String getButtonTitle() {
        return optString(KEY_BUTTON_TITLE);
    }

    @Override
    public String getVersion() {
        return optString(KEY_VERSION);
    }
}
