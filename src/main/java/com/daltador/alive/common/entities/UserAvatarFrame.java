package com.daltador.alive.common.entities;

import com.daltador.alive.common.retrofit.module_interface.IAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;

/**
 * 头像框: wrapper of a user's avatar frame; the frame may be null.
 */
public class UserAvatarFrame implements IUserAvatarFrame {

    private FrameBean frame;

    @Override
    public FrameBean getFrame() {
        return frame;
    }

    public void setFrame(FrameBean frame) {
        this.frame = frame;
    }

    /**
     * "id", "image": static picture, "webp": animated picture
     */
    public static class FrameBean implements IAvatarFrame {

        private int id;
        private String image;
        private String webp;

        @Override
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public String getWebp() {
            return webp;
        }

        public void setWebp(String webp) {
            this.webp = webp;
        }
    }
}
