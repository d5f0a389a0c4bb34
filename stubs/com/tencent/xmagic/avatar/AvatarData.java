// Stand-in for the absent part of the Tencent Xmagic SDK (com.tencent.xmagic), which drives a native
// effect engine that is not rebuilt here. This plain stand-in lets the present wrapper classes run.
package com.tencent.xmagic.avatar;

import java.util.Objects;

public class AvatarData {

    public String category;
    public String id;
    public boolean selected;
    public String entityName;
    public String action;
    public String value;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AvatarData)) {
            return false;
        }
        AvatarData other = (AvatarData) o;
        return Objects.equals(category, other.category) && Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(category, id);
    }
}
