/*
 * Holds a child's lesson progress for each course as a list of entries (course, day index, lesson)
 * plus the selected course, and converts it to and from parameter text built by ParametersParser
 * with ':' and '|'. initialize reads the text into the list and picks the selection through
 * setIndex, and getParameters writes it back with one crsN key per entry. getByProfile and
 * setByProfile move this text in and out of a ChildProfile's external value under CurrentLesson.
 * _index points into _entries and is assigned only by setSemesterId, setIndex and clone, so the
 * selection is changed through those methods.
 */
package com.daltador.alive.entities.parameters;

import android.text.TextUtils;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.ChildProfile;
import com.daltador.alive.entities.ChildProfileHelper;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParametersChildDescription extends ParametersBase {
    // Parameters
    private static final String ParamCurrentCourse = "Course";
    private static final String ParamCourse = "crs";
    // Parsers
    private static final String KeyDelimiter = ":";
    private static final String PairDelimiter = "|";
    private static final ParametersParser _parser =
            new ParametersParser(KeyDelimiter, PairDelimiter);
    // External Parameters
    private static final String ExternalKey = "CurrentLesson";
    /**
     * Separates course, day and lesson inside one crsN value, both when Entry.toString joins them
     * and when initialize splits them.
     */
    private static final String PointDelimiter =".";


    protected ParametersParser getParser() {
        return _parser;
    }

    /**
     * Entries in the order they are written as crs0, crs1 and so on. Lookups stop at the first
     * matching course id, so a later duplicate is never selected.
     */
    private List<Entry> _entries;
    private int _semesterId;
    /**
     * Position of the selected entry in _entries, or -1 when nothing is selected.
     */
    private int _index;

    public int getSemesterId() {
        return _semesterId;
    }

    /**
     * Selects the entry for the given course and adds one at day 0, lesson 0 when none exists.
     * With entries for courses 5 and 7, setSemesterId(7) selects index 1, while setSemesterId(9)
     * appends (9, 0, 0) and selects index 2. The returned entry is the live object, so changes to
     * it are kept.
     */
    public Entry setSemesterId(int value) {
        _semesterId = value;
        _index = -1;
        for (int i = 0; i < _entries.size(); i++)
            if (_entries.get(i).courseId == value) {
                _index = i;
                break;
            }
        if (_index < 0) {
            _entries.add(new Entry(value, 0, 0));
            _index = _entries.size() - 1;
        }

        return _entries.get(_index);
    }

    /**
     * Returns null when no entry is selected (index -1) or the current index is past the end of
     * the list.
     */
    public Entry getEntry() {
        return _index >= 0 && _entries.size() > _index ? _entries.get(_index) : null;
    }

    /**
     * Returns -1 in the same cases where getEntry returns null.
     */
    public int getDayIndex() {
        return (_index >= 0 && _entries.size() > _index) ? _entries.get(_index).getDayIndex() : -1;
    }

    public ParametersChildDescription() {
        super();
    }


    /// <summary>
    /// Parameters definition
    /// </summary>
    ///
    public int getProtocol() {
        return 1;
    }

    protected void initialize(String parameters) {
        int version = _parser.getParametersVersion(parameters);
        setVersion(version);
        // Defaults are set first, so text from a newer version, which is not parsed, still leaves
        // an empty list and course -1.
        initializeDefault();
        if (version > getProtocol())
            return;
        Map<String, String> values = _parser.parseParameters(parameters);
        if (version == 1) {
            // A missing Course key gives -1, which setIndex then replaces with the first entry's
            // course when any entries exist.
            _semesterId = readValue(values, ParamCurrentCourse, -1, Integer.class);
            StringBuilder builder = new StringBuilder().append(ParamCourse).append(0);
            _entries = new ArrayList<>();
            // Keys are read as crs0, crs1 and so on, and the scan stops at the first missing
            // number. With crs0, crs1 and crs3 present, only the first two are read. The builder
            // keeps the crs prefix, and only its digits are replaced each round.
            for (int i = 0; values.containsKey(builder.toString()); i++) {
                String value = values.get(builder.toString());
                String[] pp = TextUtils.split(value, PointDelimiter);
                // A value becomes an entry only when TextUtils.split gives exactly three parts,
                // read as course, day and lesson. Other values are skipped without ending the
                // scan, and a non-numeric part throws NumberFormatException.
                if (pp.length == 3)
                    _entries.add(new Entry(Integer.parseInt(pp[0]), Integer.parseInt(pp[1]), Integer.parseInt(pp[2])));
                builder.delete(ParamCourse.length(), builder.length());
                builder.append(i + 1);
            }
            setIndex(_semesterId);
        }
    }

    public String getParameters(int fullness, Common.ECompatibility mode) {
        Map<String, String> values = new HashMap<>();
        provideCompatibility(values, fullness, mode);
        setValue(values, ParamCurrentCourse, _semesterId);
        int length = _entries.size();
        StringBuilder builder = new StringBuilder().append(ParamCourse);
        // Numbering follows list order from 0, which matches the consecutive keys that initialize
        // expects, so saving and reloading keeps the order.
        for (int i = 0; i < length; i++) {
            builder.delete(ParamCourse.length(), builder.length());
            builder.append(i);
            setValue(values, builder.toString(), _entries.get(i).toString());
        }
        return ParametersParser.generateString(getProtocol(), values, fullness);
    }

    protected void initializeDefault() {
        _semesterId = -1;
        _entries = new ArrayList<>();
    }


    /// <summary>
    /// Parameters Entries
    /// </summary>
    ///
    public class Entry {
        public final int courseId;
        private int dayIndex;
        public int lessonId;

        public Entry(int course, int day, int lesson) {
            courseId = course;
            dayIndex = day;
            lessonId = lesson;
        }

        public int getDayIndex() {
            return dayIndex;
        }

        /**
         * Changing the day resets the lesson to -1, so a lesson chosen for the old day is not
         * carried over to the new one.
         */
        public void setDayIndex(int value) {
            dayIndex = value;
            lessonId = -1;
        }

        /**
         * Produces course.day.lesson, for example "5.2.14", which is the form stored under each
         * crsN key.
         */
        public String toString() {
            return TextUtils.join(PointDelimiter, new String[]{
                    String.valueOf(courseId),
                    String.valueOf(dayIndex),
                    String.valueOf(lessonId)
            });
        }

    }


    /// <summary>
    /// Management
    /// </summary>
    ///
    public static ParametersChildDescription getByProfile() {
        return getByProfile(ChildProfileHelper.getCurrent());
    }

    /**
     * A null profile gives an instance with default values. Otherwise the profile's CurrentLesson
     * value is parsed, and an empty pair is read as the empty string.
     */
    public static ParametersChildDescription getByProfile(ChildProfile profile) {
        ParametersChildDescription result;
        if (profile != null) {
            ParametersPair external = profile.getExternal(ExternalKey);
            String entry = external.isEmpty() ? "" : external.getValue();
            result = create(external.getNotifier(), entry);
        } else result = create(null);
        return result;
    }

    public static void setByProfile(ParametersChildDescription parameters) {
        setByProfile(ChildProfileHelper.getCurrent(), parameters);
    }

    /**
     * Does nothing when either argument is null. Otherwise it overwrites the profile's
     * CurrentLesson value with this object's text, built at fullness 3 with compatibility mode
     * NONE.
     */
    public static void setByProfile(ChildProfile profile, ParametersChildDescription parameters) {
        if (profile == null || parameters == null) return;
        profile.setExternal(ParametersPair.create(null, ExternalKey, parameters.getParameters(3, Common.ECompatibility.NONE)));
        List<ChildProfile> list = new ArrayList<>(1);
        list.add(profile);
    }


    /**
     * Unlike setSemesterId, this never adds an entry. With no entries the selection is -1 and
     * _semesterId is left as read. With entries but no match, the first entry is selected and
     * _semesterId becomes its course: Course 9 with entries for 5 and 7 selects course 5.
     */
    private void setIndex(int courseId) {
        _index = -1;
        if (_entries.size() > 0) {
            for (int i = 0; i < _entries.size(); i++)
                if (courseId == _entries.get(i).courseId) {
                    _index = i;
                    break;
                }
            if (_index < 0) {
                _index = 0;
                _semesterId = _entries.get(0).courseId;
            }
        }
    }

    /**
     * Removes the first entry for courseId, if there is one. _index is not adjusted here, so
     * afterwards getEntry and getDayIndex depend on their own bounds checks.
     */
    public void reset(int courseId){
        int index = -1;
        for (int i = 0; i < _entries.size(); i++)
            if (_entries.get(i).courseId == courseId) {
                index = i;
                break;
            }
        if (index >= 0) _entries.remove(index);
    }


    /// <summary>
    /// Additional
    /// </summary>
    ///
    public ParametersChildDescription clone() {
        // Entries are copied one by one into new Entry objects, so changing the clone's progress
        // leaves this object unchanged. The selection fields are copied as they are.
        ParametersChildDescription result = create(getNotifier());
        for (Entry entry : _entries)
            result._entries.add(new Entry(entry.courseId, entry.getDayIndex(), entry.lessonId));
        result._semesterId = _semesterId;
        result._index = _index;
        return result;
    }


    /// <summary>
    /// Construct
    /// </summary>
    ///
    public static ParametersChildDescription create(INotifier notifier, String parameters) {
        return build(new ParametersChildDescription(), notifier, parameters);
    }

    public static ParametersChildDescription create(INotifier notifier) {
        return ParametersChildDescription.create(notifier, "");
    }

}
