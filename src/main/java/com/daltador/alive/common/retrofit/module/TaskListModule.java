package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {

        private String dou;
        private int exp;
        private String image;
        private int receive_number;
        private int id;
        private int task_number;
        private int type;
        private int task_type;
        private int completeCount;
        private String name;
        private int task_quota;
        private int receive_local_number;
        private int taskCount;
        private int video_status;
        private boolean complete;

        public String getDou() {
            return dou;
        }

        public int getExp() {
            return exp;
        }

        public String getImage() {
            return image;
        }

        public int getReceive_number() {
            return receive_number;
        }

        public int getId() {
            return id;
        }

        public int getTask_number() {
            return task_number;
        }

        public int getType() {
            return type;
        }

        public int getTask_type() {
            return task_type;
        }

        public int getCompleteCount() {
            return completeCount;
        }

        public void setCompleteCount(int completeCount) {
            this.completeCount = completeCount;
        }

        public String getName() {
            return name;
        }

        public int getTask_quota() {
            return task_quota;
        }

        public int getReceive_local_number() {
            return receive_local_number;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public void setComplete(boolean complete) {
            this.complete = complete;
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            dou = in.readString();
            exp = in.readInt();
            image = in.readString();
            receive_number = in.readInt();
            id = in.readInt();
            task_number = in.readInt();
            type = in.readInt();
            task_type = in.readInt();
            completeCount = in.readInt();
            name = in.readString();
            task_quota = in.readInt();
            receive_local_number = in.readInt();
            taskCount = in.readInt();
            video_status = in.readInt();
            complete = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(dou);
            dest.writeInt(exp);
            dest.writeString(image);
            dest.writeInt(receive_number);
            dest.writeInt(id);
            dest.writeInt(task_number);
            dest.writeInt(type);
            dest.writeInt(task_type);
            dest.writeInt(completeCount);
            dest.writeString(name);
            dest.writeInt(task_quota);
            dest.writeInt(receive_local_number);
            dest.writeInt(taskCount);
            dest.writeInt(video_status);
            dest.writeByte((byte) (complete ? 1 : 0));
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

    public static class SigninBean {
    }
}
