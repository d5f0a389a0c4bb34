/*
 * Holds the arguments of a moment details screen: the moment id, the feed it came from, a report
 * mode and a one-shot replies argument. toJSON and fromJSON turn this state into a JSON string and
 * back, logging errors instead of throwing.
 */
package com.daltador.alive.help_classes.activity_data;

import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.moment.EFeedType;
import com.daltador.moment.EModeType;
import com.daltador.moment.jemodels.JRepliesTo;

import org.json.JSONObject;

public class DataActivityMomentsDetails
{

    private static final String ArgReplies = "argReplies";
    private static final String Mode = "mode";
    private static final String Moment = "moment";
    private static final String SrcType = "src";

    private EFeedType _sourceType;
    private JRepliesTo _argReplies;
    private String _momentId;
    /**
     * Starts at the NORMAL value, but fromJSON uses optInt, which gives 0 when the Mode key is
     * missing.
     */
    private int _reportMode = EModeType.NORMAL.getValue();

    public DataActivityMomentsDetails()
    {
    }

    public EFeedType getSourceType()
    {
        // A null source type is replaced with NONE and kept. toJSON reads the field directly, so
        // NONE is not written unless this getter ran first.
        if (_sourceType == null)
        {
            _sourceType = EFeedType.NONE;
        }
        return _sourceType;
    }

    public JRepliesTo pollReplies()
    {
        // One-shot read: it returns the stored replies and clears them, so a second call returns
        // null.
        JRepliesTo old = _argReplies;
        _argReplies = null;
        return old;
    }

    public void fillReplies(JRepliesTo replies)
    {
        _argReplies = replies;
    }

    public int getReportMode()
    {
        return _reportMode;
    }

    public void setReportMode(int reportMode)
    {
        _reportMode = reportMode;
    }

    public void setSourceType(EFeedType sourceType)
    {
        _sourceType = sourceType;
    }

    public String getMomentId()
    {
        return _momentId;
    }

    public void setMomentId(String value)
    {
        _momentId = value;
    }

    //region serialization
    public static String toJSON(DataActivityMomentsDetails model)
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put(Mode, model._reportMode);
            String momentID = model._momentId;
            if (!TextUtils.isEmpty(momentID))
            {
                json.put(Moment, momentID);
            }
            EFeedType type = model._sourceType;
            if (type != null)
            {
                // Written with toString and read back with EFeedType.fromString, so those two must
                // stay consistent.
                json.put(SrcType, type.toString());
            }
            JRepliesTo args = model._argReplies;
            if (args != null)
            {
                json.put(ArgReplies, args.toJObject());
            }
        }
        catch(Exception ex)
        {
            LogWriter.e(ex);
        }
        return json.toString();
    }

    public static DataActivityMomentsDetails fromJSON(String src)
    {
        DataActivityMomentsDetails result = new DataActivityMomentsDetails();
        try
        {
            JSONObject json = new JSONObject(src);
            result._reportMode = json.optInt(Mode);
            if (json.has(Moment))
            {
                result._momentId = json.optString(Moment);
            }
            if (json.has(SrcType))
            {
                // A bad source type is logged on its own so the replies argument is still read;
                // the type stays null and getSourceType gives NONE.
                try
                {
                    result._sourceType = EFeedType.fromString(json.optString(SrcType));
                }
                catch (Exception ex)
                {
                    LogWriter.e(ex);
                }
            }

            if (json.has(ArgReplies))
            {
                result._argReplies = new JRepliesTo(json.optJSONObject(ArgReplies));
            }
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
        }
        return result;
    }
    //endregion
}
