/*
 * Parses a news response in two stages: the constructor parses the body into an object,
 * getDataString takes its "data" value as text, and getData parses that text into a
 * ResponseNewsData holding a count and a list of NewsModel. Both stages cache their result. A body
 * that fails to parse is only logged, so getDataString then returns an empty string.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.NewsModel;
import com.daltador.alive.help_classes.NewsModelCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseNews extends ResponseJson {
    public static class ResponseNewsData {
        private static final String COUNT = "count";
        private static final String NEWS = "news";

        private final int _count;
        private final List<NewsModel> _newsModels;

        public ResponseNewsData(String jStringData) throws JSONException {
            JSONObject jObject = new JSONObject(jStringData);
            _count = jObject.optInt(COUNT);
            // optString gives the "news" array as JSON text, which getNewsModels parses again; a
            // missing "news" yields an empty string and a JSONException.
            _newsModels = getNewsModels(jObject.optString(NEWS));

        }

        public int getCount() {
            return _count;
        }

        public List<NewsModel> getNewsModels() {
            return _newsModels;
        }

        private List<NewsModel> getNewsModels(String jArrayString) throws JSONException {
            JSONArray jsonArray = new JSONArray(jArrayString);
            return JsonHelper.getFromArray(jsonArray, new NewsModelCreator());
        }
    }

    private static final String DATA = "data";
    private JSONObject _jsonObject;

    private String _data;
    private ResponseNewsData _newsData;

    protected ResponseNews(int statusCode, byte[] body) {
        super(statusCode, body);
        try {
            _jsonObject = getJsonObject();
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    public String getDataString() {
        if (_data == null) {
            if (_jsonObject != null) {
                // For an object value optString returns its JSON text, which ResponseNewsData
                // parses again.
                _data = _jsonObject.optString(DATA, "");
            } else {
                _data = "";
            }
        }
        return _data;
    }

    public ResponseNewsData getData() throws JSONException {
        // An empty data string makes the constructor throw JSONException; nothing is cached then,
        // so the next call tries again.
        if (_newsData == null)
            _newsData = new ResponseNewsData(getDataString());
        return _newsData;
    }

    public static ResponseNews create(int statusCode, byte[] body) {
        return new ResponseNews(statusCode, body);
    }
}
