/*
 * Extends the session update reply with fields sent when a session starts: token, API version,
 * version info, several revision numbers, an A/B group and an endpoint config. Each getter reads
 * straight from the inherited _members object with org.json opt* calls, so missing keys give
 * defaults rather than exceptions. The nested VersionInfo reads a version-info object separately
 * and caches each field after its first read.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.help_classes.Version;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.servers.session.JCommand;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.rest.response.testgroup.JABGroup;
import com.daltador.alive.servers.session.polling_api.EndpointConfig;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseSessionStart
        extends ResponseSessionUpdate {
    protected ResponseSessionStart(int statusCode, Map<String, List<String>> headers, byte[] data)
            throws UnsupportedEncodingException, JSONException {
        super(statusCode, headers, data);
    }

    /**
     * Builds a reply from an error text body by passing it to the ResponseSessionUpdate
     * constructor of the same shape.
     */
    public ResponseSessionStart(int statusCode, String errorBody) {
        super(statusCode, errorBody);
    }

    public static ResponseSessionStart create(int statusCode, Map<String, List<String>> headers, byte[] data)
            throws UnsupportedEncodingException, JSONException {
        return new ResponseSessionStart(statusCode, headers, data);
    }

    public String getSessionToken() {
        return _members.optString("token");
    }

    public String getVersionInfoString() {
        JSONObject obj = _members.optJSONObject("verinfo");
        // Returns the "verinfo" object re-serialised as JSON text, or null when it is missing or
        // not an object. The text matches the VersionInfo(String) constructor's parameter.
        return obj != null ? obj.toString() : null;
    }

    public int getAPIVersion() {
        return _members.optInt("v");
    }

    @Override
    public int getLastCommandId() {
        // Same lookup as the parent's; returns 0 when "lastcmd" is absent.
        return _members.optInt("lastcmd");
    }

    @Override
    public List<JCommand> getCommands() {
        // Each element of "commands" becomes a JCommand; the id argument is ignored, and a new
        // list is built on every call.
        return JsonHelper.getFromArray(_members.optJSONArray("commands"), new JsonEntry.IListCreator<JCommand>() {
            @Override
            public List<JCommand> newList() {
                return new ArrayList<JCommand>();
            }

            @Override
            public JCommand newItem(String id, JSONObject entity) {
                return new JCommand(entity);
            }
        });
    }

    public int getEndpointsRevision() {
        // Falls back to -1 rather than 0 when "revendpoint" is missing or not numeric.
        return _members.optInt("revendpoint", -1);
    }

    public String getCommandsString() {
        // Returns the "commands" value as text, or an empty string when the key is absent;
        // getCommands parses the same key into objects.
        return _members.optString("commands", "");
    }

    public int getCdnRevisionCatalogs() {
        // Each of the following revision getters has its own fixed fallback for a missing or
        // non-numeric key. For example, an absent "cdnrevcat" gives 27.
        return _members.optInt("cdnrevcat", 27);
    }

    public int getCdnRevisionPhrasebook() {
        return _members.optInt("cdnrevphr", 15);
    }

    public int getCdnRevisionPhrasebookFile() {
        return _members.optInt("cdnrevphrf", 9);
    }

    public int getCdnRevisionInterests() {
        return _members.optInt("cdninterests", 19);
    }

    public int getCdnRevisionHelp() {
        return _members.optInt("cdnhelp", 16);
    }

    public int getCdnRevisionCurrencies() {
        return _members.optInt("cdncurrencies", 9);
    }

    public String getLinksMarker() {
        return _members.optString("lmarker");
    }

    public JABGroup getABGroup() {
        // The argument is null when "abgroup" is absent or not an object. A new JABGroup is
        // created on every call.
        return new JABGroup(_members.optJSONObject("abgroup"));
    }

    public EndpointConfig getEndpointConfig() {
        // Returns null both when "ecfg" is missing and when building EndpointConfig throws; in the
        // second case the failure is logged first.
        JSONObject jsonObject = _members.optJSONObject("ecfg");
        if (jsonObject != null){
            try{
                return new EndpointConfig(jsonObject);
            }catch (Exception e){
                LogWriter.e(e);
                return null;
            }
        }else{
            return null;
        }
    }

    /**
     * Lazily reads version fields from a JSON object. A null boxed field means the value has not
     * been read yet; once read, it is kept for later calls.
     */
    public static class VersionInfo extends JsonEntry {
        private Version _lastVersion;
        private Integer _ruleType;
        private Integer _svcFeatures;

        public VersionInfo() {
        }

        public VersionInfo(String members) throws JSONException {
            super(members);
        }

        public VersionInfo(JSONObject members) {
            super(members);
        }

        public Integer getRuleType() {
            if (_ruleType == null) {
                // A missing or non-numeric "rules" gives 0, and that 0 is cached like any other
                // value.
                _ruleType = optInt("rules", 0);
            }
            return _ruleType;
        }

        public Integer getServerFeatures() {
            if (_svcFeatures == null) {
                _svcFeatures = optInt("svcfeatures", 0);
            }
            return _svcFeatures;
        }

        public Version getLastVersion() {
            if (_lastVersion == null) {
                try {
                    // If Version.parse throws for the "lastver" text, Version(0) is cached
                    // instead.
                    _lastVersion = Version.parse(optString("lastver"));
                } catch (Exception e) {
                    _lastVersion = new Version(0);
                }
            }
            return _lastVersion;
        }
    }
}
