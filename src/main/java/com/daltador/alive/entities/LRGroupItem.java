/*
 * Reader group item whose Item value is an object rebuilt from text. Parsing protocol 1 stores the
 * raw "Item" entry as item content. initialize and initializeStringParameters then convert that
 * content to an object through GroupItemProcessor, chosen by the parent group type. getParameters
 * reverses this, writing the object back under "Item".
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.parameters.GroupItemProcessor;

import java.util.Map;

public class LRGroupItem extends GroupItem {
    public static final int ProtocolVersion = 1;

    protected LRGroupItem() {
        super(Common.EGlobalType.READER.flag);
    }

    public LRGroupItem(GroupItemBase base) {
        super(base);
    }

    public Common.EGroupType getParentType() {
        // The raw parent type is an EGroupType ordinal; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        return Common.EGroupType.values()[getParentTypeBase()];
    }

    //region Initialize

    @Override
    protected void initialize(GroupItemBase source) {
        setP(GroupItem.EParameters.Item, GroupItemProcessor.getGroupItem(getItemContent(), getParentType()));
    }

    @Override
    public void initializeStringParameters(String value) {
        super.initializeStringParameters(value);
        setP(GroupItem.EParameters.Item, GroupItemProcessor.getGroupItem(getItemContent(), getParentType()));

    }

    @Override
    protected void initializeByProtocolFirst(Map<String, String> parameters, MembersArray<GroupItem.EParameters>.Fields members) {
        super.initializeByProtocolFirst(parameters, members);
        // Without an "Item" key the previous item content is kept.
        if (parameters.containsKey(TItem))
            setItemContent(parameters.get(TItem));
    }

    //endregion Initialize

    //region setParams & getParams

    @Override
    public void notifyListeners(Object sender, INotifier.NotifierArgs args) {
    }

    private static final String TItem = "Item";

    @Override
    protected Map<String, String> getParameters(int protocol, Common.ECompatibility compatibility) {

        // Nested item text uses one protocol above the caller's, for example 2 when
        // getParametersString passes 1.
        int currentProtocol = protocol + 1;
        Map<String, String> parameters = super.getParameters(protocol, compatibility);
        Object valueParams = getItem();
        // A null item leaves out the "Item" key rather than writing an empty value.
        if (valueParams != null)
            parameters.put(TItem, GroupItemProcessor.getParameters(valueParams, getParentType(), currentProtocol, compatibility));
        return parameters;
    }

    @Override protected GroupItem cloneGroupItem() {
        LRGroupItem target = LRGroupItem.create();
        target.changeId(getId());
        target.copyFrom(this);
        return target;
    }

    //endregion setParams & getParams

    public static LRGroupItem create() {
        return ItemBase.build(new LRGroupItem());
    }
}
