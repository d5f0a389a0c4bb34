/*
 * Holds one set of override settings that can sit on top of a source preset, and decides for each
 * parameter whether it is read from that source or from this object's own stores. A static scan of
 * IPreset's methods for OverrideAttribute builds an alias table once per class load. Separate
 * attributes get one flag per preset type (category, course, playlist) and the others get a single
 * flag. checkOverride and getStorage combine the source's allow-override switch, write mode, the
 * current preset type and those flags to pick the source, a type-specific store or the common
 * store. The flags map and the four stores live in inherited parameter fields: getParameters
 * writes them out, initializeByProtocolFirst rebuilds them and reset replaces them.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.interfaces.IOverrideStorage;
import com.daltador.alive.entities.interfaces.IParametersAutoforward;
import com.daltador.alive.entities.interfaces.IParametersPlayback;
import com.daltador.alive.entities.interfaces.IParametersPointer;
import com.daltador.alive.entities.interfaces.IParametersSubtitles;
import com.daltador.alive.entities.interfaces.IParametersWord;
import com.daltador.alive.entities.interfaces.IPreset;
import com.daltador.alive.entities.interfaces.OverrideAttribute;
import com.daltador.alive.entities.parameters.Convert;
import com.daltador.alive.entities.parameters.OverrideParametersAutoforward;
import com.daltador.alive.entities.parameters.OverrideParametersPlayback;
import com.daltador.alive.entities.parameters.OverrideParametersPointer;
import com.daltador.alive.entities.parameters.OverrideParametersSubtitles;
import com.daltador.alive.entities.parameters.OverrideParametersWord;
import com.daltador.alive.entities.parameters.ParametersStatistics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class OverriderPreset extends Overrider implements IPreset {
    /**
     * Optional preset being overridden; while it is null, this object answers for itself, treats
     * every parameter as overridden and reports type OVERRIDE.
     */
    private IPreset _presetSource;
    /**
     * Used for flag keys and store choice only while there is no source; setPresetSource copies
     * the source's type here, so that type stays in effect after clearSource.
     */
    private Common.EPresetType _currentType;
    private boolean _isPresetProfileMode = true;

    /**
     * Each group wrapper is built around this object, and reset replaces all five, so references
     * obtained earlier through the getters are no longer the ones returned afterwards.
     */
    private OverrideParametersPlayback _parametersPlayback = new OverrideParametersPlayback(this);
    private OverrideParametersAutoforward _parametersAutoforward = new OverrideParametersAutoforward(this);
    private OverrideParametersPointer _parametersPointer = new OverrideParametersPointer(this);
    private OverrideParametersSubtitles _parametersSubtitles = new OverrideParametersSubtitles(this);
    private OverrideParametersWord _parametersWord = new OverrideParametersWord(this);

    /**
     * Compared against annotationType() in getProperty; it is declared above the static block
     * because class literals are not compile-time constants, and it must already be set when the
     * scan runs.
     */
    private static final Class<OverrideAttribute> OverrideAttribute = com.daltador.alive.entities.interfaces.OverrideAttribute.class;
    /**
     * Alias-to-holder table shared by all instances, filled once by the static block and only read
     * afterwards; looking up an unregistered name returns null, and the following getAttribute
     * call throws NullPointerException.
     */
    private static Map<String, OverrideHolder> _annotations;

    /**
     * These keys name the flags map and each store in the map built by getParameters and read by
     * initializeByProtocolFirst; renaming one stops earlier output from being read back.
     */
    private static final String StrFlags     = "Flags";
    private static final String StrGuid      = "Guid";
    private static final String StrCategory  = "Cat";
    private static final String StrCourse    = "Crs";
    private static final String StrPlaylist  = "Pl";
    private static final String StrCommon    = "Common";

    static { getPropertiesInfo(); }

    /**
     * Used by create; starts with the READER global type flag and an empty guid field.
     */
    protected OverriderPreset(){
        super(Common.EGlobalType.READER.flag);
        _guid = "";
    }

    /**
     * Builds from an existing base and marks the override type as PRESET by storing its ordinal.
     */
    public OverriderPreset(OverriderBase source){
        super(source);
        _guid = "";
        setOverriderTypeBase(Common.EOverrideType.PRESET.ordinal());
    }

    public String getGuid(){ return (String) getP(Overrider.EParameters.Guid); }
    public void setGuid(String guid){ setP(EParameters.Guid, guid); }

    public boolean isPresetProfileMode(){
        return _isPresetProfileMode;
    }
    public void setPresetProfileMode(boolean presetProfileMode){
        _isPresetProfileMode = presetProfileMode;
    }

    /**
     * Without a source this falls to isOverride, which is true whenever there is no source, so the
     * answer is then always true.
     */
    public Boolean isAllowOverride() {
        if (_presetSource != null) return _presetSource.isAllowOverride();
        return this.isOverride();
    }

    /**
     * Without a source the value is dropped, because the switch is only ever read from the source.
     */
    public void setAllowOverride(boolean allowOverride) {
        if (_presetSource != null) {
            _presetSource.setAllowOverride(allowOverride);
        }
    }

    /**
     * Unlike getCurrentType, this falls back to OVERRIDE rather than to the stored _currentType.
     */
    public Common.EPresetType getPresetType() {
        if (_presetSource != null) {
            return _presetSource.getPresetType();
        }
        return Common.EPresetType.OVERRIDE;
    }

    public IParametersPlayback getPPlayBack() { return _parametersPlayback; }
    public IParametersWord getPWord() { return _parametersWord; }
    public IParametersPointer getPPointer() { return _parametersPointer; }
    public IParametersSubtitles getPSubtitles() { return _parametersSubtitles; }
    public IParametersAutoforward getPAutoforward() { return _parametersAutoforward; }
    /**
     * Statistics come only from the source, so callers must handle null when there is none.
     */
    public ParametersStatistics getPStatistics() {
        return _presetSource != null ? _presetSource.getPStatistics() : null;
    }

    @Override
    public String getName() {
        return _presetSource != null ? _presetSource.getName() : super.getName();
    }

    public boolean hasSource(){
        return _presetSource != null;
    }

    public PresetCategory getStorageCategory(){ return (PresetCategory) getP(EParameters.Category); }
    public PresetCourse getStorageCourse(){ return (PresetCourse) getP(EParameters.Course); }
    public PresetPlaylist getStoragePlaylist(){ return (PresetPlaylist) getP(EParameters.Playlist); }
    /**
     * The common store is also a PresetCategory, kept under its own parameter key.
     */
    public PresetCategory getStorageCommon(){ return (PresetCategory) getP(EParameters.Common); }

    /**
     * Unchecked cast: the Flags field must hold a map from flag key to flag, which
     * initializeByProtocolFirst and copyFlags put there.
     */
    private Map<String, Common.EOverrideFlag> getFlags(){
        return (Map<String, Common.EOverrideFlag>) getP(OverriderPreset.EParameters.Flags);
    }

    public Common.EPresetType getCurrentType(){
        return _presetSource != null ? _presetSource.getPresetType() : _currentType;
    }
    public void setCurrentType(Common.EPresetType currentType) {
        _currentType = currentType;
    }

    /**
     * Получив тип переопределения в виде числа, приводит его к типу EOverrideType
     */
    public Common.EOverrideType getOverriderType() {
        // The stored base must be a valid ordinal of EOverrideType; a value outside 0 to
        // values().length - 1 throws ArrayIndexOutOfBoundsException.
        return Common.EOverrideType.values()[getOverriderTypeBase()];
    }

    static Map<String, OverrideHolder> getAnnotations() {
        return _annotations;
    }

    private static void getPropertiesInfo() {
        _annotations = new HashMap<>();
        getProperty(IPreset.class);
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
    }

    /**
     * Clears target in place, then writes flag for every registered alias. A separate alias A gets
     * the three keys A-cat, A-cs and A-pl, and any other alias gets the key A, matching what
     * getFlagKey produces.
     */
    public void setDefaultFlags(Common.EOverrideFlag flag, Map<String, Common.EOverrideFlag> target) {
        target.clear();
        for (Map.Entry<String, OverrideHolder> pair : _annotations.entrySet()) {
            if (pair.getValue().getAttribute().isSeparate()) {
                target.put(getFlagKey(pair.getValue().getAttribute(), Common.EPresetType.CATEGORY), flag);
                target.put(getFlagKey(pair.getValue().getAttribute(), Common.EPresetType.COURSE), flag);
                target.put(getFlagKey(pair.getValue().getAttribute(), Common.EPresetType.PLAYLIST), flag);
            } else {
                target.put(pair.getKey(), flag);
            }
        }
    }

    /**
     * Resets the map already held in the Flags field to all FALSE in place, without replacing it.
     */
    public void setDefaultFlags() {
        setDefaultFlags(getFlags());
    }

    private void setDefaultFlags(Map<String, Common.EOverrideFlag> flags) {
        setDefaultFlags(Common.EOverrideFlag.FALSE, flags);
    }



    /**
     * Формирует строку, которая является идентификатором флага
     * @param attribute Флаг атрибута
     * @param type Текущий тип пресета
     * @return Ключ флага
     */
    protected static String getFlagKey(OverrideAttribute attribute, Common.EPresetType type ) {
        String tag = "";
        // Course uses the suffix cs; a type other than the three leaves tag empty, and
        // non-separate attributes ignore type entirely.
        if (attribute.isSeparate()) {
            switch (type) {
                case CATEGORY:
                    tag = String.format("%s-%s", attribute.alias(), "cat");
                    break;
                case COURSE:
                    tag = String.format("%s-%s", attribute.alias(), "cs");
                    break;
                case PLAYLIST:
                    tag = String.format("%s-%s", attribute.alias(), "pl");
                    break;
            }
        } else {
            tag = attribute.alias();
        }
        return tag;
    }
    /**
     * Returns the source itself when the parameter is not overridden, otherwise this object's
     * store for it; T is an unchecked cast, so the caller's class must match the store returned.
     */
    public <T extends IOverrideStorage> T getStorage(Class<T> clazz, String parameterName ) {
        if (!checkOverride(parameterName)) {
            if (_presetSource != null) return (T) _presetSource;
        }
        // раздельные параметры хранятся отдельно для каждого типа пресета
        if (_annotations.get(parameterName).getAttribute().isSeparate()) {
            // Separate parameters use the store for the current type; a type other than these
            // three falls through to the common store.
            switch (getCurrentType()) {
                case CATEGORY:
                    return (T) getStorageCategory();
                case COURSE:
                    return (T) getStorageCourse();
                case PLAYLIST:
                    return (T) getStoragePlaylist();
            }
        }
        return (T) getStorageCommon();
    }

    /**
     * The base class reads its own fields first, then Flags, Guid and the four stores are taken
     * from the parsed protocol map.
     */
    protected void initializeByProtocolFirst(Map<String, String> parameters, MembersArray<Overrider.EParameters>.Fields fields){
        super.initializeByProtocolFirst(parameters, fields);

        Map<String, Common.EOverrideFlag> flags;
        // Parsed flags contain only the keys present in the text, and setFlag ignores absent keys,
        // so a key missing from saved data cannot be turned on until the defaults are reapplied.
        if (parameters.containsKey(StrFlags)) {
            Map<String, String> strings = ParametersParser.Default.parseParameters(parameters.get(StrFlags));

            flags = new HashMap<>(Common.getHashMapCapacity(strings.size()));
            for (Map.Entry<String, String> pair : strings.entrySet()) {
                flags.put(pair.getKey(), Convert.parse(pair.getValue(), Common.EOverrideFlag.class));
            }
        } else {
            // Without saved flags every registered key starts as FALSE, so checkOverride sends
            // each parameter to the source.
            flags = new HashMap<>();
            this.setDefaultFlags(flags);
        }

        fields.put(EParameters.Flags, flags);

        // Missing entries give an empty guid and empty stores, so the store getters never return
        // null after this.
        String guid = parameters.get(StrGuid);
        fields.put(EParameters.Guid, guid != null ? guid : "");
        String category = parameters.get(StrCategory);
        fields.put(EParameters.Category, category != null ? new PresetCategory(category) : new PresetCategory());
        String course = parameters.get(StrCourse);
        fields.put(EParameters.Course, course != null ? new PresetCourse(course) : new PresetCourse());
        String playlist = parameters.get(StrPlaylist);
        fields.put(EParameters.Playlist, playlist != null ? new PresetPlaylist(playlist) : new PresetPlaylist());
        String common = parameters.get(StrCommon);
        fields.put(EParameters.Common, common != null ? new PresetCategory(common) : new PresetCategory());
    }

    @Override
    protected Map<String, String> getParameters(int generation, Common.ECompatibility compact) {
        Map<String, String> parameters = super.getParameters(generation, compact);

        parameters.put(StrFlags, ParametersParser.generateString(
                this.getProtocol(),
                getFlags(),
                new ParametersParser.ActionConvert<Common.EOverrideFlag>() {
                    @Override
                    public String execute(Common.EOverrideFlag item) {
                        // Each flag is written as its ordinal, so the stored text depends on
                        // EOverrideFlag's declaration order.
                        return String.valueOf(item.ordinal());
                    }
                },
                generation + 1));


        parameters.put(StrCommon, getStorageCommon().getParametersString(generation + 1, compact));
        parameters.put(StrCategory,  getStorageCategory().getParametersString(generation + 1, compact));
        parameters.put(StrCourse, getStorageCourse().getParametersString(generation + 1, compact));
        parameters.put(StrPlaylist, getStoragePlaylist().getParametersString(generation + 1, compact));
        parameters.put(StrGuid, getGuid());

        return parameters;
    }


    /**
     * True with no source or in write mode, so edits land in this object's stores; false when the
     * source forbids overriding; otherwise the current type's flag decides, and an absent key
     * gives null, which counts as false.
     */
    protected boolean checkOverride(String parameterName) {
        if (_presetSource == null || isWriteMode()) return true;
        if (!this.isOverride()) return false;
        OverrideHolder holder = _annotations.get(parameterName);
        String key = getFlagKey(holder.getAttribute(), getCurrentType());
        return this.getFlags().get(key) == Common.EOverrideFlag.TRUE;
    }

    protected boolean isOverride(){
        return _presetSource == null || _presetSource.isAllowOverride();
    }

    /**
     * presetSource must not be null, since its type is read at once to set the current type.
     */
    public void setPresetSource(IPreset presetSource) {
        clearSource();
        _presetSource = presetSource;
        setCurrentType(_presetSource.getPresetType());
    }

    /**
     * Only detaches the source; flags, stores and the current type stay as they were.
     */
    public void clearSource(){
        _presetSource = null;
    }

    /**
     * Does nothing, so notifications passed to this object go no further.
     */
    @Override
    public void notifyListeners(Object sender, INotifier.NotifierArgs args) { }

    public IPreset getPresetSource(){ return _presetSource; };

    /**
     * A flag changes only when its key is already in the map; an unknown key is silently ignored.
     */
    public void setFlag(String parameterName, Common.EOverrideFlag flag, Common.EPresetType type ){
        String key = getFlagKey(getAnnotations().get(parameterName).getAttribute(), type );
        Map<String, Common.EOverrideFlag> flags = getFlags();
        if ( flags.containsKey(key) ) flags.put(key, flag);
    }

    public void setFlag(String parameterName, Common.EOverrideFlag flag ){
        setFlag(parameterName, flag, getCurrentType() );
    }

    /**
     * False when the key is absent or the flag is anything other than TRUE.
     */
    public boolean getFlag(String parameterName, Common.EPresetType type ) {
        String key = getFlagKey(getAnnotations().get(parameterName).getAttribute(), type );
        Map<String, Common.EOverrideFlag> flags = getFlags();

        return flags.containsKey(key) && flags.get(key) == Common.EOverrideFlag.TRUE;
    }

    public boolean getFlag(String parameterName){
        return getFlag(parameterName, getCurrentType());
    }

    /**
     * Unlike getName there is no fallback: without a source this throws.
     */
    public String getAuthorName(){
        if (_presetSource == null) throw new NullPointerException("Don't have instance of source preset in OverriderPreset");
        return _presetSource.getAuthorName();
    }

    /**
     * Null is ignored; the five parameter groups and the flags are copied, while the guid and
     * source are not copied here.
     */
    public void copyFrom(OverriderPreset otherPreset){
        if (otherPreset == null) return;
        this.getPPlayBack().copyFrom(otherPreset.getPPlayBack());
        this.getPWord().copyFrom(otherPreset.getPWord());
        this.getPPointer().copyFrom(otherPreset.getPPointer());
        this.getPSubtitles().copyFrom(otherPreset.getPSubtitles());
        this.getPAutoforward().copyFrom(otherPreset.getPAutoforward());
        this.copyFlags(otherPreset);
    }

    private void copyFlags(OverriderPreset otherPreset){
        // A new HashMap keeps later setFlag calls on one preset from changing the other's flags.
        this.setP(EParameters.Flags, new HashMap(otherPreset.getFlags()));
    }

    public void reset(){ //всегда сбрасываются все флаги / переопределения
        // The stores are replaced with empty ones, and the five group wrappers are rebuilt around
        // this object.
        this.setDefaultFlags();
        this.setP(EParameters.Category, new PresetCategory());
        this.setP(EParameters.Common, new PresetCategory());
        this.setP(EParameters.Course, new PresetCourse());
        this.setP(EParameters.Playlist, new PresetPlaylist());

        _parametersPlayback = new OverrideParametersPlayback(this);
        _parametersAutoforward = new OverrideParametersAutoforward(this);
        _parametersPointer = new OverrideParametersPointer(this);
        _parametersSubtitles = new OverrideParametersSubtitles(this);
        _parametersWord = new OverrideParametersWord(this);
    }

    /**
     * A compound attribute with a real subClass is expanded by recursing into that class instead
     * of being registered; every other attribute is registered under its alias, and on a duplicate
     * alias the first one found stays. The order of getDeclaredMethods is not specified, so which
     * attribute wins is not fixed.
     */
    private static void getProperty(Class inClass) {
        for (Method method : inClass.getDeclaredMethods()) {
            for (Annotation attr : method.getAnnotations()) {
                if (attr.annotationType() == OverrideAttribute) {
                    OverrideAttribute atAttr = (OverrideAttribute) attr;
                    if (atAttr.isCompound() && atAttr.subClass() != Void.class) {
                        getProperty(atAttr.subClass());
                    } else if (!_annotations.containsKey(atAttr.alias())) {
                        _annotations.put(atAttr.alias(), new OverrideHolder(atAttr));
                    }
                }
            }
        }
    }

    @Override
    protected Overrider cloneOverrider(){
        // The clone starts from create with the same override type, then copyFrom brings over the
        // parameter groups and a separate flags map.
        OverriderPreset overrider = OverriderPreset.create(this.getOverriderType());
        overrider.copyFrom(this);
        return overrider;
    }

    public static OverriderPreset create(Common.EOverrideType type){
        // build is applied to a fresh instance before the type ordinal is stored.
        OverriderPreset newOverride = OverriderPreset.build(new OverriderPreset());
        newOverride.setOverriderTypeBase(type.ordinal());
        return newOverride;
    }
}
