/*
 * String constants, most of them short codes, held as public static finals in a single class;
 * several names share one value.
 */
package com.daltador.moment.helpers;

/**
 * Compile-time String constants are inlined into the classes that read them, so a changed value
 * reaches those classes only after they are recompiled.
 */
public class MomentKeys {

    public static final String ACTION_CONTENT_TYPE = "actp";
    public static final String ACTION_ID = "aid";
    public static final String ACTION_SHORT_MESSAGE = "amsg";
    /**
     * ACTION_TYPE and ATP both hold "atp"; either name gives the same key, and changing one leaves
     * the other as it is.
     */
    public static final String ACTION_TYPE = "atp";
    public static final String ADDRESS = "address";
    public static final String ALL_UID = "all";
    public static final String AMOUNT = "amount";
    public static final String APPLICATION_TYPE = "app";
    /**
     * A single-letter value, distinct from every other key here.
     */
    public static final String APPLICATION_VERSION = "v";
    public static final String ATP = "atp";
    public static final String AUDIOS = "audios";
    /**
     * "bupdate" and MODIFY_DATE's "update" are different strings; an exact comparison never
     * matches one with the other.
     */
    public static final String B_DATE = "bupdate";
    public static final String CATEGORIES = "cats";
    public static final String CHAT_TOKEN = "ct";
    /**
     * COMMENTS and COMMENTS_OBJECT both hold "comments", so they cannot tell two different values
     * apart in one object.
     */
    public static final String COMMENTS = "comments";
    public static final String COMMENTS_OBJECT = "comments";
    public static final String COMMENT_ID = "comment_id";
    public static final String COMMENT_LEVEL = "lvl";
    public static final String CONFIG = "config";
    public static final String CONTENT_TYPE = "ctp";
    /**
     * COUNT ("cnt") and FULL_COUNT ("count") are two separate keys.
     */
    public static final String COUNT = "cnt";
    public static final String COUNT_OF_NEW = "new";
    public static final String CREATION_DATE = "crdate";
    public static final String CURRENCY = "currency";
    public static final String C_B_G = "cbg";
    public static final String DATA = "data";
    public static final String DEVICE_INFO = "dinfo";
    public static final String DEVICE_TYPE = "dtp";
    public static final String DURATION = "duration";
    public static final String DYNAMIC = "dynamic";
    public static final String ERROR = "err";
    public static final String FILE_URL = "url";
    public static final String FILTERS = "filters";
    public static final String FIN_ACC_PROVIDER = "provider";
    public static final String FIN_ACC_STATE = "finaccstate";
    public static final String FOLLOWER = "follower";
    public static final String FOLLOWING = "following";
    public static final String FOLLOWS = "follows";
    public static final String FULL_COUNT = "count";
    /**
     * GEO, GEO_DATA and GEO_LOCATION are three distinct strings.
     */
    public static final String GEO = "geo";
    public static final String GEO_DATA = "geodata";
    public static final String GEO_LOCATION = "geolocation";
    public static final String GIFT_CONTENT = "gift";
    public static final String GIFT_SETTINGS = "giftset";
    public static final String GIFT_SUPPORT = "giftst";
    public static final String GUID = "guid";
    public static final String HAS_MORE = "hm";
    /**
     * ID ("id") and POST_IDS ("ids") differ only by a trailing letter and are separate keys.
     */
    public static final String ID = "id";
    public static final String IMAGES = "imgs";
    public static final String INFO = "info";
    public static final String INITIAL_INDEX = "initix";
    public static final String IS_ADMIN = "admin";
    public static final String IS_UPDATE_LIKE = "changed";
    /**
     * ITEMS and RESULT_ITEMS both hold "items".
     */
    public static final String ITEMS = "items";
    public static final String LANG = "lng";
    public static final String LANGUAGES = "langs";
    public static final String LAST_ACTIVITY_DATE = "lastActDate";
    public static final String LAST_POST_INFOS = "lastposts";
    public static final String LAST_VIEW_DATE = "lvdate";
    public static final String LATITUDE = "lat";
    public static final String LDATE = "ldate";
    /**
     * LIKES and LIKE_OBJECTS both hold "likes"; changing either one alone would split them into
     * two keys.
     */
    public static final String LIKES = "likes";
    public static final String LIKE_OBJECTS = "likes";
    public static final String LOCATION_FILTER = "location";
    public static final String LONGITUDE = "lon";
    public static final String MAX_DATE = "maxdate";
    public static final String MENTION_USERS = "musers";
    /**
     * MESSAGE ("msg") and MESSAGES ("msgs") are separate keys.
     */
    public static final String MESSAGE = "msg";
    public static final String MESSAGES = "msgs";
    public static final String MODIFY_DATE = "update";
    public static final String MY_COMMENTS = "mycomments";
    public static final String MY_LIKES = "mylikes";
    public static final String MY_STATE_FOR_FOLLOWER = "myState";
    public static final String NOT_LANGUAGES = "notlangs";
    public static final String OPPONENT_GENDER = "uidsex";
    public static final String ORDER_ID = "orderid";
    public static final String ORIGIN = "origin";
    public static final String OS_TYPE = "ostp";
    public static final String PARENT_CONTENT_TYPE = "pctp";
    public static final String PARENT_ID = "pid";
    public static final String PARENT_SHORT_MESSAGE = "pmsg";
    public static final String PARENT_TYPE = "ptp";
    public static final String PARENT_USER_ID = "puid";
    public static final String PAYMENTS = "payments";
    public static final String POPULAR = "popular";
    public static final String POPULAR_MULTIPLIER = "popmp";
    public static final String POPULAR_VALUE = "popval";
    public static final String POST = "post";
    public static final String POST_ID = "post_id";
    public static final String POST_IDS = "ids";
    public static final String POST_OBJECT = "posts";
    public static final String PRIVILEGES = "pv";
    public static final String REASON = "rsn";
    public static final String REPLIES_TO = "repliesto";
    public static final String REPLY_TO_OBJ_USER_NAME = "objectUserName";
    public static final String REPLY_TO_TYPE = "type";
    public static final String REPORT = "report";
    public static final String REPORTS = "reports";
    /**
     * REQUEST_TYPE and TYPE share "tp", and REQUEST_USER_ID below shares "uid" with USER_ID.
     */
    public static final String REQUEST_TYPE = "tp";
    public static final String REQUEST_USER_ID = "uid";
    public static final String RESULT_ITEMS = "items";
    public static final String REVISION = "revision";
    public static final String SHORT_URL_TO_FULL_IMAGE = "fi_url";
    public static final String SHORT_URL_TO_THUMBNAIL_IMAGE = "ti_url";
    public static final String SIZE_OF_FULL_IMAGE = "fi_size";
    public static final String START_INDEX = "startix";
    public static final String STRANGE_UPDATE = "supd";
    public static final String STYLE = "style";
    public static final String SUSPECTED = "susp";
    public static final String TARGET_ID = "tid";
    public static final String TARGET_TYPE = "ttp";
    public static final String TEXT = "txt";
    public static final String TITLE = "title";
    public static final String TRUST_SCORE = "ts";
    public static final String TYPE = "tp";
    public static final String USER_GENDER = "mysex";
    /**
     * USER_IDS ("uids") and USER_ID_ACTION_MARKER ("uidam") start with this value but are
     * different strings; only an exact match equals "uid".
     */
    public static final String USER_ID = "uid";
    public static final String USER_IDS = "uids";
    public static final String USER_ID_ACTION_MARKER = "uidam";
    public static final String USER_NAME = "uname";
    public static final String VERIFIED_STATE = "vr";
    public static final String VIDEOS = "videos";
    public static final String VISIBLE_STATE = "st";
}
