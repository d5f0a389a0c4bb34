/*
 * Read-only noble tier definition. It holds an id and a second into_id, a name and icon, and a
 * privilege id string. It has four int barrage values and three boolean privilege flags. The last
 * field is an avatar frame id.
 */
package com.daltador.alive.common.retrofit.module_interface;

public interface INoble {
    /**
     * //勋章ID
     */
    int getId();

    int getInto_id();

    /**
     * //勋章名称
     */
    String getName();

    /**
     * //勋章图标
     */
    String getIco();

    /**
     * //特权
     */
    String getPrivilege_ids();

    /**
     * //弹幕权限
     */
    int getDanmu();

    /**
     * //弹幕金额
     */
    int getDanmu_gold();

    /**
     * //弹幕全局
     */
    int getDanmu_overall();

    /**
     * //弹幕全局金额
     */
    int getDanmu_overall_gold();

    /**
     * //气泡特权
     */
    boolean isIs_chat_bg();

    /**
     * //自己送出的礼物声音
     */
    boolean isIs_gift();

    /**
     * //神秘人特权
     */
    boolean isIs_mysterious();

    /**
     * //头像挂件Id
     */
    int getFrame_id();
}
