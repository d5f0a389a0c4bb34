/*
 * Holds usage statistics for one item (a use count, a using state, the last play time and an
 * optional block of custom statistics) and converts them to and from a key:value string whose
 * pairs are split by "|". initialize reads protocol-1 text, initializeDefault sets a fresh state,
 * and getParameters writes the fields back, nesting the custom block one generation deeper. The
 * play date is kept at whole-second precision by formatting it and parsing it back through a UTC
 * formatter. Custom statistics stay as raw text until getCustom first builds and caches an object,
 * which serialization then prefers over the text.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.interfaces.ICustomStatistics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.SimpleTimeZone;

public class ParametersStatistics extends ParametersBase {
    private static final String KeyDelimeter = ":";

    private static final String PairDelimeter = "|";

    /**
     * Shared by all instances and returned by getParser, so reading and writing use the same
     * delimiters.
     */
    private static final ParametersParser _parser = new ParametersParser(KeyDelimeter, PairDelimeter);

    private static final String TCountOfUses = "Count";

    private static final String TUsingState = "State";

    private static final String TPlayDate = "Date";

    private static final String ParamCustomStatistics = "Custom";

    /**
     * The pattern has no millisecond field, so any date passed through it loses its milliseconds:
     * 12:00:05.750 becomes 12:00:05.
     */
    private static final String DateFormat = "yyyy-MM-dd HH:mm:ss";

    private Date _datePlay;

    private int _countOfUses;

    private Common.EUsingState _usingState;

    private String _customParameters;

    protected ParametersStatistics() { }

    /**
     * A new formatter is made on every call and never stored, since SimpleDateFormat keeps
     * internal state while formatting and parsing.
     */
    private static SimpleDateFormat getFormatUTC() {
        SimpleDateFormat format = new SimpleDateFormat(DateFormat);

        format.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));

        return format;
    }

    /**
     * Uses the device's default zone; getDate formats and parses with this same zone, so the
     * instant is kept and only milliseconds are dropped.
     */
    private static SimpleDateFormat getFormatLocal() {
        SimpleDateFormat format = new SimpleDateFormat(DateFormat);

        format.setTimeZone(Calendar.getInstance().getTimeZone());

        return format;
    }

    /**
     * Sets the play date to the current time truncated to whole seconds by a UTC format-then-parse
     * round trip. If parsing fails, it falls back to the untruncated current time and returns
     * false; no caller here checks the result.
     */
    private boolean recoverDate() {
        SimpleDateFormat format = getFormatUTC();
        String stringDate = format.format(new Date());
        boolean result = true;

        try {
            _datePlay = format.parse(stringDate);
        } catch (ParseException e) {
            _datePlay = new Date();
            result = false;
        }

        return result;
    }

    public int getCountOfUses() {
        return _countOfUses;
    }

    public void setCountOfUses(int pCountOfUses) {
        _countOfUses = pCountOfUses;
    }

    public Common.EUsingState getUsingState() {
        return _usingState;
    }

    public void setUsingState(Common.EUsingState pUsingState) {
        _usingState = pUsingState;
    }

    public Date getDate() {
        SimpleDateFormat formatLocal = getFormatLocal();

        Date result;
        try {
            // The round trip yields a new Date, so callers cannot change _datePlay through the
            // returned object.
            result = formatLocal.parse(formatLocal.format(_datePlay));
        } catch (ParseException e) {
            // Besides returning a value, a parse failure here overwrites the stored play date with
            // the current time.
            recoverDate();
            result = (Date) _datePlay.clone();
        }

        return result;
    }

    /**
     * Stores a truncated copy rather than the caller's object; on a parse failure the stored date
     * becomes the current second instead.
     */
    public void setDate(Date pValue) {
        SimpleDateFormat format = ParametersStatistics.getFormatUTC();

        try {
            String stringDate = format.format(pValue);
            _datePlay = format.parse(stringDate);
        } catch (ParseException e) {
            ParametersStatistics.this.recoverDate();
        }
    }

    /**
     * Any recorded use outranks the stored state: with a count of 2 the result is COMPLETE
     * whatever the state is, and with 0 the stored state is returned as is.
     */
    public Common.EUsingState getUsingResult() {
        Common.EUsingState result;

        if (_countOfUses > 0) {
            result = Common.EUsingState.COMPLETE;
        } else {
            result = getUsingState();
        }

        return result;
    }

    /**
     * ParametersStatisticsEx reads this to give each new per-profile statistic the same key.
     */
    protected int getCustomKey() {
        return _customKey;
    }

    @Override
    protected ParametersParser getParser() {
        return _parser;
    }

    public void incrementCountOfUses() {
        incrementCountOfUses(true);
    }

    public void incrementCountOfUses(boolean isUpdateDate) {
        this._countOfUses++;

        if (isUpdateDate) {
            updateDate();
        }
    }

    public void updateDate() {
        recoverDate();
    }

    /**
     * The version found in the text is recorded even when this class cannot read it; for any
     * version other than 1, no field is changed.
     */
    @Override
    protected void initialize(String pParameters) {
        final ParametersParser parser = getParser();
        final int size = parser.getParametersVersion(pParameters);

        setVersion(size);

        if (getProtocol() >= size) {
            final Map<String, String> pairs = parser.parseParameters(pParameters);

            if (size == 1) {
                // Missing keys fall back to 0 uses and NEVER, the same values initializeDefault
                // sets.
                _countOfUses = readValue(pairs, TCountOfUses, 0, Integer.class);
                _usingState = readValue(pairs, TUsingState, Common.EUsingState.NEVER, Common.EUsingState.class);

                // Without a Date key the previous play date is kept; an unreadable one is replaced
                // by the current second.
                if (pairs.containsKey(TPlayDate)) {
                    SimpleDateFormat format = getFormatUTC();

                    try {
                        _datePlay = format.parse(pairs.get(TPlayDate));
                    } catch (ParseException e) {
                        recoverDate();
                    }
                }

                // Kept as raw text here; it becomes an object only when getCustom is first called.
                _customParameters = pairs.containsKey(ParamCustomStatistics) ? pairs.get(ParamCustomStatistics) : "";
            }
        }
    }

    @Override
    protected void initializeDefault() {
        _countOfUses = 0;
        _usingState = Common.EUsingState.NEVER;
        recoverDate();

        _customParameters = "";
    }

    @Override
    public int getProtocol() {
        return 1;
    }

    @Override
    public String getParameters(int pGeneration, Common.ECompatibility pCompatibility) {
        final Map<String, String> pairs = new HashMap<String, String>();

        provideCompatibility(pairs, pGeneration, pCompatibility);

        setValue(pairs, TCountOfUses, _countOfUses, 0);
        setValue(pairs, TUsingState, _usingState, Common.EUsingState.NEVER);
        // Always written in UTC, the zone initialize parses it with, so the stored instant
        // survives whatever the device zone is.
        String dateNotify = getFormatUTC().format(_datePlay);
        setValue(pairs, TPlayDate, dateNotify, "");

        // Serialized custom statistics are only rebuilt when they have been loaded
        final ICustomStatistics custom = _custom;
        // Example: if getCustom was never called, the text read from the Custom key is written
        // back exactly as it was read.
        final String user = (custom != null) ? custom.getParameters(pGeneration + 1, pCompatibility) : _customParameters;

        // An empty block adds no Custom key, which initialize reads back as an empty string.
        if ((user != null) && !user.isEmpty()) {
            setValue(pairs, ParamCustomStatistics, user, "");
        }

        return ParametersParser.generateString(getProtocol(), pairs, pGeneration);
    }

    public void copy(ParametersStatistics pValue) {
        copy(pValue, false);
    }

    /**
     * Count and state are copied and the date is cloned, so the two objects never share a Date.
     * The raw custom text is not copied, and custom statistics are copied into this object's own
     * custom object, built on demand, only when the source has loaded them.
     */
    public void copy(ParametersStatistics pValue, boolean pWithNotify) {
        if (pValue == null) {
            return;
        }

        _countOfUses = pValue._countOfUses;
        _usingState = pValue._usingState;
        _datePlay = (Date) pValue._datePlay.clone();

        if (pValue._custom != null) {
            getCustom().copyFrom(pValue.getCustom());
        }

        if (pWithNotify) {
            notifyListeners();
        }
    }

    private ICustomStatistics _custom;
    /**
     * Stays -1 until setCustomKey is called; it is handed to BuilderStatistics when the custom
     * object is first built.
     */
    private int _customKey = -1;

    /**
     * Built from the custom key, notifier and raw text on first call, then cached, so later
     * changes to the key or text do not affect an object already built.
     */
    @SuppressWarnings("unchecked")
    public <T extends ICustomStatistics> T getCustom() {
        ICustomStatistics result = _custom;

        if (result == null) {
            result = BuilderStatistics.getStatistics(_customKey, getNotifier(), _customParameters);
            _custom = result;
        }

        return (T) result;
    }

    public void setCustomKey(int pCustomKey) {
        _customKey = pCustomKey;
    }

    /**
     * When the custom block is neither loaded nor empty, nothing is reset and the raw text is
     * kept; when it is empty, an object is built only so that it can be reset.
     */
    public void resetCustom() {
        if (_custom != null) {
            _custom.reset();
        } else if ((_customParameters == null) || _customParameters.isEmpty()) {
            getCustom().reset();
        }
    }

    public static ParametersStatistics create(INotifier pNotifier, String pParameters) {
        return build(new ParametersStatistics(), pNotifier, pParameters);
    }

    public static ParametersStatistics create(INotifier pNotifier) {
        return create(pNotifier, "");
    }
}
