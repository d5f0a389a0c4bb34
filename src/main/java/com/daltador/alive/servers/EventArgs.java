/*
 * Holds the string names used as keys for values passed alongside app events.
 * EventIds.createBundle stores the event code under Event, and other code can put and read extras
 * under the remaining keys so both sides spell a key the same way. Most values equal the
 * constant's own name, but a few differ in case or wording, and two constants share one value, so
 * a lookup matches the literal, not the identifier.
 */
package com.daltador.alive.servers;

/**
 * Contains only static final String constants, which are compile-time constants that javac inlines
 * into calling code, so changing a value here takes effect in callers only after they are
 * recompiled too.
 */
public class EventArgs {
    /**
     * Keys compare as exact, case-sensitive strings, so a value put under Asset is found only with
     * "Asset"; reading "asset" finds nothing.
     */
    public static final String Asset = "Asset";
    public static final String Action = "Action";
    public static final String Admin = "Admin";
    /**
     * InviteAvatar has the value "Invite", the same as Invite below, so both constants address one
     * slot: putting one and then the other into the same Bundle keeps only the second value, and
     * reading either key returns it.
     */
    public static final String InviteAvatar = "Invite";
    public static final String IsCancel = "IsCancel";
    public static final String Cancel = "Cancel";
    public static final String Archive = "Archive";
    public static final String Beginner = "Beginner";
    public static final String Veteran = "Veteran";
    public static final String HoldState = "HoldState";
    public static final String IsBD = "IsBD";
    public static final String ClubId = "ClubId";
    public static final String LiveUid = "LiveUid";
    public static final String ProductId = "ProductId";
    public static final String WithNotification = "WithNotification";
    public static final String IsFirst = "IsFirst";
    public static final String LiveFirst = "LiveFirst";
    public static final String ShareType = "ShareType";
    public static final String Settings = "Settings";
    public static final String GiftId = "GiftId";
    public static final String ChatType = "ChatType";
    /**
     * Shares its value with InviteAvatar above, so a receiver cannot tell which of the two
     * constants the sender used.
     */
    public static final String Invite = "Invite";
    public static final String Maintenance = "Maintenance";
    public static final String Earning = "Earning";
    public static final String IsRecharge = "IsRecharge";
    public static final String Moments = "Moments";
    public static final String Moment = "Moment";
    public static final String Users = "Users";
    public static final String Tag = "Tag";
    public static final String Uri = "Uri";
    public static final String UriHeader = "UriHeader";
    public static final String UriRule = "UriRule";
    public static final String UserName = "UserName";
    public static final String Min = "Min";
    public static final String Max = "Max";
    public static final String Limit = "Limit";
    public static final String Category = "Category";
    public static final String WalletId = "WalletId";
    public static final String Level = "Level";
    public static final String Location = "Location";
    public static final String NeedPassword = "NeedPassword";
    public static final String LiveUrl = "LiveUrl";
    public static final String Update = "Update";
    public static final String Attention = "Attention";
    public static final String CommentId = "CommentId";
    public static final String PostId = "PostId";
    /**
     * Count and TotalCount are separate keys, so a partial count and a total can be passed
     * together without overwriting each other.
     */
    public static final String Count = "Count";
    public static final String TotalCount = "TotalCount";
    /**
     * Date, DateFrom and DateTo are three distinct keys, so a single date and a range can travel
     * in the same container.
     */
    public static final String Date = "Date";
    public static final String DateFrom = "DateFrom";
    public static final String DateTo = "DateTo";
    public static final String Type = "Type";
    public static final String Types = "Types";
    public static final String Title = "Title";
    public static final String Name = "Name";
    public static final String Image = "Image";
    public static final String Thumb = "Thumb";
    public static final String From = "From";
    public static final String To = "To";
    public static final String What = "What";
    public static final String Content = "Content";
    public static final String Original = "Original";
    public static final String List = "List";
    public static final String LiveFace = "LiveFace";
    public static final String Code = "Code";
    public static final String ImageUrl = "ImageUrl";
    public static final String Extra = "Extra";
    public static final String MessageUpdates = "MessageUpdates";
    public static final String Phone = "Phone";
    public static final String Duration = "Duration";
    public static final String IsOwn = "IsOwn";
    public static final String ChatId = "ChatId";
    public static final String InviteUserId = "InviteUserId";
    public static final String Profile = "Profile";
    public static final String Status = "Status";
    public static final String IsShowWithdraw = "IsShowWithdraw";
    public static final String IsGender = "IsGender";
    public static final String State = "State";
    public static final String Filter = "Filter";
    public static final String Result = "Result";
    public static final String Message = "Message";
    public static final String Id = "Id";
    public static final String Password = "Password";
    public static final String Gender = "Gender";
    public static final String InviteNickname = "InviteNickname";
    public static final String IsDice = "IsDice";
    public static final String Country = "Country";
    public static final String LiveHouse = "LiveHouse";
    public static final String Commands = "Commands";
    public static final String User = "User";
    public static final String Token = "Token";
    /**
     * sId and Id are different keys, "sId" and "Id", because matching is case-sensitive; using one
     * in place of the other silently misses the value.
     */
    public static final String sId = "sId";
    public static final String CurrencyCode = "CurrencyCode";
    public static final String Role = "Role";
    public static final String LiveCover = "LiveCover";
    public static final String LiveTitle = "LiveTitle";
    public static final String Mode = "Mode";
    public static final String LiveQuality = "LiveQuality";
    public static final String LiveBitRate = "LiveBitRate";
    public static final String LiveApplyStatus = "LiveApplyStatus";
    public static final String DynamicData = "DynamicData";
    public static final String MyGold = "MyGold";
    public static final String OpenGift = "OpenGift";
    public static final String Chats = "Chats";
    public static final String CountDown = "CountDown";
    public static final String LiveCertification = "LiveCertification";
    public static final String Charm = "Charm";
    public static final String Awesome = "Awesome";
    public static final String Amount = "Amount";
    public static final String CoverState = "CoverState";
    public static final String RoomId = "RoomId";
    public static final String LiveAvatar = "LiveAvatar";
    public static final String Collapse = "Collapse";
    public static final String CloseVideo = "CloseVideo";
    public static final String Sure = "Sure";
    public static final String HistoryType = "HistoryType";
    public static final String IsAgent = "IsAgent";
    public static final String UserRole = "UserRole";
    public static final String Prize = "Prize";
    public static final String Position = "Position";
    public static final String Description = "Description";
    public static final String Fragment = "Fragment";
    public static final String FragmentFlags = "FragmentFlags";
    public static final String FragmentHeader = "FragmentHeader";
    public static final String FragmentTag = "FragmentTag";
    public static final String Restrictions = "Restrictions";
    public static final String Price = "Price";
    /**
     * EventIds.createBundle stores the integer event code under this key, so a receiver reading
     * Event gets one of the EventIds values.
     */
    public static final String Event = "Event";
    /**
     * Data, Data1, Data2 and Data3 further below are four separate keys, so up to four payload
     * values can be carried side by side.
     */
    public static final String Data = "Data";
    public static final String UserId = "UserId";
    public static final String Data1 = "Data1";
    public static final String Data2 = "Data2";
    public static final String LiveChina = "LiveChina";
    /**
     * Unlike the Is-prefixed keys above, this value starts with a lower-case i, so a lookup with
     * "IsAudioRoom" would not match it.
     */
    public static final String isAudioRoom = "isAudioRoom";
    public static final String CloseAudio = "CloseAudio";

