/*
 * Holds one chat-room user's profile as a mutable bean and exposes it through IChatRoomUser, so
 * the room can read and sort users without knowing this type. Most members plainly store and
 * return a field, but a few interface getters derive their result. The icon list is picked by
 * region through HPChatContextHelper. getGuard synthesizes a GuardianInfo from user_guard when
 * guard is absent. getUser_frame and getUser_noble lazily build wrapper objects and push the loose
 * frame and noble fields into them on each call. compareTo orders users by descending score, then
 * by descending uid.
 */
package com.daltador.alive.common.entities;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.ChatBgInfo;
import com.daltador.alive.common.retrofit.entities.GuardianInfo;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.common.retrofit.module_interface.IUserRole;

import java.util.Collections;
import java.util.List;

public class UserMsgInfo implements IChatRoomUser {

    private int uid;
    private int uidx;
    /**
     * Raw frame data kept apart from user_frame; getUser_frame copies it into the wrapper every
     * time it is read, so a later setFrame still shows through an already created wrapper.
     */
    private UserAvatarFrame.FrameBean frame;
    private int type;
    private boolean is_moment_tag_highlight;
    private String body;
    private boolean is_moment;
    private int role_id;
    private boolean is_beautiful_vfx;
    private long score;
    private String nickname;
    private String ico;
    private String avatar;
    private String avatar_original;
    private int age;
    private int gender;
    private int total;
    private boolean is_folding;
    private boolean is_exclusive_nickname;
    private boolean beautiful;
    private boolean is_fan;
    private String flag;
    private String flag_circle;
    /**
     * Fallback source for getGuard, used only when guard is null and this object's inner guard is
     * present.
     */
    private LiveGuardianInfo user_guard;
    private long sum_credits;
    private UserGradeInfo grade;
    private GuardianInfo guard;
    /**
     * No setter exists here; the wrapper is created lazily by getUser_frame and then reused.
     */
    private UserAvatarFrame user_frame;
    private UserSetting setting;
    /**
     * Created lazily by getUser_noble and reused; its noble is overwritten from the noble field on
     * each read.
     */
    private UserNobleInfo user_noble;
    private UserCarInfo car;
    private int fan_level;
    private String fan_lamp_name;
    private int fan_level_type;
    private String fan_car_url;
    private List<String> user_medal_list_new;
    private List<String> ico_list;
    /**
     * Returned instead of ico_list by getIco_list when the helper reports the abroad context.
     */
    private List<String> ico_outside_list;//海外版
    private int pk_victory;//pk胜利数

    private UserNobleInfo.Noble noble;

    private ChatBgInfo chat_bg;

    private GuardianInfo guard_renew;

    public boolean isIs_fan() {
        return is_fan;
    }

    public void setIs_fan(boolean is_fan) {
        this.is_fan = is_fan;
    }

    @Override
    public int getFan_level() {
        return fan_level;
    }

    public void setFan_level(int fan_level) {
        this.fan_level = fan_level;
    }

    @Override
    public int getFan_level_type() {
        return fan_level_type;
    }

    public void setFan_level_type(int fan_level_type) {
        this.fan_level_type = fan_level_type;
    }

    public String getFan_car_url() {
        return fan_car_url;
    }

    public void setFan_car_url(String fan_car_url) {
        this.fan_car_url = fan_car_url;
    }

    @Override
    public String getFan_lamp_name() {
        return fan_lamp_name;
    }

    public void setFan_lamp_name(String fan_lamp_name) {
        this.fan_lamp_name = fan_lamp_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }



    @Override
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


    @Override
    public int getUidx() {
        return uidx;
    }

    public List<String> getUser_medal_list_new() {
        return user_medal_list_new;
    }

    public void setUser_medal_list_new(List<String> user_medal_list_new) {
        this.user_medal_list_new = user_medal_list_new;
    }

    @Override
    public List<String> getIco_list() {
        // The region check runs on each call rather than once, so the choice follows the helper's
        // current state; the picked list may be null if it was never set.
        return HPChatContextHelper.getInstance().isAbroad() ? ico_outside_list : ico_list;
    }

    @Override
    public List<String> getIco_list(int device) {
        // Device 1 forces ico_list whatever the region; any other value defers to the region
        // choice, e.g. device 2 while abroad yields ico_outside_list.
        return device==1?ico_list:getIco_list();
    }

    public void setIco_list(List<String> ico_list) {
        this.ico_list = ico_list;
    }

    public boolean isIs_beautiful_vfx() {
        return is_beautiful_vfx;
    }

