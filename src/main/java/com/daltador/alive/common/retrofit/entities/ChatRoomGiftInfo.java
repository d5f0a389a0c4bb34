package com.daltador.alive.common.retrofit.entities;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomGiftInfo implements Parcelable, ILiveGift {

    private boolean is_noble;
    private String name;
    private int id;
    private boolean select;
    private int tag_id;
    private String image;
    private String icon;
    private String mark;
    private String path;
    private int fans_lv_from;
    private int from_exp;
    private int type;
    private int to_credits;
    private int from_gold;
    private int select_num;
    private boolean is_usable;
    private int to_gold;
    private int user_lv_from;
    private int mode;
    private boolean pack;
    private int combo_countdown;
    private int free_number;
    private boolean is_combo;
    private boolean is_batch;
    private int batch_countdown;
    private List<Integer> number_list;

    public boolean isIs_noble() {
        return is_noble;
    }

    public void setIs_noble(boolean is_noble) {
        this.is_noble = is_noble;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getPath() {
        return path;
    }

    public int getFans_lv_from() {
        return fans_lv_from;
    }

    public int getFrom_exp() {
        return from_exp;
    }

    public void setFrom_exp(int from_exp) {
        this.from_exp = from_exp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTo_credits() {
        return to_credits;
    }

    public void setTo_credits(int to_credits) {
        this.to_credits = to_credits;
    }

    public int getFrom_gold() {
        return from_gold;
    }

    public void setFrom_gold(int from_gold) {
        this.from_gold = from_gold;
    }

    public int getSelect_num() {
        return select_num;
    }

    public void setSelect_num(int select_num) {
        this.select_num = select_num;
    }

    public boolean isIs_usable() {
        return is_usable;
    }

    public void setIs_usable(boolean is_usable) {
        this.is_usable = is_usable;
    }

    public int getTo_gold() {
        return to_gold;
    }

    public void setTo_gold(int to_gold) {
        this.to_gold = to_gold;
    }

    public int getUser_lv_from() {
        return user_lv_from;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isPack() {
        return pack;
    }

    public int getCombo_countdown() {
        return combo_countdown;
    }

    public void setCombo_countdown(int combo_countdown) {
        this.combo_countdown = combo_countdown;
    }

    public int getFree_number() {
        return free_number;
    }

    public void setFree_number(int free_number) {
        this.free_number = free_number;
    }

    public boolean isIs_combo() {
        return is_combo;
    }

    public void setIs_combo(boolean is_combo) {
        this.is_combo = is_combo;
    }

    public boolean isIs_batch() {
        return is_batch;
    }

    public int getBatch_countdown() {
        return batch_countdown;
    }

    public List<Integer> getNumber_list() {
        return number_list;
    }

    public ChatRoomGiftInfo() {
    }

    protected ChatRoomGiftInfo(Parcel in) {
        is_noble = in.readByte() != 0;
        name = in.readString();
        id = in.readInt();
        select = in.readByte() != 0;
        tag_id = in.readInt();
        image = in.readString();
        icon = in.readString();
        mark = in.readString();
        path = in.readString();
        fans_lv_from = in.readInt();
        from_exp = in.readInt();
        type = in.readInt();
        to_credits = in.readInt();
        from_gold = in.readInt();
        select_num = in.readInt();
        is_usable = in.readByte() != 0;
        to_gold = in.readInt();
        user_lv_from = in.readInt();
        mode = in.readInt();
        pack = in.readByte() != 0;
        combo_countdown = in.readInt();
        free_number = in.readInt();
        is_combo = in.readByte() != 0;
        is_batch = in.readByte() != 0;
        batch_countdown = in.readInt();
        number_list = (List<Integer>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (is_noble ? 1 : 0));
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeInt(tag_id);
        dest.writeString(image);
        dest.writeString(icon);
        dest.writeString(mark);
        dest.writeString(path);
        dest.writeInt(fans_lv_from);
        dest.writeInt(from_exp);
        dest.writeInt(type);
        dest.writeInt(to_credits);
        dest.writeInt(from_gold);
        dest.writeInt(select_num);
        dest.writeByte((byte) (is_usable ? 1 : 0));
        dest.writeInt(to_gold);
        dest.writeInt(user_lv_from);
        dest.writeInt(mode);
        dest.writeByte((byte) (pack ? 1 : 0));
        dest.writeInt(combo_countdown);
        dest.writeInt(free_number);
        dest.writeByte((byte) (is_combo ? 1 : 0));
        dest.writeByte((byte) (is_batch ? 1 : 0));
        dest.writeInt(batch_countdown);
        dest.writeValue(number_list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatRoomGiftInfo> CREATOR = new Creator<ChatRoomGiftInfo>() {
        @Override
        public ChatRoomGiftInfo createFromParcel(Parcel in) {
            return new ChatRoomGiftInfo(in);
        }

        @Override
        public ChatRoomGiftInfo[] newArray(int size) {
            return new ChatRoomGiftInfo[size];
        }
    };
}
