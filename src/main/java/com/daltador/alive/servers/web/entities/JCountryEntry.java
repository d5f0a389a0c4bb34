/*
 * JSON-backed country record used both as a catalog item and as a request parameter, caching each
 * parsed field on first access. The three-argument constructor presets name, short name and image,
 * so those getters skip their JSON lookups. Image URLs use the 2x or plain key depending on device
 * density, with a China-specific icon set read from the nested iconData JSON string. The nested
 * data and the first countryTranslations item are parsed once; when missing or malformed they are
 * replaced by empty objects, so those getters never return null.
 */
package com.daltador.alive.servers.web.entities;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.IRequestParameter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.servers.web.entities.JCountryData;
import com.daltador.alive.common.servers.web.entities.JCountryTranslation;
import com.daltador.alive.models.ICatalogItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JCountryEntry extends JsonEntry implements IRequestParameter, ICatalogItem
{
    private JCountryData _countryData = null;
    private JCountryTranslation _countryTranslation = null;
    public JCountryEntry()
    {
        super();
    }

    public JCountryEntry(String json)
    {
        super(json);
    }

    private String _shortName;
    private String _name;
    private String _image;
    /**
     * -1 marks the sort key as not yet read.
     */
    private int _sortKey = -1;
    public JCountryEntry(String name, String shortName, String image)
    {
        super();
        _name = name;
        _shortName = shortName;
        _image = image;
    }
    public JCountryEntry(JSONObject members)
    {
        super(members);
    }

    public String getShortName()
    {
        if (_shortName==null)
        {
            // A missing key caches "", so later calls do not look it up again.
            _shortName = optString("shortName", "");
        }
        return _shortName;
    }

    public String getName()
    {
        if (_name==null)
        {
            _name = optString("name", "");
        }
        return _name;
    }

    @Override
    public String getImage(boolean isChina)
    {
        // Once cached, the image is returned whatever isChina is, so the flag passed on the first
        // call decides the value.
        if (_image==null)
        {
            if (isChina)
            {
                String s = optString("iconData");
                if (s!=null)
                {
                    try
                    {
                        JSONObject o = new JSONObject(s);
                        // A malformed iconData string is ignored, and the lookup falls through to
                        // the default icon keys below.
                        _image = parseIconUrl("iconChina", "iconChina2x", o);
                    }
                    catch (JSONException e)
                    {
                        //ignored
                    }
                }
            }
            // Also reached when the China keys are absent, so non-China icons serve as the
            // fallback.
            if (StringHelper.isEmpty(_image))
            {
                _image = parseIconUrl("iconUrl", "iconUrl2x", toJObject());
            }
        }
        return _image;
    }

    public String getCircleImage()
    {
        String s = "";
        try
        {
            s = optString("flag_circle", "");
        }
        catch (Exception e)
        {
            //ignored
        }
        return s;
    }

    public JCountryData getData()
    {
        if (_countryData == null)
        {
            try
            {
                // Any failure, including "" for a missing key, yields an empty JCountryData
                // instead of null.
                _countryData = new JCountryData(optString("data", ""));
            }
            catch (Exception e)
            {
                _countryData = new JCountryData(new JSONObject());
            }
        }
        return _countryData;
    }

    private static String parseIconUrl(String key, String key2x, JSONObject jsonObject)
    {
        // HD devices try key2x first and fall back to key; other devices do the reverse. Example:
        // on an HD device whose JSON has only iconUrl, iconUrl2x gives null and the iconUrl value
        // is returned. If both keys are missing, the result is "".
        boolean isHdDevice = My.Device.isHDDevice();
        String failKey = isHdDevice ? key : key2x;

        String url = jsonObject.optString(isHdDevice ? key2x : key, null);

        if (url == null)
        {
            url = jsonObject.optString(failKey, "");
        }

        return url;
    }

    public JCountryTranslation getCountryTranslation()
    {
        if(_countryTranslation == null)
        {
            JSONArray trans = optArray("countryTranslations");
            // Only the first translation in the array is used; an empty, missing or unparsable
            // array yields an empty JCountryTranslation.
            if(trans != null && trans.length() > 0)
            {
                try
                {
                    _countryTranslation = new JCountryTranslation(trans.getJSONObject(0));
                }
                catch (Exception e){}
            }

            if(_countryTranslation == null)
                _countryTranslation = new JCountryTranslation();

        }
        return _countryTranslation;
    }

    public int getSortKey()
    {
        if(_sortKey < 0)
        {
            // A missing key gives 0. A stored negative value would stay below zero and be read
            // again on every call.
            _sortKey = optInt("sortKey",0);
        }
        return _sortKey;
    }

    @Override
    public String toParam() { return getShortName();}

}
