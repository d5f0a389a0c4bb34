/*
 * Country record read from JSON, whose lazily cached fields are the ISO2 code and phone-numbering
 * data. The "phone" value is a JSON string that is parsed on first use into a nested
 * JCountryPhone. That object turns a numeric country code and optional extra digit groups into the
 * set of dialling prefixes.
 */
package com.daltador.alive.common.servers.web.entities;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JCountryData extends JsonEntry
{
    /**
     * Cached on first read by getIso2Code.
     */
    private String _iso2Code;
    private JCountryPhone _phone;

    public JCountryData(final JSONObject json) {
        super(json);
    }

    public JCountryData(final String json) {
        super(json);
    }

    public String getIso2Code()
    {
        if (_iso2Code == null) {
            _iso2Code = optString("iso2");
        }
        return _iso2Code;
    }

    public JCountryPhone getPhone()
    {
        // The "phone" entry holds JSON text, not an object, so it is parsed here once and cached.
        // If parsing throws JSONException an empty phone object is stored, so the method does not
        // return null.
        if (_phone == null) {
            try {
                _phone = new JCountryPhone(optString("phone", ""));
            } catch (JSONException e){
                _phone = new JCountryPhone(new JSONObject());
            }
        }
        return _phone;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing JCountryData.
     */
    public class JCountryPhone extends JsonEntry
    {
        private int _code;
        private int[] _length;
        private String[] _additionalCodes;

        JCountryPhone(final JSONObject json) {
            super(json);
        }

        JCountryPhone(final String json) throws JSONException {
            super(json);
        }

        public int getCode() {
            // 0 marks the code as not yet read, so a stored code of 0 is looked up again on every
            // call.
            if (_code == 0) {
                _code = optInt("c");
            }
            return _code;
        }

        public int[] getLength() {
            // Any failure while converting "l" is logged and replaced with an empty array, which
            // is then cached.
            if (_length == null) {
                try {
                    _length = JsonHelper.getArrayInteger(optArray("l"));
                } catch (Exception e) {
                    LogWriter.e(e);
                }
                if (_length == null) {
                    _length = new int[0];
                }
            }
            return _length;
        }

        String[] getAdditionalCodes() {
            if (_additionalCodes == null) {
                try {
                    _additionalCodes = JsonHelper.getArrayString(optArray("ac"));
                } catch (Exception e) {
                    LogWriter.e(e);
                }
                if (_additionalCodes == null) {
                    _additionalCodes = new String[0];
                }
            }
            return _additionalCodes;
        }

        public Set<String> getCodes()
        {
            Set<String> codes = new HashSet<>();
            // Codes of 0 or below yield an empty set. With code 1 and additional codes
            // {"201","202"} the set is {"1201","1202"}, and with no additional codes it is just
            // {"1"}. Locale.US keeps the digits in ASCII.
            if (!isCodeEmpty()) {
                final String[] additionalCodes = getAdditionalCodes();
                if (additionalCodes.length > 0) {
                    for (String additionalCode : additionalCodes) {
                        codes.add(String.format(Locale.US, "%d%s", getCode(), additionalCode));
                    }
                } else {
                    codes.add(String.format(Locale.US, "%d", getCode()));
                }
            }
            return codes;
        }

        public boolean isCodeEmpty() {
            return (getCode() <= 0);
        }
    }
}
