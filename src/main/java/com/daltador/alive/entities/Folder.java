/*
 * Holds a folder whose parameter text becomes typed members in a MembersArray keyed by
 * EParameters: a set of object extras and a set of basic string extras. The init action given to
 * MembersArray runs initializeParameters. That method reads the version, parses protocol-1 text
 * into members and then clears the raw string; text of a newer version stays raw.
 * getParametersString regenerates text from the members when they exist, otherwise it returns the
 * stored string. replaceParameters resets the members after new text is stored. Statistics text is
 * wrapped once, in an Ex variant when a child profile exists.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.extras.ExtrasSet;
import com.daltador.alive.entities.extras.ExtrasSetBasic;
import com.daltador.alive.entities.extras.ParametersExtra;
import com.daltador.alive.entities.interfaces.IStatisticsSupport;
import com.daltador.alive.entities.interfaces.IStatusSupport;
import com.daltador.alive.entities.parameters.ParametersStatistics;
import com.daltador.alive.entities.parameters.ParametersStatisticsEx;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class Folder extends FolderBase implements IEntity, INotifier, IStatisticsSupport, IStatusSupport {
    // Constants
    public static final int ProtocolVersion = 1;

    // Fields
    @SuppressWarnings("FieldCanBeLocal")
    private ParametersStatistics _pStatistics;
    /**
     * Parsed parameters by key; getP and setP read and write it.
     */
    private final MembersArray<EParameters> _members;
    /**
     * True when the stored version exceeds getProtocol(); that text is neither parsed nor cleared
     * and is returned as stored.
     */
    private boolean _hasNewerParameters;

    // Classes

    protected static enum EParameters {
        /**
         * Folder itself fills only Extras and ExtrasBasic; FolderSemester fills Semester.
         */
        Semester,
        Extras,
        ExtrasBasic;
    }

    // Constructors

    protected Folder() {
        super(Common.EGlobalType.NONE.flag);
        _members = new MembersArray<>(EParameters.class,
                new MembersArray.IActionInit<EParameters>() {
                    @Override
                    public void execute(MembersArray<EParameters>.Fields members) {
                        initializeParameters(members);
                    }
                });

    }

    public Folder(FolderBase folderBase) {
        super(folderBase);
        _members = new MembersArray<>(EParameters.class,
                new MembersArray.IActionInit<EParameters>() {
                    @Override
                    public void execute(MembersArray<EParameters>.Fields members) {
                        initializeParameters(members);
                    }
                });
    }

    /**
     * Sets the id, content type and state on a fresh folder.
     */
    public static Folder create(Common.EFolderContent type, int id, EnumSet<Common.EState> state) {
        Folder newFolder = Folder.build(new Folder());
        newFolder.changeId(id);
        newFolder.setContentBase(type.flag);
        newFolder.setState(state);
        return newFolder;
    }

    public static Folder create(Common.EFolderContent type) {
        return create(type.flag);
    }

    /**
     * Sets only the content type; the id and state are left as built.
     */
    public static Folder create(int type) {
        Folder newFolder = Folder.build(new Folder());
        newFolder.setContentBase(type);
        return newFolder;
    }

    // Properties

    @Override
    public int getCustomType() {
        return getContentBase();
    }

    @Override
    public ParametersStatistics getPStatistics() {
        // Reads the statistics text on the first call only and caches the wrapper.
        if (_pStatistics == null) {
            String statistics = getStatistics();
            _pStatistics = ChildProfileHelper.hasProfile() ? ParametersStatisticsEx.create(this, statistics) :
                    ParametersStatistics.create(this, statistics);
        }

        return _pStatistics;
    }

    @Override
    public String statisticToString() {
        return getPStatistics().getParameters(1, Common.ECompatibility.NONE);
    }

    // Methods
    @Override
    protected void initializeDefault() {
        super.initializeDefault();
    }

    @Override
    public final String getParametersString(Common.ECompatibility compatibility) {
        return getParametersString(1, compatibility);
    }

    /**
     * Once members exist, the string is regenerated from them, because initializeParameters
     * cleared the raw string; text of a newer version was not parsed and is returned as stored.
     */
    public final String getParametersString(int generation, Common.ECompatibility compatibility) {
        if (isMembersCreated() && !_hasNewerParameters)
            return ParametersParser.generateString(getProtocol(), getParameters(generation, compatibility), generation);

        return getStringParameters();
    }

    protected Map<String, String> getParameters(int generation, Common.ECompatibility compatibility) {
        // Children serialize one generation deeper; for example, generation 1 writes the extras
        // with 2.
        int currentGeneration = generation + 1;
        Map<String, String> map = new HashMap<>();

        ExtrasSet extras = getExtras();
        // Absent sets are left out, so a folder with no extras yields an empty map.
        if (extras != null)
            map.put("Extra", extras.getParameters(currentGeneration, compatibility));
        ExtrasSetBasic extrasBasic = getExtrasBasic();
        if (extrasBasic != null)
            map.put("ExtrasBasic", extrasBasic.getParameters(currentGeneration, compatibility));
        return map;
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Empty hook; getParameters here does not call it.
     */
    protected void provideCompatibility(Map<String, String> mapParams, int generation, Common.ECompatibility compatibility) {
    }

    /**
     * The content type is copied before the EntityBase fields.
     */
    protected void copyFrom(FolderBase folder) {
        setContentBase(folder.getContentBase());
        super.copyFrom(folder);
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    protected Folder clone() {
        // Create a new folder with the same content type, then copy the data
        Folder result = Folder.create(this.getContentBase());
        result.copyFrom(this);
        return result;
    }

    // Methods
    private void initializeParameters(MembersArray<EParameters>.Fields members) {
        int version = ParametersParser.Default.getParametersVersion(getStringParameters());
        setParametersVersion(version);
        // Example with protocol 1: text version 2 sets this flag and is left raw, version 1 is
        // parsed and cleared, and version 0 throws below.
        _hasNewerParameters = version > getProtocol();

        if (version <= getProtocol()) {
            switch (version) {
                case 1:
                    initializeByProtocolFirst(ParametersParser.Default.parseParameters(getStringParameters()), members);
                    break;
                default:
                    throw new IllegalArgumentException("parameters version");
            }

            // The raw string is cleared once parsed. After that, only the members carry the data.
            removeParameters();
        }
    }


    /**
     * Missing keys leave a member unset, so the getters return null and the getExtra methods fall
     * back to their defaults.
     */
    protected void initializeByProtocolFirst(Map<String, String> mapParams, MembersArray<EParameters>.Fields members) {
        String value = mapParams.get("Extra");
        if (value != null)
            members.put(EParameters.Extras, ExtrasSet.create(null, value));
        value = mapParams.get("ExtrasBasic");
        if (value != null)
            members.put(EParameters.ExtrasBasic, ExtrasSetBasic.create(null, value));
    }

    protected Boolean isMembersCreated() {
        return _members.isCreated();
    }

    /**
     * Unchecked cast to the caller's type.
     */
    protected <T> T getP(EParameters parameter) {
        return _members.getCast(parameter);
    }

    protected <T> void setP(EParameters parameter, T newValue) {
        _members.put(parameter, newValue);
    }

    @Override
    protected void replaceParameters() {
        _members.reset();
    }

    // Extras
    private ExtrasSet getExtras() {
        return this.<ExtrasSet>getP(EParameters.Extras);
    }

    private ExtrasSetBasic getExtrasBasic() {
        return this.<ExtrasSetBasic>getP(EParameters.ExtrasBasic);
    }

    public <T extends ParametersExtra> T getExtras(Class<T> class_, String nameExtra) {
        return getExtra(class_, nameExtra, null);
    }

    public <T extends ParametersExtra> T getExtra(Class<T> class_, String nameExtra, T defaultParameters) {
        ExtrasSet extras = getExtras();
        if (extras == null)
            return defaultParameters;
        ParametersExtra extra = extras.getExtra(class_, nameExtra);
        // Unchecked cast to T; an absent extra yields the default.
        return extra != null ? (T) extra : defaultParameters;
    }

    public String getExtra(String name, String defaultValue) {
        ExtrasSetBasic extras = getExtrasBasic();
        if (extras == null)
            return defaultValue;
        String extra = extras.getExtra(name);
        return extra != null ? extra : defaultValue;
    }

    public void setExtra(String name, ParametersExtra extra) {
        ExtrasSet extras = getExtras();
        // The set is created on first write and stored as a member.
        if (extras == null)
            setP(EParameters.Extras, extras = new ExtrasSet());
        extras.setExtra(name, extra);
    }

    public void setExtra(String name, String value) {
        ExtrasSetBasic extras = getExtrasBasic();
        if (extras == null)
            setP(EParameters.ExtrasBasic, extras = new ExtrasSetBasic());
        extras.setExtra(name, value);
    }

    // Notification

    @Override
    public void notifyListeners(Object sender, INotifier.NotifierArgs args) {
        // add changes support
    }

}
