/*
 * Builds one news entry from a JSON object through JsonEntry. The constructor reads every field
 * once, turning the creation date into a Date and the numeric codes into the EType and EBodyType
 * enums, while the getters only return the stored values. Only the readable date is computed
 * later, on first request, and then cached.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.chat.helpers.ChatTime;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONObject;

public class NewsModel extends JsonEntry {

    public enum EType {
        NORMAL(0),
        IMPORTANT(1),
        UPDATE(2);

        /**
         * Scans the constants for a matching code, for example 2 gives UPDATE. An unknown code
         * throws IllegalArgumentException.
         */
        public static EType fromInt(int value) {
            for (EType e : EType.values())
                if (e.value == value)
                    return e;

            throw new IllegalArgumentException("EType - fromInt");
        }

        public final int value;

        EType(int value) {
            this.value = value;
        }
    }

    public enum EBodyType {
        NO(0),
        YES(1),
        LINK(2);

        /**
         * Codes 0, 1 and 2 map to NO, YES and LINK. Any other code throws, and that also aborts
         * the NewsModel constructor.
         */
        public static EBodyType fromInt(int value) {
            for (EBodyType e : EBodyType.values())
                if (e.value == value)
                    return e;

            throw new IllegalArgumentException("EBodyType - fromInt");
        }

        public final int value;

        EBodyType(int value) {
            this.value = value;
        }
    }

    private static final String DATE_CREATION = "date_creation";
    private static final String REFERENCE_NAME = "reference_name";
    private static final String LANGUAGE = "lng";
    private static final String HAS_BODY = "has_body";
    private static final String TYPE = "type";
    private static final String SIMPLE_HEADER = "simple_header";
    private static final String HTML_HEADER = "html_header";
    private static final String URL = "url";
    private static final String COLOR_HEADER = "color_header";
    private static final String IMAGE_URL = "img_url";

    private Date _dateCreation;
    /**
     * Filled on the first getDateReadable call and then reused.
     */
    private String _dateReadable;
    private String _referenceName;
    private String _imageUrl;
    private String _colorHeader;
    private EBodyType _bodyType;
    private String _language;
    private EType _type;
    private String _simpleHeader;
    private String _htmlHeader;
    private String _url;

    public NewsModel(JSONObject object) {
        super(object);

        try {
            String strDate = optString(DATE_CREATION);
            _dateCreation = ChatTime.toDate(strDate);

        } catch (ParseException ex) {
            // A creation date that cannot be parsed becomes the epoch, Date(0), and the whole JSON
            // object is logged.
            _dateCreation = new Date(0);

            LogWriter.e("_members is: " + super.toString(), ex);
        }

        _referenceName = optString(REFERENCE_NAME, "");
        _language = optString(LANGUAGE);
        _bodyType = EBodyType.fromInt(optInt(HAS_BODY));
        // When type is missing, NORMAL's code 0 is used. Any code other than 0, 1 or 2 throws.
        _type = EType.fromInt(optInt(TYPE, EType.NORMAL.value));
        _simpleHeader = optString(SIMPLE_HEADER);
        _htmlHeader = optString(HTML_HEADER);
        _url = optString(URL);
        // When no colour is given, the header colour defaults to #000000.
        _colorHeader = optString(COLOR_HEADER, "#000000");
        _imageUrl = optString(IMAGE_URL, "");

    }

    public Date getDateCreation() {
        return _dateCreation;
    }

    public String getDateReadable(final IHPAccountEnvironment hpAccountEnvironment) {
        // Only the first call formats the date, so the language from that first call fixes the
        // text for later calls.
        if (_dateReadable == null)
            _dateReadable = ChatTime.getUiInstance().getLongDate(getDateCreation(), HPLanguageHelper.getCurrentAppLanguage(hpAccountEnvironment));

        return _dateReadable;
    }

    public String getReferenceName() {
        return _referenceName;
    }

    public String getImageUrl() {
        return _imageUrl;
    }

    public String getColorHeader() {
        return _colorHeader;
    }

    public EBodyType getBodyType() {
        return _bodyType;
    }

    public String getLanguage() {
        return _language;
    }

    public EType getType() {
        return _type;
    }

    public String getSimpleHeader() {
        return _simpleHeader;
    }

    public String getHtmlHeader() {
        return _htmlHeader;
    }

    public String getUrl() {
        return _url;
    }




}
