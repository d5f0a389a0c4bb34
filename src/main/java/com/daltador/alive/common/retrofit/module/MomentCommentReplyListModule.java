/*
 * Combines a single MomentCommentInfo with a list of MomentCommentInfo entries on top of
 * EmptyModule; both share one type and both read null until set.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;

import java.util.List;

public class MomentCommentReplyListModule  extends EmptyModule{
    private List<MomentCommentInfo> list;


    /**
     * Set independently of list; nothing here links it to the list entries or checks that it
     * appears among them.
     */
    private MomentCommentInfo info;
    public List<MomentCommentInfo> getList() {
        return list;
    }

    public void setList(List<MomentCommentInfo> list) {
        this.list = list;
    }

    public MomentCommentInfo getInfo() {
        return info;
    }

    public void setInfo(MomentCommentInfo info) {
        this.info = info;
    }
}
