/*
 * Holds the current chat-room user and a list of gift-pack beans, each with a getter and a setter.
 * It has the same first two fields as UpdateLiveModuleEvent but no gift.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;

import java.util.List;

public class UpdateRoomModuleEvent {

    private IChatRoomUser self;
    private List<LiveModule.GiftPackListBean> gift_pack_list;

    /**
     * The list is left null in this form.
     */
    public UpdateRoomModuleEvent(IChatRoomUser self) {
        this.self = self;
    }

    /**
     * A null list is stored as null here, so getGift_pack_list can return null.
     */
    public UpdateRoomModuleEvent(IChatRoomUser self, List<LiveModule.GiftPackListBean> gift_pack_list) {
        this.self = self;
        this.gift_pack_list = gift_pack_list;
    }

    public IChatRoomUser getSelf() {
        return self;
    }

    public void setSelf(IChatRoomUser self) {
        this.self = self;
    }

    public List<LiveModule.GiftPackListBean> getGift_pack_list() {
        return gift_pack_list;
    }

    public void setGift_pack_list(List<LiveModule.GiftPackListBean> gift_pack_list) {
        this.gift_pack_list = gift_pack_list;
    }
}
