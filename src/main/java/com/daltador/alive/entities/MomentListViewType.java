/*
 * Int view-type codes for moment list items by media kind, each a distinct single bit.
 */
package com.daltador.alive.entities;

public class MomentListViewType {

    public static final  int SINGLE_IMAGE = 0X02; //单图
    public static final int MULTI_IMAGE = 0X04; //多图
    public static final int NULL_IMAGE = 0X08;
    public static final int VIDEO = 0X10; //视频
    public static final int LIVE = 0X20; //直播
}
