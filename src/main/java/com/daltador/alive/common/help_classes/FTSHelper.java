/*
 * Builds full-text-search query strings from plain text. One helper joins field:value terms with
 * OR. The others split the text on single spaces and turn each word into a prefix term by adding a
 * trailing asterisk. Words first pass through prepare, which removes empty pieces and duplicates
 * through a HashSet, so the output word order follows the set rather than the input.
 */
package com.daltador.alive.common.help_classes;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FTSHelper {

	/**
	 * For field "tag" and values "a" and "b", this gives "tag:a OR tag:b". If no values are
	 * passed, it returns an empty string.
	 */
	public static String generateOr(String fieldName, String... values) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			String value = values[i];
			if (i + 1 == values.length) {
				result.append(String.format("%s:%s", fieldName, value));
			} else {
				result.append(String.format("%s:%s OR ", fieldName, value));
			}
		}

		return result.toString();
	}

	public static String generateTxtAnywhere(String text) {
		StringBuilder result = new StringBuilder();
		String[] words = prepare(text.split(" "));
		for (String word : words) {
			// No separator is added between terms, so "cat  dog" becomes "cat*dog*" or "dog*cat*",
			// depending on the set order.
			result.append(String.format("%s*", word));
		}

		return result.toString();
	}

	public static String generateTxtOr(String text) {
		StringBuilder result = new StringBuilder();
		String[] words = prepare(text.split(" "));
		for (int i = 0; i < words.length; i++) {
			String word = words[i];
			if (i + 1 == words.length) {
				result.append(String.format("%s*", word));
			} else {
				result.append(String.format("%s* OR ", word));
			}
		}

		return result.toString();
	}

	private static String[] prepare(String[] words) {
		Set<String> result = new HashSet<>();
		for (String word : words) {
			if (TextUtils.isEmpty(word))
				continue;

			result.add(word);
		}

		return result.toArray(new String[result.size()]);
	}

	public static List<String> generatePatternAnywhere(String text) {
		text = text.toLowerCase();
		return Arrays.asList(prepare((text.split(" "))));
	}
}
