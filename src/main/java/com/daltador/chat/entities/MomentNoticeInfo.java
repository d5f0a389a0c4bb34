package com.daltador.chat.entities;

import com.daltador.alive.entities.InteractMsgData;

/**
 * A moments notice (like, comment, reply, follow) received as a custom IM message. It is an
 * interaction message with the same JSON: sender, type, moment, dateline and uuid.
 */
public class MomentNoticeInfo extends InteractMsgData {
}
