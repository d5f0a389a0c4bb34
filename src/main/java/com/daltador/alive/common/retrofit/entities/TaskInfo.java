package com.daltador.alive.common.retrofit.entities;

public class TaskInfo {

    private int reward_type;
    private int reward_number;
    private int task_type;
    private boolean is_receive;
    private boolean is_complete;
    private int id;
    private String reward_image;
    private boolean is_none;
    private int task_number;
    private String describe;
    private String name;
    private String image;

    public int getReward_type() {
        return reward_type;
    }

    public int getReward_number() {
        return reward_number;
    }

    public int getTask_type() {
        return task_type;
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

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }

    public int getId() {
        return id;
    }

    public String getReward_image() {
        return reward_image;
    }

    public boolean isIs_none() {
        return is_none;
    }

    public int getTask_number() {
        return task_number;
    }

    public String getDescribe() {
        return describe;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
