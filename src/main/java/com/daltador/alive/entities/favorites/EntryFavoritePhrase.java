/*
 * Represents one favorite phrase record: phrasebook, category and phrase ids, a date, a use count
 * and free data, plus an optional reference to the JPhrase it came from. Building it from a
 * JPhrase copies the three ids, stamps the current time through the UTC formatter and starts data
 * empty. The no-argument constructor leaves every field for the setters to fill. toJObject exports
 * only the three ids.
 */
package com.daltador.alive.entities.favorites;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.entities.phrasebook.IPhraseId;
import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.help_classes.LogWriter;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryFavoritePhrase implements IEntry, IPhraseId
{
    public EntryFavoritePhrase()
    {
    }

    public EntryFavoritePhrase(JPhrase p_phrase)
    {
        _instancePhrase = p_phrase;

        _phrasebook = _instancePhrase.getPhrasebookId();
        _phrase = _instancePhrase.getPhraseId();
        _category = _instancePhrase.getCategoryId();

        // The date is kept as text formatted in UTC rather than as a Date.
        _date = TimeConverter.createUTC().format(new Date());

        // A freshly built favorite returns "" from getData rather than null.
        _data = "";

    }

    /**
     * Not set by the no-argument constructor, so it can be null.
     */
    private JPhrase _instancePhrase;

    public JPhrase getInstancePhrase()
    {
        return _instancePhrase;
    }

    public void setInstancePhrase(JPhrase p_instancePhrase)
    {
        _instancePhrase = p_instancePhrase;
    }

    /**
     * Neither constructor sets _id; it stays 0 until setId.
     */
    private int _id;

    @Override
    public int getId()
    {
        return _id;
    }

    public void setId(int p_id)
    {
        _id = p_id;
    }

    private int _phrasebook;

    public void setPhrasebookId(int p_phrasebook)
    {
        _phrasebook = p_phrasebook;
    }

    @Override
    public int getPhrasebookId()
    {
        return _phrasebook;
    }

    private int _category;

    public void setCategoryId(int p_category)
    {
        _category = p_category;
    }

    @Override
    public int getCategoryId()
    {
        return _category;
    }

    private int _phrase;

    public void setPhraseId(int p_phrase)
    {
        _phrase = p_phrase;
    }

    @Override
    public int getPhraseId()
    {
        return _phrase;
    }

    private String _date;

    public void setDate(String p_date)
    {
        _date = p_date;
    }

    private int _useCount;

    public int getUseCount()
    {
        return _useCount;
    }

    public void setUseCount(int p_useCount)
    {
        _useCount = p_useCount;
    }

    public String getDate()
    {
        return _date;
    }

    private String _data;

    public String getData()
    {
        return _data;
    }

    public void setData(String p_data)
    {
        _data = p_data;
    }


    @Override
    public JSONObject toJObject() throws JSONException
    {
        JSONObject json = new JSONObject();
        // Errors while putting fields are logged, and a partly filled object is returned instead
        // of thrown.
        try
        {
            // Date, use count and data are not exported.
            json.put("phraseBookId", getPhrasebookId());
            json.put("categoryId", getCategoryId());
            json.put("phraseId", getPhraseId());
        }
        catch (Exception e)
        {
            LogWriter.e(e);
        }
        return json;
    }

}
