package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MedalListModule extends EmptyModule {

    private List<ListBean> level_medal_list;
    private List<ListBean> user_task_medal_list;
    private List<ListBean> user_medal_list;

    public List<ListBean> getLevel_medal_list() {
        return level_medal_list;
    }

    public List<ListBean> getUser_task_medal_list() {
        return user_task_medal_list;
    }

    public List<ListBean> getUser_medal_list() {
        return user_medal_list;
    }

    public static class ListBean implements Parcelable {

        private String name;
        private String describe;
        private String image;
        private boolean is_have;
        private int target;
        private String html;

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }

        public String getImage() {
            return image;
        }

        public boolean isIs_have() {
            return is_have;
        }

        public int getTarget() {
            return target;
        }

        public String getHtml() {
            return html;
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            name = in.readString();
            describe = in.readString();
            image = in.readString();
            is_have = in.readByte() != 0;
            target = in.readInt();
            html = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(describe);
            dest.writeString(image);
            dest.writeByte((byte) (is_have ? 1 : 0));
            dest.writeInt(target);
            dest.writeString(html);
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
