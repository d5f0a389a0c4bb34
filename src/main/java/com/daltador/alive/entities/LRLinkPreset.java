/*
 * Reader link preset whose parameters object is an IParametersLink chosen by a parameter type. On
 * parsing, the "Type" and "Params" entries go to BuilderLinkParameters, which builds the object
 * stored under EParameters.Params. On serializing, the type is written as its ordinal and the
 * object writes its own text one protocol level higher. changeParams swaps the object for one of
 * another type while keeping its key.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.entities.builders.BuilderLinkParameters;
import com.daltador.alive.entities.interfaces.IParametersLink;
import com.daltador.alive.entities.parameters.Convert;
import com.daltador.alive.entities.parameters.ParametersBase;

import java.util.Map;

public class LRLinkPreset extends LinkPreset {
    protected LRLinkPreset() {
        super(Common.EGlobalType.READER);
    }

    public LRLinkPreset(LinkBase sourse) {
        super(sourse);
    }

    //region Parameters

    public IParametersLink getParams() {
        return getPAs(IParametersLink.class, LinkPreset.EParameters.Params);
    }

    //endregion Parameters

    //region Initialize Parameters

    private static final String ParamParams = "Params";
    private static final String ParamType = "Type";

    @Override
    protected void initializeByProtocolFirst(Map<String, String> parameters, MembersArray<LinkPreset.EParameters>.Fields members) {
        super.initializeByProtocolFirst(parameters, members);

        // A missing "Type" falls back to NONE and a missing "Params" to an empty string, so the
        // builder is always called.
        IParametersLink.EParamType paramType = parameters.containsKey(ParamType) ?
            Convert.parse(parameters.get(ParamType), IParametersLink.EParamType.class) :
            IParametersLink.EParamType.NONE;
        String params = parameters.containsKey(ParamParams) ? parameters.get(ParamParams) : "";
        members.put(LinkPreset.EParameters.Params, BuilderLinkParameters.getParameters(this, paramType, params));
    }

    @Override
    protected Map<String, String> getParameters(int protocol, Common.ECompatibility compatibility) {
        Map<String, String> parameters = super.getParameters(protocol, compatibility);

        int currentProtocol = protocol + 1;
        IParametersLink params = getParams();
        if (parameters != null) {
            parameters.put(ParamType, String.valueOf(params.getParamType().ordinal()));
            // params must be a ParametersBase or the cast throws ClassCastException; with protocol
            // 1 the nested text is written at 2.
            parameters.put(ParamParams, ((ParametersBase) params).getParameters(currentProtocol, compatibility));
        }
        return parameters;
    }

    //endregion Initialize Parameters

    void changeParams(IParametersLink.EParamType paramType) {
        // NONE is ignored, leaving the current parameters in place.
        if (paramType == IParametersLink.EParamType.NONE)
            return;
        IParametersLink params = getParams();
        // The key survives the type change; with no current parameters, the new object gets an
        // empty key.
        String key = params != null ? params.getKey() : "";
        IParametersLink newParams = BuilderLinkParameters.getParameters(this, paramType);
        newParams.setKey(key);
        setP(LinkPreset.EParameters.Params, newParams);
    }

    public static LRLinkPreset create() {
        return ItemBase.build(new LRLinkPreset());
    }
}
