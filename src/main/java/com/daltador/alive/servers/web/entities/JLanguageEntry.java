/*
 * Wraps one language record held as JSON and exposes its fields through getters that read the JSON
 * once and cache the result in a field. The three-argument constructor fills the name, short-name
 * and image caches up front, so those getters return the given values and skip the JSON. getImage
 * picks an icon URL that suits the device density, trying a China-specific pair inside an embedded
 * "iconData" JSON string first. The translation getters all read the "languageTranslations" array:
 * getLanguageTranslations builds a locale-keyed map once and caches it, while
 * getLanguageTitleShort and getLanguageName scan the array again on each call.
 */
package com.daltador.alive.servers.web.entities;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.IRequestParameter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.servers.web.entities.JLanguageData;
import com.daltador.alive.common.servers.web.entities.JLanguageTranslation;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.models.ICatalogItem;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Simple Language Item View DTO.
public class JLanguageEntry extends JsonEntry implements IRequestParameter, ICatalogItem
{
    private String _iconUrl;
    private String _iconUrl2x;
    private String _shortName;
    private String _name;
    private String _image;
    /**
     * -1 means "not read yet"; getSortKey reloads while the value is negative, so a negative
     * sortKey stored in the JSON is re-read on every call.
     */
    private int _sortKey = -1;
    private Map<String, JLanguageTranslation> _languageTranslations;
    private JLanguageData _languageData;

    public JLanguageEntry(){ }

    public JLanguageEntry(String jsonValue)
    {
        super(jsonValue);
    }

    /**
     * Each getter reads JSON only while its field is null, so non-null values passed here are what
     * getName, getShortName and getImage return, and getImage ignores inChina.
     */
    public JLanguageEntry(String name, String shortName, String icon){
        _name = name;
        _shortName = shortName;
        _image = icon;
    }

    public JLanguageEntry(JSONObject jsonObject){
        super(jsonObject);
    }

    public String getShortName(){
        if (_shortName  == null) {
            // A missing key caches "" rather than null, so the lookup runs only once.
            _shortName = this.optString("shortName", "");
        }
        return _shortName;
    }

    public String getName(){
        if(_name == null) {
            _name = this.optString("name", "");
        }
        return _name;
    }

    @Override
    public String getImage(boolean inChina){
        // The first successful call decides the cached image: if it was made with inChina false, a
        // later call with inChina true still returns the plain icon URL.
        if(_image == null) {
            if (inChina) {
                String iconData = this.optString("iconData");
                if (iconData != null) {
                    try {
                        // "iconData" holds a JSON object encoded as a string, so it is parsed
                        // separately; if parsing fails, _image stays null and the plain icon keys
                        // below are used.
                        JSONObject translationObject = new JSONObject(iconData);
                        _image = parseIconUrl("iconChina", "iconChina2x", translationObject);
                    } catch (JSONException e) {
                    }
                }
            }

            // Also covers the case where the China keys were absent and parseIconUrl returned "".
            if (StringHelper.isEmpty(_image)) {
                _image = parseIconUrl("iconUrl", "iconUrl2x", toJObject());
            }
        }
        return _image;
    }

    public String getIconUrl(){
        if(_iconUrl == null){
            _iconUrl = this.optString("iconUrl", "");
        }

        return _iconUrl;
    }

    public String getIconUrl2x()
    {
        if(_iconUrl2x == null){
            _iconUrl2x = this.optString("iconUrl2x", "");
        }

        return _iconUrl2x;
    }

    /**
     * On an HD device this tries the high-density key first and falls back to the low-density key,
     * and the other way round otherwise; e.g. on an HD device with only iconUrl present, the
     * iconUrl value is returned, and with neither key present the result is "".
     */
    private static String parseIconUrl(String lowDensityKey, String highDensityKey, JSONObject icons)
    {
        boolean isHDDevice = My.Device.isHDDevice();

        String altKey = !isHDDevice ? highDensityKey : lowDensityKey;

        String alternativeValue = "";

        String iconUrl = icons.optString(isHDDevice ? highDensityKey : lowDensityKey, null);
        if (iconUrl == null)
        {
            iconUrl = icons.optString(altKey, alternativeValue);
        }

        return iconUrl;
    }

    public int getSortKey(){
        // The value is cached only when it is zero or more; the default 0 for a missing key ends
        // the lookup after one call.
        if(_sortKey < 0){
            _sortKey = this.optInt("sortKey", 0);
        }

        return _sortKey;
    }

    public Map<String, JLanguageTranslation> getLanguageTranslations(){
        if(_languageTranslations == null){
            // The map is created before parsing, so a missing array still caches an empty map.
            // Entries with an empty locale are skipped, a later entry with the same locale
            // replaces an earlier one, and an element that fails to parse is logged and skipped.
            _languageTranslations = new HashMap<>();
            JSONArray translations = this.optArray("languageTranslations");
            if(translations != null){
                for (int i = 0; i < translations.length(); i++) {
                    try {
                        JLanguageTranslation translation = new JLanguageTranslation(translations.getJSONObject(i));
                        if(!TextUtils.isEmpty(translation.getLocale())){
                            _languageTranslations.put(translation.getLocale(), translation);
                        }
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                }
            }
        }
        return _languageTranslations;
    }

    /**
     * Scans in order and returns the first short title that is not null, empty or the literal text
     * "null"; returns "" when none qualifies or the array is missing.
     */
    public String getLanguageTitleShort(){
        JSONArray translations = this.optArray("languageTranslations");
        String titleShort = "";

        if(translations != null){
            for (int i = 0; i < translations.length(); i++) {
                try {
                    titleShort = new JLanguageTranslation(translations.getJSONObject(i)).getTitleShort();
                    if(titleShort == null || titleShort.equals("null") || TextUtils.isEmpty(titleShort)){
                        titleShort = "";
                    }else{
                        break;
                    }
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            }
        }
        return titleShort;
    }

    /**
     * The first element that yields a translation decides the result whatever its title holds;
     * later elements are reached only when building an earlier one throws, and "" is returned when
     * none can be built.
     */
    public String getLanguageName(boolean useSpokenTitle){

        JSONArray translations = this.optArray("languageTranslations");
        if(translations != null){
            for (int i = 0; i < translations.length(); i++) {
                try {
                    JLanguageTranslation translation = new JLanguageTranslation(translations.getJSONObject(i));
                    return useSpokenTitle ? translation.getTitleSpoken() : translation.getTitle();
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            }
        }

        return "";
    }

    public JLanguageData getData(){
        if(_languageData == null) {
            // The "data" field is a JSON string parsed into its own object; a JSONException
            // produces a data object over an empty JSON object instead of leaving the cache null.
            try {
                _languageData = new JLanguageData(this.optString("data", ""));
            } catch (JSONException e) {
                _languageData = new JLanguageData(new JSONObject());
            }
        }
        return _languageData;
    }

    /**
     * The short name is what gets sent as the request parameter for this entry.
     */
    @Override
    public String toParam() {
        return getShortName();
    }
}
