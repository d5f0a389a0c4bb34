/*
 * Parses a relations reply whose JSON object carries an "err" code and an "entries" array,
 * building one JHPRelation per entry. The JSON object comes from ResponsePost as _members; this
 * class only reads it. withError folds the HTTP result, the parent's check, a missing object and a
 * non-zero err into one flag.
 */
package com.daltador.alive.rest.response.hprelations;

import com.daltador.alive.common.rest.response.ResponsePost;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.hprelations.JHPRelation;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseRelations extends ResponsePost
{
        public ResponseRelations(int code, Map<String, List<String>> headers, byte[] body)
                throws UnsupportedEncodingException, JSONException
        {
                super(code, headers, body);
        }


        public ResponseRelations(int code, String body)
        {
                super(code, body);
        }


        public static ResponseRelations create(int code, Map<String, List<String>> headers, byte[] body)
                throws UnsupportedEncodingException, JSONException
        {
                return new ResponseRelations(code, headers, body);
        }


        public int getError()
        {
                // optInt gives 0 when "err" is absent or not numeric, so a reply without it reads
                // as no error.
                return _members.optInt("err");
        }


        public List<JHPRelation> getRelations()
                throws JSONException
        {
                // A missing "entries" key, or one that is not an array, gives null here.
                final JSONArray array = _members.optJSONArray("entries");
                //noinspection unchecked
                return JsonHelper.getFromArray(array, new JsonEntry.IListCreator<JHPRelation>()
                {
                        @Override
                        public List<JHPRelation> newList()
                        {
                                return new ArrayList<JHPRelation>();
                        }


                        @Override
                        public JHPRelation newItem(String key, JSONObject jsonObject)
                        {
                                return new JHPRelation(jsonObject);
                        }
                });
        }


        @Override
        public boolean withError()
        {
                // The null check on _members comes before getError, so with short-circuiting
                // getError is only reached when the object exists; for example an HTTP success
                // with err 3 returns true.
                return !isSuccessful() || super.withError() || _members == null || getError() != 0;
        }
}
