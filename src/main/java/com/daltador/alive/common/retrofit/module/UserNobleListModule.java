/*
 * Models a list of noble records. The outer class keeps ret and msg for the overridden ErrorModule
 * getters, plus a list of ListBean. Each ListBean is one entry exposed through IUserNoble, and it
 * embeds a NobleBean exposed through INoble. Both nested types are Parcelable: ListBean writes its
 * own fields first, then passes its NobleBean to writeParcelable. writeParcelable records the
 * class name so that readParcelable can rebuild the object with the given class loader. In each
 * type, the field order in writeToParcel must match its Parcel constructor.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltador.alive.common.retrofit.module_interface.INoble;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;

import java.util.List;

public class UserNobleListModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Stays null until setList is called; getList returns whatever was stored, null included.
     */
    private List<ListBean> list;

    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One noble entry. Its scalar fields are parcelled first and the embedded NobleBean last.
     */
    public static class ListBean implements IUserNoble, Parcelable {

        private int id;
        private int uid;
        private int noble_id;
        private boolean is_use;
        /**
         * expire and dateline are kept as Strings exactly as set; nothing in this class parses
         * them.
         */
        private String expire;
        private String dateline;
        private String desc;
        private NobleBean noble;


        /**
         * Reads in writeToParcel order: id, uid, noble_id, the is_use byte, expire, dateline,
         * desc, then noble. NobleBean's class loader is passed because readParcelable must resolve
         * the class name that writeParcelable stored. A noble written as null reads back as null.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            uid = in.readInt();
            noble_id = in.readInt();
            is_use = in.readByte() != 0;
            expire = in.readString();
            dateline = in.readString();
            desc = in.readString();
            noble = in.readParcelable(NobleBean.class.getClassLoader());
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public boolean isIs_use() {
            return is_use;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }

        public int getNoble_id() {
            return noble_id;
        }

        public void setNoble_id(int noble_id) {
            this.noble_id = noble_id;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        /**
         * Satisfies IUserNoble with the embedded NobleBean. The value is null if none was set or
         * parcelled.
         */
        @Override
        public NobleBean getNoble() {
            return noble;
        }

        public void setNoble(NobleBean noble) {
            this.noble = noble;
        }


        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(uid);
            dest.writeInt(noble_id);
            dest.writeByte((byte) (is_use ? 1 : 0));
            dest.writeString(expire);
            dest.writeString(dateline);
            dest.writeString(desc);
            // Unlike writeTypedList, writeParcelable stores the class name ahead of the data and
            // accepts null, so noble may be absent on either side.
            dest.writeParcelable(noble, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * Noble definition exposed through INoble. In the parcel layout is_gift comes last
         * although it is declared third; only the read and write order matters, not the
         * declaration order.
         */
        public static class NobleBean implements INoble, Parcelable {

            private int id;
            private String name;
            private boolean is_gift;
            private String ico;
            /**
             * Held as one String as set; this class does not split it into separate ids.
             */
            private String privilege_ids;
            private int frame_id;
            private int danmu;
            private int danmu_overall;
            private int danmu_gold;
            private int danmu_overall_gold;
            private boolean is_chat_bg;
            private boolean is_mysterious;

            /**
             * Order: id, name, ico, privilege_ids, frame_id, the four danmu ints, then the
             * is_chat_bg, is_mysterious and is_gift bytes. writeToParcel must follow exactly the
             * same sequence.
             */
            protected NobleBean(Parcel in) {
                id = in.readInt();
                name = in.readString();
                ico = in.readString();
                privilege_ids = in.readString();
                frame_id = in.readInt();
                danmu = in.readInt();
                danmu_overall = in.readInt();
                danmu_gold = in.readInt();
                danmu_overall_gold = in.readInt();
                is_chat_bg = in.readByte() != 0;
                is_mysterious = in.readByte() != 0;
                is_gift = in.readByte() != 0;
            }

            @Override
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String getIco() {
                return ico;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            @Override
            public String getPrivilege_ids() {
                return privilege_ids;
            }

            public void setPrivilege_ids(String privilege_ids) {
                this.privilege_ids = privilege_ids;
            }

            @Override
            public int getFrame_id() {
                return frame_id;
            }

            public void setFrame_id(int frame_id) {
                this.frame_id = frame_id;
            }

            @Override
            public int getDanmu() {
                return danmu;
            }

            public void setDanmu(int danmu) {
                this.danmu = danmu;
            }

            @Override
            public boolean isIs_gift() {
                return is_gift;
            }

            public void setIs_gift(boolean is_gift) {
                this.is_gift = is_gift;
            }

            @Override
            public int getDanmu_overall() {
                return danmu_overall;
            }

            public void setDanmu_overall(int danmu_overall) {
                this.danmu_overall = danmu_overall;
            }

            @Override
            public int getDanmu_gold() {
                return danmu_gold;
            }

            public void setDanmu_gold(int danmu_gold) {
                this.danmu_gold = danmu_gold;
            }

            @Override
            public int getDanmu_overall_gold() {
                return danmu_overall_gold;
            }

            public void setDanmu_overall_gold(int danmu_overall_gold) {
                this.danmu_overall_gold = danmu_overall_gold;
            }

            @Override
            public boolean isIs_chat_bg() {
                return is_chat_bg;
            }

            public void setIs_chat_bg(boolean is_chat_bg) {
                this.is_chat_bg = is_chat_bg;
            }

            @Override
            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }

            /**
             * Always returns 0. NobleBean has no field behind this value, so it is neither
             * parcelled nor settable here.
             */
            @Override
            public int getInto_id() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeString(ico);
                dest.writeString(privilege_ids);
                dest.writeInt(frame_id);
                dest.writeInt(danmu);
                dest.writeInt(danmu_overall);
                dest.writeInt(danmu_gold);
                dest.writeInt(danmu_overall_gold);
                // Each boolean becomes one byte, 1 or 0, and the constructor treats any non-zero
                // byte as true.
                dest.writeByte((byte) (is_chat_bg ? 1 : 0));
                dest.writeByte((byte) (is_mysterious ? 1 : 0));
                dest.writeByte((byte) (is_gift ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel uses this CREATOR to rebuild a NobleBean. ListBean's readParcelable reaches
             * it through the class name written by writeParcelable.
             */
            public static final Creator<NobleBean> CREATOR = new Creator<NobleBean>() {
                @Override
                public NobleBean createFromParcel(Parcel source) {
                    return new NobleBean(source);
                }

                @Override
                public NobleBean[] newArray(int size) {
                    return new NobleBean[size];
                }
            };
        }
    }
}
