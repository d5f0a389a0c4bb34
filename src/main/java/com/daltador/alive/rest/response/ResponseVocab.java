/*
 * Parses a response body as a JSON array and turns each object in it into a vocabulary list. The
 * constructor reads the array once and keeps it, and getVocabLists converts it through a creator
 * that supplies the list and each item. A body that fails to parse is logged and replaced by an
 * empty array, so later calls see no entries instead of an exception.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.entities.vocabs.IVocabList;
import com.daltador.alive.common.entities.vocabs.VocabList;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseVocab extends com.daltador.alive.common.rest.response.ResponseJson
{
        /**
         * Array parsed from the body; never null after construction, because the failure path
         * assigns an empty array.
         */
        private JSONArray _members;


        public ResponseVocab(int code, Map<String, List<String>> headers, byte[] body)
        {
                super(code, headers, body);
                try
                {
                        _members = getJsonArray(body);

                }
                catch (Exception ex)
                {
                        LogWriter.e(ex);
                        _members = new JSONArray();
                }
        }


        public List<IVocabList> getVocabLists()
        {
                //noinspection unchecked
                return JsonHelper.getFromArray(_members, new VocabListCreator());
        }


        private static class VocabListCreator
                implements JsonEntry.IListCreator<IVocabList>
        {
                @Override
                public List<IVocabList> newList()
                {
                        return new ArrayList<IVocabList>();
                }


                @Override
                public VocabList newItem(String key, JSONObject jsonObject)
                {
                        // A null object yields a null item rather than a VocabList.
                        return jsonObject == null ? null : new VocabList(jsonObject);
                }
        }
}
