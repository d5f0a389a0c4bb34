package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NobleListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {

        private List<PrivilegeListBean> privilege_list;
        private List<RateListBean> rate_list;
        private String name;
        private String ico;
        private int id;
        private int danmu;
        private int danmu_overall;

        public List<PrivilegeListBean> getPrivilege_list() {
            return privilege_list;
        }

        public List<RateListBean> getRate_list() {
            return rate_list;
        }

        public String getName() {
            return name;
        }

        public String getIco() {
            return ico;
        }

        public int getId() {
            return id;
        }

        public int getDanmu() {
            return danmu;
        }

        public int getDanmu_overall() {
            return danmu_overall;
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            privilege_list = in.createTypedArrayList(PrivilegeListBean.CREATOR);
            rate_list = in.createTypedArrayList(RateListBean.CREATOR);
            name = in.readString();
            ico = in.readString();
            id = in.readInt();
            danmu = in.readInt();
            danmu_overall = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(privilege_list);
            dest.writeTypedList(rate_list);
            dest.writeString(name);
            dest.writeString(ico);
            dest.writeInt(id);
            dest.writeInt(danmu);
            dest.writeInt(danmu_overall);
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

        public static class PrivilegeListBean implements Parcelable {

            private String title;
            private String intro;
            private String image;
            private boolean is_available;
            private String id;
            private String ico;
            private String name;

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getImage() {
                return image;
            }

            public boolean isIs_available() {
                return is_available;
            }

            public String getId() {
                return id;
            }

            public String getIco() {
                return ico;
            }

            public String getName() {
                return name;
            }

            public PrivilegeListBean() {
            }

            protected PrivilegeListBean(Parcel in) {
                title = in.readString();
                intro = in.readString();
                image = in.readString();
                is_available = in.readByte() != 0;
                id = in.readString();
                ico = in.readString();
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(intro);
                dest.writeString(image);
                dest.writeByte((byte) (is_available ? 1 : 0));
                dest.writeString(id);
                dest.writeString(ico);
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<PrivilegeListBean> CREATOR = new Creator<PrivilegeListBean>() {
                @Override
                public PrivilegeListBean createFromParcel(Parcel in) {
                    return new PrivilegeListBean(in);
                }

                @Override
                public PrivilegeListBean[] newArray(int size) {
                    return new PrivilegeListBean[size];
                }
            };
        }

        public static class RateListBean implements Parcelable {

            private boolean is_default;
            private float gold;
            private String indate;
            private int send_gold;
            private String send;
            private int id;

            public boolean isIs_default() {
                return is_default;
            }

            public float getGold() {
                return gold;
            }

            public String getIndate() {
                return indate;
            }

            public int getSend_gold() {
                return send_gold;
            }

            public String getSend() {
                return send;
            }

            public int getId() {
                return id;
            }

            public RateListBean() {
            }

            protected RateListBean(Parcel in) {
                is_default = in.readByte() != 0;
                gold = in.readFloat();
                indate = in.readString();
                send_gold = in.readInt();
                send = in.readString();
                id = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (is_default ? 1 : 0));
                dest.writeFloat(gold);
                dest.writeString(indate);
                dest.writeInt(send_gold);
                dest.writeString(send);
                dest.writeInt(id);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<RateListBean> CREATOR = new Creator<RateListBean>() {
                @Override
                public RateListBean createFromParcel(Parcel in) {
                    return new RateListBean(in);
                }

                @Override
                public RateListBean[] newArray(int size) {
                    return new RateListBean[size];
                }
            };
        }
    }
}
