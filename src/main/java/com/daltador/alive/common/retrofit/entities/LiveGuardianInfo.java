/*
 * Guardian record for a live host, used as a list row, with Lombok's class-level @Getter and
 * @Setter generating plain accessors for each field. The hand-written IUserGuardian methods
 * forward id, icon, name and colour values to the nested guard object rather than to fields of
 * their own. While guard is null each forwarded getter returns 0 or null and each forwarded setter
 * does nothing, so guard must be assigned before those setters take effect. getItemType turns
 * isFirst into a row type for a multi-type list adapter.
 */
package com.daltador.alive.common.retrofit.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LiveGuardianInfo implements MultiItemEntity, IUserGuardian {
    private int uid;                   //用户ID
    private int live_uid;              //主播ID
    private int level;                 //守护等级
    private int indate;                //是否过期
    private long gold;                 //守护金币
    /**
     * For a boolean field named with an is prefix, Lombok generates isRenew() and setRenew(), not
     * isIsRenew().
     */
    private boolean isRenew;           //是否续费
    private GuardRenew user_guard_renew;//续费守护
    private int ranking;               //在守护列表中的排名

    //守护
    @Override
    public int getId() {
        // Falls back to 0 while guard is null, so a 0 here may mean there is no guard record at
        // all.
        return guard == null ? 0 : guard.getId();
    }

    @Override
    public void setId(int id) {
        // A value set while guard is null is dropped, not kept for later.
        if (guard != null) guard.setId(id);
    }

    @Override
    public String getIco() {
        return guard == null ? null : guard.getIco();
    }

    @Override
    public void setIco(String ico) {
        if (guard != null) guard.setIco(ico);
    }

    @Override
    public String getName() {
        return guard == null ? null : guard.getName();
    }

    @Override
    public void setName(String name) {
        if (guard != null) guard.setName(name);
    }

    @Override
    public List<GradientInfo> getBg_color() {
        return guard == null ? null : guard.getBg_color();
    }

    @Override
    public void setBg_color(List<GradientInfo> bg_color) {
        if (guard != null) guard.setBg_color(bg_color);
    }

    @Override
    public List<GradientInfo> getTail_color() {
        return guard == null ? null : guard.getTail_color();
    }

    @Override
    public void setTail_color(List<GradientInfo> tail_color) {
        if (guard != null) guard.setTail_color(tail_color);
    }

    @Override
    public String getFont_color() {
        return guard == null ? null : guard.getFont_color();
    }

    @Override
    public void setFont_color(String font_color) {
        if (guard != null) guard.setFont_color(font_color);
    }

    @Getter
    @Setter
    public static final class GuardRenew {
        private int id;
        private int uid;
        private int live_uid;
        private int guard_id;
        private int level;
        private String dateline;
        private GuardianInfo guard;
    }

    private String dateline;
    private long value;
    private String expire;
    private int tip_day;
    private int guard_day;
    private int expire_day;
    private GuardianInfo guard;
    private SelfBean user;
    private long credits;
    private boolean isFirst;
    private String frame_webp;
    private String frame_image;

    @Override
    public int getItemType() {
        // A first entry (isFirst true) gives view type 1 and every other entry gives 0; the
        // adapter picks the row layout from this number.
        return isFirst ? 1 : 0;
    }
}
