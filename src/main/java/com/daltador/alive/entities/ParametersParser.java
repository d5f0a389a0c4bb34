/*
 * Builds and reads parameter strings made of a six-character header such as "v01.03" (parser
 * version, then parameters version) followed by key/value pairs joined by a key delimiter and a
 * pair delimiter. Static setup fills the table of escapable characters, creates five built-in
 * parsers for parser versions 1 to 5, each with its own delimiter pair, and then creates Default
 * with "=" and ";". The static generateString methods pick a built-in parser by version to write
 * the pairs. parseParameters reads the parser version from the header, uses that version's
 * separators, and retries with the calling instance's separators when that yields nothing.
 */
package com.daltador.alive.entities;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Парсер параметров
 */
public class ParametersParser {

    private static final String          DefaultKeyValueDelimiter = "=";
    private static final String          DefaultPairDelimiter     = ";";
    /**
     * Parser version written into the header by the two-argument generateParameters.
     */
    public static final  int             CurrentParserVersion     = 1;
    public static        ParametersParser                         Default;
    /**
     * Backslash; the constructor rejects it as a delimiter, because parsing treats it as the
     * escape prefix.
     */
    private static final Character       EscapeChar               = "\\".charAt(0);
    private static final String          _escapeChar              = EscapeChar.toString();
    private static final String          _escapeEscapeChar        = EscapeChar.toString() + EscapeChar;
    /**
     * _systemChars and _escapeChars are parallel lists: index n holds a delimiter character and
     * its backslash-prefixed form.
     */
    private static       List<String>    _systemChars;
    private static       List<String>    _escapeChars;
    /**
     * Header format: the parser version goes at positions 1-2 and the parameters version at 4-5.
     * The header is parsed only at those fixed positions, so only values that format to two
     * characters are read back correctly.
     */
    private static final String          VersionString            = "v%02d.%02d";
    /**
     * Length of the header; parsing of pairs starts at this index.
     */
    private static final int             MinLength                = 6;
    /**
     * Keyed by parser version 1 to 5; parseParameters treats the map size as the highest version
     * it accepts.
     */
    private static       Map<Integer, ParametersParser> _defaultParsers;

    /**
     * Generation writes the whole key delimiter string, while parsing compares only its first
     * character, kept in _keySeparator.
     */
    private String _keyValueDelimeter;
    private String _pairDelimiter;
    private char       _keySeparator;
    private char[]     _keySeparatorArray;
    private char[]     _pairSeparatorArray;
    private Character  _pairSeparator;

    static {
        initializeSystemChars();
        initializeDefaultParsers();
        Default = new ParametersParser();
    }

    public ParametersParser() {
        this(DefaultKeyValueDelimiter, DefaultPairDelimiter);
    }

    public ParametersParser(String keyValueDelimiter, String pairDelimiter) {
        _keyValueDelimeter = keyValueDelimiter;
        _pairDelimiter = pairDelimiter;
        // Only the first character of each delimiter is used for parsing; an empty delimiter makes
        // charAt(0) throw.
        _keySeparator = keyValueDelimiter.charAt(0);
        _pairSeparator = getPairDelimiter().charAt(0);
        // A backslash delimiter could never be matched as a separator, since the parser consumes
        // it as an escape.
        if (EscapeChar.equals(_keySeparator) ||
            EscapeChar.equals(_pairSeparator)) {
            throw new RuntimeException("One of delimeters or both are equal to EscapeChar.");
        }
        _keySeparatorArray = new char[] {_keySeparator};
        _pairSeparatorArray = new char[] {_pairSeparator};
    }

    /**
     * Конвертор
     */
    public interface ActionConvert<T> {
        /**
         * Turns one map value into the text written after the key delimiter in the generic
         * generateParameters.
         */
        String execute(T item);
    }

    public String getKeyValueDelimeter() {
        return _keyValueDelimeter;
    }

    public String getPairDelimiter() {
        return _pairDelimiter;
    }

    public char[] getKeySeparatorArray() {
        return _keySeparatorArray;
    }

    public char[] getPairSeparatorArray() {
        return _pairSeparatorArray;
    }

    public char getKeySeparator() {
        return _keySeparator;
    }

    public char getPairSeparator() {
        return _pairSeparator;
    }

    /**
     * The ten characters listed are exactly the delimiters of the five built-in parsers, so
     * escapeText protects a value against any of them.
     */
    private static void initializeSystemChars() {
        _systemChars = new ArrayList<>();
        _escapeChars = new ArrayList<>();

        _systemChars.add(";");
        _escapeChars.add(EscapeChar + ";");
        _systemChars.add("=");
        _escapeChars.add(EscapeChar + "=");
        _systemChars.add("|");
        _escapeChars.add(EscapeChar + "|");
        _systemChars.add("$");
        _escapeChars.add(EscapeChar + "$");
        _systemChars.add("^");
        _escapeChars.add(EscapeChar + "^");
        _systemChars.add("#");
        _escapeChars.add(EscapeChar + "#");
        _systemChars.add("!");
        _escapeChars.add(EscapeChar + "!");
        _systemChars.add("&");
        _escapeChars.add(EscapeChar + "&");
        _systemChars.add("~");
        _escapeChars.add(EscapeChar + "~");
        _systemChars.add("]");
        _escapeChars.add(EscapeChar + "]");
    }

