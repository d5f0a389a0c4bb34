/*
 * Gift entry for a live room. It holds catalogue data (ids, names, images, gold and credit prices,
 * level and experience requirements) and per-entry state (selection, selected count, usability,
 * free count, combo timing). Getters read every field, and setters let callers update the state
 * and most catalogue fields on a loaded entry.
 */
package com.daltador.alive.common.retrofit.module_interface;

import java.util.List;

public interface ILiveGift {
    /**
     * /// "id"
     */
    int getId();

    /**
     * /// "selected"
     */
    boolean isSelect();

    /**
     * /// "tag_id"
     */
    int getTag_id();

    /**
     * /// "image"
     */
    String getImage();

    /**
     * /// "icon"
     */
    String getIcon();

    /**
     * /// "name"
     */
    String getName();

    /**
     * /// "mark"
     */
    String getMark();

    /**
     * /// "path"
     */
    String getPath();

    /**
     * /// "fans_lv_from"
     */
    int getFans_lv_from();

    /**
     * /// "from_exp"
     */
    int getFrom_exp();

    /**
     * /// "type"
     */
    int getType();

    /**
     * /// "to_credits"
     */
    int getTo_credits();

    /** 金币 */
    int getFrom_gold();

    /**
     * /// "select_num"   礼物 select_num >0 才可赠送
     */
    int getSelect_num();

    /**
     * /// "is_usable"   true 可用, false 不可用
     */
    boolean isIs_usable();

    /**
     * /// "to_gold"
     */
    int getTo_gold();

    /**
     * /// "user_lv_from"
     */
    int getUser_lv_from();

    /**
     * /// "mode"   1是vip礼物
     */
    int getMode();

    /**
     * /// "pack"   背包礼物
     */
    boolean isPack();

    /**
     * /// "combo_countdown"    倒计时
     */
    int getCombo_countdown();

    /**
     * /// "free_number"
     */
    int getFree_number();

    /**
     * /// "is_combo"
     */
    boolean isIs_combo();

    /**
     * /// "is_batch"
     */
    boolean isIs_batch();

    /**
     * /// "batch_countdown"
     */
    int getBatch_countdown();

    /**
     * /// "is_noble"
     */
    boolean isIs_noble();

    /**
     * /// "number_list"   混合赠送数量列表
     */
    List<Integer> getNumber_list();

    /**
     * The six setters from here to setSelect write the changeable per-entry state that
     * isIs_usable, getSelect_num, getFree_number, isIs_combo, getCombo_countdown and isSelect read
     * back.
     */
    void setIs_usable(boolean is_usable);

    void setSelect_num(int select_num);

    void setFree_number(int free_number);

    void setIs_combo(boolean is_combo);

    void setCombo_countdown(int combo_countdown);

    void setSelect(boolean select);

    /**
     * From here the setters overwrite catalogue fields. Path, pack, batch, noble, number_list and
     * the two level thresholds have no setter and stay as loaded.
     */
    void setType(int type);

    void setImage(String image);

    void setName(String name);

    void setTo_gold(int to_gold);

    void setTo_credits(int to_credits);

    void setMark(String mark);

    void setIcon(String icon);

    void setTag_id(int tag_id);

    void setId(int id);

    void setFrom_exp(int exp);

    void setFrom_gold(int gold);

    void setMode(int mode);
}
