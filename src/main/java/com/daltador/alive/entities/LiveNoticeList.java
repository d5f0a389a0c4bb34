/*
 * Mutable holder for one notice-list entry: title, description, date text, icon, read state and
 * unread count, an empty-entry flag, credit and gift fields, and a Tencent IM V2TIMConversation.
 * It exposes them through plain getters and setters with no checks or derived values.
 */
package com.daltador.alive.entities;

import com.tencent.imsdk.v2.V2TIMConversation;

public class LiveNoticeList {

    private int type;
    private String title;
    private String description;
    private String dateline;
    private int icon;
    /**
     * is_read and unReadCount are set independently; nothing here keeps one consistent with the
     * other.
     */
    private boolean is_read;
    private int unReadCount;
    /**
     * isEmpty returns this stored flag, not whether the other fields are blank.
     */
    private boolean empty;
    private int to_credits;
    private String gift_image;
    private String moment_gift_image;
    private int gift_num;
    /**
     * The setter stores the conversation reference it is given; no copy is made.
     */
    private V2TIMConversation contact;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public boolean isEmpty() {
        return empty;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public int getTo_credits() {
        return to_credits;
    }

    public void setTo_credits(int to_credits) {
        this.to_credits = to_credits;
    }

    public String getGift_image() {
        return gift_image;
    }

    public void setGift_image(String gift_image) {
        this.gift_image = gift_image;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public V2TIMConversation getContact() {
        return contact;
    }

    public void setContact(V2TIMConversation contact) {
        this.contact = contact;
    }

    public String getMoment_gift_image() {
        return moment_gift_image;
    }

    public void setMoment_gift_image(String moment_gift_image) {
        this.moment_gift_image = moment_gift_image;
    }
}
