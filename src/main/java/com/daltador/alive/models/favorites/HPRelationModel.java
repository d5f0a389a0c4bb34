/*
 * Read-only view of a relation that passes type, users and action straight through and turns the
 * relation's date into a Date on first request.
 */
package com.daltador.alive.models.favorites;

import com.daltador.alive.entities.hprelations.HPRelation;
import com.daltador.chat.helpers.ChatTime;

import java.util.Date;

/**
 * Model wrapping a relation item
 */
public class HPRelationModel {
    private Date _lastUpdateTime;
    private final HPRelation _item;
    public HPRelationModel(HPRelation item) {
        _item = item;
    }

    public Date getLastUpdateTime() {
        if (_lastUpdateTime == null) {
            // The result is cached either way; if parsing throws, the current time at that first
            // call is stored and returned from then on.
            try {
                _lastUpdateTime = ChatTime.toDate(_item.getDate());
            } catch (Exception e) {
                _lastUpdateTime = new Date();
            }
        }
        return _lastUpdateTime;
    }

    public int getType() {
        return _item.getType();
    }

    public String getUserA() {
        return _item.getUserA();
    }

    public String getUserB() {
        return _item.getUserB();
    }

    public int getAction() {
        return _item.getAction();
    }
}
