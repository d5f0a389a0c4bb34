/*
 * Holds one semester record: identity and text fields, revision numbers that decide whether an
 * update is pending, an EState bit mask, a timestamp, course-limit settings and a list of pack
 * items. It round-trips through a keyed string. getParameters writes each field under a fixed key
 * and passes the matching value of the static Default instance alongside it. initialize reads
 * protocol version 1 back, falling back to those same defaults. The timestamp is written in a
 * fixed pattern in a zero-offset zone and read back in that zone. copy and clone duplicate every
 * serialized field and rebuild the pack items, and only copy(entry) calls notifyListeners
 * afterwards.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.parameters.ParametersBase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;

public class Semester extends ParametersBase {

    //region Constants
    @SuppressWarnings("SpellCheckingInspection")
    private static final String FieldID = "ID";
    private static final String FieldName = "Name";
    @SuppressWarnings("SpellCheckingInspection")
    private static final String FieldGuid = "Guid";
    private static final String FieldDescription = "Description";
    @SuppressWarnings("SpellCheckingInspection")
    private static final String FieldLicense = "Lic";
    @SuppressWarnings("SpellCheckingInspection")
    private static final String FieldRevision = "Rev";
    @SuppressWarnings("SpellCheckingInspection")
    private static final String FieldIsFreeze = "IsFreeze";
    private static final String FieldState = "State";
    @SuppressWarnings("SpellCheckingInspection")
    private static final String FieldFreezedRevision = "FreezedRev";
    private static final String FieldDateTime = "DateTime";
    /**
     * Only DateTime is ever written; the Date key is read just as a fallback when a parsed string
     * has no DateTime entry.
     */
    private static final String FieldDate = "Date";
    private static final String FieldIsCourseNoLimit = "IsCourseNoLimit";
    private static final String FieldCourseLimitDays = "CourseLimitDays";
    @SuppressWarnings("SpellCheckingInspection")
    private static final String FiledIsRegenerated = "IsRegenerated";
    /**
     * Both delimiters are used only to build the shared ParametersParser below, with the key
     * delimiter passed first.
     */
    @SuppressWarnings("SpellCheckingInspection")
    private static final String PairDelimiter = "!";
    /**
     * Both the UTC and the local formatter use this pattern. It stops at whole seconds, so any
     * milliseconds in _dateTime are lost on a write/read round trip.
     */
    @SuppressWarnings("SpellCheckingInspection")
    private static final String DateFormat = "dd MM yyyy HH:mm:ss";
    private static final String KeyDelimiter = "#";
    //endregion
    private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);
    //region Fields

    /**
     * Default semester parameters
     */
    private static Semester Default = new Semester(
            "", //Id
            "", //Name
            "", //Guid
            "", //Description
            0, // Revision
            "", // License
            true, //isCourseNoLimit
            1, //courseLimitDays
            false); //isRegenerated

    /**
     * Final list that getPackItems hands out directly. In this class only copy replaces its
     * contents, and an empty list makes hasUpdates return false.
     */
    private final List<PackItem> _packItems = new ArrayList<>();
    private String _id;
    private String _guid;
    private String _name;
    private String _description;
    private String _license;
    private int _revision;
    /**
     * Revision at which update notices were frozen. hasUpdates ignores an update only while
     * freezing is on and _newRevision equals this value.
     */
    private int _freezedRevision;
    /**
     * Not serialized, copied or cloned, so every instance starts at 0 until setNewRevision is
     * called.
     */
    private int _newRevision;
    private boolean _isFreezeNotifications;

    /**
     * Raw bit mask of EState flags. It is serialized as an int and starts at ENABLE (2).
     */
    private int _state = EState.ENABLE.flag;
    /**
     * _isActual and _ownerFolder exist only at runtime: getParameters does not write them and copy
     * does not carry them over.
     */
    private boolean _isActual = true;
    private FolderSemester _ownerFolder;
    private boolean _isCourseNoLimit;
    private int _courseLimitDays;
    private boolean _isRegenerated;

    /**
     * Leaves every field without an initializer at its Java default, including a null _dateTime.
     * clone and create fill the instance afterwards.
     */
    private Semester() {
    }

    //endregion

    Semester(INotifier notifier, String id, String name, String guid, String description,
             int revision, String license, boolean isCourseNoLimit, int courseLimitDays, boolean isRegenerated) {
        // Unlike the private constructor, this one does not set _dateTime, so it stays null until
        // setDateTime or initialize assigns it.
        this._id = id;
        this._name = name;
        this._guid = guid;
        this._description = description;
        this._revision = revision;
        this._license = license;
        this._state = EState.ENABLE.flag;
        this._isCourseNoLimit = isCourseNoLimit;
        this._courseLimitDays = courseLimitDays;
        this._isRegenerated = isRegenerated;
    }

    private Semester(String id, String name, String guid, String description,
                     int revision, String license,
                     boolean isCourseNoLimit, int courseLimitDays, boolean isRegenerated) {
        this._id = id;
        this._name = name;
        this._guid = guid;
        this._description = description;
        this._revision = revision;
        this._license = license;
        // This is the only constructor that stamps the current time, so Default carries the moment
        // the class was initialized.
        this._dateTime = new Date();
        this._state = EState.ENABLE.flag;
        this._isCourseNoLimit = isCourseNoLimit;
        this._courseLimitDays = courseLimitDays;
        this._isRegenerated = isRegenerated;
    }

    public FolderSemester getOwnerFolder() {
        return _ownerFolder;
    }

    void setOwnerFolder(FolderSemester ownerFolder) {
        this._ownerFolder = ownerFolder;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        this._name = name;
    }

    public String getGuid() {
        return _guid;
    }

    public void setGuid(String value) {
        this._guid = value;
    }

    public boolean isRegenerated() {
        return _isRegenerated;
    }

    public void setRegenerated(boolean value) {
        _isRegenerated = value;
    }

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        this._description = description;
    }

    public String getLicense() {
        return _license;
    }

    public void setLicense(String license) {
        this._license = license;
    }

    public int getRevision() {
        return _revision;
    }

    public void setRevision(int revision) {
        this._revision = revision;
    }

    public boolean isFreezeNotifications() {
        return _isFreezeNotifications;
    }

    public void setFreezeNotifications(boolean freeze) {
        _isFreezeNotifications = freeze;
    }

    public int getFreezedRevision() {
        return _freezedRevision;
    }

    public void setFreezedRevision(int freezedRevision) {
        this._freezedRevision = freezedRevision;
    }

    public int getNewRevision() {
        return _newRevision;
    }

    public void setNewRevision(int revision) {
        this._newRevision = revision;
    }

    /**
     * Returns the internal list itself, not a copy. Adding to it changes the results of hasUpdates
     * and getPackItemsSize.
     */
    public List<PackItem> getPackItems() {
        return _packItems;
    }

    public int getPackItemsSize() {
        // Sums every item's size in int arithmetic; an empty list gives 0.
        int size = 0;
        for (PackItem packItem : _packItems)
            size += packItem.getSize();
        return size;
    }

    public boolean isActual() {
        return _isActual;
    }

    public void setActual(boolean isActual) {
        this._isActual = isActual;
    }

    public boolean hasUpdates() {
        // Example: with items present, revision 5 and newRevision 7, the result is true. If
        // freezing is on and freezedRevision is 7, it becomes false. With freezedRevision 6 it
        // stays true.
        boolean result = _packItems.size() > 0 && _newRevision != _revision;
        if (result && _isFreezeNotifications && _newRevision == _freezedRevision) {
            result = false;
        }
        return result;
    }

    public enum EState {

        NONE(0 << 0),
        DISABLE(1 << 0),
        ENABLE(1 << 1),
        ALL(DISABLE.flag | ENABLE.flag);

        public final int flag;

        EState(int value) {
            flag = value;
        }

        /**
         * The result always contains NONE, because the set starts with it and its zero flag never
         * passes the test. ALL passes for any nonzero mask: flags 2 give {NONE, ENABLE, ALL}, and
         * flags 0 give just {NONE}.
         */
        public static EnumSet<EState> fromInt(int flags) {
            EnumSet<EState> flaggedEnums = EnumSet.of(NONE);
            for (EState value : EState.values())
                if ((flags & value.flag) > 0)
                    flaggedEnums.add(value);
            return flaggedEnums;
        }

        /**
         * ORs the flag of every member. NONE adds nothing and ALL adds both bits, so {ENABLE, ALL}
         * yields 3 and {DISABLE} yields 1.
         */
        public static int toInt(EnumSet<EState> flaggedEnums) {
            int result = 0;
            for (EState value : flaggedEnums)
                result |= value.flag;
            return result;
        }
    }

    public EnumSet<EState> getState() {
        // Decodes into a new set on each call, so changing the returned set leaves _state alone
        // until it is passed to setState.
        return EState.fromInt(_state);
    }

    public void setState(EnumSet<EState> state) {
        _state = EState.toInt(state);
    }

    public Date getDateTime() {
        return _dateTime;
    }

    public void setDateTime(Date value) {
        // Stores a copy, so later changes to the caller's Date do not move this timestamp. A null
        // argument throws NullPointerException.
        this._dateTime = (Date) value.clone();
    }

    @Override
    protected ParametersParser getParser() {
        return _parser;
    }

    public boolean isCourseNoLimit() {
        return _isCourseNoLimit;
    }

    public void setCourseNoLimit(boolean value) {
        _isCourseNoLimit = value;
    }

    public int getCourseLimitDays() {
        return _courseLimitDays;
    }

    public void setCourseLimitDays(int value) {
        this._courseLimitDays = value;
    }

    public void setState(boolean enable) {
        // Replaces the whole mask with exactly one bit: true gives 2 and false gives 1.
        _state = enable ? EState.ENABLE.flag : EState.DISABLE.flag;
    }

    /**
     * Non-static inner class, so every item belongs to an enclosing Semester instance. This is why
     * copy builds new items for the receiving Semester instead of sharing the source's items.
     */
    public class PackItem implements Comparable {

        //region Fields
        private final int _revision;
        private final String _fileName;
        private final int _size;
        private final String _description;
        //endregion

        //region Constructor
        @SuppressWarnings("unused")
        public PackItem(String fileName, int revision, String description, int size) {
            // The constructor takes fileName, revision, description, size, which is not the field
            // declaration order. copy passes its arguments in the constructor's order.
            _revision = revision;
            _description = description;
            _fileName = fileName;
            _size = size;
        }
        //endregion

        //region Public methods
        public String getFileName() {
            return _fileName;
        }

        @SuppressWarnings("unused")
        public int getRevision() {
            return _revision;
        }

        @SuppressWarnings("unused")
        public String getDescription() {
            return _description;
        }

        public int getSize() {
            return _size;
        }

        //endregion

        @SuppressWarnings("NullableProblems")
        @Override
        public int compareTo(Object another) {
            // Orders by ascending revision: revision 3 against 5 gives -2. Any argument that is
            // not a PackItem, null included, compares as -1.
            PackItem entry = another instanceof PackItem ? (PackItem) another : null;
            return entry != null ? (this.getRevision() - entry.getRevision()) : -1;
        }
    }

    public void resetFreeze() {
        // Clears both freeze inputs of hasUpdates, so its result then depends only on the pack
        // items and the two revisions.
        _isFreezeNotifications = false;
        _freezedRevision = 0;
    }

    @Override
    public int getProtocol() {
        // The highest parameter version this class parses. initialize stops before parsing
        // anything newer, and getParameters writes this number.
        return 1;
    }

    //region Private Fields
    private Date _dateTime;
    //endregion

    //region Private Methods
    private String getDateTimeUniversalString() {
        // A fresh zero-offset formatter makes the text independent of the device's time zone.
        SimpleDateFormat format = getFormatUTC();
        return format.format(getDateTime());
    }
    //endregion

    @SuppressWarnings("unchecked")
    @Override
    public String getParameters(int generation, Common.ECompatibility compatibility) {
        HashMap<String, String> collection = new HashMap<>();
        // Runs before any field is added, so every field setValue call below sees the entries it
        // added. This class adds none of its own.
        provideCompatibility(collection, generation, compatibility);
        // Every field setValue call receives Default's value for the same field. The exceptions
        // are isRegenerated, which gets a literal false, and DateTime, which gets null.
        setValue(collection, FiledIsRegenerated, isRegenerated(), false);
        setValue(collection, FieldID, getId(), Default.getId());
        // Name, description and license are passed through escapeText, and initialize applies
        // unescapeText to the same three; ID and Guid are written as they are.
        setValue(collection, FieldName, ParametersParser.escapeText(getName()), Default.getName());
        setValue(collection, FieldGuid, getGuid(), Default.getGuid());
        setValue(collection, FieldDescription, ParametersParser.escapeText(getDescription()), Default.getDescription());
        setValue(collection, FieldLicense, ParametersParser.escapeText(getLicense()), Default.getLicense());
        setValue(collection, FieldRevision, getRevision(), Default.getRevision());
        setValue(collection, FieldIsFreeze, isFreezeNotifications(), Default.isFreezeNotifications());
        setValue(collection, FieldFreezedRevision, getFreezedRevision(), Default.getFreezedRevision());
        setValue(collection, FieldDateTime, getDateTimeUniversalString(), null);
        // State is written as the raw int mask, not as an EState set.
        setValue(collection, FieldState, _state, Default._state);
        setValue(collection, FieldCourseLimitDays, getCourseLimitDays(), Default.getCourseLimitDays());
        setValue(collection, FieldIsCourseNoLimit, isCourseNoLimit(), Default.isCourseNoLimit());
        // The generation is passed through unchanged, together with protocol 1.
        return ParametersParser.generateString(getProtocol(), collection, generation);
    }

    @Override
    protected void initialize(String parameters) {
        // The version is recorded even when it is newer than getProtocol(). In that case the
        // method returns with every field left as it was.
        int version = getParser().getParametersVersion(parameters);
        setVersion(version);
        if (version > getProtocol())
            return;
        Map<String, String> collection = getParser().parseParameters(parameters);
        switch (version) {
            case 1:
                // Every read falls back to the same default that getParameters passes, so a key
                // missing from the string yields Default's value.
                _isRegenerated = readValue(collection, FiledIsRegenerated, false, Boolean.class);
                _id = readValue(collection, FieldID, Default.getId(), String.class);
                _name = ParametersParser.unescapeText(readValue(collection, FieldName, Default.getName(), String.class));
                _guid = readValue(collection, FieldGuid, Default.getGuid(), String.class);
                _description = ParametersParser.unescapeText(readValue(collection, FieldDescription, Default.getDescription(), String.class));
                _license = ParametersParser.unescapeText(readValue(collection, FieldLicense, Default.getLicense(), String.class));
                _revision = readValue(collection, FieldRevision, Default.getRevision(), Integer.class);
                _isFreezeNotifications = readValue(collection, FieldIsFreeze, Default.isFreezeNotifications(), Boolean.class);
                _freezedRevision = readValue(collection, FieldFreezedRevision, Default.getFreezedRevision(), Integer.class);
                _state = readValue(collection, FieldState, Default._state, Integer.class);
                _isCourseNoLimit = readValue(collection, FieldIsCourseNoLimit, Default.isCourseNoLimit(), Boolean.class);
                _courseLimitDays = readValue(collection, FieldCourseLimitDays, Default.getCourseLimitDays(), Integer.class);

                // DateTime is preferred over Date. If the chosen text cannot be parsed, the caught
                // exception sets the current time and the method returns at once, skipping the
                // local re-parse below.
                try {
                    SimpleDateFormat format = getFormatUTC();
                    if (collection.containsKey(FieldDateTime))
                        _dateTime = format.parse(readValue(collection, FieldDateTime, "", String.class));
                    else
                        _dateTime = format.parse(readValue(collection, FieldDate, "", String.class));
                } catch (Exception ignored) {
                    _dateTime = new Date();
                    return;
                }
                // Re-parse the UTC moment through the local-time format
                SimpleDateFormat formatLocal = getFormatLocal();
                // The format and the parse both use the local zone. A ParseException here also
                // falls back to the current time.
                String s = formatLocal.format(_dateTime);
                try {
                    _dateTime = formatLocal.parse(s);
                } catch (ParseException parseException) {
                    _dateTime = new Date();
                }
                break;
        }
    }

    @Override
    protected void initializeDefault() {
        // Takes on Default's values without notifying listeners. This includes a clone of
        // Default's timestamp and Default's empty pack list.
        copy(Default, false);
    }

    @Override
    public Semester clone() {
        // Uses the private constructor, then copy without notification. The clone gets its own
        // Date object and its own pack items.
        Semester entry = new Semester();
        entry.copy(this, false);
        return entry;
    }

    void copy(Semester entry) {
        // Same as copy(entry, true), so listeners are notified after the fields change.
        copy(entry, true);
    }

    void copy(Semester entry, boolean isNotify) {
        // A null source changes nothing and sends no notification.
        if (entry == null)
            return;
        _id = entry.getId();
        _name = entry.getName();
        _guid = entry.getGuid();
        _description = entry.getDescription();
        _license = entry.getLicense();
        _revision = entry.getRevision();
        _isFreezeNotifications = entry.isFreezeNotifications();
        _freezedRevision = entry.getFreezedRevision();
        // entry._dateTime must be non-null here, or the clone call throws NullPointerException.
        _dateTime = (Date) entry._dateTime.clone();
        _state = entry._state;
        _isCourseNoLimit = entry.isCourseNoLimit();
        _courseLimitDays = entry.getCourseLimitDays();
        _isRegenerated = entry.isRegenerated();
        // Clearing first drops this instance's previous items. Each source item is then rebuilt as
        // a new PackItem of this Semester.
        _packItems.clear();
        for (Semester.PackItem item : entry.getPackItems()) {
            PackItem packItem = new PackItem(item.getFileName(),
                    item.getRevision(),
                    item.getDescription(),
                    item.getSize());
            _packItems.add(packItem);
        }
        // Notification comes only after every field and item has been copied, so listeners see the
        // complete new state.
        if (isNotify)
            notifyListeners();
    }

    //region Private Static Methods
    private static SimpleDateFormat getFormatUTC() {
        // A new formatter is made on every call, so no SimpleDateFormat instance, whose mutable
        // state is not thread-safe, is shared between calls.
        final SimpleDateFormat format = new SimpleDateFormat(DateFormat);
        // Custom zone with a zero raw offset under the id "UTC"; writer and reader both use this
        // method, so stored strings round-trip.
        format.setTimeZone(new SimpleTimeZone(0, "UTC"));
        return format;
    }

    private static SimpleDateFormat getFormatLocal() {
        final SimpleDateFormat format = new SimpleDateFormat(DateFormat);
        // Calendar.getInstance() uses the JVM's default time zone at the moment of the call.
        format.setTimeZone(Calendar.getInstance().getTimeZone());
        return format;
    }
    //endregion

    public static Semester create(INotifier notifier, String serialized) {
        // Hands build a blank instance from the no-argument constructor, along with the notifier
        // and the serialized text.
        return build(new Semester(), notifier, serialized);
    }
}
