/*
 * Keeps an element's parsed parameters in a MembersArray keyed by EParameters: the file, typed
 * extras and plain string extras. Each constructor gives the array a callback that calls
 * initializeParameters, which reads the version from the raw parameter string, fills the slots for
 * protocol 1 and then removes the raw string. getParametersString returns the raw string until the
 * members are created, and after that it rebuilds the string from getParameters. Both extras sets
 * are created on first write, and equality goes by id only.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.IElementNotifier;
import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.extras.ExtrasSet;
import com.daltador.alive.entities.extras.ExtrasSetBasic;
import com.daltador.alive.entities.extras.ParametersExtra;
import com.daltador.alive.entities.parameters.ParametersFile;

import java.util.HashMap;
import java.util.Map;

public abstract class Element extends ElementBase implements IEntity, IElementNotifier {

    private MembersArray<EParameters> _members;

    protected Element(int type) {
        super(type);
        // The callback sends MembersArray's initialization to initializeParameters, so the parsing
        // uses this element's raw parameter string and protocol.
        _members = new MembersArray<>(EParameters.class, new MembersArray.IActionInit<EParameters>() {
            @Override
            public void execute(MembersArray<EParameters>.Fields target) {
                Element.this.initializeParameters(target);
            }
        });
    }

    protected Element(int entityType, int id, int parentId, int sortCode, int categoryBase, int state, String name, String parameters, String statistics, String createDate, String changeDate, int version, int setType, String tag) {
        super(entityType, id, parentId, sortCode, categoryBase, state, name, parameters, statistics, createDate, changeDate, version, setType, tag);

        _members = new MembersArray<>(EParameters.class, new MembersArray.IActionInit<EParameters>() {
            @Override
            public void execute(MembersArray<EParameters>.Fields target) {
                Element.this.initializeParameters(target);
            }
        });
    }

    protected Element(ElementBase source) {
        super(source);
        _members = new MembersArray<>(EParameters.class, new MembersArray.IActionInit<EParameters>() {
            @Override
            public void execute(MembersArray<EParameters>.Fields target) {
                Element.this.initializeParameters(target);
            }
        });
    }


    public ParametersFile getFile() {
        return (ParametersFile) getP(EParameters.File);
    }

    @Override
    public int getCustomType() {
        return getCategoryBase();
    }

    protected <T> T getP(EParameters code) {
        return _members.getCast(code);
    }

    protected void setP(EParameters code, Object value) {
        _members.put(code, value);
    }

    @Override
    protected void replaceParameters() {
        _members.reset();
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
    }

    /**
     * The parsed version is stored first. With protocol 1, as ElementBase returns, version 1 is
     * parsed and any version at or below it other than 1, such as 0, throws
     * IllegalArgumentException. A version above the protocol skips parsing and leaves every slot
     * empty.
     */
    private void initializeParameters(final MembersArray<EParameters>.Fields target) {
        int version = ParametersParser.Default.getParametersVersion(getStringParameters());

        setParametersVersion(version);
        if (version <= getProtocol()) {
            switch (version) {
                case 1:
                    initializeByProtocolFirst(ParametersParser.Default.parseParameters(getStringParameters()), target);
                    break;
                default:
                    throw new IllegalArgumentException("parameters version");
            }
        }

        // The raw string is dropped once the slots are filled, so from then on getParametersString
        // has to rebuild the text from the members.
        removeParameters();
    }

    /**
     * The file slot always gets a value, either parsed from "File" or a new empty one, which is
     * why getFile can be dereferenced without a check. The extras slots are filled only when their
     * keys exist and otherwise stay null, which the extras getters treat as absent.
     */
    protected void initializeByProtocolFirst(Map<String, String> parameters, MembersArray<EParameters>.Fields target) {
        ParametersFile file = parameters.containsKey("File") ? ParametersFile.create(this, parameters.get("File")) : ParametersFile.create(this);
        target.put(EParameters.File, file);
        String extra = parameters.get("Extra");
        if(extra != null){
            target.put(EParameters.Extras, ExtrasSet.create(null, extra));
        }
        String extraBasic = parameters.get("ExtrasBasic");
        if(extraBasic != null){
            target.put(EParameters.ExtrasBasic, ExtrasSetBasic.create(null, extraBasic));
        }
    }

    @Override
    public final String getParametersString(Common.ECompatibility compatibility) {
        return getParametersString(1, compatibility);
    }

    /**
     * The one-argument overload starts at depth 1.
     */
    public final String getParametersString(int deep, Common.ECompatibility compatibility) {
        if (_members.isCreated()) {
            return ParametersParser.Default.generateParameters(getProtocol(), getParameters(deep, compatibility));
        } else {
            return getStringParameters();
        }
    }

    /**
     * Nested values are written at depth + 1, so from the default depth 1 the file and extras
     * serialize at depth 2. provideCompatibility runs first, so any "File", "Extra" or
     * "ExtrasBasic" entry it adds is overwritten. A null extras set is left out.
     */
    protected Map<String, String> getParameters(int deep, Common.ECompatibility compatibility) {
        int nextDeep = deep + 1;
        Map<String, String> parameters = new HashMap<>();
        provideCompatibility(parameters, deep, compatibility);
        ParametersFile file = getFile();
        parameters.put("File", file.getParameters(nextDeep, compatibility));

        ExtrasSet t = getExtras();
        if(t != null){
            parameters.put("Extra", t.getParameters(nextDeep, compatibility));
        }
        ExtrasSetBasic basic = getExtrasBasic();
        if(basic != null){
            parameters.put("ExtrasBasic", basic.getParameters(nextDeep, compatibility));
        }

        return parameters;
    }

    protected void provideCompatibility(Map<String, String> parameters, int deep, Common.ECompatibility compatibility) {
    }

    /**
     * The category and parent type are copied before the base copy. The base copyFrom casts to
     * CompoundEntityBase.
     */
    public void copyFrom(ElementBase source) {
        setCategoryBase(source.getCategoryBase());
        setParentTypeBase(source.getParentTypeBase());
        super.copyFrom(source);
    }

    /**
     * Only ids are compared, so two elements of different subclasses with the same id are equal.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Element && ((Element) other).getId() == getId();
    }

    public int getHashCode() {
        return getId();
    }

    @Override
    public String toString() {
        // Shows the file's name, which replaces ElementBase's use of the entity name.
        return getFile().getName();
    }

    @Override
    public void notifyListeners(Object sender, INotifier.NotifierArgs args) {
    }

    private ExtrasSet getExtras(){
        return (ExtrasSet) getP(EParameters.Extras);
    }

    private ExtrasSetBasic getExtrasBasic(){
        return (ExtrasSetBasic) getP(EParameters.ExtrasBasic);
    }

    public <T extends ParametersExtra> T getExtras(Class<T> type, String key) {
        return getExtra(type, key, null);
    }

    /**
     * The default is returned both when no extras set exists and when the set has nothing for the
     * key.
     */
    public <T extends ParametersExtra> T getExtra(Class<T> type, String key, T defaultValue) {
        ExtrasSet set = getExtras();
        if(set == null){
            return defaultValue;
        }
        ParametersExtra extra = set.getExtra(type, key);
        return extra != null ? (T) extra : defaultValue;
    }

    public String getExtra(String key, String defaultValue){
        ExtrasSetBasic basic = getExtrasBasic();
        if(basic == null){
            return defaultValue;
        }
        String result = basic.getExtra(key);
        return result != null ? result : defaultValue;
    }

    /**
     * The set is created and stored on first use, so getParameters serializes it under "Extra"
     * from then on.
     */
    public void setExtra(String key, ParametersExtra extra){
        ExtrasSet set = getExtras();
        if(set == null){
            set = new ExtrasSet();
            setP(EParameters.Extras, set);
        }
        set.setExtra(key, extra);
    }

    public void setExtra(String key, String value){
        ExtrasSetBasic set = getExtrasBasic();
        if(set == null){
            set = new ExtrasSetBasic();
            setP(EParameters.ExtrasBasic, set);
        }
        set.setExtra(key, value);
    }

    protected enum EParameters {
        File,
        Extras,
        ExtrasBasic,
    }
}
