/*
 * Wraps one MomentCommentInfo in the info field on top of EmptyModule; getInfo returns null until
 * setInfo is called.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;

public class MomentCommentAddModule extends EmptyModule {


    private MomentCommentInfo info;


    public MomentCommentInfo getInfo() {
        return info;
    }

    public void setInfo(MomentCommentInfo info) {
        this.info = info;
    }
}
