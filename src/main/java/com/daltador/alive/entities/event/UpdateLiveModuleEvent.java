/*
 * Carries the current chat-room user, a list of gift-pack beans and one gift to whoever receives
 * the event. Each constructor fills a different subset of these fields, and any field it does not
 * take stays null. The two- and three-argument constructors never store a null list, so
 * getGift_pack_list only returns null after the one-argument user constructor, a null passed to
 * the list constructor, or a null setter call.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

import java.util.ArrayList;
import java.util.List;

public class UpdateLiveModuleEvent {

    private IChatRoomUser self;
    private List<LiveModule.GiftPackListBean> gift_pack_list;
    private ILiveGift gift;

    public UpdateLiveModuleEvent(IChatRoomUser self) {
        this.self = self;
    }

    /**
     * Stores the list as given, so a null argument leaves gift_pack_list null.
     */
    public UpdateLiveModuleEvent(List<LiveModule.GiftPackListBean> gift_pack_list) {
        this.gift_pack_list = gift_pack_list;
    }

    /**
     * A null list is replaced by a new empty ArrayList, so receivers can iterate without a null
     * check.
     */
    public UpdateLiveModuleEvent(IChatRoomUser self, List<LiveModule.GiftPackListBean> gift_pack_list) {
        this.self = self;
        if (gift_pack_list == null) {
            this.gift_pack_list = new ArrayList<>();
        } else {
            this.gift_pack_list = gift_pack_list;
        }
    }

    public UpdateLiveModuleEvent(IChatRoomUser self, List<LiveModule.GiftPackListBean> gift_pack_list, ILiveGift gift) {
        this.self = self;
        if (gift_pack_list == null) {
            this.gift_pack_list = new ArrayList<>();
        } else {
            this.gift_pack_list = gift_pack_list;
        }
        // The gift can only be set here, because the class has no setter for it.
        this.gift = gift;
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

    /**
     * No null substitution happens here, unlike in the two- and three-argument constructors.
     */
    public void setGift_pack_list(List<LiveModule.GiftPackListBean> gift_pack_list) {
        this.gift_pack_list = gift_pack_list;
    }

    public ILiveGift getGift() {
        return gift;
    }
}
