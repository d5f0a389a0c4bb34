/*
 * Kinds of feed history, each with an action type that is independent of declaration order.
 * toString adds the prefix history_, and fromString matches only that prefixed form. So
 * "history_LIKES" gives LIKES, while "LIKES", null or any unknown text throws
 * IllegalArgumentException.
 */
package com.daltador.moment;

public enum EFeedHistoryType {
	ALL(0),

	REPLIES(6),
	COMMENTS(5),
	MENTION(4),
	LIKES(2),
	FOLLOWS(1);

	final int _actionType;

	EFeedHistoryType(final int actionType) {
		_actionType = actionType;
	}

	public int getActionType() {
		return _actionType;
	}

	public static EFeedHistoryType fromString(final String value) {
		EFeedHistoryType result = null;

		final EFeedHistoryType[] values = EFeedHistoryType.values();
		for (final EFeedHistoryType type : values) {
			if (type.toString().equals(value)) {
				result = type;
				break;
			}
		}
		if (result == null) {
			throw new IllegalArgumentException("EFeedHistoryType - fromInt");
		}

		return result;
	}

	@Override
	public String toString() {
		final String prefix = "history_";
		return prefix + super.toString();
	}
}
