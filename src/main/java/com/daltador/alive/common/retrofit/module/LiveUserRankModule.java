package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveUserRankModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {

        private int mode;
        private int id;
        private List<SubListBean> sub_list;
        private String name;

        public int getMode() {
            return mode;
        }

        public int getId() {
            return id;
        }

        public List<SubListBean> getSub_list() {
            return sub_list;
        }

        public String getName() {
            return name;
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            mode = in.readInt();
            id = in.readInt();
            sub_list = in.createTypedArrayList(SubListBean.CREATOR);
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mode);
            dest.writeInt(id);
            dest.writeTypedList(sub_list);
            dest.writeString(name);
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

        public static class SubListBean implements Parcelable {

            private String name;
            private int id;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public SubListBean() {
            }

            protected SubListBean(Parcel in) {
                name = in.readString();
                id = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeInt(id);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<SubListBean> CREATOR = new Creator<SubListBean>() {
                @Override
                public SubListBean createFromParcel(Parcel in) {
                    return new SubListBean(in);
                }

                @Override
                public SubListBean[] newArray(int size) {
                    return new SubListBean[size];
                }
            };
        }
    }
}
