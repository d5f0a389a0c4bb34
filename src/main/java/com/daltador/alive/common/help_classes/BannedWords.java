package com.daltador.alive.common.help_classes;

import android.text.TextUtils;

import com.daltador.alive.common.R;

import java.lang.ref.SoftReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BannedWords {

	/**
	 * Статус проверки слова
	 */
	public enum EValidationResult {
		OK,           //слово допустимо
		WORDS_EXISTS, //в слове встретились непотребства
		PART_OF_TEXT, //в слове нашлась запретна подстрока
	}


	/**
	 * Кэшированный черный список слов
	 */
	private static SoftReference<String[]> cachedWords = new SoftReference<>(null);


	/**
	 * Проверка на слово HelloPal.
	 *
	 * @param nickname имя пользователя
	 * @return true если содержит, иначе false
	 */
	public static boolean isContainsHelloPal(String nickname) {
		//создаем шаблон с правилом поиска
		Pattern pattern = Pattern.compile("(hello *pal|language *pal|LP|HP|中国群)", Pattern.CASE_INSENSITIVE);

		//создаем объект, передаем в него шаблон
		Matcher matcher = pattern.matcher(nickname);

		//результат выполнения поиска (true или false)
		return matcher.find();
	}

	/**
	 * Проверка текста на корректность.
	 * @param text текст
	 * @return результат валидации
	 */
	public static EValidationResult isContainsBannedWord(String text) {
		EValidationResult result = EValidationResult.OK;

		// не проверяем пустой текст
		if (TextUtils.isEmpty(text)) {
			return result;
		}

		// Text is lowercased, so the list words are compared against lowercase text only.
		text = text.trim().toLowerCase();

		// не проверяем пустой текст
		if (TextUtils.isEmpty(text)) {
			// Whitespace-only text counts as empty after the trim.
			return result;
		}

		String[] words = getWords();

		//проверяем точное совпадение слова в тексте.
		for (String word : words) {
			// создаем шаблон
			Pattern pattern = Pattern.compile(String.format("\\b(%s)\\b", toRegex(word)));

			// создаем объект, передаем в него шаблон
			Matcher matcher = pattern.matcher(text);

			//результат выполнения поиска (true или false)
			if (matcher.find()) {
				result = EValidationResult.WORDS_EXISTS;
				break;
			}
		}

		//если точного совпадения нет, проверяем вхождение слова (часть слова) в тексте.
		if (result == EValidationResult.OK) {
			// The substring pass runs only when no whole word matched, so "xaby" containing "ab"
			// gives PART_OF_TEXT.
			for (String word : words) {
				// если текст содержит слово
				if (text.contains(word)) {
					return EValidationResult.PART_OF_TEXT;
				}
			}
		}

		return result;
	}

	/**
	 * Заменить в строке спец символ *.
	 * @param in строка
	 * @return результат
	 */
	private static String toRegex(String in) {
		return in.replace("*", "\\*");
	}


	/**
	 * Взять данные черного списка.
	 *
	 * @return черный список
	 */
	private static String[] getWords() {
		// The garbage collector may clear the soft reference, and then the array is loaded again.
		// Concurrent callers may each load it.
		String[] list = cachedWords.get();

		if (list == null) {
			// The word list comes from the array resource named transition_effect_names.
			list = ContextHelper.getStringArray(R.array.transition_effect_names);
			cachedWords = new SoftReference<>(list);
		}

		return list;
	}
}
