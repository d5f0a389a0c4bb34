/*
 * Carries the state of a document verification step: paths or identifiers of two photos, a
 * document type, the image-choice initiator and a success flag. toJSON writes the result flag
 * every time and the other fields only when set; fromJSON reads them back, leaving absent keys
 * null or false. Errors on either side are logged and the object is still returned.
 */
package com.daltador.alive.help_classes.activity_data;

import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class DataActivityVerifyDocument
{
    public static final int IMG_TYPE_FRONT = 0;
    public static final int IMG_TYPE_YOU_AND_DOC = 1;

    private static final String Result = "result";
    private static final String PhotoFront = "photoFront";
    private static final String PhotoYouAndDoc = "photoYouAndDoc";
    private static final String DocType = "docType";
    private static final String ChooseImageInitiator = "chooseImageInitiator";


    private String _photoFront;
    private String _photoYouAndDoc;
    /**
     * Boxed so that null means not set; toJSON then leaves the key out and fromJSON leaves it
     * null.
     */
    private Integer _docType;
    private Integer _chooseImageInitiator;
    private boolean _isSuccess;

    public DataActivityVerifyDocument()
    {
    }

    public String getPhotoFront()
    {
        return _photoFront;
    }

    public void setPhotoFront(String photoFront)
    {
        _photoFront = photoFront;
    }

    public String getPhotoYouAndDoc()
    {
        return _photoYouAndDoc;
    }

    public void setPhotoYouAndDoc(String photoYouAndDoc)
    {
        _photoYouAndDoc = photoYouAndDoc;
    }

    public Integer getDocType()
    {
        return _docType;
    }

    public void setDocType(Integer docType)
    {
        _docType = docType;
    }

    public Integer getChooseImageInitiator()
    {
        return _chooseImageInitiator;
    }

    public void setChooseImageInitiator(Integer chooseImageInitiator)
    {
        _chooseImageInitiator = chooseImageInitiator;
    }

    public boolean isSuccess()
    {
        return _isSuccess;
    }

    public void setSuccess(boolean success)
    {
        _isSuccess = success;
    }

    //region serialization
    public static String toJSON(DataActivityVerifyDocument model)
    {
        JSONObject json = new JSONObject();
        try
        {
            // The result is always written, while photos are left out when null or empty, so an
            // empty photo string comes back as null.
            json.put(Result, model.isSuccess());
            if (model.getDocType() != null)
            {
                json.put(DocType, model.getDocType());
            }

            if (!TextUtils.isEmpty(model.getPhotoFront()))
            {
                json.put(PhotoFront, model.getPhotoFront());
            }

            if (!TextUtils.isEmpty(model.getPhotoYouAndDoc()))
            {
                json.put(PhotoYouAndDoc, model.getPhotoYouAndDoc());
            }

            if (model.getChooseImageInitiator() != null)
            {
                json.put(ChooseImageInitiator, model.getChooseImageInitiator());
            }
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
        }
        return json.toString();
    }

    public static DataActivityVerifyDocument fromJSON(String src)
    {
        DataActivityVerifyDocument result = new DataActivityVerifyDocument();
        try
        {
            JSONObject json = new JSONObject(src);
            // optBoolean gives false when the key is missing.
            result._isSuccess = json.optBoolean(Result);
            if (json.has(DocType))
            {
                // optInt gives 0 when the value is not numeric, so a present but malformed docType
                // becomes 0 rather than null; the same holds for the initiator below.
                result._docType = json.optInt(DocType);
            }

            if (json.has(PhotoFront))
            {
                result._photoFront = json.optString(PhotoFront);
            }

            if (json.has(PhotoYouAndDoc))
            {
                result._photoYouAndDoc = json.optString(PhotoYouAndDoc);
            }

            if (json.has(ChooseImageInitiator))
            {
                result._chooseImageInitiator = json.optInt(ChooseImageInitiator);
            }
        }
        catch(Exception ex)
        {
            // A parse error leaves the fields read so far and returns the object instead of
            // throwing.
            LogWriter.e(ex);
        }
        return result;
    }
    //endregion
}
