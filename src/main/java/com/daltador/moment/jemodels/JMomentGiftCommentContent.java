/*
 * Adds an order id and user text, read from "orderid" and "txt", to the gift tier fields.
 */
package com.daltador.moment.jemodels;

import org.json.JSONObject;

public class JMomentGiftCommentContent extends JMomentGiftTier {

    JMomentGiftCommentContent(JSONObject json){
        super(json);
    }

    public long getOrderId(){
        return optLong("orderid");
    }

    public String getUserText(){
        return optString("txt");
    }
}
