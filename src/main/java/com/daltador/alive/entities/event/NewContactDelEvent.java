/*
 * Wraps the V2TIMConversation from the IM SDK that is to be removed as a new contact.
 */
package com.daltador.alive.entities.event;

import com.tencent.imsdk.v2.V2TIMConversation;

public class NewContactDelEvent {
    private V2TIMConversation contact;

    public NewContactDelEvent(V2TIMConversation contact) {
        this.contact = contact;
    }

    public V2TIMConversation getContact() {
        return contact;
    }

    public void setContact(V2TIMConversation contact) {
        this.contact = contact;
    }
}
