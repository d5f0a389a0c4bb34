/*
 * Lists the actions a menu entry can carry, grouped by region comments into contacts, moments,
 * chat with a nested wallet group, favorites, profile details, streaming, moment creation, chat
 * drawer, message actions, moment comments, rooms and channels. NONE marks the absence of an
 * action. The enum has no fields or methods, so code that uses it relies on the constant names
 * alone. Inserting or moving constants changes their ordinal() values and the order returned by
 * values().
 */
package com.daltador.alive.ui.view_controller;

public enum EMenuAction {
    NONE,

    //region Contacts
    SUPERVISOR_VERIFY,
    SUPERVISOR_REPORT,
    SUPERVISOR_DELETE,
    SUPERVISOR_BAN,
    //endregion
    //region Moments
    MOMENT_DELETE,
    MOMENT_REPLY,
    MOMENT_TRANSLATE,
    MOMENT_PROFILE_DETAILS,
    MOMENT_PROFILE_REPORT,
    //endregion

    //region chat
    CHAT_ACTION_ARCHIVE,
    CHAT_ACTION_IGNORE,
    CHAT_ACTION_IGNORE_ALL_MESSAGES,
    CHAT_ACTION_PREFERENCES,
    CHAT_ACTION_PREVIEW_PROFILE,
    CHAT_ACTION_REPORT_USER,
    CHAT_ACTION_DELETE_HISTORY,
    CHAT_ACTION_ADMIN_INFO,
    CHAT_ACTION_END_GAME,

    //region Wallet
    CHAT_ACTION_OPEN_WALLET_HOME,
    CHAT_ACTION_OPEN_WALLET_TUTORIAL,
    CHAT_ACTION_OPEN_RED_PACKET,
    CHAT_ACTION_WALLET_ACCEPT,
    CHAT_ACTION_OPEN_TRANSFER_DETAILS,
    //endregion

    CHAT_ACTION_CLEAR_UNREAD,
    /**
     * The chat region that opens before the wallet group closes after this constant, so the wallet
     * entries are nested inside it.
     */
    CHAT_ACTION_DELETE_ALL,
    //endregion

    //regionFavorites
    FAVORITE_ACTION_REMOVE,
    //endregion

    //region profile details
    PROFILE_DETAILS_REPORT,
    PROFILE_DETAILS_REPORT_CONTENT,
    PROFILE_DETAILS_BLOCK,
    PROFILE_DETAILS_HIDE,
    PROFILE_DETAILS_REMOVE,
    PROFILE_DETAILS_FOLLOW,
    //endregion

    //region Streaming
    LIVE_NOTICE_DELETE,
    CLUB_EXIT,
    LIVE_PUSH_SD,
    LIVE_PUSH_HD,
    LIVE_PUSH_FHD,
    HARDWARE,
    SOFTWARE,
    MALE,
    FEMALE,
    //endregion

    //region CreateMoment
    CREATE_MOMENT_DISCARD_CHANGES,
    CREATE_MOMENT_SAVE_DRAFT,
    CREATE_MOMENT_CANCEL,
    //endregion

    //region chat drawer
    TAKE_FROM_CAMERA,
    TAKE_FROM_GALLERY,
    IMAGE,
    VIDEO,
    AGORA_CALL,
    AGORA_VIDEO_CALL,
    //endregion

    //region chat
    MESSAGE_COMMENT,
    /**
     * A second region also labelled chat holds the MESSAGE_ entries, kept apart from the
     * CHAT_ACTION_ entries above.
     */
    MESSAGE_COPY,
    MESSAGE_COPY_TRANSLATION,
    MESSAGE_TRANSLATE,
    MESSAGE_DELETE,
    MESSAGE_FORWARD,
    //endregion

    //region Moment comments
    MOMENT_COMMENT_REPLY,
    MOMENT_COMMENT_TRANSLATE,
    MOMENT_COMMENT_ORIGINAL,
    MOMENT_COMMENT_REPORT,
    MOMENT_COMMENT_REPORT_CONTENT,
    MOMENT_COMMENT_DELETE,
    MOMENT_COMMENT_HIDE,
    MOMENT_COMMENT_REMOVE,
    MOMENT_COMMENT_BLOCK,
    MOMENT_COMMENT_FOLLOW,
    //endregion

    //region Rooms
    ROOM_SEAT_JOIN,
    ROOM_SEAT_LOCK,
    ROOM_SEAT_PROFILE,
    ROOM_SEAT_OUT,
    ROOM_SEAT_KICKOUT,
    ROOM_SEAT_INVITE,

    /**
     * Blank lines within the rooms region split the seat, user and member entries into three runs.
     */
    ROOM_USER_BAN,
    ROOM_USER_BLOCK,
    ROOM_USER_KICKOUT,
    ROOM_USER_REPORT,
    ROOM_USER_REPORT_CONTENT,

    ROOM_MEMBER_REMOVE,
    ROOM_MEMBER_ADMIN,
    //endregion

    //region Channels
    TEAM_USER_ADMIN,
    TEAM_USER_KICKOUT,
    TEAM_USER_BAN,
    TEAM_USER_BLOCK_PICTURE,
    TEAM_USER_CHAT,
    //endregion


}
