/*
 * Nested data block of an interest entry: two flags stored as 0/1 integers and an icon URL tagged
 * with the CDN revision for interests. Each value is computed on first access and cached. The JSON
 * constructors are package-private and are used by JInterestEntry.getData.
 */
package com.daltador.alive.servers.web.entities;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class JInterestData extends JsonEntry
{
    JInterestData(JSONObject members)
    {
        super(members);
    }

    JInterestData(String json) throws JSONException
    {
        super(json);
    }

    private Boolean _disabled;
    private String _image;
    private Boolean _useInMoments;
    public JInterestData()
    {
        super();
    }
    public Boolean isDisabled()
    {
        if (_disabled == null)
        {
            // Only 1 counts as true; a missing key reads as 0 and gives false.
            _disabled = optInt("Disable", 0) == 1;
        }
        return _disabled;
    }

    public Boolean isUseInMoments()
    {
        if (_useInMoments == null)
        {
            _useInMoments = optInt("UseInMoments", 0) == 1;
        }
        return _useInMoments;
    }
    public String getImage()
    {
        if (_image == null)
        {
            _image = parseIconUrl("iconUrl", "iconUrl2x", toJObject());
        }
        return _image;
    }
    private static String parseIconUrl(String key, String key2x, JSONObject jsonObject)
    {
        boolean isHdDevice = My.Device.isHDDevice();
        // HD devices try key2x first and fall back to key, and other devices the reverse, with ""
        // when both are missing.
        String failKey = isHdDevice ? key : key2x;

        String url = jsonObject.optString(isHdDevice ? key2x : key, null);

        if (url == null)
        {
            url = jsonObject.optString(failKey, "");
        }

        // Appends the configured revision as a query string. Example: "a.png" with revision R
        // becomes "a.png?rev=R"; when no URL was found, the result is just "?rev=R".
        return url + "?rev=" + AppConfig.getInstance().getCDNRevisionInterests();
    }
}
