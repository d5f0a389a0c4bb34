/*
 * Wraps a raw translation response body as an ITranslation. The two-argument byte constructor
 * parses the body at once through the nested Parser, copies the detected language, joined
 * translation and transcription, and passes the two text fields through SmileTranslateFixer. A
 * parse failure is logged and leaves text and transcription empty and the language null. The
 * four-argument constructor does not parse the body; it only records a speech file and URL.
 */
package com.daltador.alive.servers.translation;

import android.text.TextUtils;

import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.smiles.SmileTranslateFixer;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

public class GoogleTranslation extends Response implements ITranslation {
    public static final int ERROR_CODE = 503;

    private String _lngFrom;
    private String _translatedText = "";
    private String _transcription = "";
    private File _file;
    private String _url;

    protected GoogleTranslation(int status, String message) {
        super(status, message);
    }

    public GoogleTranslation(int status, byte[] bytes) {
        super(status, bytes);

        initValues();
    }

    public GoogleTranslation(int status, byte[] bytes, File file, String url) {
        super(status, bytes);

        this._file = file;
        this._url = url;
    }

    @Override
    public String getText() {
        return _translatedText;
    }

    @Override
    public String getDetectedLanguage() {
        return _lngFrom;
    }

    @Override
    public String getTranscription() {
        return _transcription;
    }

    public File getSpeakFile() {
        return _file;
    }

    public String getSpeakUrl() {
        return _url;
    }

    private void initValues() {
        try {
            Parser parser = new Parser(bodyAsString());

            this._lngFrom = parser._lngFrom;
            this._translatedText = SmileTranslateFixer.fixAfterTranslation(parser._translation);
            this._transcription = SmileTranslateFixer.fixAfterTranslation(parser._transcription);
        } catch (JSONException e) {
            LogWriter.e(e);
        }
    }

    public static class Parser {
        private JSONArray _jsonArray;
        private String _lngFrom;
        private String _translation = "";
        private String _transcription = "";

        /**
         * Rewrites the body so that empty slots become empty strings before JSON parsing. For
         * example ["a",,"b"] becomes ["a","","","b"], and a leading "[," loses its comma, so
         * [,"x"] becomes ["x"].
         */
        public Parser(String arridesBody) throws JSONException {
            String newBody = arridesBody.replace(",,", ",\"\",\"\",").replace(",,", ",\"\",").replace("[,", "[");
            _jsonArray = new JSONArray(newBody);

            // The detected language is the first top-level element that is a string and is neither
            // empty nor the text null; it stays null if no element qualifies.
            for (int i = 0; i < _jsonArray.length(); ++i) {
                Object object = _jsonArray.opt(i);
                if (!(object instanceof String)) {
                    continue;
                }
                String stringValue = (String)object;
                if (!isNullOrEmpty(stringValue)) {
                    _lngFrom = stringValue;
                    break;
                }
            }
            // Element 0 must be an array, or a JSONException reaches the caller. It holds one
            // array per segment: index 0 of each is translated text, appended in order, and index
            // 3 is read as transcription. When there are at least two segments, the last one is
            // only checked for a transcription. For example, with three segments the first two add
            // text and the third supplies the transcription. A segment with empty text is also
            // checked, and the loop stops at the first transcription found.
            JSONArray translateArray = _jsonArray.getJSONArray(0);
            for (int i = 0; i < translateArray.length(); ++i) {
                JSONArray itemArray = translateArray.getJSONArray(i);

                boolean lastEntry = (translateArray.length() > 1) && (i >= 1) && (i + 1 >= translateArray.length());
                String translate = itemArray.optString(0);

                if (!lastEntry && !isNullOrEmpty(translate)){
                    _translation += translate;
                } else {
                    String transcript = itemArray.optString(3);
                    if (!isNullOrEmpty(transcript)){
                        _transcription += transcript;
                        break;
                    }
                }
            }
        }

        /**
         * Counts the literal string null as empty, as well as null or zero-length text.
         */
        private boolean isNullOrEmpty(String text){
            return TextUtils.isEmpty(text) || text.equals("null");
        }
    }
}
