/*
 * Chat room user model: ids, a nickname and avatar, badge icon lists, score and gold, fan badge
 * data and medal images. It also holds nested role, grade, guardian, noble, setting, avatar frame
 * and chat bubble objects, each reached through its own interface. Gold is the only field with a
 * setter here.
 */
package com.daltador.alive.common.retrofit.module_interface;

import java.util.List;

/**
 * Extending Comparable means each implementation defines an order, so a list of these users can be
 * sorted with the standard sort calls; the key is set by the implementing class.
 */
public interface IChatRoomUser extends Comparable<IChatRoomUser> {

    /**
     *  "uid"
     */
    int getUid();

    /**
     *  "uidx"
     */
    int getUidx();


    /**
     * "ico": 用户身份图标
     */
    String getIco();

    /**
     *  "ico_list"
     */
    List<String> getIco_list();

    List<String> getIco_list(int number);

    /**
     * "ico_outside_list"
     */
    List<String> getIco_outside_list();


    /**
     *  "nickname"
     */
    String getNickname();


    /**
     *  "avatar"
     */
    String getAvatar();


    /**
     *  "score"
     */
    long getScore();


    /**
     *     "beautiful",
     *     "is_exclusive_nickname"
     */
    boolean isBeautiful();

    boolean isIs_exclusive_nickname();

    /**
     *     "gold"
     */
    long getGold();

    /**
     * Gold is the one value a caller can overwrite in place on a chat room user.
     */
    void setGold(long gold);


    IUserRole getRole();

    IUserGrade getGrade();

    IUserGuardian getGuard();

    IUserNoble getUser_noble();

    IUserSetting getSetting();

    IUserAvatarFrame getUser_frame();

    /**
     * 展示粉丝牌
     */

//    "fan_level": 等级, 如果是0说明不展示
    int getFan_level();
//    "fan_level_type": 类型 0官方 1主播
    int getFan_level_type();
//    "fan_lamp_name": 粉丝灯牌名
    String getFan_lamp_name();

    /**
     * The bubble style returned here uses the GradientInfo lists and colour strings declared in
     * IUserChatBg.
     */
    IUserChatBg getChat_bg();

//    "user_Medal_list": 用户勋章图列表
    List<String> getUser_Medal_list();
}
