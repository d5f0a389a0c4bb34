/*
 * An audio set whose parameters add a type and a type-specific parameter object to the inherited
 * extras. When parsing, it takes the type from its stored ordinal, or NONE when absent, and asks
 * FactorySetAudio for parameters that match that type. When writing, it emits the ordinal and the
 * nested parameter string, one generation deeper. changeParams switches the type and replaces the
 * parameters with a fresh object from the factory.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.entities.interfaces.IParametersSetAudio;
import com.daltador.alive.entities.parameters.FactorySetAudio;
import com.daltador.alive.entities.parameters.ParametersBase;

import java.util.Map;

public class SetAudio extends LRSet implements IEntity {

    private static final String ParamType = "Type";
    private static final String ParamParams = "Params";

    protected SetAudio() {
    }

    @SuppressWarnings("unused")
    public SetAudio(SetBase entry) {
        super(entry);
    }

    @SuppressWarnings("unused")
    public SetAudio(int globalType, int id, int parentId, int sortKey, int setType, int state, String name, String title, String parameters, String statistics, String creationDate, String lastModified, int version, String tag, String locale, String meaning) {
        super(globalType, id, parentId, sortKey, setType, state, name, title, parameters, statistics, creationDate, lastModified, version, tag, locale, meaning);
    }

    @Override
    public Common.ESetType getSetType() {
        return Common.ESetType.AUDIO;
    }

    public EType getType() {
        return getP(EParameters.Type);
    }

    @Override
    protected Map<String, String> getParameters(int generation, Common.ECompatibility compatibility) {
        Map<String, String> parameters = super.getParameters(generation, compatibility);
        // Type and Params are added only once members exist; otherwise the map holds just the base
        // entries.
        if (isMembersCreated()) {

            EType type = getP(EParameters.Type);
            if (type != null)
                parameters.put(ParamType, String.valueOf(type.ordinal()));
            ParametersBase params = getP(EParameters.Params);
            if (params != null)
                parameters.put(ParamParams, params.getParameters(generation + 1, compatibility));
        }
        return parameters;
    }

    @Override
    protected void initializeByProtocolFirst(Map<String, String> collection, MembersArray<EParameters>.Fields fields) {
        super.initializeByProtocolFirst(collection, fields);
        EType type;
        if (collection.containsKey(ParamType))
            type = EType.values()[Integer.parseInt(collection.get(ParamType))];
        else
            type = EType.NONE;
        fields.put(EParameters.Type, type);
        // When the Params key is absent, the factory receives an empty string together with the
        // parsed type.
        IParametersSetAudio params = FactorySetAudio.create(this, collection.containsKey(ParamParams) ? collection.get(ParamParams) : "", type);
        fields.put(EParameters.Params, params);
    }

    @SuppressWarnings("unused")
    public <T extends IParametersSetAudio> T getParams() {
        return getP(EParameters.Params);
    }

    public void changeParams(EType type) {
        setP(EParameters.Type, type);
        // The old parameter object is replaced, not converted, so none of its settings carry over
        // to the new type.
        IParametersSetAudio params = FactorySetAudio.create(this, type);
        setP(EParameters.Params, params);
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
        // Runs after the base defaults, so the AUDIO ordinal is what ends up as the stored set
        // type.
        setSetTypeBase(Common.ESetType.AUDIO.ordinal());
    }


    public static SetAudio create() {
        // Hands a blank instance from the protected constructor to build.
        return build(new SetAudio());
    }

    public enum EType {
        NONE,
        GAME
    }

}
