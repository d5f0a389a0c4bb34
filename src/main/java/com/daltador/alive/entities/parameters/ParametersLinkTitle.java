/*
 * Title link settings that add a position, stored under the key Pos, to the inherited key and
 * sub-id. Each base hook is extended: fill, parse, initializeDefault and copyFrom call the super
 * version first and then handle the position. So the base fields are handled before it.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.interfaces.IParametersLink;

import java.util.Map;

public class ParametersLinkTitle extends ParametersLink {
    private static final String ParamPosition = "Pos";

    /**
     * Starts at NONE, the same value initializeDefault sets and parse passes to readValue as the
     * default for a missing Pos.
     */
    private Common.EPosition _position = Common.EPosition.NONE;

    public Common.EPosition getPosition() { return _position; }
    public void setPosition(Common.EPosition position) { _position = position; }

    @Override
    public EParamType getParamType() { return EParamType.LINK_TITLE; }

    @Override
    public Object clone() {
        ParametersLinkTitle param = ParametersLinkTitle.create(null);
        param.copyFrom(this);
        return param;
    }

    @Override
    public void copyFrom(IParametersLink pParam) {
        // A source of another type is ignored entirely: key, sub-id and position stay as they are
        // and no notification is sent. The check also guards the cast below.
        if (getParamType() != pParam.getParamType()) return;
        // The position is not copied by super.copyFrom, so it is copied here.
        super.copyFrom(pParam);
        // This runs after super.copyFrom has already notified listeners, so listeners see the
        // change before the position is updated.
        _position = ((ParametersLinkTitle) pParam).getPosition();
    }

    @Override
    protected void fill(Map<String, String> pairs, int generation) {
        super.fill(pairs, generation);
        setValue(pairs, ParamPosition, getPosition());
    }

    @Override
    protected void parse(Map<String, String> pairs, int version) {
        super.parse(pairs, version);
        // Only version 1 reads the position; other versions keep its current value.
        switch (version) {
            case 1:
                _position = readValue(pairs, ParamPosition, Common.EPosition.NONE,
                        Common.EPosition.class);
                break;
        }
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
        _position = Common.EPosition.NONE;
    }

    public static ParametersLinkTitle create(INotifier informer) { return create(informer, ""); }
    public static ParametersLinkTitle create(INotifier informer, String serializedValue) {
        ParametersLinkTitle parameters = new ParametersLinkTitle();
        return build(parameters, informer, serializedValue);
    }
}
