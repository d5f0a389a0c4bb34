/*
 * Static string constants naming the short keys used for session data, such as pieces, meta,
 * revision, commands, device, language, token and notification fields. The class holds no state
 * and no methods, so every reader and writer must use these exact spellings.
 */
package com.daltador.alive.servers.session;

public class JASession {
    public final static String MetaMarker = "mm";
    public final static String Pieces = "pieces";
    public final static String Meta = "meta";
    public static final String Revision = "rev";
    public static final String Notification = "ntf";
    public static final String LastCommand = "lastcmd";
    public static final String Commands = "commands";
    /**
     * The phrases file and the phrases revision use two separate keys, cdnrevphrf and cdnrevphr,
     * which differ by one trailing letter.
     */
    public static final String CdnRevisionPhrasesFile = "cdnrevphrf";
    public static final String CdnRevisionPhrases = "cdnrevphr";
    public static final String CdnRevisionCurrencies = "cdncurrencies";
    public static final String CdnRevisionCatalogs = "cdnrevcat";
    public static final String CdnRevisionInterests = "cdninterests";
    public static final String CdnRevisionHelp = "cdnhelp";
    public static final String TimeZone = "tz";
    public static final String AuthorizationToken = "at";
    public static final String OperationSystem = "os";
    public static final String DeviceType = "dtp";
    public static final String DeviceId = "did";
    public static final String ApplicationVersion = "appver";
    public static final String Language = "lng";
    public static final String AppLanguage = "applng";
    public static final String Time = "time";
    public static final String Count = "cnt";
    public static final String UserId = "uid";
    public static final String Id = "id";
    /**
     * Marker uses the full word while LinksMarker adds a single l prefix; keys are matched
     * exactly, including case.
     */
    public static final String Marker= "marker";
    public static final String Revendpoint = "revendpoint";
    public static final String LinksMarker = "lmarker";
    public static final String VersionInfo = "verinfo";
    public static final String OSVersion = "osv";
    public static final String Token = "token";
    public static final String NotificationService = "nsvc";
    public static final String Message = "msg";
    public static final String ABTestGroup = "abgroup";
    public static final String Recipient = "rcp";
    public static final String Sender = "sender";
    public static final String Channel = "channel";
    public static final String Type = "tp";
    public static final String SubType = "subtp";
    public static final String Error = "err";
    public static final String ObjectContext = "o";
    public static final String Mail = "mail";
    public static final String HPDeviceId = "hpdevid";
    public static final String DependsOn = "depon";
    /**
     * APIVersion and ObjectContext are single letters, v and o, so any extra character breaks the
     * match.
     */
    public static final String APIVersion = "v";
    public static final String PushToken = "pt";
    public static final String SupportFeature = "sf";
    public static final String Protocol = "protocol";
    public static final String ObsoletePieces = "obsolete";
}
