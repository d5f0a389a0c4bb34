/*
 * Parcelable pair of flags for the mic-invite setting, passed between Android components.
 * writeToParcel stores each flag as one byte, 1 for true and 0 for false, and the Parcel
 * constructor reads them back in the same order, the all flag first and then the friend flag.
 */
package com.daltador.alive.common.retrofit.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 邀上麦设置
 */
public class LiveInviteCenterSettingInfo implements Parcelable {
    private boolean is_live_mike_invite_by_all;
    private boolean is_live_mike_invite_by_friend;

    /**
     * Reads must follow the exact order that writeToParcel writes, since a Parcel carries no field
     * names; swapping these two lines would swap the flags. Any nonzero byte reads as true.
     */
    protected LiveInviteCenterSettingInfo(Parcel in) {
        is_live_mike_invite_by_all = in.readByte() != 0;
        is_live_mike_invite_by_friend = in.readByte() != 0;
    }

    public static final Creator<LiveInviteCenterSettingInfo> CREATOR = new Creator<LiveInviteCenterSettingInfo>() {
        @Override
        public LiveInviteCenterSettingInfo createFromParcel(Parcel in) {
            return new LiveInviteCenterSettingInfo(in);
        }

        @Override
        public LiveInviteCenterSettingInfo[] newArray(int size) {
            return new LiveInviteCenterSettingInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (is_live_mike_invite_by_all ? 1 : 0));
        dest.writeByte((byte) (is_live_mike_invite_by_friend ? 1 : 0));
    }

    public boolean isIs_live_mike_invite_by_all() {
        return is_live_mike_invite_by_all;
    }

    public void setIs_live_mike_invite_by_all(boolean is_live_mike_invite_by_all) {
        this.is_live_mike_invite_by_all = is_live_mike_invite_by_all;
    }

    public boolean isIs_live_mike_invite_by_friend() {
        return is_live_mike_invite_by_friend;
    }

    public void setIs_live_mike_invite_by_friend(boolean is_live_mike_invite_by_friend) {
        this.is_live_mike_invite_by_friend = is_live_mike_invite_by_friend;
    }
}
