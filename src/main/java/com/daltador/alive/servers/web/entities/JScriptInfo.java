/*
 * Reads a script's metadata from JSON that uses capitalized keys. The person and item-description
 * lists are stored as JSON array strings, which are parsed on first access, wrapped in the inner
 * classes and cached. When the persons array parses but is empty, two default persons, A and B,
 * are substituted, each with one localized role name. Any exception while parsing a list is
 * swallowed, leaving that cached list empty or partly filled for the life of the object.
 */
package com.daltador.alive.servers.web.entities;

import com.daltador.alive.R;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JScriptInfo extends JsonEntry
{
    private List<JScriptInfoPerson> _scriptInfoPersons;
    private List<JScriptInfoItemDescription> _scriptInfoItemDescriptions;

    public JScriptInfo(JSONObject jsonObject) { super(jsonObject); }
    public JScriptInfo(String jsonString) throws JSONException { super(jsonString); }
    public JScriptInfo() { super(); }

    public String getReferenceName() {
        return this.optString("ReferenceName");
    }

    public String getLocale() {
        return this.optString("Locale");
    }

    public String getDescription() {
        return this.optString("Description");
    }

    public String getTitle(){ return this.optString("Title"); }

    public List<JScriptInfoPerson> getScriptInfoPersons() {
        if(_scriptInfoPersons == null){
            // The list is cached before parsing, so a missing or malformed "ScriptInfoPersons"
            // string leaves it empty and it is never parsed again.
            _scriptInfoPersons = new LinkedList<>();

            try {
                // The array arrives as a string value rather than a nested JSON array, so it is
                // parsed from text here.
                JSONArray personArray = new JSONArray(this.optString("ScriptInfoPersons"));

                if (personArray.length() > 0) {
                    for (int i = 0; i < personArray.length(); i++) {
                        _scriptInfoPersons.add(new JScriptInfoPerson(personArray.optJSONObject(i)));
                    }
                }
                else
                {
                    // Defaults are used only when the array parsed and has no elements, not when
                    // parsing failed.
                    String[] defaultRoles;

                    defaultRoles = new String[] { ContextHelper.getString(R.string.person_a) };
                    _scriptInfoPersons.add(new JScriptInfoPerson(Common.EPersonType.PERSON_A, defaultRoles));

                    defaultRoles = new String[] { ContextHelper.getString(R.string.person_b) };
                    _scriptInfoPersons.add(new JScriptInfoPerson(Common.EPersonType.PERSON_B, defaultRoles));
                }
            } catch (Exception e) {}
        }

        return _scriptInfoPersons;
    }

    public List<JScriptInfoItemDescription> getScriptInfoItemDescriptions() {
        if(_scriptInfoItemDescriptions == null){
            _scriptInfoItemDescriptions = new LinkedList<>();

            try {
                // As with persons, the cached list stays empty or partly filled if parsing throws,
                // with no default entries.
                JSONArray jDescriptions = new JSONArray(this.optString("ScriptInfoItemDescriptions"));
                for (int i = 0; i < jDescriptions.length(); i++) {
                    _scriptInfoItemDescriptions.add(new JScriptInfoItemDescription(jDescriptions.optJSONObject(i)));
                }
            } catch (Exception e) {}
        }

        return _scriptInfoItemDescriptions;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing JScriptInfo;
     * instances made with a type and roles return those directly and never read JSON for them.
     */
    public class JScriptInfoPerson extends JsonEntry{

        private Common.EPersonType _personType;
        private String[] _roles;

        public JScriptInfoPerson(JSONObject jsonObject){ super(jsonObject); }
        public JScriptInfoPerson(Common.EPersonType type, String[] roles)
        {
            super();
            this._roles = roles;
            this._personType = type;
        }

        public Common.EPersonType getPersonType(){
            if(this._personType == null){
                // "PersonNumber" is mapped to the enum on first call; if fromInt returns null, the
                // lookup runs again on each call.
                this._personType = Common.EPersonType.fromInt(this.optInt("PersonNumber"));
            }
            return this._personType;
        }

        public String[] getRoles(){
            if(this._roles == null){
                // Each role is cast to String; a JSONException stops the loop and leaves the
                // remaining array slots null.
                JSONArray roles = this.optArray("Roles");
                this._roles = new String[roles.length()];
                try {
                    for (int i = 0; i < roles.length(); i++) {
                        this._roles[i] = (String) roles.get(i);
                    }
                } catch (JSONException e) {}
            }

            return this._roles;
        }
    }

    /**
     * Unlike the person wrapper, these getters cache nothing and read the JSON on every call.
     */
    public class JScriptInfoItemDescription extends JsonEntry{
        public JScriptInfoItemDescription(JSONObject jsonObject){ super(jsonObject); }

        public Common.EPersonType getPersonType(){
            return Common.EPersonType.fromInt(this.optInt("PersonNumber"));
        }
        public Common.EScriptInfoItemType getItemType(){
            return Common.EScriptInfoItemType.fromInt(this.optInt("ScriptInfoItemType"));
        }
        public String getText(){
            return this.optString("Text");
        }
    }
}
