package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskCenterRewardBean extends EmptyModule implements Parcelable {

    private int propCount;
    private int propType;
    private String propUrl;
    private String unit;
    private String propName;

    public int getPropCount() {
        return propCount;
    }

    public int getPropType() {
        return propType;
    }

    public String getPropUrl() {
        return propUrl;
    }

    public String getUnit() {
        return unit;
    }

    public String getPropName() {
        return propName;
    }

    public TaskCenterRewardBean() {
    }

    protected TaskCenterRewardBean(Parcel in) {
        propCount = in.readInt();
        propType = in.readInt();
        propUrl = in.readString();
        unit = in.readString();
        propName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(propCount);
        dest.writeInt(propType);
        dest.writeString(propUrl);
        dest.writeString(unit);
        dest.writeString(propName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaskCenterRewardBean> CREATOR = new Creator<TaskCenterRewardBean>() {
        @Override
        public TaskCenterRewardBean createFromParcel(Parcel in) {
            return new TaskCenterRewardBean(in);
        }

        @Override
        public TaskCenterRewardBean[] newArray(int size) {
            return new TaskCenterRewardBean[size];
        }
    };
}