    public void setIs_beautiful_vfx(boolean is_beautiful_vfx) {
        this.is_beautiful_vfx = is_beautiful_vfx;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag_circle() {
        return flag_circle;
    }

    public void setFlag_circle(String flag_circle) {
        this.flag_circle = flag_circle;
    }

    public LiveGuardianInfo getUser_guard() {
        return user_guard;
    }

    public void setUser_guard(LiveGuardianInfo user_guard) {
        this.user_guard = user_guard;
    }

    public long getSum_credits() {
        return sum_credits;
    }

    public void setSum_credits(long sum_credits) {
        this.sum_credits = sum_credits;
    }

    public GuardianInfo getGuard_renew() {
        return guard_renew;
    }

    public void setGuard_renew(GuardianInfo guard_renew) {
        this.guard_renew = guard_renew;
    }

    @Override
    public long getScore() {

        return score;
    }

    @Override
    public long getGold() {
        return 0;
    }

    @Override
    public void setGold(long gold) {

    }

    @Override
    public IUserRole getRole() {
        return null;
    }

    public UserCarInfo getCar() {
        return car;
    }

    public void setCar(UserCarInfo car) {
        this.car = car;
    }

    public void setUidx(int uidx) {
        this.uidx = uidx;
    }


    @Override
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public UserSetting getSetting() {
        return setting;
    }

    public void setSetting(UserSetting setting) {
        this.setting = setting;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_original() {
        return avatar_original;
    }

    public void setAvatar_original(String avatar_original) {
        this.avatar_original = avatar_original;
    }

    @Override
    public UserGradeInfo getGrade() {
        return grade;
    }

    @Override
    public GuardianInfo getGuard() {
        // An explicitly set guard always wins; a GuardianInfo is synthesized only when guard is
        // null, user_guard is non-null and user_guard carries an inner guard.
        if (guard == null && user_guard != null && user_guard.getGuard() != null) {
            // A fresh object is built on every call and never stored, so edits to the returned
            // info are lost on the next read.
            GuardianInfo info = new GuardianInfo();
            info.setFont_color(user_guard.getGuard().getFont_color());
            info.setTail_color(user_guard.getGuard().getTail_color());
            info.setIco(user_guard.getGuard().getIco());
            // Level comes from the outer user_guard, while the colours, icon and name come from
            // its inner guard.
            info.setLevel(user_guard.getLevel());
            info.setBg_color(user_guard.getGuard().getBg_color());
            info.setName(user_guard.getGuard().getName());
            // The synthesized info always gets id 1, regardless of the source data.
            info.setId(1);
            return info;
        } else {
            // Null when neither guard nor a usable user_guard is present.
            return guard;
        }
    }

    public void setGuard(GuardianInfo guard) {
        this.guard = guard;
    }

    @Override
    public ChatBgInfo getChat_bg() {
        return chat_bg;
    }

    public void setChat_bg(ChatBgInfo chat_bg) {
        this.chat_bg = chat_bg;
    }

    @Override
    public boolean isIs_exclusive_nickname() {
        return is_exclusive_nickname;
    }

    public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
        this.is_exclusive_nickname = is_exclusive_nickname;
    }

    @Override
    public IUserAvatarFrame getUser_frame() {
        if (user_frame == null) {
            user_frame = new UserAvatarFrame();
        }
        // Runs even when the wrapper already existed, so the frame field is the source of truth
        // and any frame set directly on the wrapper is replaced; a null frame clears it.
        user_frame.setFrame(frame);
        return user_frame;
    }

    @Override
    public IUserNoble getUser_noble() {
        if (user_noble == null) {
            user_noble = new UserNobleInfo();
        }
        // Same overwrite on each read as getUser_frame: the noble field replaces whatever the
        // wrapper held, including with null.
        user_noble.setNoble(noble);
        return user_noble;
    }

    public UserNobleInfo.Noble getNoble() {
        return noble;
    }

    public void setNoble(UserNobleInfo.Noble noble) {
        this.noble = noble;
    }

    public UserAvatarFrame.FrameBean getFrame() {
        return frame;
    }

    public void setFrame(UserAvatarFrame.FrameBean frame) {
        this.frame = frame;
    }

    public void setGrade(UserGradeInfo grade) {
        this.grade = grade;
    }

    public boolean isIs_folding() {
        return is_folding;
    }

    public void setIs_folding(boolean is_folding) {
        this.is_folding = is_folding;
    }

    @Override
    public boolean isBeautiful() {
        return beautiful;
    }

    @Override
    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    @Override
    public List<String> getIco_outside_list() {
        return ico_outside_list;
    }

    @Override
    public List<String> getUser_Medal_list() {
        return Collections.emptyList();
    }

    public void setIco_outside_list(List<String> ico_outside_list) {
        this.ico_outside_list = ico_outside_list;
    }

    public void setBeautiful(boolean beautiful) {
        this.beautiful = beautiful;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public boolean isIs_moment() {
        return is_moment;
    }

    public void setIs_moment(boolean is_moment) {
        this.is_moment = is_moment;
    }

    public boolean isIs_moment_tag_highlight() {
        return is_moment_tag_highlight;
    }

    public int getPk_victory() {
        return pk_victory;
    }

    public void setPk_victory(int pk_victory) {
        this.pk_victory = pk_victory;
    }

    public void setIs_moment_tag_highlight(boolean is_moment_tag_highlight) {
        this.is_moment_tag_highlight = is_moment_tag_highlight;
    }



    @Override
    public int compareTo(IChatRoomUser o) {
        // Checked first, so two entries with the same uid compare equal even when their scores
        // differ.
        if (o.getUid() == getUid()) {
            return 0;
        }
        // The difference is taken as a long and mapped to plus or minus 1 rather than cast to int.
        // For example, this score 500 and other 800 gives 300, so the result is 1 and the
        // higher-scoring user sorts first.
        if (o.getScore() - getScore() != 0) {
            return o.getScore() - getScore() > 0L ? 1 : -1;
        }
        // Equal scores fall back to uid, larger first. For example, other uid 10 and this uid 7
        // gives 3, placing this user after the other one.
        return o.getUid() - getUid();
    }
}
