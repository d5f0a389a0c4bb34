/*
 * Stored entity data: sort key, name, raw parameter text, owner, GUID, a tag object, and creation
 * and last-modified times. Each time is kept both as UTC text in the "yyyy-MM-dd HH:mm:ss" format
 * and as a parsed Date. The getters parse the text lazily and return the value re-read in the
 * device time zone. Any parse failure replaces both forms with the current time. Subclasses hook
 * in through replaceParameters, which initializeStringParameters always calls after storing text,
 * and through getParametersString, which copyFrom reads to transfer parameters.
 */
package com.daltador.alive.entities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.SimpleTimeZone;

public abstract class EntityBase extends ItemBase {
    // Constants

    protected static final String DateFormat = "yyyy-MM-dd HH:mm:ss";

    // Members

    private int _sortKey;
    private String _name;

    /**
     * Raw serialized parameters, read by getStringParameters. removeParameters empties it, and
     * resetParameters regenerates it from an empty map.
     */
    private String _stringParameters;           // Additional parameters
    protected Common.EOwner _owner;
    /**
     * Each date is held twice: the UTC text set by constructors, initializeDefault and initialize,
     * and a Date that stays null until a setter, a getter or a recover method fills it from that
     * text.
     */
    private String _dateCreationString;
    private Date _dateCreation;
    private String _dateLastModifiedString;
    private Date _dateLastModified;
    /**
     * Starts at 1, which initializeDefault uses to build the default parameter text; subclasses
     * overwrite it with the version read from stored text.
     */
    private int _parametersVersion = 1;
    /**
     * Opaque object that copyFrom carries over; the copy constructor does not.
     */
    private Object _tag;

    /**
     * initializeDefault sets this to empty; no other shown code changes it.
     */
    protected String _guid;

    // Constructors

    protected EntityBase(int gtype) {
        super(gtype);
    }

    /**
     * Only stores the date strings; the Date fields stay unset until a setter, a getter or a
     * recover method fills them.
     */
    protected EntityBase(int gtype, int key, int order, int state, String name, String parameters, String dateCreationString,
                         String dateLastModifiedString, int version, String tagKey) {
        super(gtype, key, version, state, tagKey);
        _sortKey = order;
        _name = name;
        _stringParameters = parameters;
        _dateCreationString = dateCreationString;
        _dateLastModifiedString = dateLastModifiedString;
    }

    /**
     * Copies only the text forms of the dates, so the copy's Date fields parse lazily later; tag,
     * owner and GUID are not copied.
     */
    protected EntityBase(EntityBase source) {
        super(Common.EGlobalType.toInt(source.getGlobalType()));
        initialize(source);
    }

    // Properties
    public void initializeStringParameters(String value) {
        initializeStringParameters(value, false);
    }

    /**
     * force lets an entity in SYSTEM state take new text; replaceParameters runs either way, so
     * subclasses drop their parsed members even when the text was kept.
     */
    public void initializeStringParameters(String value, boolean force) {
        EnumSet<Common.EState> state = getState();
        if (force || !state.contains(Common.EState.SYSTEM)) {
            _stringParameters = value;
        }
        replaceParameters();
    }

    /**
     * Unlike initializeStringParameters, this skips the SYSTEM check and does not call
     * replaceParameters.
     */
    public final void setStringParameters(String value) {
        _stringParameters = value;
    }

    public String getName() {
        return _name;
    }

    public final void setName(String value) {
        _name = value;
    }

    public String getDateLastModifiedString() {
        return _dateLastModifiedString;
    }

    public String getDateCreationString() {
        return _dateCreationString;
    }

    /**
     * Unchanged text is skipped. This throws if the current string is null. The text is parsed in
     * UTC, like the other setters.
     */
    public void setDateLastModifiedString(String value) {
        if (_dateLastModifiedString.equals(value))
            return;

        _dateLastModifiedString = value;
        SimpleDateFormat sdf = getFormatUTC();
        try {
            _dateLastModified = sdf.parse(_dateLastModifiedString);
        } catch (ParseException ex) {
            // On bad text the stored string and date both become the current time, so the passed
            // value is discarded.
            recoverDateLastModified();
        }
    }

    /**
     * Formats and reparses in the local zone, so the result is truncated to whole seconds. A date
     * never set is first parsed from the stored UTC text.
     */
    public Date getDateLastModified() {
        SimpleDateFormat sdf = getFormatLocal();
        try {
            if (_dateLastModified == null)
                _dateLastModified = getFormatUTC().parse(_dateLastModifiedString);
            return sdf.parse(sdf.format(_dateLastModified));
        } catch (ParseException ex) {
            return recoverDateLastModified();
        }
    }

    public void setDateLastModified(Date newValue) {
        SimpleDateFormat sdf = getFormatUTC();
        try {
            // The text is assigned first and then parsed, so text and Date agree to the second;
            // for example, 10:15:30.450 UTC is stored as "… 10:15:30" and a Date at .000.
            _dateLastModified = sdf.parse(_dateLastModifiedString = sdf.format(newValue));
        } catch (ParseException ex) {
            recoverDateLastModified();
        }
    }