    /**
     * Every version has a different delimiter pair, so the header decides which characters split
     * the text.
     */
    private static void initializeDefaultParsers() {
        _defaultParsers = new HashMap<>();
        _defaultParsers.put(1, new ParametersParser("=", ";"));
        _defaultParsers.put(2, new ParametersParser("^", "|"));
        _defaultParsers.put(3, new ParametersParser("#", "!"));
        _defaultParsers.put(4, new ParametersParser("&", "$"));
        _defaultParsers.put(5, new ParametersParser("~", "]"));
    }

    /**
     * Throws for a parser version outside 1 to 5; the chosen built-in parser supplies the
     * delimiters and the header gets that version number.
     */
    public static String generateString(int paramsVersion, Map<String, String> dictionary,
                                        int parserVersion) {
        if (!_defaultParsers.containsKey(parserVersion)) {
            throw new RuntimeException("Default parsers don't have item with generation = " + parserVersion);
        }
        return _defaultParsers.get(parserVersion).generateParameters(paramsVersion, dictionary, parserVersion);
    }

    public static <T> String generateString(int paramsVersion, Map<String, T> dictionary,
                                            ActionConvert<T> action, int parserVersion) {
        if (!_defaultParsers.containsKey(parserVersion)) {
            throw new RuntimeException("Default parsers don't have item with generation = " + parserVersion);
        }
        return _defaultParsers.get(parserVersion).generateParameters(paramsVersion, dictionary, action, parserVersion);
    }

    /**
     * Экранировать служебные символы в тексте
     */
    public static String escapeText(String text) {
        if (text != null && !text.isEmpty()) {
            // Backslashes are doubled first; doing it after the delimiter step would double the
            // backslashes just added. Example: a=b\c becomes a\=b\\c.
            text = text.replace(_escapeChar, _escapeEscapeChar);
            for (int n = 0; n < _systemChars.size(); n++) {
                text = text.replace(_systemChars.get(n), _escapeChars.get(n));
            }
        }
        return text;
    }

    /**
     * Снять экранирование служебных символов в тексте
     */
    public static String unescapeText(String text) {
        if (text != null && !text.isEmpty()) {
            for (int n = 0; n < _systemChars.size(); n++) {
                text = text.replace(_escapeChars.get(n), _systemChars.get(n));
            }
            // Reverses escapeText in the opposite order: escaped delimiters first, then doubled
            // backslashes back to single ones.
            text = text.replace(_escapeEscapeChar, _escapeChar);
        }
        return text;
    }

    /**
     * Сгенерировать параметры
     * @param paramsVersion версия параметров
     * @param dictionary словарь пар ключ значение
     * @return сгенерированная строка параметров
     */
    public String generateParameters(int paramsVersion, Map<String, String> dictionary) {
        return generateParameters(paramsVersion, dictionary, CurrentParserVersion);
    }

