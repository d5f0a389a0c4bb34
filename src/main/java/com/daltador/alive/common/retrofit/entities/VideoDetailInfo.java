package com.daltador.alive.common.retrofit.entities;

public class VideoDetailInfo {

    private int video_size;
    private String video_url;
    private int video_width;
    private int video_height;
    private String video_image;
    private int video_during;

    public int getVideo_size() {
        return video_size;
    }

    public void setVideo_size(int video_size) {
        this.video_size = video_size;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getVideo_width() {
        return video_width;
    }

    public void setVideo_width(int video_width) {
        this.video_width = video_width;
    }

    public int getVideo_height() {
        return video_height;
    }

    public void setVideo_height(int video_height) {
        this.video_height = video_height;
    }

    public String getVideo_image() {
        return video_image;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

    public int getVideo_during() {
        return video_during;
    }

    public void setVideo_during(int video_during) {
        this.video_during = video_during;
    }
}