    /**
     * Same body as setDateLastModified; being protected and separate, it keeps this behaviour even
     * where a subclass overrides the public setter.
     */
    protected void setDateLastModifiedSilently(Date value) {
        SimpleDateFormat sdf = getFormatUTC();
        try {
            _dateLastModified = sdf.parse(_dateLastModifiedString = sdf.format(value));
        } catch (ParseException ex) {
            recoverDateLastModified();
        }
    }

    /**
     * Fallback for any parse failure: stamps now, truncated to whole seconds; if its own output
     * fails to parse, the raw current Date is used.
     */
    private Date recoverDateLastModified() {
        SimpleDateFormat sdf = getFormatUTC();
        String now = sdf.format(new Date());
        _dateLastModifiedString = now;
        try {
            _dateLastModified = sdf.parse(now);
        } catch (ParseException ex) {
            _dateLastModified = new Date();
        }
        return _dateLastModified;
    }

    /**
     * Creation-date counterpart of recoverDateLastModified, with the same now-stamp and fallback.
     */
    private Date recoverDateCreation() {
        SimpleDateFormat sdf = getFormatUTC();
        String now = sdf.format(new Date());
        _dateCreationString = now;
        try {
            _dateCreation = sdf.parse(now);
        } catch (ParseException ex) {
            _dateCreation = new Date();
        }
        return _dateCreation;
    }

    /**
     * Builds a new formatter on each call, so no SimpleDateFormat, which is not thread-safe, is
     * shared between calls.
     */
    private static SimpleDateFormat getFormatUTC() {
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat);
        // Raw offset in milliseconds: UTC has none
        SimpleTimeZone stz = new SimpleTimeZone(0, "UTC");
        sdf.setTimeZone(stz);
        return sdf;
    }

    private static SimpleDateFormat getFormatLocal() {
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat);
        // Uses the device's default zone as reported by Calendar.
        sdf.setTimeZone(Calendar.getInstance().getTimeZone());
        return sdf;
    }

    /**
     * No setter exists for the creation date, so only the constructors, initializeDefault,
     * initialize or recoverDateCreation set it.
     */
    public Date getDateCreation() {
        SimpleDateFormat sdf = getFormatLocal();
        try {
            if (_dateCreation == null)
                _dateCreation = getFormatUTC().parse(_dateCreationString);
            return sdf.parse(sdf.format(_dateCreation));
        } catch (ParseException ex) {
            return recoverDateCreation();
        }
    }

    public int getSortKey() {
        return _sortKey;
    }

    public void setSortKey(int sortKey) {
        _sortKey = sortKey;
    }

    protected int getParametersVersion() {
        return _parametersVersion;
    }

    protected void setParametersVersion(int parametersVersion) {
        _parametersVersion = parametersVersion;
    }

    public Object getTag() {
        return _tag;
    }

    public void setTag(Object value) {
        _tag = value;
    }

    // Methods
    @Override
    protected void initializeDefault() {
        super.initializeDefault();
        _sortKey = 1;
        _name = "";
        _stringParameters = ParametersParser.Default.generateParameters(_parametersVersion, new HashMap<String, String>());

        // One timestamp feeds both strings, so a new entity has equal creation and last-modified
        // times.
        _dateLastModifiedString = _dateCreationString = getFormatUTC().format(new Date());
        _guid = "";
        _owner = Common.EOwner.OTHER;
    }

    private void initialize(EntityBase source) {
        setId(source.getId());
        setVersion(source.getVersion());
        _sortKey = source.getSortKey();
        // State is copied by field rather than through a setter.
        _state = source._state;
        setTagKey(source.getTagKey());
        _name = source.getName();
        _stringParameters = source._stringParameters;
        _dateCreationString = source._dateCreationString;
        _dateLastModifiedString = source._dateLastModifiedString;
        setIsDeleted(source.isDeleted());
    }

    protected void removeParameters() {
        _stringParameters = "";
    }

    public abstract int getProtocol();

    /**
     * Fixes compatibility to NONE; subclasses change output by overriding the one-argument
     * version.
     */
    public final String getParametersString() {
        return getParametersString(Common.ECompatibility.NONE);
    }

    protected String getParametersString(Common.ECompatibility compatibility) {
        return _stringParameters;
    }

    protected void replaceParameters() {
    }

    protected String getStringParameters() {
        return _stringParameters;
    }

    /**
     * Unlike the copy constructor, this goes through accessors. The last-modified time passes
     * through the local-zone getter and the UTC setter. Parameters come from the source's possibly
     * regenerated text and are ignored here when this entity is in SYSTEM state. Neither the id
     * nor the creation date is copied.
     */
    protected void copyFrom(EntityBase source) {
        setSortKey(source.getSortKey());
        _state = source._state;
        setName(source.getName());
        setDateLastModified(source.getDateLastModified());
        setVersion(source.getVersion());
        _tag = source.getTag();
        this.setTagKey(source.getTagKey());
        initializeStringParameters(source.getParametersString());
    }

    public void changeId(int id) {
        setId(id);
    }

    /**
     * Uses generateString with generation 1, unlike initializeDefault, and does not call
     * replaceParameters.
     */
    public void resetParameters(int version) {
        _stringParameters = ParametersParser.generateString(version, new HashMap<String, String>(), 1);
    }
}
