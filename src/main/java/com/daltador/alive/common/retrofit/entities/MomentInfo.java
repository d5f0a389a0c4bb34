package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.entities.event.MomentInfoActionEvent;

import java.util.List;

public class MomentInfo extends MomentInfoActionEvent.MomentBean {

    private String video_url;
    private int status;
    private String video_image;
    private String audio_url;
    private long audio_duration;
    private List<ImageBean> moment_image_list;
    private String text;
    private ToTeamBean to_team;
    private UserBean user;
    private int sum_comment;
    private int sum_praise;
    private MomentInfo.LiveBean live;
    private String address;
    private String dateline;
    private boolean is_praise;
    private MomentTopicBean moment_topic;
    private String h5_url;
    private String h5_image;
    private String h5_text;
    private int audio_size;
    private int id;
    private float video_width;
    private float video_height;
    private MomentTagHighlightBean moment_tag_highlight;
    private int local_type;
    private int uid;

    public String getVideo_url() {
        return video_url;
    }

    public int getStatus() {
        return status;
    }

    public String getVideo_image() {
        return video_image;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public long getAudio_duration() {
        return audio_duration;
    }

    public List<ImageBean> getMoment_image_list() {
        return moment_image_list;
    }

    public String getText() {
        return text;
    }

    public ToTeamBean getTo_team() {
        return to_team;
    }

    public UserBean getUser() {
        return user;
    }

    public int getSum_comment() {
        return sum_comment;
    }

    public void setSum_comment(int sum_comment) {
        this.sum_comment = sum_comment;
    }

    public int getSum_praise() {
        return sum_praise;
    }

    public void setSum_praise(int sum_praise) {
        this.sum_praise = sum_praise;
    }

    public int getSum_gift() {
        return sum_gift;
    }

    public void setSum_gift(int sum_gift) {
        this.sum_gift = sum_gift;
    }

    public List<UserBean> getMoment_gift_user_list() {
        return moment_gift_user_list;
    }

    public void setMoment_gift_user_list(List<UserBean> moment_gift_user_list) {
        this.moment_gift_user_list = moment_gift_user_list;
    }

    public MomentInfo.LiveBean getLive() {
        return live;
    }

    public boolean isIs_gift() {
        return is_gift;
    }

    public void setIs_gift(boolean is_gift) {
        this.is_gift = is_gift;
    }

    public String getAddress() {
        return address;
    }

    public String getDateline() {
        return dateline;
    }

    public boolean isIs_praise() {
        return is_praise;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public MomentTopicBean getMoment_topic() {
        return moment_topic;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getH5_image() {
        return h5_image;
    }

    public String getH5_text() {
        return h5_text;
    }

    public int getAudio_size() {
        return audio_size;
    }

    public int getId() {
        return id;
    }

    public float getVideo_width() {
        return video_width;
    }

    public float getVideo_height() {
        return video_height;
    }

    public MomentTagHighlightBean getMoment_tag_highlight() {
        return moment_tag_highlight;
    }

    public int getLocal_type() {
        return local_type;
    }

    public void setLocal_type(int local_type) {
        this.local_type = local_type;
    }

    public int getUid() {
        return uid;
    }

    public static class ImageBean {

        private String image;
        private float height;
        private float width;
        private String thumbnail;

        public String getImage() {
            return image;
        }

        public float getHeight() {
            return height;
        }

        public float getWidth() {
            return width;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }

    public static class LiveBean {

        private String play_flv;

        public String getPlay_flv() {
            return play_flv;
        }
    }

    public static class MomentTagHighlightBean {

        private String title;
        private boolean is_follow;
        private MomentInfo.MomentTagHighlightBean.LiveBean live;
        private int uid;
        private String id;

        public String getTitle() {
            return title;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public MomentInfo.MomentTagHighlightBean.LiveBean getLive() {
            return live;
        }

        public int getUid() {
            return uid;
        }

        public String getId() {
            return id;
        }

        public static class LiveBean {

            private String cover;
            private String play_flv;
            private int uid;

            public String getCover() {
                return cover;
            }

            public String getPlay_flv() {
                return play_flv;
            }

            public int getUid() {
                return uid;
            }
        }
    }

    public static class MomentTopicBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ToTeamBean {

        private int type;
        private String image;

        public int getType() {
            return type;
        }

        public String getImage() {
            return image;
        }
    }

    public static class UserBean {

        private String nickname;
        private String avatar;
        private String flag;
        private UserFrameBean user_frame;
        private boolean is_exclusive_nickname;
        private int role_id;
        private int gender;
        private int age;
        private boolean is_task_medal_3;
        private boolean is_authenticate;
        private String flag_circle;
        private UserRoleBean user_role;
        private int uid;
        private boolean is_follow;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFlag() {
            return flag;
        }

        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public int getRole_id() {
            return role_id;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public boolean isIs_task_medal_3() {
            return is_task_medal_3;
        }

        public boolean isIs_authenticate() {
            return is_authenticate;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        public int getUid() {
            return uid;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public static class UserFrameBean {

            private FrameBean frame;

            public FrameBean getFrame() {
                return frame;
            }

            public static class FrameBean {

                private String webp;
                private String image;

                public String getWebp() {
                    return webp;
                }

                public String getImage() {
                    return image;
                }
            }
        }

        public static class UserRoleBean {

            private RoleBean role;

            public RoleBean getRole() {
                return role;
            }

            public static class RoleBean {

                private String ico;

                public String getIco() {
                    return ico;
                }
            }
        }
    }
}
