// Stand-in for the Tencent IM SDK (com.tencent.imsdk): in-memory replacement, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMConversationListFilter {

    /** 0 means any type. */
    private int conversationType;

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public int getConversationType() {
        return conversationType;
    }
}
