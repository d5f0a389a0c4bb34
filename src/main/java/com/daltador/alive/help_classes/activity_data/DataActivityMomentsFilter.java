/*
 * Keeps the moments filter parameters and a filter type, turning them into a JSON string and back.
 * Missing parameters are filled lazily with ParametersMoments.createDefault.
 */
package com.daltador.alive.help_classes.activity_data;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.ParametersMoments;

import org.json.JSONObject;

public class DataActivityMomentsFilter
{
    private static final String Params = "params";
    private static final String Type = "type";

    private ParametersMoments _parameters;
    private String _type;

    public DataActivityMomentsFilter()
    {

    }

    public String getType()
    {
        return _type;
    }

    public void setType(String type)
    {
        _type = type;
    }

    /**
     * A null argument keeps the current parameters, creating defaults only when there are none
     * yet; a non-null argument replaces them.
     */
    public void setParameters(ParametersMoments value)
    {
        if (value == null)
        {
            if (_parameters == null)
            {
                _parameters = ParametersMoments.createDefault();
            }
        }
        else
        {
            _parameters = value;
        }
    }

    public ParametersMoments getParameters()
    {
        if (_parameters == null)
        {
            _parameters = ParametersMoments.createDefault();
        }
        return _parameters;
    }

    //region serialization
    public static String toJSON(DataActivityMomentsFilter model)
    {
        JSONObject json = new JSONObject();
        try
        {
            // getParameters is used so that defaults are created and written when none were set.
            json.put(Params, model.getParameters().toJObject());
            json.put(Type, model.getType());
        }
        catch(Exception ex)
        {
            LogWriter.e(ex);
        }
        return json.toString();
    }

    public static DataActivityMomentsFilter fromJSON(String src)
    {
        DataActivityMomentsFilter result = new DataActivityMomentsFilter();
        try
        {
            JSONObject json = new JSONObject(src);
            result._parameters = ParametersMoments.fromJSON(json.optJSONObject(Params));
            // optString returns "" when the key is absent, so a null type comes back as an empty
            // string.
            result._type = json.optString(Type);
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
        }
        return result;
    }
    //endregion
}
