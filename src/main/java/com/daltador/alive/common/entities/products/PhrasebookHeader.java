/*
 * Reads one phrasebook header from JSON into fixed id, type and localized texts, and classifies it
 * as a phrasebook or a category by its type code.
 */
package com.daltador.alive.common.entities.products;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.models.EntriesText;

import org.json.JSONObject;

public class PhrasebookHeader
{
    private static final String ID = "id";
    private static final String TYPE = "type";
    private static final String TEXTS = "texts";

    private static final int PHRASEBOOK_TYPE = 1;
    private static final int CATEGORY_TYPE = 2;

    private final EntriesText _texts;
    private final int _type;
    private final int _id;

    public PhrasebookHeader(JSONObject jphrasebookHeader)
    {
        // optInt yields 0 for a missing id or type, so a header without a type is neither a
        // phrasebook nor a category.
        _id = jphrasebookHeader.optInt(ID);
        _type = jphrasebookHeader.optInt(TYPE);
        _texts = checkEntriesText(new EntriesText(jphrasebookHeader.optJSONObject(TEXTS)));

    }

    /**
     * Hands the English ("en") text to putDefault when it is present and non-empty; otherwise the
     * texts are returned as they were.
     */
    private EntriesText checkEntriesText(EntriesText texts)
    {
        String defaultValue = texts.get("en");
        if(!TextUtils.isEmpty(defaultValue)) {
            texts.putDefault(defaultValue);
        }

        return texts;
    }

    public int getType()
    {
        return _type;
    }

    public int getId()
    {
        return _id;
    }

    public EntriesText getTexts()
    {
        return _texts;
    }

    public boolean isCategory()
    {
        return _type == CATEGORY_TYPE;
    }

    public boolean isPhrasebook()
    {
        return _type == PHRASEBOOK_TYPE;
    }
}
