package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class AnchorStickersEvent {

    private ChatRoomData senItem;
    private int type;
    private DataBean data;

    public AnchorStickersEvent(int type, ChatRoomData senItem) {
        this.type = type;
        this.senItem = senItem;
    }

    public int getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private LiveBean live;

        public LiveBean getLive() {
            return live;
        }

        public static class LiveBean {

            private String live_paster;
            private float live_paster_top;
            private float live_paster_left;
            private float live_paster_zoom;

            public String getLive_paster() {
                return live_paster;
            }

            public float getLive_paster_top() {
                return live_paster_top;
            }

            public float getLive_paster_left() {
                return live_paster_left;
            }

            public float getLive_paster_zoom() {
                return live_paster_zoom;
            }
        }
    }
}
