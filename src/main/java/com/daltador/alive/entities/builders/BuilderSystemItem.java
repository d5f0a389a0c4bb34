/*
 * Builds SystemItem objects by system type. VERSION, CONTENT_VERSION, LICENSE and CHILD_PROFILE
 * get dedicated subclasses, and every other type falls back to the generic SystemItem. The
 * wrapping path reads the type that the base already holds as an enum and returns null for null
 * input. The creating path first resolves an integer ordinal.
 */
package com.daltador.alive.entities.builders;

import com.daltador.alive.entities.ChildProfile;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.SystemItem;
import com.daltador.alive.entities.SystemItemBase;
import com.daltador.alive.entities.SystemItemContentVersion;
import com.daltador.alive.entities.SystemItemLicense;
import com.daltador.alive.entities.SystemItemVersion;

public class BuilderSystemItem extends BuilderEntity<SystemItemBase, SystemItem> {


    @Override
    public SystemItem getUnit(SystemItemBase base) {
        if (base==null) {
            return null;
        }
        SystemItem result = null;
        switch (base.getSystemType()) {

            case VERSION:
                result =  new SystemItemVersion(base);
                break;
            case CONTENT_VERSION:
                 result = new SystemItemContentVersion(base);
                 break;
            case LICENSE:
                 result =  new SystemItemLicense(base);
                 break;
            case CHILD_PROFILE:
                 result = new ChildProfile(base);
                 break;
            // The fallback keeps the wrapping path from returning null for unlisted types.
            default:
                result = new SystemItem(base);
            break;
        }
        return result;
    }

    @Override
    public SystemItem getUnit(int type) {
        // Ordinal lookup, so an out-of-range code throws ArrayIndexOutOfBoundsException; in the
        // fallback the resolved type is passed on to create.
        Common.ESystemItemType systemType = Common.ESystemItemType.values()[type];
        SystemItem result = null;
        switch (systemType) {

            case VERSION:
                result = SystemItemVersion.create();
                break;
            case CONTENT_VERSION:
                result = SystemItemContentVersion.create();
                break;
            case LICENSE:
                result = SystemItemLicense.create();
                break;
            case CHILD_PROFILE:
                result = ChildProfile.create();
                break;
            default:
                result = SystemItem.create(systemType);
                break;
        }
        return result;
    }
}
