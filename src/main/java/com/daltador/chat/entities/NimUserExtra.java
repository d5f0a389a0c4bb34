/*
 * Holds extra user profile data as plain fields with snake_case names: native and learning
 * languages, flag images, a role icon and a nested frame. Every getter returns its field exactly
 * as set, so unset values stay null, or 0 for the frame id. Frame data is nested two levels deep:
 * `NimUserExtra` holds a `UserFrameBean`, which holds one `FrameBean`. Nothing here validates or
 * converts the values.
 */
package com.daltador.chat.entities;

public class NimUserExtra {

    /** 母语 */
    private String lang_native;
    /** 学习语 */
    private String lang_learning;
    /** 圆形国旗 */
    private String flag_circle;
    /** 国旗 */
    private String flag;
    /**
     * This may be null, and so may the `FrameBean` inside it, so callers must check both levels
     * before reading frame images.
     */
    private UserFrameBean user_frame;
    private String user_role_ico;

    public String getLang_native() {
        return lang_native;
    }

    public void setLang_native(String lang_native) {
        this.lang_native = lang_native;
    }

    public String getLang_learning() {
        return lang_learning;
    }

    public void setLang_learning(String lang_learning) {
        this.lang_learning = lang_learning;
    }

    public String getFlag_circle() {
        return flag_circle;
    }

    public void setFlag_circle(String flag_circle) {
        this.flag_circle = flag_circle;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public UserFrameBean getUser_frame() {
        return user_frame;
    }

    public void setUser_frame(UserFrameBean user_frame) {
        this.user_frame = user_frame;
    }

    public String getUser_role_ico() {
        return user_role_ico;
    }

    public void setUser_role_ico(String user_role_ico) {
        this.user_role_ico = user_role_ico;
    }

    /**
     * A wrapper holding a single `FrameBean` reference, with no other data.
     */
    public static class UserFrameBean {
        private FrameBean frame;

        public FrameBean getFrame() {
            return frame;
        }

        public void setFrame(FrameBean frame) {
            this.frame = frame;
        }

        /**
         * Describes one frame as an int id plus four string forms (image, path, svga, webp). Any
         * of them may be null when not set.
         */
        public static class FrameBean {
            private int id;
            private String image;
            private String path;
            private String svga;
            private String webp;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getSvga() {
                return svga;
            }

            public void setSvga(String svga) {
                this.svga = svga;
            }

            public String getWebp() {
                return webp;
            }

            public void setWebp(String webp) {
                this.webp = webp;
            }
        }
    }
}
