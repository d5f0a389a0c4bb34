package com.daltador.alive.common.retrofit.module_interface;

/**
 * Ad entry whose getType selects which page getUrl points at.
 */
public interface ILiveAdBind {
    /**
     * type	类型(0会员办理入口 1运营卡	 2认证服务中心	 )
     */
    int getType();

    /**
     * type 为0时，是会员办理入口 url
     * type 为1时，是运营卡 url
     * type 为2时，是认证服务中心 url
     */
    String getUrl();

    /**
     * 小logo
     */
    String getLogo();

    /**
     * 大logo
     */
    String getLogo2();

    /**
     * 文案
     */
    String getText();

    /**
     * 显示红点
     */
    int getShowRed();


    /**
     * Red-dot flag can be cleared on the client after the entry is seen.
     */
    void setShowRed(int showRed);

    int getId();

    int getShow_level();
}
