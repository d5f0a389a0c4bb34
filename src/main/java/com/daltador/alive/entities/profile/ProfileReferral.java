/*
 * Holds referral links for separate apps. Each link sits in a nested object {"link": ...} under
 * the app key "hp", "lp" or "tp". The getters read those nested objects directly from the backing
 * JSON with no caching, and setLink writes them.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class ProfileReferral extends JsonEntry implements IProfileReferral {
    /**
     * Public so callers can pass one of these keys as the appName for setLink.
     */
    public static final String HP = "hp";
    public static final String LP = "lp";
    public static final String TP = "tp";
    private static final String LINK = "link";

    public ProfileReferral(JSONObject jo) {
        super(jo);
    }
    public ProfileReferral() {
        super();
    }


    @Override
    public String getHPLink() {
        JSONObject hp = optJObject(HP);
        return hp.optString(LINK);
    }

    @Override
    public String getLPLink() {
        JSONObject lp = optJObject(LP);
        return lp.optString(LINK);
    }

    @Override
    public String getTPLink() {
        JSONObject tp = optJObject(TP);
        return tp.optString(LINK);
    }

    @Override
    public void setLink(String appName, String link){
        // Builds a fresh nested object on each call, so any other keys under that app are
        // replaced. A null link leaves the object with no keys, because org.json drops null
        // values.
        JSONObject jo = new JSONObject();
        try {
            jo.put(LINK, link );
            // The nested object is stored under appName only when StringHelper.isEmptyJson does
            // not report its text as empty. Errors are logged and nothing is stored.
            if (!StringHelper.isEmptyJson(jo.toString())) {
                put(appName, jo);
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty();
    }
}
