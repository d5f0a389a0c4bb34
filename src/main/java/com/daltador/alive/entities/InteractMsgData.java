/*
 * Data model for one interaction message: a numeric type, a sender and receiver, a message body,
 * and optional payloads for a live stream, a moment, a moment comment, a moment gift, an H5 page
 * and an app. Plain getters and setters fill and read the fields, and several getters satisfy
 * ILivePushData. getItemType, required by the multi-item list interface, derives a view-type code
 * from the type and from which payload is present.
 */
package com.daltador.alive.entities;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.entities.UserMsgInfo;
import com.daltador.alive.entities.live.ILivePushData;
import com.daltador.alive.entities.realm.MessageApp;
import com.daltador.alive.entities.realm.MessageBody;
import com.daltador.alive.entities.realm.MessageGift;
import com.daltador.alive.entities.realm.MessageH5;
import com.daltador.alive.entities.realm.MessageLive;
import com.daltador.alive.entities.realm.MessageMoment;
import com.daltador.alive.entities.realm.MessageMomentComment;
import com.daltador.alive.entities.realm.MessageUser;

/**
 *
 *互动消息数据模型
 */
public class InteractMsgData implements ILivePushData, MultiItemEntity {

    /**
     * Message type code; getItemType handles 101, 102, 103 and 105 and maps every other value to
     * 0.
     */
    private int type;

    private UserMsgInfo send;
    private MessageUser receive;
    private MessageBody msg;
    private MessageLive live;

    private MessageMoment moment;
    private MessageMomentComment moment_comment;

    private String to ;
    /**
     * Both flags start false until a setter changes them.
     */
    private boolean is_read =false ;

    private boolean is_htmltext =false ;
    private String dateline ;

    private String uuid ;

    /**
     * Gift payload stored under the moment_gift name; getItemType does not inspect it.
     */
    private MessageGift moment_gift ;

    private MessageH5 h5 ;

    private MessageApp app ;

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserMsgInfo getSend() {
        return send;
    }

    public void setSend(UserMsgInfo send) {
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

    @Override
    public int getItemType() {

        // Type 101 is an H5 message: without an H5 payload the code is 0; with one, a null or
        // empty image gives 1 and any other image gives 2.
        if(type == 101){

            if(h5!=null){
                if(TextUtils.isEmpty(h5.getImage())){
                    return 1 ;
                }else{
                    return 2 ;
                }
            }
            return 0 ;

        }else if(type == 102 ){
            // Type 102 gives 3 only when a live payload is set.
            if(live!=null){
                return 3 ;
            }
            return 0 ;

        }else if(type == 103 ){
            // Type 103 picks by the moment's video image: a non-empty image gives 3, the same code
            // as a live item, and a null or empty one gives 1.
            if(moment!=null){
                if(!TextUtils.isEmpty(moment.getVideo_image())){
                    return 3 ;
                }else{
                    return 1 ;
                }

            }
            return 0 ;
        }else if(type == 105){
            // Type 105 gives 4 when an app payload is set.
            if(app!=null){
                return 4 ;
            }
            return 0 ;
        }

        // Any other type, for example 104, gives 0, the same code as a message whose expected
        // payload is missing.
        return 0;
    }
}
