/*
 * Models one pushed message with sender and receiver users, a numeric type code and several
 * optional payloads (body, live, moment, gift, comment, h5, app). Only getItemType reads the
 * fields: for the MultiItemEntity adapter interface, it turns the type code and which payload is
 * present into a row layout number. The other members are plain accessors, and several of them
 * also implement ILivePushData.
 */
package com.daltador.alive.entities.realm;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.entities.live.ILivePushData;

public class MessageData implements ILivePushData, MultiItemEntity {

    private int type;
    private MessageUser send;
    private MessageUser receive;
    private MessageBody msg;
    private MessageLive live;
    private MessageMoment moment;
    private MessageGift moment_gift;
    private MessageMomentComment moment_comment;
    private MessageH5 h5;
    private MessageApp app;
    private String to;
    private String uuid;
    private String dateline;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean is_read = false;
    private boolean is_htmltext = false;

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MessageUser getSend() {
        return send;
    }

    public void setSend(MessageUser send) {
        this.send = send;
    }

    public MessageUser getReceive() {
        return receive;
    }

    public void setReceive(MessageUser receive) {
        this.receive = receive;
    }

    @Override
    public MessageBody getMsg() {
        return msg;
    }

    public void setMsg(MessageBody msg) {
        this.msg = msg;
    }

    @Override
    public MessageLive getLive() {
        return live;
    }

    public void setLive(MessageLive live) {
        this.live = live;
    }

    @Override
    public MessageMoment getMoment() {
        return moment;
    }

    public void setMoment(MessageMoment moment) {
        this.moment = moment;
    }

    @Override
    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public boolean isIs_htmltext() {
        return is_htmltext;
    }

    public void setIs_htmltext(boolean is_htmltext) {
        this.is_htmltext = is_htmltext;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public MessageGift getMoment_gift() {
        return moment_gift;
    }

    public void setMoment_gift(MessageGift moment_gift) {
        this.moment_gift = moment_gift;
    }

    public MessageMomentComment getMoment_comment() {
        return moment_comment;
    }

    public void setMoment_comment(MessageMomentComment moment_comment) {
        this.moment_comment = moment_comment;
    }

    public MessageH5 getH5() {
        return h5;
    }

    public void setH5(MessageH5 h5) {
        this.h5 = h5;
    }

    public MessageApp getApp() {
        return app;
    }

    public void setApp(MessageApp app) {
        this.app = app;
    }

    /**
     * Returns a layout number from 0 to 4. Unknown type codes return 0, and so do the known codes
     * 101, 102, 103 and 105 when the matching payload is null. Example: type 101 with an h5 whose
     * image is non-empty gives 2, and gives 1 otherwise. Type 103 with a moment that has a video
     * image gives 3, the same number as type 102 with a live payload. Type 105 with an app gives
     * 4.
     */
    @Override
    public int getItemType() {
        if (type == 101) {
            if (h5 != null) {
                // TextUtils.isEmpty treats null and "" alike, so a missing image also selects
                // layout 1.
                if (!TextUtils.isEmpty(h5.getImage())) {
                    return 2;
                } else {
                    return 1;
                }
            } else {
                return 0;
            }

        } else if (type == 102) {
            if (live != null) {
                return 3;
            } else {
                return 0;
            }
        } else if (type == 103) {
            if (moment != null) {
                if (!TextUtils.isEmpty(moment.getVideo_image())) {
                    return 3;
                } else {
                    return 1;
                }
            } else {
                return 0;
            }
        } else if (type == 105) {
            if (app != null) {
                return 4;
            } else {
                return 0;
            }
        }

        return 0;
    }
}
