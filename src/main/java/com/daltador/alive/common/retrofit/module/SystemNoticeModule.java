package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemNoticeModule extends EmptyModule implements Parcelable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public SystemNoticeModule() {
    }

    protected SystemNoticeModule(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SystemNoticeModule> CREATOR = new Creator<SystemNoticeModule>() {
        @Override
        public SystemNoticeModule createFromParcel(Parcel in) {
            return new SystemNoticeModule(in);
        }

        @Override
        public SystemNoticeModule[] newArray(int size) {
            return new SystemNoticeModule[size];
        }
    };

    public static class DataBean implements Parcelable {

        private int btnType;
        private String title;
        private String content;
        private long endTime;
        private long startTime;
        private String buttonText;

        public int getBtnType() {
            return btnType;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getButtonText() {
            return buttonText;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            btnType = in.readInt();
            title = in.readString();
            content = in.readString();
            endTime = in.readLong();
            startTime = in.readLong();
            buttonText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(btnType);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeLong(endTime);
            dest.writeLong(startTime);
            dest.writeString(buttonText);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
