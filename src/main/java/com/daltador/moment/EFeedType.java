/*
 * Feed categories whose string form is the name prefixed with feed_. fromString accepts only that
 * form, so "feed_POPULAR" gives POPULAR; any other input, including null, throws
 * IllegalArgumentException.
 */
package com.daltador.moment;

public enum EFeedType {
	NONE,

	ALL,

	POPULAR,

	FOLLOWED,

	COMMENTS,

	REPORTED;

	public static EFeedType fromString(final String feedType) {
		EFeedType result = null;

		final EFeedType[] values = EFeedType.values();
		for (final EFeedType type : values) {
			if (type.toString().equals(feedType)) {
				result = type;
				break;
			}
		}

		if (result == null) {
			throw new IllegalArgumentException("EFeedType - fromInt");
		}

		return result;
	}

	@Override
	public String toString() {
		final String prefix = "feed_";
		return prefix + super.toString();
	}
}
