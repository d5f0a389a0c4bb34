package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TaskAwardListModule extends EmptyModule {

    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {

        private String ico_grey;
        private String ico;
        private String tip;
        private String intro;
        private String title;
        private String image;
        private int id;
        private String describe;
        private boolean is_auto;
        private boolean is_receive;
        private boolean is_complete;

        public String getIco_grey() {
            return ico_grey;
        }

        public String getIco() {
            return ico;
        }

        public String getTip() {
            return tip;
        }

        public String getIntro() {
            return intro;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getId() {
            return id;
        }

        public String getDescribe() {
            return describe;
        }

        public boolean isIs_auto() {
            return is_auto;
        }

        public boolean isIs_receive() {
            return is_receive;
        }

        public void setIs_receive(boolean is_receive) {
            this.is_receive = is_receive;
        }

        public boolean isIs_complete() {
            return is_complete;
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            ico_grey = in.readString();
            ico = in.readString();
            tip = in.readString();
            intro = in.readString();
            title = in.readString();
            image = in.readString();
            id = in.readInt();
            describe = in.readString();
            is_auto = in.readByte() != 0;
            is_receive = in.readByte() != 0;
            is_complete = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ico_grey);
            dest.writeString(ico);
            dest.writeString(tip);
            dest.writeString(intro);
            dest.writeString(title);
            dest.writeString(image);
            dest.writeInt(id);
            dest.writeString(describe);
            dest.writeByte((byte) (is_auto ? 1 : 0));
            dest.writeByte((byte) (is_receive ? 1 : 0));
            dest.writeByte((byte) (is_complete ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
