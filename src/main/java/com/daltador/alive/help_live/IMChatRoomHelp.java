package com.daltador.alive.help_live;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.UserAvatarFrame;
import com.daltador.alive.common.entities.UserGradeInfo;
import com.daltador.alive.common.entities.UserMsgInfo;
import com.daltador.alive.common.entities.UserNobleInfo;
import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.retrofit.entities.ChatBgInfo;
import com.daltador.alive.common.retrofit.entities.GuardianInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.chat.helpers.ChatRoomAntiSpam;
import com.google.gson.Gson;

/**
 * Builds the chat room messages that this client sends or shows itself, and prepares received
 * messages before ChatRoomEventSend dispatches them. The message types match the ones the chat
 * adapters and ChatRoomEventSend switch on.
 */
public class IMChatRoomHelp {

    /** Plain text message in a live or voice room. */
    public static final int TYPE_TEXT = 1;
    /** Praise (likes) in a live room. */
    public static final int TYPE_PRAISE = 15;
    /** Notice shown as a system line at the top of the room chat. */
    public static final int TYPE_NOTICE = -1;
    /** Emoji shown on the sender's seat in a voice room. */
    public static final int TYPE_ROOM_EMOJI = 1000;
    /** Emoji message in a 1:1 or team chat. */
    public static final int TYPE_EMOJI_TYPE2 = 10000;
    /** Team invitation card in a chat. */
    public static final int TYPE_TEAM_INVITE = 54;

    /** Content kind of the anti-spam part: text. */
    public static final int ANTI_SPAM_TEXT = 1;

    private static final Gson GSON = new Gson();

    public static ChatRoomData createSendText(IChatRoomUser self) {
        return create(TYPE_TEXT, self);
    }

    public static ChatRoomData createSendPraise(IChatRoomUser self) {
        return create(TYPE_PRAISE, self);
    }

    public static ChatRoomData createSendEmoji(IChatRoomUser self) {
        return create(TYPE_ROOM_EMOJI, self);
    }

    public static ChatRoomData createSendEmojiType2(IChatRoomUser self) {
        return create(TYPE_EMOJI_TYPE2, self);
    }

    public static ChatRoomData createSendTeamInvite(IChatRoomUser self) {
        return create(TYPE_TEAM_INVITE, self);
    }

    /**
     * The room notice as a system line; its text is the message body.
     */
    public static ChatRoomData createSendNotice(String notice) {
        ChatRoomData data = create(TYPE_NOTICE, null);
        ChatRoomData.MsgBean msg = new ChatRoomData.MsgBean();
        msg.setBody(notice);
        data.setMsg(msg);
        return data;
    }

    /**
     * A system reminder line of the given type (-4 follow, -5 gifts, -6 share, -7 say hi); the
     * adapter supplies its text.
     */
    public static ChatRoomData createSendConcern(int type) {
        return create(type, null);
    }

    public static ChatRoomAntiSpam createTextAntiSpam(String content) {
        ChatRoomAntiSpam antiSpam = new ChatRoomAntiSpam();
        antiSpam.setType(ANTI_SPAM_TEXT);
        antiSpam.setContent(content);
        return antiSpam;
    }

    /**
     * A message received from the live room: it is stamped with its local receive time and
     * dispatched as it is.
     */
    public static ChatRoomData parseData(LiveModule module, ChatRoomData data) {
        stampLocalTime(data);
        return data;
    }

    /**
     * This client's own message (e.g. a sent gift) shown in the live room; a message without a
     * sender gets the current user as sender.
     */
    public static ChatRoomData parseMsgData(LiveModule module, ChatRoomData data) {
        stampLocalTime(data);
        if (data.getSend() == null && module != null && module.getSelf() != null) {
            data.setSend(createUser(module.getSelf()));
        }
        return data;
    }

    /**
     * Voice room variant of {@link #parseMsgData(LiveModule, ChatRoomData)}.
     */
    public static ChatRoomData parseMsgData(RoomModule module, ChatRoomData data) {
        stampLocalTime(data);
        if (data.getSend() == null && module != null && module.getSelf() != null) {
            data.setSend(createUser(module.getSelf()));
        }
        return data;
    }

    private static ChatRoomData create(int type, IChatRoomUser self) {
        ChatRoomData data = new ChatRoomData();
        data.setType(type);
        if (self != null) {
            data.setSend(createUser(self));
        }
        data.setLocalTime(System.currentTimeMillis());
        return data;
    }

    private static void stampLocalTime(ChatRoomData data) {
        if (data.getLocalTime() == 0) {
            data.setLocalTime(System.currentTimeMillis());
        }
    }

    /**
     * Copies a room user into the flat sender record that travels with a message.
     */
    public static UserMsgInfo createUser(IChatRoomUser user) {
        UserMsgInfo info = new UserMsgInfo();
        info.setUid(user.getUid());
        info.setUidx(user.getUidx());
        info.setNickname(user.getNickname());
        info.setAvatar(user.getAvatar());
        info.setIco(user.getIco());
        info.setIco_list(user.getIco_list());
        info.setIco_outside_list(user.getIco_outside_list());
        info.setScore(user.getScore());
        info.setBeautiful(user.isBeautiful());
        info.setIs_exclusive_nickname(user.isIs_exclusive_nickname());
        info.setFan_level(user.getFan_level());
        info.setFan_level_type(user.getFan_level_type());
        info.setFan_lamp_name(user.getFan_lamp_name());
        info.setIs_fan(user.getFan_level() > 0);
        info.setUser_medal_list_new(user.getUser_Medal_list());
        if (user.getRole() != null) {
            info.setRole_id(user.getRole().getUserRoleId());
        }
        info.setGrade(convert(user.getGrade(), UserGradeInfo.class));
        info.setGuard(convert(user.getGuard(), GuardianInfo.class));
        info.setSetting(convert(user.getSetting(), UserSetting.class));
        info.setChat_bg(convert(user.getChat_bg(), ChatBgInfo.class));
        if (user.getUser_noble() != null) {
            info.setNoble(convert(user.getUser_noble().getNoble(), UserNobleInfo.Noble.class));
        }
        if (user.getUser_frame() != null) {
            info.setFrame(convert(user.getUser_frame().getFrame(), UserAvatarFrame.FrameBean.class));
        }
        return info;
    }

    /**
     * The object itself when it already has the wanted class, else a copy made through its JSON
     * (the beans share the server's field names); null when it cannot be copied.
     */
    private static <T> T convert(Object source, Class<T> cls) {
        if (source == null) {
            return null;
        }
        if (cls.isInstance(source)) {
            return cls.cast(source);
        }
        try {
            return GSON.fromJson(GSON.toJson(source), cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
