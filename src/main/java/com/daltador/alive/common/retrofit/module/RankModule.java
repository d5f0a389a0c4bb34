/*
 * Carries a ret code and msg that override ErrorModule's accessors, plus a list of ListBean
 * groups. Each group has an id, name, description, two flags and a list of SubListBean entries.
 * Both beans implement Android Parcelable: writeToParcel writes fields in a fixed order, and the
 * Parcel constructor reached through CREATOR reads them back in that same order. A new field must
 * go at the same position in both methods, or every later read picks up the wrong value.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RankModule extends ErrorModule {
    private int ret;
    private String msg;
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
     * Static nested Parcelable. Its only constructor reads from a Parcel, so this class has no
     * no-argument constructor.
     */
    public static class ListBean implements Parcelable {
        private int id;
        private boolean is_family;

        /**
         * Reads id, name, describe, is_family, is_live_ico, then sub_list, mirroring writeToParcel
         * exactly; each of the two flags comes back from one byte.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            describe = in.readString();
            // Any non-zero byte counts as true, matching the 1 or 0 written for each flag.
            is_family = in.readByte() != 0;
            is_live_ico = in.readByte() != 0;
            // Uses SubListBean.CREATOR to rebuild each element; a list written as null comes back
            // as null rather than empty.
            sub_list = in.createTypedArrayList(SubListBean.CREATOR);
        }

        /**
         * Required by Parcelable: Parcel calls createFromParcel to rebuild one ListBean and
         * newArray to size arrays of them.
         */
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_family() {
            return is_family;
        }

        public void setIs_family(boolean is_family) {
            this.is_family = is_family;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SubListBean> getSub_list() {
            return sub_list;
        }

        public void setSub_list(List<SubListBean> sub_list) {
            this.sub_list = sub_list;
        }


        /**
         * Declared after the accessors but still part of the parcel layout: name and describe as
         * strings, is_live_ico as a byte, sub_list as a typed list.
         */
        private String name;
        private String describe;// 描述
        private boolean is_live_ico;
        private List<SubListBean> sub_list;

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public boolean isIs_live_ico() {
            return is_live_ico;
        }

        public void setIs_live_ico(boolean is_live_ico) {
            this.is_live_ico = is_live_ico;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must stay id, name, describe, is_family, is_live_ico, sub_list to
            // match the Parcel constructor. For example, is_family true and is_live_ico false go
            // out as bytes 1 then 0.
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(describe);
            dest.writeByte((byte) (is_family ? 1 : 0));
            dest.writeByte((byte) (is_live_ico ? 1 : 0));
            // Writes each SubListBean through its own writeToParcel; a null sub_list is recorded
            // so the reader restores null.
            dest.writeTypedList(sub_list);
        }

        /**
         * Static nested Parcelable for one sub entry: seven ints, a name, two flags and a URL.
         */
        public static class SubListBean implements Parcelable {

            private int id;
            private int type;
            private int date_type;
            private int prize_type;
            private int data_type;
            private int tag_id;
            private int unit_type;
            private String name;
            private boolean is_prize;
            private boolean is_select;
            private String url;

            /**
             * Reads seven ints in the order id, type, date_type, prize_type, data_type, tag_id,
             * unit_type, then name, the is_prize and is_select bytes, and url, which is the order
             * writeToParcel uses.
             */
            protected SubListBean(Parcel in) {
                id = in.readInt();
                type = in.readInt();
                date_type = in.readInt();
                prize_type = in.readInt();
                data_type = in.readInt();
                tag_id = in.readInt();
                unit_type = in.readInt();
                name = in.readString();
                is_prize = in.readByte() != 0;
                is_select = in.readByte() != 0;
                url = in.readString();
            }

            /**
             * Sets only id, is_select and name; the other ints stay 0, is_prize stays false and
             * url stays null.
             */
            public SubListBean(int id, boolean is_select,  String name) {
                this.id = id;
                this.is_select = is_select;
                this.name = name;
            }

            /**
             * Parcel uses this to rebuild SubListBean items, including those read through
             * ListBean's createTypedArrayList call.
             */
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getDate_type() {
                return date_type;
            }

            public int getUnit_type() {
                return unit_type;
            }

            public void setUnit_type(int unit_type) {
                this.unit_type = unit_type;
            }

            public void setDate_type(int date_type) {
                this.date_type = date_type;
            }

            public int getPrize_type() {
                return prize_type;
            }

            public void setPrize_type(int prize_type) {
                this.prize_type = prize_type;
            }

            public int getData_type() {
                return data_type;
            }

            public void setData_type(int data_type) {
                this.data_type = data_type;
            }

            public int getTag_id() {
                return tag_id;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isIs_prize() {
                return is_prize;
            }

            public void setIs_prize(boolean is_prize) {
                this.is_prize = is_prize;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public boolean isIs_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Keep in step with the Parcel constructor: swapping two int writes, say type and
                // date_type, would not fail but would swap their values on read.
                dest.writeInt(id);
                dest.writeInt(type);
                dest.writeInt(date_type);
                dest.writeInt(prize_type);
                dest.writeInt(data_type);
                dest.writeInt(tag_id);
                dest.writeInt(unit_type);
                dest.writeString(name);
                dest.writeByte((byte) (is_prize ? 1 : 0));
                dest.writeByte((byte) (is_select ? 1 : 0));
                dest.writeString(url);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
