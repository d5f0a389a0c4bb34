/*
 * Holds one list of MomentCommentInfo entries on top of EmptyModule; the list stays null until
 * setList is called, and getList returns the stored reference.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;

import java.util.List;

public class MomentCommentListModule  extends EmptyModule{
    private List<MomentCommentInfo> list;


    public List<MomentCommentInfo> getList() {
        return list;
    }

    public void setList(List<MomentCommentInfo> list) {
        this.list = list;
    }

}
