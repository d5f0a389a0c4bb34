/*
 * Static helpers for conversation tags and collection checks. isTagSet decides only from the tag
 * value and the conversation's type, so it reads no stored tag state.
 */
package com.daltador.chat.helpers;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.Collection;

public class MessageReadUtil {

	public static final long RECENT_TAG_STICKY = 1;
	public static final long RECENT_TAG_NOT_NEW = 16;

	/**
	 * Returns true only for RECENT_TAG_NOT_NEW on a type-2 conversation. RECENT_TAG_STICKY and
	 * every other tag give false.
	 */
	public static boolean isTagSet(V2TIMConversation conv, long tag) {
		// only group conversations (type 2) carry the "not new" tag
		return ( tag == RECENT_TAG_NOT_NEW && conv.getType() == 2 );
	}

	/**
	 * A null collection counts as empty, so callers need no separate null check.
	 */
	public static boolean isEmpty(Collection coll) { return ( ( coll == null ) || coll.isEmpty() ); }

	public static void addTag(V2TIMConversation conv, long tag) {
	}

	public static void removeTag(V2TIMConversation conv, long tag) {
	}

}