    public static final String InvalidateViewSearch = "InvalidateViewSearch";
    public static final String JumpLink = "JumpLink";
    /**
     * The identifier is upper case but the value is "Pair", so code comparing against the raw
     * string must use that spelling.
     */
    public static final String PAIR = "Pair";
    public static final String PK = "PK";

    public static final String Icon = "Icon";
    public static final String ScoreMobile = "ScoreMobile";
    public static final String ScoreEmail = "ScoreEmail";
    public static final String ScoreIdCard = "ScoreIdCard";
    /**
     * The Personal-prefixed keys all have distinct values, so any number of them can sit in one
     * container without one replacing another.
     */
    public static final String PersonalUserImageList = "PersonalUserImageList";
    public static final String PersonalUserNickname = "PersonalUserNickname";
    public static final String PersonalUserOccupation = "PersonalUserOccupation";
    public static final String PersonalUserNationality = "PersonalUserNationality";
    public static final String PersonalUserSign = "PersonalUserSign";
    public static final String PersonalUserText = "PersonalUserText";
    public static final String PersonalMobileOrEmail = "PersonalMobileOrEmail";
    public static final String PersonalUserVerifiedEmail = "PersonalUserVerifiedEmail";
    public static final String PersonalUserVerifiedEmailPassword = "PersonalUserVerifiedEmailPassword";
    public static final String PersonalTrustPoints = "PersonalTrustPoints";
    public static final String PersonalIsStealthy = "PersonalIsStealthy";
    public static final String PersonalIsDisturb = "PersonalIsDisturb";
    public static final String PersonalIsPrivacy = "PersonalIsPrivacy";
    public static final String PersonalIsOther = "PersonalIsOther";

    public static final String Step = "Step";

    public static final String ShareData = "ShareData";

    public static final String TagId = "TagId";
    public static final String CategoryTitle = "CategoryTitle";
    public static final String SubCategory = "SubCategory";
    public static final String SubCategoryTitle = "SubCategoryTitle";
    public static final String Ignore = "Ignore";

    public static final String RoleInfo = "RoleInfo";

    public static final String Direction = "Direction";
    public static final String InitialRole = "InitialRole";

    /**
     * The identifier is Error but the stored value is "ErrorResponse", so reading the literal
     * "Error" would miss it.
     */
    public static final String Error = "ErrorResponse";

    /**
     * The value is all lower case, "avatar", so a lookup with "Avatar" finds nothing.
     */
    public static final String Avatar = "avatar";
    public static final String Data3 = "Data3";

    public static final String Link = "Link";

    /**
     * Progress, Url and TargetValue use lower-case or camel-case values ("progress", "url",
     * "targetValue"); "url" is a different key from Uri's "Uri" above.
     */
    public static final String Progress = "progress";
    public static final String Url = "url";
    public static final String TargetValue = "targetValue";

    public static final String Path = "Path";
    public static final String Lang = "Lang";
    public static final String Version = "Version";
    public static final String FamilyApplyId = "FamilyApplyId";

    private EventArgs() {
    }
}
