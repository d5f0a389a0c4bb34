/*
 * Models a label payload: DataBean carries a uid, the user's chosen labels (UserLabel) and the
 * available label groups (LabelConfig), and each group holds SubConfig entries. The outer class
 * keeps its own ret and msg and overrides the two ErrorModule getters to return them. Every nested
 * type is Parcelable. Each writeToParcel writes its fields in a fixed order, and the matching
 * Parcel constructor reads them back in that same order. Lists are nested through each element
 * type's CREATOR, so the whole tree travels in one Parcel.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserLabelModule extends ErrorModule {

    private int ret;
    private String msg;
    private DataBean data;

    /**
     * Overrides the inherited getter, so code that sees this object as an ErrorModule reads this
     * class's own ret field.
     */
    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Like getRet, this returns the msg field declared here rather than anything held by the
     * superclass.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top-level payload, parcelled as uid, then userLabels, then labelConfig. The Parcel
     * constructor and writeToParcel must keep this order identical.
     */
    public static class DataBean implements Parcelable {

        private int uid;
        /**
         * UserLabel and LabelConfig both hold lists of the same SubConfig type, so one entry type
         * serves both the user's picks and the offered choices.
         */
        private List<UserLabel> userLabels;
        private List<LabelConfig> labelConfig;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public List<UserLabel> getUserLabels() {
            return userLabels;
        }

        public void setUserLabels(List<UserLabel> userLabels) {
            this.userLabels = userLabels;
        }

        public List<LabelConfig> getLabelConfig() {
            return labelConfig;
        }

        public void setLabelConfig(List<LabelConfig> labelConfig) {
            this.labelConfig = labelConfig;
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them; adding or moving a field on
         * one side only would shift every later read. A null list written by writeTypedList comes
         * back from createTypedArrayList as null, not as an empty list.
         */
        protected DataBean(Parcel in) {
            uid = in.readInt();
            userLabels = in.createTypedArrayList(UserLabel.CREATOR);
            labelConfig = in.createTypedArrayList(LabelConfig.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(uid);
            // Each element is written by its own writeToParcel without a class name, so the reader
            // must rebuild the elements with that same element type's CREATOR.
            dest.writeTypedList(userLabels);
            dest.writeTypedList(labelConfig);
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcelled contents carry no file descriptors; the
            // nested types do the same.
            return 0;
        }

        /**
         * Parcel looks up this static CREATOR to rebuild a DataBean. newArray only allocates an
         * array of the given size with every slot null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /**
     * One label group: a parent id and name, plus the SubConfig choices under that parent.
     */
    public static class LabelConfig implements Parcelable {

        private int parentLabelId;
        private String parentLabelName;
        private List<SubConfig> subConfigs;

        public int getParentLabelId() {
            return parentLabelId;
        }

        public void setParentLabelId(int parentLabelId) {
            this.parentLabelId = parentLabelId;
        }

        public String getParentLabelName() {
            return parentLabelName;
        }

        public void setParentLabelName(String parentLabelName) {
            this.parentLabelName = parentLabelName;
        }

        public List<SubConfig> getSubConfigs() {
            return subConfigs;
        }

        public void setSubConfigs(List<SubConfig> subConfigs) {
            this.subConfigs = subConfigs;
        }

        /**
         * Read order is parentLabelId, parentLabelName, subConfigs. readString gives back null
         * when null was written.
         */
        protected LabelConfig(Parcel in) {
            parentLabelId = in.readInt();
            parentLabelName = in.readString();
            subConfigs = in.createTypedArrayList(SubConfig.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(parentLabelId);
            dest.writeString(parentLabelName);
            dest.writeTypedList(subConfigs);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LabelConfig> CREATOR = new Creator<LabelConfig>() {
            @Override
            public LabelConfig createFromParcel(Parcel source) {
                return new LabelConfig(source);
            }

            @Override
            public LabelConfig[] newArray(int size) {
                return new LabelConfig[size];
            }
        };
    }

    /**
     * One selectable sub-label. It also stores its own parentLabelId, so an entry still knows its
     * group after it is taken out of a LabelConfig or UserLabel list. isSelected records whether
     * it is picked.
     */
    public static class SubConfig implements Parcelable {

        private int subLabelId;
        private String subLabelIcon;
        private String subLabelName;
        private boolean isSelected;
        private int parentLabelId;

        public int getSubLabelId() {
            return subLabelId;
        }

        public void setSubLabelId(int subLabelId) {
            this.subLabelId = subLabelId;
        }

        public String getSubLabelIcon() {
            return subLabelIcon;
        }

        public void setSubLabelIcon(String subLabelIcon) {
            this.subLabelIcon = subLabelIcon;
        }

        public String getSubLabelName() {
            return subLabelName;
        }

        public void setSubLabelName(String subLabelName) {
            this.subLabelName = subLabelName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getParentLabelId() {
            return parentLabelId;
        }

        public void setParentLabelId(int parentLabelId) {
            this.parentLabelId = parentLabelId;
        }

        /**
         * Copies field by field. Every field is a primitive or an immutable String, so calling a
         * setter on the copy, such as setSelected, leaves config unchanged. Passing null throws
         * NullPointerException at the first field read.
         */
        public SubConfig(SubConfig config) {
            this.subLabelId = config.subLabelId;
            this.subLabelIcon = config.subLabelIcon;
            this.subLabelName = config.subLabelName;
            this.isSelected = config.isSelected;
            this.parentLabelId = config.parentLabelId;
        }

        protected SubConfig(Parcel in) {
            subLabelId = in.readInt();
            subLabelIcon = in.readString();
            subLabelName = in.readString();
            // Booleans travel as one byte: writeToParcel writes 1 or 0, and here any non-zero byte
            // reads back as true.
            isSelected = in.readByte() != 0;
            parentLabelId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is subLabelId, icon, name, the selected byte, then parentLabelId. It
            // must stay aligned with the Parcel constructor above.
            dest.writeInt(subLabelId);
            dest.writeString(subLabelIcon);
            dest.writeString(subLabelName);
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeInt(parentLabelId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SubConfig> CREATOR = new Creator<SubConfig>() {
            @Override
            public SubConfig createFromParcel(Parcel source) {
                return new SubConfig(source);
            }

            @Override
            public SubConfig[] newArray(int size) {
                return new SubConfig[size];
            }
        };
    }

    /**
     * 用户选择的标签
     */
    public static class UserLabel implements Parcelable {

        private int parentLabelId;
        private String parentLabelName;
        /**
         * Kept as a single String beside labelSubs. Nothing in this class keeps the two in step,
         * so setting one leaves the other unchanged.
         */
        private String labelSubIds;
        private List<SubConfig> labelSubs;

        public int getParentLabelId() {
            return parentLabelId;
        }

        public void setParentLabelId(int parentLabelId) {
            this.parentLabelId = parentLabelId;
        }

        public String getParentLabelName() {
            return parentLabelName;
        }

        public void setParentLabelName(String parentLabelName) {
            this.parentLabelName = parentLabelName;
        }

        public String getLabelSubIds() {
            return labelSubIds;
        }

        public void setLabelSubIds(String labelSubIds) {
            this.labelSubIds = labelSubIds;
        }

        public List<SubConfig> getLabelSubs() {
            return labelSubs;
        }

        public void setLabelSubs(List<SubConfig> labelSubs) {
            this.labelSubs = labelSubs;
        }

        /**
         * Same order as writeToParcel: id, name, labelSubIds, then labelSubs rebuilt through
         * SubConfig.CREATOR.
         */
        protected UserLabel(Parcel in) {
            parentLabelId = in.readInt();
            parentLabelName = in.readString();
            labelSubIds = in.readString();
            labelSubs = in.createTypedArrayList(SubConfig.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(parentLabelId);
            dest.writeString(parentLabelName);
            dest.writeString(labelSubIds);
            dest.writeTypedList(labelSubs);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserLabel> CREATOR = new Creator<UserLabel>() {
            @Override
            public UserLabel createFromParcel(Parcel source) {
                return new UserLabel(source);
            }

            @Override
            public UserLabel[] newArray(int size) {
                return new UserLabel[size];
            }
        };
    }
}
