package com.daltador.alive.common.retrofit.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveMission implements Parcelable {

    private int id;
    private int mission_id;
    private Mission mission;
    private int task_minute;
    private int task_value;
    private int uid;

    public int getId() {
        return id;
    }

    public int getMission_id() {
        return mission_id;
    }

    public void setMission_id(int mission_id) {
        this.mission_id = mission_id;
    }

    public Mission getMission() {
        return mission;
    }

    public void setMission(Mission mission) {
        this.mission = mission;
    }

    public int getTask_minute() {
        return task_minute;
    }

    public void setTask_minute(int task_minute) {
        this.task_minute = task_minute;
    }

    public int getTask_value() {
        return task_value;
    }

    public void setTask_value(int task_value) {
        this.task_value = task_value;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public LiveMission() {
    }

    protected LiveMission(Parcel in) {
        id = in.readInt();
        mission_id = in.readInt();
        mission = in.readParcelable(Mission.class.getClassLoader());
        task_minute = in.readInt();
        task_value = in.readInt();
        uid = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(mission_id);
        dest.writeParcelable(mission, flags);
        dest.writeInt(task_minute);
        dest.writeInt(task_value);
        dest.writeInt(uid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveMission> CREATOR = new Creator<LiveMission>() {
        @Override
        public LiveMission createFromParcel(Parcel in) {
            return new LiveMission(in);
        }

        @Override
        public LiveMission[] newArray(int size) {
            return new LiveMission[size];
        }
    };

    public static class Mission implements Parcelable {

        private String url;
        private boolean check;
        private int id;
        private String msg;
        private int task_minute;
        private String unit_en;
        private String unit_zh_cn;
        private String unit_ar;
        private String unit_vi;
        private int cycle;
        private String name;
        private String intro;
        private String image;
        private int type;

        public String getUrl() {
            return url;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getTask_minute() {
            return task_minute;
        }

        public void setTask_minute(int task_minute) {
            this.task_minute = task_minute;
        }

        public String getUnit_en() {
            return unit_en;
        }

        public void setUnit_en(String unit_en) {
            this.unit_en = unit_en;
        }

        public String getUnit_zh_cn() {
            return unit_zh_cn;
        }

        public void setUnit_zh_cn(String unit_zh_cn) {
            this.unit_zh_cn = unit_zh_cn;
        }

        public String getUnit_ar() {
            return unit_ar;
        }

        public void setUnit_ar(String unit_ar) {
            this.unit_ar = unit_ar;
        }

        public String getUnit_vi() {
            return unit_vi;
        }

        public void setUnit_vi(String unit_vi) {
            this.unit_vi = unit_vi;
        }

        public int getCycle() {
            return cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getImage() {
            return image;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Mission() {
        }

        protected Mission(Parcel in) {
            url = in.readString();
            check = in.readByte() != 0;
            id = in.readInt();
            msg = in.readString();
            task_minute = in.readInt();
            unit_en = in.readString();
            unit_zh_cn = in.readString();
            unit_ar = in.readString();
            unit_vi = in.readString();
            cycle = in.readInt();
            name = in.readString();
            intro = in.readString();
            image = in.readString();
            type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeByte((byte) (check ? 1 : 0));
            dest.writeInt(id);
            dest.writeString(msg);
            dest.writeInt(task_minute);
            dest.writeString(unit_en);
            dest.writeString(unit_zh_cn);
            dest.writeString(unit_ar);
            dest.writeString(unit_vi);
            dest.writeInt(cycle);
            dest.writeString(name);
            dest.writeString(intro);
            dest.writeString(image);
            dest.writeInt(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Mission> CREATOR = new Creator<Mission>() {
            @Override
            public Mission createFromParcel(Parcel in) {
                return new Mission(in);
            }

            @Override
            public Mission[] newArray(int size) {
                return new Mission[size];
            }
        };
    }
}