    private String generateParameters(int paramsVersion, Map<String, String> dictionary, int parserVersion) {
        // Example: parser version 1 and params version 3 give "v01.03".
        String result = String.format(VersionString, parserVersion, paramsVersion);
        String[] pairs;
        // Versions outside 1 to 10 produce the header alone, with no pairs.
        switch (parserVersion) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                pairs = new String[dictionary.size()];
                int i = 0;
                for (Map.Entry<String, String> elem : dictionary.entrySet()) {
                    // Keys and values are written as given; escapeText is not applied here.
                    // Example: {a:1, b:2} with Default yields "v01.03a=1;b=2", with pair order
                    // following the map's iteration.
                    pairs[i++] = TextUtils.join(_keyValueDelimeter, new String[] {elem.getKey(), elem.getValue()});
                }
                // Pairs are joined with only the first character of the pair delimiter.
                result += TextUtils.join(_pairSeparator.toString(), pairs);
                break;
            }
        }
        return result;
    }

    public <T> String generateParameters(int paramsVersion, Map<String, T> dictionary,
                                         ActionConvert<T> action, int parserVersion) {
        String result = String.format(VersionString, parserVersion, paramsVersion);
        String[] pairs;
        switch (parserVersion) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                pairs = new String[dictionary.size()];
                int i = 0;
                for (Map.Entry<String, T> elem : dictionary.entrySet()) {
                    // Each value goes through action before joining, so T can be any type the
                    // caller can render.
                    String value = action.execute(elem.getValue());
                    pairs[i++] = TextUtils.join(_keyValueDelimeter, new String[] {elem.getKey(), value});
                }
                result += TextUtils.join(_pairSeparator.toString(), pairs);
                break;
            }
        }
        return result;
    }

    /**
     * Reads the two digits after the leading character. Returns 1 when the text is shorter than
     * the header or the digits do not parse. A null text also yields 1, because the exception is
     * caught.
     */
    private static int getParserVersion(String text) {
        int version = 1;
        try {
            if (text.length() >= MinLength) {
                String versionString = text.substring(1, 3);
                version = Integer.parseInt(versionString);
            }
        } catch (Exception er) {}
        return version;
    }

    /**
     * Reads positions 4-5 as a decimal number, giving -1 for short or non-numeric text. Example:
     * "v01.03..." gives 3.
     */
    public int getParametersVersion(String text) {
        int version = -1;
        try {
            if (text.length() >= MinLength) {
                String versionString = text.substring(4, 6);
                version = Integer.parseInt(versionString, 10);
            }
        } catch (Exception er) {}
        return version;
    }

    private static void parseKeyValue(Map<String, String> parameters, String[] items) {
        parseKeyValue(parameters, items, items[0]);
    }

    /**
     * Value is items[1] for two items and the remaining items concatenated with no separator for
     * more. Example: ["a","b","c"] gives "bc". A single item gives an empty value.
     */
    private static void parseKeyValue(Map<String, String> parameters, String[] items, String key) {
        String value = "";
        if (items.length == 2) {
            value = items[1];
        } else if (items.length > 2) {
            List<String> tempList = new ArrayList<>(items.length);
            Collections.addAll(tempList, items);
            tempList.remove(0);
            value = TextUtils.join("", tempList);
        }
        parameters.put(key, value);
    }

    /**
     * Разибрать представление параметров в виде строки
     * Если разбор по версии строки ничего не дал, повторяет его с разделителями этого парсера
     * @param text строка параметров
     * @return словарь пар ключ значение
     */
    public Map<String, String> parseParameters(String text) {
        Map<String, String> parameters = parseParameters(text, false);
        // Example: Default parsing "v02.01a=1;b=2" first uses version 2's '^' and '|', finds no
        // pair, and then succeeds with '=' and ';'. Text of exactly header length is not retried.
        if (parameters.size() == 0 && text.length() > MinLength) {
            return parseParameters(text, true);
        }
        return parameters;
    }

    private Map<String, String> parseParameters(String text, boolean parseForce) {
        int parserVersion = getParserVersion(text);
        // Versions above 5 throw. A version of 0 or below is not in the map and falls back to this
        // instance's separators.
        if (parserVersion > _defaultParsers.size()) {
            throw new IllegalArgumentException(String.format("Parameters Parser  new protocol version (%d)  higher than current (%d)",
                    parserVersion, _defaultParsers.size()));
        }
        Map<String, String> parameters = new HashMap<>();
        char pairSeparator;
        char keySeparator;
        if (_defaultParsers.containsKey(parserVersion) && !parseForce) {
            pairSeparator = _defaultParsers.get(parserVersion)._pairSeparator;
            keySeparator = _defaultParsers.get(parserVersion)._keySeparator;
        } else {
            pairSeparator = _pairSeparator;
            keySeparator = _keySeparator;
        }
        String key = "";
        // start marks the beginning of the token being read; count is the number of key separators
        // seen in the current pair.
        int start = MinLength;
        int count = 0;
        boolean escapeOn = false;
        if (text.length() > MinLength) {
            try {
                char[] chars = text.toCharArray();
                int i = start;
                for (; i < chars.length; ++i) {
                    char c = chars[i];

                    // A backslash sets escapeOn and is skipped, so the next character is taken
                    // literally. A second backslash clears it, so "\\" is ordinary text. The
                    // backslashes remain inside the extracted keys and values; unescapeText
                    // removes them.
                    if (c == EscapeChar) {
                        if (!escapeOn) {
                            escapeOn = true;
                            continue;
                        }
                        escapeOn = false;
                    }
                    // Ends a pair. The key is not reset here, so a pair with no key separator
                    // stores its text under the previous key.
                    if (c == pairSeparator && !escapeOn) {
                        String value = new String(chars, start, i - start);
                        start = i + 1;
                        parameters.put(key, value);
                        count = 0;
                        continue;
                    }
                    // Only the first key separator sets the key. Later ones move start on, so
                    // "a=b=c" gives key a with value c.
                    if (c == keySeparator && !escapeOn) {
                        ++count;
                        if (count == 1) {
                            key = new String(chars, start, i - start);
                        }
                        start = i + 1;
                        continue;
                    }

                    escapeOn = false;
                }
                // Stores the last pair when no pair separator follows it. It is dropped if that
                // key is already present.
                if (key.length() > 0 && !parameters.containsKey(key)) {
                    String value = new String(chars, start, chars.length - start);
                    parameters.put(key, value);
                }
            } catch (Exception e) {
                // Any failure during scanning surfaces as a RuntimeException with no message or
                // cause.
                throw new RuntimeException();
            }
        }
        return parameters;
    }

}
