/*
 * Holds extras for a contact, an alias, as a JSON entry built from the data string of a relation.
 * Parsing is forgiving: a null, empty or malformed string gives a model without an alias rather
 * than an error. getExtras returns null only for a null relation or when reading the relation data
 * throws.
 */
package com.daltador.alive.models.favorites;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.hprelations.HPRelation;
import com.daltador.alive.entities.hprelations.HPRelationListener;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class serves for detail info about contact like: alias etc.
 */
public class HPExtraInfoModel extends JsonEntry {

    private final static String KEY_ALIAS = "alias";

    public String getAlias() {
        return optString(KEY_ALIAS);
    }

    public HPExtraInfoModel setAlias(String name) {
        put(KEY_ALIAS, name);
        return this;
    }

    public static HPExtraInfoModel getModel() {
        return new HPExtraInfoModel();
    }

    /**
     * A parsed object always has its alias set, to optString's empty-string default when the key
     * is absent; a null, empty or malformed string puts no alias at all, and a parse error is only
     * logged.
     */
    public static HPExtraInfoModel getModel(String jsonString) {
        HPExtraInfoModel model = HPExtraInfoModel.getModel();

        JSONObject jsonObject;

        try {
            jsonObject = (jsonString != null) && !StringHelper.isEmpty(jsonString)
                    ? new JSONObject(jsonString) : null;
        } catch (JSONException e) {
            LogWriter.e(e);
            jsonObject = null;
        }
        if (jsonObject != null)
            model.setAlias(jsonObject.optString(KEY_ALIAS));

        return model;
    }

    /**
     * Uses only the profile's first name; the environment argument is not consulted.
     */
    public static String getCommonName(IPublicProfile profile, IHPAccountEnvironment environment) {
        return profile.getFirstName();
    }

    public static HPExtraInfoModel getExtras(HPRelation relation) {
        HPExtraInfoModel model = null;

        if (relation != null) {
            try {
                model = HPExtraInfoModel.getModel(relation.getData());
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }

        return model;
    }

    /**
     * Returns alias (user friendly name)
     * @param relation relation instance
     * @return Returns <code>null</code> if the relation has no extras
     */
    private static String getAlias(HPRelation relation) {
        HPExtraInfoModel model = getExtras(relation);
        return model != null ? model.getAlias() : null;
    }

    public static void createUpdateAlias(IPublicProfile profile, String alias, HPRelationListener listener, IHPAccountEnvironment environment) {
        environment.getRelationManager();
    }
}
